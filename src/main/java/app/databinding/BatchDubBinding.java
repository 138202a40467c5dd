/*
 * Holds the batch dubbing screen's views in final fields set once by the constructor, with
 * selectAll as a second name for the selectAllButton view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for layout activity_batch_dub: the root view and the child views its users touch.
 */
public final class BatchDubBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final ImageView selectAllButton;
    public final ImageView selectAll;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final View headerView;
    public final TextView confirmButton;

    /**
     * recyclerView comes before refreshLayout here, the reverse of BatchChatBinding's order, so
     * arguments must follow this list exactly.
     */
    public BatchDubBinding(LinearLayout rootView, ImageView backButton, ImageView selectAllButton, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View headerView, TextView confirmButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.selectAllButton = selectAllButton;
        // Same ImageView as selectAllButton; a click listener set through either name replaces one
        // set through the other.
        this.selectAll = selectAllButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headerView = headerView;
        this.confirmButton = confirmButton;
    }

    /**
     * Returns the LinearLayout root.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
