/*
 * A page of chat messages: list holds this page's entries, and lastPage is true when no later page
 * follows.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

/**
 * One page of a chat's messages.
 */
public class ChatInfoResponse {

    private boolean lastPage;
    private List<ChatInfoBean> list;

    public List<ChatInfoBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
