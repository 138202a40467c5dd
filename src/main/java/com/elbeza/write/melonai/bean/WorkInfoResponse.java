package com.elbeza.write.melonai.bean;

/**
 * One writing work: its name and the text before and after the AI edit.
 */
public class WorkInfoResponse {

    private String wkname;
    private String beforetext;
    private String aftertext;

    public String getWkname() {
        return wkname;
    }

    public String getBeforetext() {
        return beforetext;
    }

    public String getAftertext() {
        return aftertext;
    }
}
