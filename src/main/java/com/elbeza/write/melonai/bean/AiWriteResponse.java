/*
 * Holds three Strings, finishreason, answercompanytype and text, and stores and returns each one
 * unchanged through a plain getter and setter pair with no checks.
 */
package com.elbeza.write.melonai.bean;

public class AiWriteResponse {

    private String finishreason;
    private String answercompanytype;
    /**
     * All three fields stay null until their setter runs, so a caller reading text must handle
     * null.
     */
    private String text;

    public String getAnswercompanytype() {
        return answercompanytype;
    }

    public String getFinishreason() {
        return finishreason;
    }

    public String getText() {
        return text;
    }

    public void setAnswercompanytype(String answercompanytype) {
        this.answercompanytype = answercompanytype;
    }

    public void setFinishreason(String finishreason) {
        this.finishreason = finishreason;
    }

    public void setText(String text) {
        this.text = text;
    }
}
