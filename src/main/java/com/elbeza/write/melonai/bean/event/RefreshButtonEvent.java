/*
 * Holds a single isEnable flag, set by the constructor, read with isEnable and replaced with
 * setEnable.
 */
package com.elbeza.write.melonai.bean.event;

public class RefreshButtonEvent {

    private boolean isEnable;

    public RefreshButtonEvent(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
