/*
 * Keeps the root, a search box, two row containers and a list of one inflated layout in final
 * fields, several of them under more than one name.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_music_offline: the root view and the child views its users touch.
 */
public final class MusicOfflineBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText searchEt;
    public final EditText etSearch;
    public final EditText searchEdit;
    public final LinearLayout clearLayout;
    public final LinearLayout clearButton;
    public final LinearLayout searchLayout;
    public final LinearLayout loadingView;
    public final RecyclerView recyclerView;

    /**
     * Five arguments fill nine fields: etSearch and searchEdit get the searchEt view, clearButton
     * gets clearLayout, and loadingView gets searchLayout, so each group names a single view.
     */
    public MusicOfflineBinding(LinearLayout rootView, EditText searchEt, LinearLayout clearLayout, LinearLayout searchLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchEt = searchEt;
        this.etSearch = searchEt;
        this.searchEdit = searchEt;
        this.clearLayout = clearLayout;
        this.clearButton = clearLayout;
        this.searchLayout = searchLayout;
        this.loadingView = searchLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
