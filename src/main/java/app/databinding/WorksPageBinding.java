/*
 * Inflates fragment_works_page and keeps typed references to its root, its SmartRefreshLayout and
 * its RecyclerView, each looked up by id once. inflate builds the view tree without attaching it
 * to the parent, then hands it to bind, which can also wrap a view inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elbeza.write.melonai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for layout fragment_works_page: the root view and the child views its users touch.
 */
public final class WorksPageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public WorksPageBinding(LinearLayout rootView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public static WorksPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.fragment_works_page, parent, false));
    }

    /**
     * bind expects a LinearLayout root holding works_refresh_layout and works_page_recycler, and a
     * root of another type throws ClassCastException.
     */
    public static WorksPageBinding bind(View root) {
        return new WorksPageBinding((LinearLayout) root,
                (SmartRefreshLayout) root.findViewById(R.id.works_refresh_layout),
                (RecyclerView) root.findViewById(R.id.works_page_recycler));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
