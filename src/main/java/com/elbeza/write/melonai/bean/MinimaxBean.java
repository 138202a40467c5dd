/*
 * Carries one entry with finish_reason, index and text; the accessors keep the underscore in their
 * names, as in getFinish_reason.
 */
package com.elbeza.write.melonai.bean;

public class MinimaxBean {
    private String finish_reason;
    /**
     * Primitive long, so an unset index reads as 0, the same value as a real first entry.
     */
    private long index;
    private String text;

    public String getFinish_reason() {
        return this.finish_reason;
    }

    public long getIndex() {
        return this.index;
    }

    public String getText() {
        return this.text;
    }

    public void setFinish_reason(String finish_reason) {
        this.finish_reason = finish_reason;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setText(String text) {
        this.text = text;
    }
}
