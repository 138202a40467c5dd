/*
 * Inflates fragment_works_list and keeps typed references to its root and three child views, each
 * looked up by id once when the binding is created. inflate passes the parent only for layout
 * parameters and does not attach the new root to it. create then casts each view it finds to its
 * field type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elbeza.write.melonai.R;

/**
 * View binding for layout fragment_works_list: the root view and the child views its users touch.
 */
public final class WorksListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout headerLayout;
    public final LinearLayout loadingView;
    public final LinearLayout loadingLayout;
    public final RecyclerView recyclerView;

    public WorksListBinding(LinearLayout rootView, LinearLayout headerLayout, LinearLayout loadingView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.loadingView = loadingView;
        // loadingLayout gets the same view as loadingView, so both fields name one LinearLayout.
        this.loadingLayout = loadingView;
        this.recyclerView = recyclerView;
    }

    public static WorksListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return create(inflater.inflate(R.layout.fragment_works_list, parent, false));
    }

    private static WorksListBinding create(View root) {
        // Each cast assumes the view type in the layout, so a view of another type under that id
        // throws ClassCastException here.
        return new WorksListBinding((LinearLayout) root,
                (LinearLayout) root.findViewById(R.id.header_layout),
                (LinearLayout) root.findViewById(R.id.loading_view),
                (RecyclerView) root.findViewById(R.id.works_recycler_view));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
