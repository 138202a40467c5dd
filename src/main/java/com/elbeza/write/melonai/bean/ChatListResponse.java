/*
 * A page of chats: list holds this page's entries, and lastPage is true when no later page
 * follows.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

/**
 * One page of the user's chats.
 */
public class ChatListResponse {

    private boolean lastPage;
    private List<ChatListBean> list;

    public List<ChatListBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
