/*
 * Keeps the root, a RecyclerView and a refresh container of one inflated layout in final fields.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for layout fragment_record_chat: the root view and the child views its users touch.
 */
public final class RecordChatBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvRecord;
    public final SmartRefreshLayout sfChat;
    public final SmartRefreshLayout refreshLayout;

    /**
     * refreshLayout is set to sfChat, so the two fields are one SmartRefreshLayout reachable by
     * either name.
     */
    public RecordChatBinding(LinearLayout rootView, RecyclerView rvRecord, SmartRefreshLayout sfChat) {
        this.rootView = rootView;
        this.rvRecord = rvRecord;
        this.sfChat = sfChat;
        this.refreshLayout = sfChat;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
