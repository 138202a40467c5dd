/*
 * Shows the user's works in a paged list with pull-to-refresh and load-more, and lets the user
 * select items for a batch action. initViews binds an AiWriteViewModel whose LiveData streams feed
 * observers built with this activity. initData sets up the list and requests the first page.
 * onRefresh and onLoadMore adjust pageIndex and clear the selection before calling loadData again.
 * The list state fields are public so that the observers and click dispatchers built with this
 * activity can read and change them.
 */
package com.elbeza.write.melonai.control.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.viewmodel.AiWriteViewModel;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;
import app.listener.BatchCreateObserver;
import app.listener.ClickDispatcher;
import app.listener.EventDispatcher;
import app.listener.ViewClickDispatcher;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.control.adapter.BatchCreateAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.databinding.BatchChatBinding;

import app.util.ToastUtils;

import app.util.UserPrefs;
import app.util.ViewUtils;

import java.util.ArrayList;

public class BatchCreateActivity extends BaseActivity implements OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public static final int DEFAULT_CODE = 0;

    public BatchCreateAdapter adapter;
    public View emptyView;
    /**
     * Accumulates works across pages. onRefresh empties it so page 1 starts fresh, while load-more
     * keeps the earlier pages.
     */
    public ArrayList items = new ArrayList<>();
    public ArrayList selectedItems = new ArrayList<>();
    /**
     * Pages start at 1: onRefresh resets to 1 and each load-more adds 1, so after two load-mores
     * the request is page 3 with 20 rows.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * While true, onLoadMore shows a toast and loads nothing instead of requesting the next page.
     */
    public boolean noMoreData = false;
    public AiWriteViewModel viewModel;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        return BatchChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {
        ViewUtils.setViewsHeight(((BatchChatBinding) binding).headerView);

        ((BatchChatBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(self));
        ((BatchChatBinding) binding).recyclerView.setHasFixedSize(true);
        emptyView = LayoutInflater.from(self).inflate(2131427498, ((BatchChatBinding) binding).recyclerView, false);

        adapter = new BatchCreateAdapter();
        ((BatchChatBinding) binding).recyclerView.setAdapter(adapter);

        // 加载作品数据
        loadData();
    }

    @Override
    public final void initViews() {
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory());
        viewModel = provider.get(AiWriteViewModel.class);

        // One observer class serves two streams, told apart only by its integer argument (0 for
        // worksData, 1 for loadingData).
        viewModel.worksData.observe(this, new BatchCreateObserver(this, 0));
        viewModel.resultData.observe(this, new ActivityLiveDataObserver2(1, this));
        viewModel.errorData.observe(this, new ActivityObserver(1, this));
        viewModel.loadingData.observe(this, new BatchCreateObserver(this, 1));
    }

    @Override
    public final void initListeners() {
        ((BatchChatBinding) binding).refreshLayout.setOnRefreshListener(this);
        ((BatchChatBinding) binding).refreshLayout.setOnLoadMoreListener(this);

        ((BatchChatBinding) binding).backButton.setOnClickListener(new ClickDispatcher(1, this));
        ((BatchChatBinding) binding).selectAllButton.setOnClickListener(new ViewClickDispatcher(1, this));
        ((BatchChatBinding) binding).confirmButton.setOnClickListener(new app.dispatch.ClickDispatcher(3, this));
        adapter.setOnItemClickListener(new EventDispatcher(0, this));
    }

    /**
     * 加载作品数据
     */
    public final void loadData() {
        // When the user is not logged in, nothing is requested and the list stays as it is.
        // pageIndex has still been changed by the caller.
        if (UserPrefs.isLoggedIn(this)) {
            viewModel.loadWorks(this, pageIndex, pageSize);
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ((BatchChatBinding) binding).refreshLayout.finishRefresh(800);

        // Resets to page 1 and drops the old items and selection, so no stale rows stay checked
        // after the reload. The select-all button is unchecked to match.
        pageIndex = 1;
        items.clear();
        //清除选中项
        selectedItems.clear();
        ((BatchChatBinding) binding).selectAllButton.setSelected(false);
        loadData();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        ((BatchChatBinding) binding).refreshLayout.finishLoadMore(800);
        if (!noMoreData) {
            // The selection is cleared on load-more too, so select-all never silently covers rows
            // added by a later page.
            pageIndex += 1;
            //清空选中项
            selectedItems.clear();
            ((BatchChatBinding) binding).selectAllButton.setSelected(false);
            loadData();
        } else {
            // Load-more is refused with a toast, and the footer is switched to its no-more-data
            // state.
            ToastUtils.showToast(this, getResources().getString(2131755466));
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }
}
