/*
 * Provides a search input, two RecyclerViews and a SmartRefreshLayout as final fields, with
 * getRoot returning the LinearLayout root. searchEdit and searchInput are two names for the same
 * EditText, so a text watcher added through either one sees every change.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for layout activity_speaker: the root view and the child views its users touch.
 */
public final class SpeakerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText searchEdit;
    public final EditText searchInput;
    public final RecyclerView tabList;
    public final RecyclerView speakerList;
    public final SmartRefreshLayout refreshLayout;

    /**
     * tabList and speakerList are both RecyclerView, and only their position in this call tells
     * them apart.
     */
    public SpeakerBinding(LinearLayout rootView, EditText searchEdit, RecyclerView tabList, RecyclerView speakerList, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.searchInput = searchEdit;
        this.tabList = tabList;
        this.speakerList = speakerList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
