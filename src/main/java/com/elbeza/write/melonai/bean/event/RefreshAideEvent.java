/*
 * Holds one isRefresh flag; AideActivity's subscriber reloads its assistant list on any such event
 * without reading the flag.
 */
package com.elbeza.write.melonai.bean.event;

public class RefreshAideEvent {

    private boolean isRefresh;

    public RefreshAideEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
