/*
 * A five-slot value array, a current array that starts as the same array, and an index.
 */
package app.util.collect;

public final class Block<T> {

    private static final int BLOCK_SIZE = 5;

    public final Object[] values = new Object[BLOCK_SIZE];

    public Object[] current = values;

    public int index;

}
