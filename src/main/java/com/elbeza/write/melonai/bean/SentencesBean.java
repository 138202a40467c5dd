/*
 * Holds one piece of text with begin_time, end_time and channel_id ints, each stored and returned
 * unchanged.
 */
package com.elbeza.write.melonai.bean;

public class SentencesBean {
    /**
     * Primitive ints, so any unset value reads as 0; nothing here checks that begin_time is not
     * after end_time.
     */
    private int begin_time;
    private int channel_id;
    private int end_time;
    private String text;

    public int getBegin_time() {
        return this.begin_time;
    }

    public int getChannel_id() {
        return this.channel_id;
    }

    public int getEnd_time() {
        return this.end_time;
    }

    public String getText() {
        return this.text;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setText(String text) {
        this.text = text;
    }
}
