/*
 * Shows a paged, pull-to-refresh list of consumption records. loadRecords builds a query (page,
 * rows and a fixed status of "1") and calls the API through RetrofitProvider. It maps the
 * response, runs the request on the io scheduler and delivers it on the main thread to a
 * BillCashObserver tied to the CashOrderViewModel. The subscription is wrapped in a
 * ScopedObservable with a scope taken from this activity. The activity in turn observes the view
 * model's recordData, errorData and loadingData.
 */
package com.elbeza.write.melonai.control.activity;

import app.choice.ItemSpacingDecoration;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.BillCashObserver;
import app.viewmodel.CashOrderViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.control.adapter.ConsumeRecordAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.api.AutoDisposeProvider;
import app.api.RetrofitProvider;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;

import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import databinding.ConsumeRecordBinding;

import app.util.ToastUtils;

public class ConsumeRecordActivity extends BaseActivity implements OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public static final int DEFAULT_CODE = 0;

    public ConsumeRecordAdapter adapter;
    public View emptyView;
    /**
     * The first page is 1. onRefresh resets it and onLoadMore adds 1 before each request.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    public CashOrderViewModel viewModel;
    /**
     * Checked by onLoadMore. While true, load-more only shows a toast.
     */
    public boolean noMoreData = false;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Inflates with no parent. missingId tracks the lookup in progress, so a missing list or
        // refresh layout is named in the exception.
        View view = getLayoutInflater().inflate(2131427361, null, false);
        int missingId = 2131231337;
        RecyclerView recyclerView = (RecyclerView) ToastUtils.findChildViewById(2131231337, view);
        if (recyclerView != null) {
            missingId = 2131231403;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ToastUtils.findChildViewById(2131231403, view);
            if (refreshLayout != null) {
                // The root is cast to LinearLayout, so the layout's root must be one.
                return new ConsumeRecordBinding((LinearLayout) view, recyclerView, refreshLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        setToolbarTitle(getResources().getString(2131755092));

        ((ConsumeRecordBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(self));
        ((ConsumeRecordBinding) binding).recyclerView.setHasFixedSize(true);
        ((ConsumeRecordBinding) binding).recyclerView.addItemDecoration(new ItemSpacingDecoration(AutoSizeUtils.dp2px(self, 15), AutoSizeUtils.dp2px(self, 6)));
        // Inflated against the RecyclerView for its layout parameters but not attached to it
        // (false).
        emptyView = LayoutInflater.from(self).inflate(2131427494, ((ConsumeRecordBinding) binding).recyclerView, false);

        adapter = new ConsumeRecordAdapter();
        // Handed to the adapter to stand in for the list when there are no rows.
        adapter.setEmptyView(emptyView);
        ((ConsumeRecordBinding) binding).recyclerView.setAdapter(adapter);

        //加载账单数据
        loadRecords();
    }

    @Override
    public final void initViews() {
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory());
        viewModel = provider.get(CashOrderViewModel.class);

        viewModel.recordData.observe(this, new ActivityLiveDataObserver(4, this));
        viewModel.errorData.observe(this, new ActivityLiveDataObserver2(3, this));
        viewModel.loadingData.observe(this, new ActivityObserver(4, this));
    }

    @Override
    public final void initListeners() {
        ((ConsumeRecordBinding) binding).refreshLayout.setOnRefreshListener(this);
        ((ConsumeRecordBinding) binding).refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * 加载账单数据
     */
    public final void loadRecords() {
        // A local copy of the field. The same view model is passed twice to BillCashObserver
        // below.
        CashOrderViewModel viewModel = this.viewModel;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("rows", pageSize);
        // Every page is requested with status "1"; only page changes between calls. For example,
        // the second load-more sends page 3, rows 20.
        params.put("status", "1");
        io.reactivex.Observable request = RetrofitProvider.getApi().getConsumeRecords(params);
        // Maps each API response before it reaches the observer.
        app.api.ApiRequest mapper = new app.api.ApiRequest(24);
        // The network call runs on the io scheduler, and results arrive on the main thread, where
        // the view model's LiveData is observed.
        io.reactivex.Observable observable = request.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
        BillCashObserver observer = new BillCashObserver(viewModel, viewModel);
        // The view model is updated by the observer, and the activity's LiveData observers then
        // update the list.
        new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(observer);
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((ConsumeRecordBinding) binding).refreshLayout.finishLoadMore(800);
        // While noMoreData is false, the next page is requested.
        if (!noMoreData) {
            pageIndex += 1;
            loadRecords();
        } else {
            // Load-more is refused with a toast, and the footer is switched to its no-more-data
            // state.
            ToastUtils.showToast(this, getResources().getString(2131755466));
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((ConsumeRecordBinding) binding).refreshLayout.finishRefresh(800);
        // Only the page number is reset here. The next recordData result decides what the list
        // shows.
        pageIndex = 1;

        loadRecords();
    }
}
