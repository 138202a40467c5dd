/*
 * Lists account income records page by page in a RecyclerView with pull-to-refresh and load-more.
 * loadAccounts sends the current page, page size, change type and status filter to the income list
 * API and maps the response. It then hands the result to a callback built on the view model, whose
 * income, error and loading data are observed in initViews. Refresh resets to page one, while
 * load-more moves to the next page unless noMoreData is set. initData calls loadAccounts, which
 * uses the view model from initViews, so initViews must run first.
 */
package com.elbeza.write.melonai.control.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiConfig;
import app.api.AutoDisposeProvider;
import app.api.RetrofitProvider;
import app.dialog.CenterTextFragment;
import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;
import app.listener.GenericCallback;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import app.viewmodel.IncomeResponseCallback;
import app.viewmodel.IncomeViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.adapter.EnterAccountAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.util.ToastUtils;

import databinding.ActivityEnterAccountBinding;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import androidx.viewbinding.ViewBinding;

/**
 * Registers itself as both the refresh and load-more listener of the refresh layout in
 * initListeners.
 */
public class EnterAccountActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    public EnterAccountAdapter accountAdapter;
    public IncomeViewModel accountViewModel;
    /**
     * Not assigned in this class; while it is false, every load-more gesture requests the next
     * page.
     */
    public boolean noMoreData;
    /**
     * pageNumber starts at 1 and is the only query value that changes. pageSize, changeType and
     * statusFilter are sent as fixed values, with the status filter as one comma-joined string.
     */
    public int pageNumber = 1;
    public int pageSize = 10;
    public String changeType = "1";
    public String statusFilter = "0,2";
    public View emptyView;
    public static final int DEFAULT_ZERO = 0;
    @Override
    public final ViewBinding createBinding() {
        // Before each lookup, id is set to that view's id, so the exception names the first
        // missing view.
        View view = getLayoutInflater().inflate(2131427367, null, false);
        // id of the view being looked up, reported if it is missing
        int id = 2131231337;
        RecyclerView recyclerView = (RecyclerView) ToastUtils.findChildViewById(2131231337, view);
        if (recyclerView != null) {
            id = 2131231403;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ToastUtils.findChildViewById(2131231403, view);
            if (refreshLayout != null) {
                return new ActivityEnterAccountBinding((LinearLayout) view, recyclerView, refreshLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public final void initData() {
        setToolbarTitleAndAction(getResources().getString(R.string.account), getResources().getString(R.string.withdrawal));
        ((ActivityEnterAccountBinding) binding).recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        ((ActivityEnterAccountBinding) binding).recyclerView.setHasFixedSize(true);
        // Inflated with the RecyclerView as parent for layout parameters but not attached; the
        // adapter takes it as its empty view.
        emptyView =  LayoutInflater.from(this).inflate(R.layout.empty_view, ((ActivityEnterAccountBinding) binding).recyclerView, false);
        accountAdapter = new EnterAccountAdapter();
        accountAdapter.setEmptyView(emptyView);
        ((ActivityEnterAccountBinding) binding).recyclerView.setAdapter(accountAdapter);
        // Requests the first page as soon as the list is set up.
        loadAccounts();
    }
    @Override
    public final void initListeners() {
        ((ActivityEnterAccountBinding) binding).refreshLayout.setOnRefreshListener(this);
        ((ActivityEnterAccountBinding) binding).refreshLayout.setOnLoadMoreListener(this);
    }
    @Override
    public final void initViews() {
        accountViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(IncomeViewModel.class);
        // Income, error and loading data each get a listener class with this activity and its own
        // index.
        accountViewModel.income.observe(this, new ActivityLiveDataObserver(7, this));
        accountViewModel.errorData.observe(this, new ActivityLiveDataObserver2(6, this));
        accountViewModel.loadingData.observe(this, new ActivityObserver(6, this));
    }
    @Override
    public final void onLoginHook() {
        CenterTextFragment fragment = new CenterTextFragment();
        fragment.setArguments(new Bundle());
        fragment.show(getSupportFragmentManager(), "EnterAccountFragment");
    }
    /**
     * Copies the paging and filter fields into locals, then builds the request map with the keys
     * "page", "rows", "changtype" and "status".
     */
    public final void loadAccounts(){
        IncomeViewModel viewModel = accountViewModel;
        int page = pageNumber;
        int rows = pageSize;
        String type = changeType;
        String status = statusFilter;
        int apiFlag = ApiConfig.flag;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", rows);
        map.put("changtype", type);
        map.put("status", status);
        Observable call = RetrofitProvider.getApi().getIncomeList(map);
        // The raw response passes through GenericCallback as a map step on an io thread; the
        // result is delivered on the main thread.
        GenericCallback mapper = new GenericCallback(25);
        Observable observeOnCall = call.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The request is wrapped in a ScopedObservable with the source from
        // AutoDisposeProvider.from(this) before IncomeResponseCallback subscribes.
        SourceHolder holder = AutoDisposeProvider.from(this);
        // The same view model is passed as both arguments of the callback.
        IncomeResponseCallback callback = new IncomeResponseCallback(viewModel, viewModel);
        new ScopedObservable<>(observeOnCall, holder.source).subscribe(callback);
    }
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        ((ActivityEnterAccountBinding) binding).refreshLayout.finishLoadMore(800);
        // finishLoadMore(800) runs first on both branches. Otherwise pageNumber grows by one, from
        // 1 to 2 on the first load-more, before the request.
        if (!noMoreData) {
            pageNumber++;
            loadAccounts();
        } else {
            ToastUtils.showToast(this, "没有更多数据了");
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }
    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ((ActivityEnterAccountBinding) binding).refreshLayout.finishRefresh(800);
        // Resetting to page 1 makes a refresh reload the first page; noMoreData keeps whatever
        // value it had.
        pageNumber = 1;
        loadAccounts();
    }
}
