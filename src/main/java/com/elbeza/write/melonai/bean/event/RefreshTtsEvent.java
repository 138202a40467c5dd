/*
 * Holds a single isRefresh flag passed to the constructor, read with isRefresh and replaced with
 * setRefresh.
 */
package com.elbeza.write.melonai.bean.event;

public class RefreshTtsEvent {

    private boolean isRefresh;

    public RefreshTtsEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
