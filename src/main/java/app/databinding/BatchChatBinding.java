/*
 * Builds the batch chat screen's view references by inflating activity_batch_chat and looking up
 * six children by id; inflate feeds create, which casts each result and passes it to the
 * constructor. Several fields are second names for one view: headerView for statusBarView,
 * backButton for backView, selectAllButton and selectAll for selectAllView, and confirmButton for
 * confirmView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elbeza.write.melonai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for layout activity_batch_chat: the root view and the child views its users touch.
 */
public final class BatchChatBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View statusBarView;
    public final View headerView;
    public final ImageView backView;
    public final ImageView backButton;
    public final ImageView selectAllView;
    public final ImageView selectAllButton;
    public final ImageView selectAll;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView confirmView;
    public final TextView confirmButton;

    /**
     * Seven views fill twelve fields; the five extra fields reuse arguments instead of taking
     * their own.
     */
    public BatchChatBinding(LinearLayout rootView, View statusBarView, ImageView backView, ImageView selectAllView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TextView confirmView) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.headerView = statusBarView;
        this.backView = backView;
        this.backButton = backView;
        this.selectAllView = selectAllView;
        this.selectAllButton = selectAllView;
        this.selectAll = selectAllView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.confirmView = confirmView;
        this.confirmButton = confirmView;
    }

    public static BatchChatBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have no parent to apply to, and nothing
        // is attached; the caller places the root itself.
        return create(inflater.inflate(R.layout.activity_batch_chat, null, false));
    }

    /**
     * An id absent from the tree gives null, which the cast lets through into the field; a view of
     * another class throws ClassCastException.
     */
    private static BatchChatBinding create(View root) {
        return new BatchChatBinding((LinearLayout) root,
                (View) root.findViewById(R.id.status_bar_view),
                (ImageView) root.findViewById(R.id.back_view),
                (ImageView) root.findViewById(R.id.select_all_view),
                (SmartRefreshLayout) root.findViewById(R.id.batch_refresh_layout),
                (RecyclerView) root.findViewById(R.id.batch_recycler_view),
                (TextView) root.findViewById(R.id.confirm_view));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
