/*
 * Holds a list screen's LinearLayout root, RecyclerView and SmartRefreshLayout, each set once by
 * the constructor and exposed as a final field.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for layout fragment_create_list: the root view and the child views its users touch.
 */
public final class CreateListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * recyclerView precedes refreshLayout in the arguments; both are stored unchanged.
     */
    public CreateListBinding(LinearLayout rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Root is typed as LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
