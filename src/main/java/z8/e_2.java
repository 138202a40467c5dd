/*
 * Unchecked exception, created with or without a message.
 */
package z8;

public final class e_2 extends RuntimeException {
    public e_2() {}

    public e_2(String message) {
        super(message);
    }
}
