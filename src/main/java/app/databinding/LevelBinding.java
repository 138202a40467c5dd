/*
 * Builds the view tree of one layout and keeps its root, a refresh container and a RecyclerView in
 * final fields. inflate creates the tree and passes it to create, which casts the root and looks
 * up the two children by id before calling the constructor.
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
 * View binding for layout fragment_level_list: the root view and the child views its users touch.
 */
public final class LevelBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public LevelBinding(LinearLayout rootView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout params; the caller must add getRoot()
     * to a parent itself.
     */
    public static LevelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return create(inflater.inflate(R.layout.fragment_level_list, parent, false));
    }

    private static LevelBinding create(View root) {
        return new LevelBinding((LinearLayout) root,
                (SmartRefreshLayout) root.findViewById(R.id.level_refresh_layout),
                (RecyclerView) root.findViewById(R.id.level_recycler_view));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
