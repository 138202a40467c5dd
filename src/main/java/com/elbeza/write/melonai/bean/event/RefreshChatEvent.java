/*
 * Holds one selectedChatStr string, stored exactly as passed to the constructor or setter, with no
 * parsing or null check.
 */
package com.elbeza.write.melonai.bean.event;

public class RefreshChatEvent {

    private String selectedChatStr;

    public RefreshChatEvent(String selectedChatStr) {
        this.selectedChatStr = selectedChatStr;
    }

    public String getSelectedChatStr() {
        return selectedChatStr;
    }

    public void setSelectedChatStr(String selectedChatStr) {
        this.selectedChatStr = selectedChatStr;
    }
}
