/*
 * Small concatenation helpers: the builder overloads return an open StringBuilder for further
 * appends, while concat and append return a finished String.
 */
package app.util;

/**
 * String concatenations shared by the screens (paths, labels, hash seeds).
 */
public final class StringUtils {

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * The number is appended as decimal text, so builder("page", 2, "/") gives "page2/".
     */
    public static StringBuilder builder(String first, int number, String last) {
        return new StringBuilder(first).append(number).append(last);
    }

    /**
     * A null argument appears as the text "null" in the result.
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * The builder passed in is changed as well, and it keeps the appended text after the call.
     */
    public static String append(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String append(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
