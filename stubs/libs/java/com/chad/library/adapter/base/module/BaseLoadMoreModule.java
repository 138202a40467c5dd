// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.module.BaseLoadMoreModule),
// which is not served. The app constructs it (app/dispatch LoadMoreModuleFactory) and its merged lambdas
// (app/dispatch ActionRunnable/TaskRunnable/UiRunnable/ClickDispatcher, kind 0) call the library's four
// lambda bodies under their compiled names a, b, c, d; those four are kept here under these names.
package com.chad.library.adapter.base.module;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/** Load-more state of an adapter: asks its listener for the next page. */
public class BaseLoadMoreModule {

    /** Load-more states. */
    public enum LoadMoreStatus { Complete, Loading, Fail, End }

    protected final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private OnLoadMoreListener loadMoreListener;
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    private boolean nextLoadEnable = true;
    private boolean enableLoadMoreEndClick = false;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** Starts loading: posts the listener call on the list when attached, else calls it at once. */
    public void loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Loading;
        final BaseLoadMoreModule module = this;
        RecyclerView recyclerView = null;
        try {
            recyclerView = baseQuickAdapter.getRecyclerView();
        } catch (IllegalStateException notAttached) {
            // not attached: call at once
        }
        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    a(module);
                }
            });
        } else {
            a(module);
        }
    }

    /** Posted load-more call: tells the listener. */
    public static void a(BaseLoadMoreModule module) {
        if (module.loadMoreListener != null) {
            module.loadMoreListener.onLoadMore();
        }
    }

    /** Linear list check: a list that fills its screen may load more. */
    public static void b(RecyclerView.LayoutManager manager, BaseLoadMoreModule module) {
        LinearLayoutManager linearManager = (LinearLayoutManager) manager;
        int itemCount = module.baseQuickAdapter.getItemCount();
        if (linearManager.findLastCompletelyVisibleItemPosition() + 1 != itemCount
                || linearManager.findFirstCompletelyVisibleItemPosition() != 0) {
            module.nextLoadEnable = true;
        }
    }

    /** Staggered grid check: a grid that fills its screen may load more. */
    public static void c(RecyclerView.LayoutManager manager, BaseLoadMoreModule module) {
        StaggeredGridLayoutManager gridManager = (StaggeredGridLayoutManager) manager;
        int[] positions = new int[gridManager.getSpanCount()];
        gridManager.findLastCompletelyVisibleItemPositions(positions);
        int biggest = -1;
        for (int position : positions) {
            if (position > biggest) {
                biggest = position;
            }
        }
        if (biggest + 1 != module.baseQuickAdapter.getItemCount()) {
            module.nextLoadEnable = true;
        }
    }

    /** Tap on the load-more row: retries after a failure or a completed page. */
    public static void d(BaseLoadMoreModule module, View view) {
        if (module.loadMoreStatus == LoadMoreStatus.Fail || module.loadMoreStatus == LoadMoreStatus.Complete
                || (module.enableLoadMoreEndClick && module.loadMoreStatus == LoadMoreStatus.End)) {
            module.loadMoreToLoading();
        }
    }
}
