/*
 * Paged list of invite records with pull-to-refresh and load-more. initListener creates
 * IncomeViewModel and subscribes the observers, initView builds the adapter and requests page 1,
 * and the refresh callbacks set page before asking again. Results come back through ResultObserver
 * kind 0, which reads page and sets noMoreData, so this class and that observer share those two
 * fields.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.PermissionFragment;
import app.databinding.LevelBinding;
import app.viewmodel.IncomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.adapter.LevelAdapter;

public final class LevelListFragment extends PermissionFragment implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public static final int defaultCode = 0;
    /**
     * Assigned in initListener but used in initView, so initListener must run first or loadInvites
     * hits a null viewModel.
     */
    public IncomeViewModel viewModel;

    public View emptyView;
    public LevelAdapter adapter;

    /**
     * Page numbers start at 1. ResultObserver replaces the adapter data when page is 1 and appends
     * when it is higher.
     */
    public int page = 1;
    public int pageSize = 10;
    public String sortType = "2";

    public boolean noMoreData = false;

    @Override
    public final void initView() {
        ((LevelBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((LevelBinding) binding).recyclerView.setHasFixedSize(true);

        emptyView = LayoutInflater.from(activity).inflate(
                R.layout.layout_empty_data, ((LevelBinding) binding).recyclerView, false);

        adapter = new LevelAdapter();
        adapter.setEmptyView(emptyView);
        ((LevelBinding) binding).recyclerView.setAdapter(adapter);

        viewModel.loadInvites(this, page, pageSize, sortType);
    }

    @Override
    public final void initData() {
        ((LevelBinding) binding).refreshLayout.setOnRefreshListener(this);
        ((LevelBinding) binding).refreshLayout.setOnLoadMoreListener(this);
    }
    @Override
    public final void initListener() {
        ViewModelProvider mProvider = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory());
        viewModel = mProvider.get(IncomeViewModel.class);

        viewModel.invitesLiveData.observe(this, new ResultObserver(0, this));
        // Errors go to MultiCaseObserver kind 5, which shows a toast only when handleErrorCode
        // returns false.
        viewModel.errorLiveData.observe(this, new MultiCaseObserver(5, this));
        viewModel.statusLiveData.observe(this, new LiveDataObserver(3, this));
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        ((LevelBinding) binding).refreshLayout.finishLoadMore(800);

        // noMoreData reflects the last response received, so page advances only while the server
        // reports more data. For example, after page 3 comes back with isLastPage, the next pull
        // shows a toast and locks load-more instead of asking for page 4.
        if (!noMoreData) {
            page++;
            viewModel.loadInvites(this, page, pageSize, sortType);
        } else {
            showToast("没有更多数据了");

            ((SmartRefreshLayout) layout).finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        ((LevelBinding) binding).refreshLayout.finishRefresh(800);

        // Resets to page 1 so the response replaces the list instead of appending to it.
        // noMoreData is not cleared here; it changes only when that response arrives.
        page = 1;
        viewModel.loadInvites(this, page, pageSize, sortType);
    }


    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return LevelBinding.inflate(inflater, container);
    }


}
