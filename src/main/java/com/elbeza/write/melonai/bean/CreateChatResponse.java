/*
 * Holds five string values for a newly created chat: chatid, oppositeid, aiavatar, ainickname and
 * aitype. The one constructor takes all five, and setters can change them later.
 */
package com.elbeza.write.melonai.bean;

/**
 * 描述： 创建聊天
 */
public class CreateChatResponse {

    private String chatid;
    private String oppositeid;
    private String aiavatar;
    private String ainickname;
    private String aitype;

    /**
     * This is the only constructor, so an instance needs all five values up front. All parameters
     * are Strings, so passing them in the wrong order still compiles but stores values in the
     * wrong fields, for example oppositeid landing in chatid.
     */
    public CreateChatResponse(String chatid, String oppositeid, String aiavatar, String ainickname, String aitype) {
        this.chatid = chatid;
        this.oppositeid = oppositeid;
        this.aiavatar = aiavatar;
        this.ainickname = ainickname;
        this.aitype = aitype;
    }

    public String getAiavatar() {
        return aiavatar;
    }

    public String getAinickname() {
        return ainickname;
    }

    public String getAitype() {
        return aitype;
    }

    public String getChatid() {
        return chatid;
    }

    public String getOppositeid() {
        return oppositeid;
    }

    public void setAiavatar(String aiavatar) {
        this.aiavatar = aiavatar;
    }

    public void setAinickname(String ainickname) {
        this.ainickname = ainickname;
    }

    public void setAitype(String aitype) {
        this.aitype = aitype;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public void setOppositeid(String oppositeid) {
        this.oppositeid = oppositeid;
    }
}
