/*
 * Represents one message in a multi-type list: the constructor stores a type string plus text,
 * image and problem-list content, and getItemType turns that string into the int view type the
 * adapter library's MultiItemEntity asks for.
 */
package com.elbeza.write.melonai.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ServiceMessageResponse implements MultiItemEntity {
    /**
     * These four strings are the recognised msgType values; each pairs with one TYPE_ int below,
     * which getItemType returns.
     */
    public static final String IMG = "img";
    public static final String MY_TEXT = "my_text";
    public static final String PROBLEM_LIST = "problemList";
    public static final String TEXT = "text";
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_MSG_TEXT = 0;
    public static final int TYPE_MY_MSG_TEXT = 3;
    public static final int TYPE_PROBLEM_LIST = 2;
    public String msgImage;
    public List<String> msgProblemList;
    public String msgText;
    public String msgType;

    /**
     * Any argument may be null except type, since getItemType calls equals on it.
     */
    public ServiceMessageResponse(String type, String msgText, String msgImage, List<String> msgProblemList) {
        this.msgType = type;
        this.msgText = msgText;
        this.msgImage = msgImage;
        this.msgProblemList = msgProblemList;
    }

    /**
     * Compares msgType against the string constants in turn, e.g. "img" gives 1, which is
     * TYPE_IMAGE; an unrecognised type falls back to 0, the same as text, and a null type throws
     * NullPointerException.
     */
    @Override
    public int getItemType() {
        if (this.msgType.equals(TEXT)) {
            return 0;
        }
        if (this.msgType.equals(IMG)) {
            return 1;
        }
        if (this.msgType.equals(PROBLEM_LIST)) {
            return 2;
        }
        if (this.msgType.equals(MY_TEXT)) {
            return 3;
        }
        return 0;
    }

    public String getMsgImage() {
        return this.msgImage;
    }

    public List<String> getMsgProblemList() {
        return this.msgProblemList;
    }

    public String getMsgText() {
        return this.msgText;
    }

    public String getType() {
        return this.msgType;
    }

    public void setMsgImage(String msgImage) {
        this.msgImage = msgImage;
    }

    public void setMsgProblemList(List<String> msgProblemList) {
        this.msgProblemList = msgProblemList;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setType(String type) {
        this.msgType = type;
    }
}
