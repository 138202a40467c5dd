/*
 * Stores four values, text, msgid, answercompanytype and is_end, with plain accessors and no
 * checks or links between them.
 */
package com.elbeza.write.melonai.bean;

public class StreamResponse {
    private String answercompanytype;
    /**
     * is_end is a boxed Boolean that stays null until set; unboxing null throws
     * NullPointerException, while Boolean.TRUE.equals(getIs_end()) treats null as false.
     */
    private Boolean is_end;
    private String msgid;
    private String text;

    public String getAnswercompanytype() {
        return answercompanytype;
    }

    public Boolean getIs_end() {
        return is_end;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getText() {
        return text;
    }

    public void setAnswercompanytype(String answercompanytype) {
        this.answercompanytype = answercompanytype;
    }

    public void setIs_end(Boolean is_end) {
        this.is_end = is_end;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setText(String text) {
        this.text = text;
    }
}
