package com.elbeza.write.melonai.bean.event;

/**
 * Event asking a record list to reload; type names the list ("chat", "create").
 */
public class RefreshRecordEvent {

    private String type;

    public RefreshRecordEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
