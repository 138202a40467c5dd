package com.elbeza.write.melonai.bean.event;

/**
 * Event telling that the soft keyboard is shown ("show") or hidden ("hide").
 */
public class KeyboardEvent {

    private String eventType;

    public KeyboardEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}
