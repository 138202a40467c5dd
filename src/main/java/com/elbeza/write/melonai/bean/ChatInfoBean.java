/*
 * Represents one chat message row for a multi-type list adapter, where the string sendmsgtype
 * picks the row layout through getItemType. ChatType holds the string codes "1" and "2", and
 * TYPE_MSG_LEFT and TYPE_MSG_RIGHT are the int view types returned for them. The constructor sets
 * every field and setters can change them, with no value checked.
 */
package com.elbeza.write.melonai.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 描述：AI对话内容实体类
 */
public class ChatInfoBean implements MultiItemEntity {
    private String chatid;
    private String oppositeid;
    private String msgid;
    private String sendmsgtype;  //1：左边 ； 2：右边。
    private String msgtype;
    private String msgtext; //聊天内容
    private String lastmsgtag;
    private String ctime;

    /**
     * These ints are what the adapter receives as view types; they must stay distinct, or both
     * sides would render with one layout.
     */
    public static final int TYPE_MSG_LEFT = 1;
    public static final int TYPE_MSG_RIGHT = 2;

    /**
     * 描述：聊天类型
     */
    public enum ChatType {
        /**
         * These codes are compared against sendmsgtype, so getItemType depends on them matching
         * the stored text exactly.
         */
        LEFT("1"),
        RIGHT("2");
        private final String type;

        ChatType(String str) {
            type = str;
        }

        public String getType() {
            return type;
        }
    }

    public ChatInfoBean(String chatid, String oppositeid, String msgid, String sendmsgtype, String msgtype, String msgtext, String lastmsgtag, String ctime) {
        this.chatid = chatid;
        this.oppositeid = oppositeid;
        this.msgid = msgid;
        this.sendmsgtype = sendmsgtype;
        this.msgtype = msgtype;
        this.msgtext = msgtext;
        this.lastmsgtag = lastmsgtag;
        this.ctime = ctime;
    }

    @Override
    public int getItemType() {

        // Calls equals on the constant, so a null sendmsgtype gives false here rather than
        // throwing.
        if (ChatType.LEFT.getType().equals(sendmsgtype)) {
            return TYPE_MSG_LEFT;

        } else if (ChatType.RIGHT.getType().equals(sendmsgtype)) {
            return TYPE_MSG_RIGHT;
        }
        // Any other value, such as null or "3", falls back to the left layout. For example,
        // sendmsgtype "2" returns 2 and "3" returns 1.
        return TYPE_MSG_LEFT;
    }

    public String getChatid() {
        return chatid;
    }

    public String getCtime() {
        return ctime;
    }

    public String getLastmsgtag() {
        return lastmsgtag;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtext() {
        return msgtext;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public String getOppositeid() {
        return oppositeid;
    }

    public String getSendmsgtype() {
        return sendmsgtype;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setLastmsgtag(String lastmsgtag) {
        this.lastmsgtag = lastmsgtag;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtext(String msgtext) {
        this.msgtext = msgtext;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public void setOppositeid(String oppositeid) {
        this.oppositeid = oppositeid;
    }

    public void setSendmsgtype(String sendmsgtype) {
        this.sendmsgtype = sendmsgtype;
    }
}
