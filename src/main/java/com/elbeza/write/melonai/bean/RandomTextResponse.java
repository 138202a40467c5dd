/*
 * Wraps a single desctext string, returned exactly as it was set.
 */
package com.elbeza.write.melonai.bean;

public class RandomTextResponse {
    private String desctext;

    public String getDesctext() {
        return this.desctext;
    }

    public void setDesctext(String desctext) {
        this.desctext = desctext;
    }
}
