/*
 * Shows a paged list of invites from IncomeViewModel in a RecyclerView wrapped by a
 * SmartRefreshLayout, always for category "1" with ten rows a page. initListener creates the
 * fragment-scoped view model and attaches three observers. initView builds the list with its empty
 * view and asks for the current page. initData hooks up pull-to-refresh and load-more. Refresh
 * goes back to page 1, while load-more moves page forward by one until lastPage becomes true.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.adapter.LevelAdapter;

import app.base.PermissionFragment;
import app.databinding.LevelBinding;
import app.listener.ActivityLiveDataObserver2;
import app.viewmodel.IncomeViewModel;

/**
 * Shows invites for catId "1", ten per page.
 */
public final class FirstLevelListFragment extends PermissionFragment implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public IncomeViewModel viewModel;
    /**
     * A 1-based page number sent with every request. Refresh resets it to 1 and each accepted
     * load-more adds one.
     */
    public int page = 1;
    public int pageSize = 10;
    public String catId = "1";
    /**
     * Starts false, so load-more keeps requesting the next page until something sets it to true.
     */
    public boolean lastPage;
    public LevelAdapter adapter;
    public View emptyView;
    /** Read by ActivityLiveDataObserver2 (class loading only). */
    public static final int DEFAULT_ZERO = 0;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return LevelBinding.inflate(inflater, container);
    }

    @Override
    public final void initView() {
        ((LevelBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((LevelBinding) binding).recyclerView.setHasFixedSize(true);
        // The RecyclerView is passed as parent only to resolve layout params. attachToRoot is
        // false because the adapter, not the RecyclerView, takes this view through setEmptyView.
        emptyView = LayoutInflater.from(activity).inflate(R.layout.state_empty, ((LevelBinding) binding).recyclerView, false);
        adapter = new LevelAdapter();
        adapter.setEmptyView(emptyView);
        ((LevelBinding) binding).recyclerView.setAdapter(adapter);
        // Relies on initListener having assigned viewModel before initView runs.
        viewModel.loadInvites(this, page, pageSize, catId);
    }

    @Override
    public final void initData() {
        SmartRefreshLayout refreshLayout = ((LevelBinding) binding).refreshLayout;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public final void initListener() {
        // The key is this fragment's own ViewModelStore, so the view model is scoped to the
        // fragment and not shared with the activity. NewInstanceFactory builds it through its
        // no-argument constructor.
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(IncomeViewModel.class);
        viewModel.invitesData.observe(this, new ActivityLiveDataObserver2(28, this));
        viewModel.resultData.observe(this, new MultiCaseObserver(3, this));
        viewModel.statusData.observe(this, new LiveDataObserver(1, this));
    }

    /**
     * The load-more spinner is closed after a fixed 800 ms whether or not the request has
     * answered. Example: on page 1 with lastPage false, page becomes 2 and the second page of ten
     * is requested.
     */
    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((LevelBinding) binding).refreshLayout.finishLoadMore(800);
        // A further page is requested only while lastPage is false; otherwise the toast is shown
        // and no request goes out.
        if (!lastPage) {
            page += 1;
            viewModel.loadInvites(this, page, pageSize, catId);
        } else {
            // Shown instead of a request once lastPage is true.
            showToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * As with load-more, the refresh spinner closes after 800 ms rather than when the response
     * arrives.
     */
    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((LevelBinding) binding).refreshLayout.finishRefresh(800);
        // Starts again at page 1 with the same catId and pageSize.
        page = 1;
        viewModel.loadInvites(this, page, pageSize, catId);
    }
}
