package com.elbeza.write.melonai.bean;

import s4.b_2;

/**
 * Numeric fields are boxed Integers but their accessors use primitive int.
 */
public class SensitiveCheckBean {
    @b_2("BlacklistType")
    private Integer blacklistType;
    @b_2("End")
    private Integer end;
    @b_2("Index")
    private Integer index;
    @b_2("Keyword")
    private String keyword;
    @b_2("MatchKeyword")
    private String matchKeyword;
    @b_2("Start")
    private Integer start;

    /**
     * Precondition: the field must be set. Auto-unboxing a null Integer here throws
     * NullPointerException, and the same holds for getEnd, getIndex and getStart.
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
