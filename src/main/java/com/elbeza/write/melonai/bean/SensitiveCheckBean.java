/*
 * Holds one match result whose fields Gson fills from capitalised JSON keys; the boxed Integer
 * fields are exposed through int getters and setters.
 */
package com.elbeza.write.melonai.bean;

import com.google.gson.annotations.SerializedName;

public class SensitiveCheckBean {
    /**
     * The SerializedName value, not the field name, is the JSON key, so renaming the field keeps
     * the mapping while changing the annotation value breaks it.
     */
    @SerializedName("BlacklistType")
    private Integer blacklistType;
    @SerializedName("End")
    private Integer end;
    @SerializedName("Index")
    private Integer index;
    @SerializedName("Keyword")
    private String keyword;
    @SerializedName("MatchKeyword")
    private String matchKeyword;
    @SerializedName("Start")
    private Integer start;

    /**
     * Each int getter unboxes its Integer field, so it throws NullPointerException if the key was
     * absent from the JSON and the field is still null.
     */
    public int getBlacklistType() {
        return this.blacklistType;
    }

    public int getEnd() {
        return this.end;
    }

    public int getIndex() {
        return this.index;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getMatchKeyword() {
        return this.matchKeyword;
    }

    public int getStart() {
        return this.start;
    }

    public void setBlacklistType(int blacklistType) {
        this.blacklistType = blacklistType;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMatchKeyword(String matchKeyword) {
        this.matchKeyword = matchKeyword;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
