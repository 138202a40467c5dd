/*
 * Holds one choice entry with an index, a finish reason and two ChatMessage slots, delta and
 * message. The two slots are independent and either may be null, since neither is filled from the
 * other, so code must check whichever one it uses. index is 0 when never set.
 */
package com.elbeza.write.melonai.bean;

public class ChatChoiceBean {
    private ChatMessage delta;
    private String finishReason;
    private long index;
    private ChatMessage message;

    public ChatMessage getDelta() {
        return delta;
    }

    public String getFinishReason() {
        return finishReason;
    }

    public long getIndex() {
        return index;
    }

    public ChatMessage getMessage() {
        return message;
    }

    public void setDelta(ChatMessage delta) {
        this.delta = delta;
    }

    public void setFinishReason(String finishReason) {
        this.finishReason = finishReason;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setMessage(ChatMessage message) {
        this.message = message;
    }
}
