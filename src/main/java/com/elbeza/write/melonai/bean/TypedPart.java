/*
 * Immutable pair of an int type and a text string, built only through normal() or silence().
 */
package com.elbeza.write.melonai.bean;

public class TypedPart {
    public final int type;   // 0 普通，1 silence
    public final String text;

    /**
     * Private, so type can only hold the 0 or 1 that the two factory methods pass in.
     */
    private TypedPart(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public static TypedPart normal(String text) {
        return new TypedPart(0, text);
    }

    public static TypedPart silence(String ssml) {
        return new TypedPart(1, ssml);
    }
}
