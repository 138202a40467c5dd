/*
 * Describes one conversation entry in a list: the other party's avatar, gender, nickname, source
 * and type, the chat and domain ids, the last text and the update time. These are all strings that
 * stay null until set. Alongside them sits isSelected, a boolean that starts false and changes
 * only through setSelected, and nothing in the class ties it to the other fields.
 */
package com.elbeza.write.melonai.bean;

public class ChatListBean {
    private String aiavatar; //会话双方头像
    private String aigender;
    private String ainickname; //会话双方名字
    private String aisource;
    private String aitype;
    private String domainid;
    /**
     * 描述：  chatid会话id
     */
    private String chatid;
    /**
     * Kept as text, so any counting or comparison needs the caller to parse it first.
     */
    private String chatnum;
    /**
     * A String rather than a boolean, and its accepted values are not checked here.
     */
    private String ismzsmart;
    private String msg; //内容
    private String oppositeid;
    private String utime; //更新时间

    /**
     * Starts false on each new instance and only its getter and setter touch it, so selecting one
     * entry does not clear any other entry.
     */
    private boolean isSelected = false;


    public String getAiavatar() {
        return aiavatar;
    }

    public String getAigender() {
        return aigender;
    }

    public String getAinickname() {
        return ainickname;
    }

    public String getAisource() {
        return aisource;
    }

    public String getAitype() {
        return aitype;
    }

    public String getChatid() {
        return chatid;
    }

    public String getChatnum() {
        return chatnum;
    }

    public String getDomainid() {
        return domainid;
    }

    public String getIsmzsmart() {
        return ismzsmart;
    }

    public String getMsg() {
        return msg;
    }

    public String getOppositeid() {
        return oppositeid;
    }

    public String getUtime() {
        return utime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAiavatar(String aiavatar) {
        this.aiavatar = aiavatar;
    }

    public void setAigender(String aigender) {
        this.aigender = aigender;
    }

    public void setAinickname(String ainickname) {
        this.ainickname = ainickname;
    }

    public void setAisource(String aisource) {
        this.aisource = aisource;
    }

    public void setAitype(String aitype) {
        this.aitype = aitype;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public void setChatnum(String chatnum) {
        this.chatnum = chatnum;
    }

    public void setDomainid(String domainid) {
        this.domainid = domainid;
    }

    public void setIsmzsmart(String ismzsmart) {
        this.ismzsmart = ismzsmart;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOppositeid(String oppositeid) {
        this.oppositeid = oppositeid;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }
}
