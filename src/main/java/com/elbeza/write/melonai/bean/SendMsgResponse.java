/*
 * Carries a msgid together with several result fields, some as lists of ChatChoiceBean or
 * MinimaxBean and some as plain strings, each stored and returned unchanged.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class SendMsgResponse {
    /**
     * baiduebChoices and xunfeixhChoices hold raw strings rather than lists, so no parsing into
     * separate entries happens here.
     */
    private String baiduebChoices;
    /**
     * chatChoices and openaiChoices share the ChatChoiceBean type but are separate fields, so
     * filling one leaves the other null.
     */
    private List<ChatChoiceBean> chatChoices;
    /**
     * Unlike the two ChatChoiceBean lists, this list uses MinimaxBean entries.
     */
    private List<MinimaxBean> minimaxChoices;
    private String msgid;
    private List<ChatChoiceBean> openaiChoices;
    private String xunfeixhChoices;

    public String getBaiduebChoices() {
        return this.baiduebChoices;
    }

    public List<ChatChoiceBean> getChatChoices() {
        return this.chatChoices;
    }

    public List<MinimaxBean> getMinimaxChoices() {
        return this.minimaxChoices;
    }

    public String getMsgid() {
        return this.msgid;
    }

    public List<ChatChoiceBean> getOpenaiChoices() {
        return this.openaiChoices;
    }

    public String getXunfeixhChoices() {
        return this.xunfeixhChoices;
    }

    public void setBaiduebChoices(String baiduebChoices) {
        this.baiduebChoices = baiduebChoices;
    }

    public void setChatChoices(List<ChatChoiceBean> chatChoices) {
        this.chatChoices = chatChoices;
    }

    public void setMinimaxChoices(List<MinimaxBean> minimaxChoices) {
        this.minimaxChoices = minimaxChoices;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setOpenaiChoices(List<ChatChoiceBean> openaiChoices) {
        this.openaiChoices = openaiChoices;
    }

    public void setXunfeixhChoices(String xunfeixhChoices) {
        this.xunfeixhChoices = xunfeixhChoices;
    }
}
