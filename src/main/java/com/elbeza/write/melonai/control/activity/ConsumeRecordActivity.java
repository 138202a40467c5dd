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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.control.adapter.ConsumeRecordAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.api.AutoDisposeProvider;
import app.api.RetrofitProvider;

import app.listener2.ActivityLiveDataObserver;
import app.listener2.ActivityLiveDataObserver2;
import app.listener2.ActivityObserver;

import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;

import n6.c_2;

import databinding.ConsumeRecordBinding;

import common.ToastUtils;

/**
 * Paged list of consume records, loaded straight through the API with the results delivered to
 * CashOrderViewModel's LiveData.
 */
public class ConsumeRecordActivity extends BaseActivity implements c_2, n6.b_2 {

    public static final int DEFAULT_CODE = 0;

    public ConsumeRecordAdapter adapter;
    public View emptyView;
    public int pageIndex = 1;
    public int pageSize = 20;
    public CashOrderViewModel viewModel;
    public boolean noMoreData = false;

    @Override
    public final n0.a_2 createBinding() {
        // missingId names the first required view that is absent in the exception below.
        View view = getLayoutInflater().inflate(2131427361, null, false);
        int missingId = 2131231337;
        RecyclerView recyclerView = (RecyclerView) ToastUtils.findChildViewById(2131231337, view);
        if (recyclerView != null) {
            missingId = 2131231403;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ToastUtils.findChildViewById(2131231403, view);
            if (refreshLayout != null) {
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
        emptyView = LayoutInflater.from(self).inflate(2131427494, ((ConsumeRecordBinding) binding).recyclerView, false);

        adapter = new ConsumeRecordAdapter();
        // With the empty view attached, a result with no rows shows the placeholder instead of a
        // blank list.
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
        ((ConsumeRecordBinding) binding).refreshLayout.p0 = this;
        ((ConsumeRecordBinding) binding).refreshLayout.z(this);
    }

    /**
     * 加载账单数据
     */
    public final void loadRecords() {
        CashOrderViewModel viewModel = this.viewModel;
        HashMap<String, Object> params = new HashMap<>();
        // "page" is 1-based and "rows" is the page size. "status" is always sent as "1".
        params.put("page", pageIndex);
        params.put("rows", pageSize);
        params.put("status", "1");
        c8.f_2 request = RetrofitProvider.getApi().getConsumeRecords(params);
        n7.a_2 mapper = android.support.v4.media.a_2.t(24, request);
        o8.g_2 observable = new o8.f_2<>(request, mapper).h(u8.a_2.a).d(e8.a_2.a());
        // The request is tied to this activity's lifecycle through AutoDisposeProvider.from(this).
        q6.c_2 scope = AutoDisposeProvider.from(this);
        // The same view model fills both constructor arguments.
        BillCashObserver observer = new BillCashObserver(viewModel, viewModel);
        new q6.d_2<>(observable, scope.a).e(observer);
    }

    @Override
    public final void l(h6.h_2 refreshLayout) {
        ((ConsumeRecordBinding) binding).refreshLayout.m(800, false);
        // Once noMoreData is true, load more only shows a toast and finishes the footer.
        if (!noMoreData) {
            pageIndex += 1;
            loadRecords();
        } else {
            ToastUtils.show(this, getResources().getString(2131755466));
            ((SmartRefreshLayout) refreshLayout).k();
        }
    }

    @Override
    public final void v(SmartRefreshLayout refreshLayout) {
        ((ConsumeRecordBinding) binding).refreshLayout.p(800);
        // Only the page index is reset here; the adapter is not cleared before the reload.
        pageIndex = 1;

        loadRecords();
    }
}
