/*
 * Holds one selectProString value, kept exactly as given to the constructor or to
 * setSelectProString, null included, with no parsing or validation.
 */
package com.elbeza.write.melonai.bean.event;

public class ServiceMessageProSelectEvent {

    private String selectProString;

    public ServiceMessageProSelectEvent(String selectProString) {
        this.selectProString = selectProString;
    }

    public String getSelectProString() {
        return selectProString;
    }

    public void setSelectProString(String selectProString) {
        this.selectProString = selectProString;
    }
}
