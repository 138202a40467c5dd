/*
 * Groups a completion flag, two int values (duration and latency) and a list of SentencesBean
 * items, each with a plain accessor.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class FlashResultBean {

    private boolean completed;
    private int duration;
    private int latency;
    /**
     * Unlike the primitive fields, which default to false and 0, this list stays null until
     * setSentences is called, so check it before iterating.
     */
    private List<SentencesBean> sentences;

    public int getDuration() {
        return duration;
    }

    public int getLatency() {
        return latency;
    }

    public List<SentencesBean> getSentences() {
        return sentences;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setLatency(int latency) {
        this.latency = latency;
    }

    public void setSentences(List<SentencesBean> sentences) {
        this.sentences = sentences;
    }

}
