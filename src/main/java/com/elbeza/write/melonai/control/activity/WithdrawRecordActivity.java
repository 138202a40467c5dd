/*
 * Lists past withdrawals page by page, with pull to refresh, load more, dividers between rows and
 * an empty placeholder. initViews creates the IncomeViewModel and attaches the observers, and
 * initData then loads page 1 into an adapter that starts out showing the empty view. Refresh and
 * load-more both call the same loadWithdrawals method, passing the status field in the slot where
 * the withdraw screen passes a search keyword.
 */
package com.elbeza.write.melonai.control.activity;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.adapter.WithdrawRecordAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;

import databinding.WithdrawRecordBinding;

import app.util.ToastUtils;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityObserver;
import app.listener.WithdrawRecordObserver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.viewmodel.IncomeViewModel;

public class WithdrawRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Assigned in initViews; initData and both paging callbacks dereference it, so initViews must
     * run first.
     */
    public IncomeViewModel viewModel;

    public WithdrawRecordAdapter adapter;
    public View emptyView;

    /**
     * One-based page counter, reset by onRefresh and incremented by onLoadMore.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Passed as the last argument of every loadWithdrawals call and never changed in this class.
     */
    public String status = "1";

    public static final int INITIAL_ZERO = 0;

    @Override
    public final ViewBinding createBinding() {
        // Same required-view check as the other screens: the failing lookup's ID names the missing
        // child in the exception.
        View view = getLayoutInflater().inflate(2131427410, null, false);
        int id = 2131231337;
        RecyclerView recyclerView = (RecyclerView) ToastUtils.findChildViewById(2131231337, view);
        if (recyclerView != null) {
            id = 2131231403;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ToastUtils.findChildViewById(2131231403, view);
            if (refreshLayout != null) {
                return new WithdrawRecordBinding((LinearLayout) view, recyclerView, refreshLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        setToolbarTitle(getResources().getString(R.string.money_withraw_record_title));
        ((WithdrawRecordBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((WithdrawRecordBinding) this.binding).recyclerView.setHasFixedSize(true);
        // Rows are separated by a custom vertical divider.
        DividerItemDecoration divider = new DividerItemDecoration(this.self, DividerItemDecoration.VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.divider_shape);
        // getDrawable should not return null here; if it does, this check fails at once instead of
        // leaving the list without a divider.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider.setDrawable(drawable);
        ((WithdrawRecordBinding) this.binding).recyclerView.addItemDecoration(divider);
        // Shown by the adapter when no records are loaded; it is inflated against the list for
        // layout params but not attached.
        this.emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, ((WithdrawRecordBinding) this.binding).recyclerView, false);
        this.adapter = new WithdrawRecordAdapter(false);
        this.adapter.setEmptyView(this.emptyView);
        ((WithdrawRecordBinding) this.binding).recyclerView.setAdapter(this.adapter);
        this.viewModel.loadWithdrawals(this, this.pageIndex, this.pageSize, this.status);
    }

    @Override
    public final void initListeners() {
        ((WithdrawRecordBinding) this.binding).refreshLayout.setOnRefreshListener(this);
        ((WithdrawRecordBinding) this.binding).refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public final void initViews() {
        this.viewModel = (IncomeViewModel) new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(IncomeViewModel.class);
        // The records, error and loading state are observed here.
        this.viewModel.withdrawals.observe(this, new WithdrawRecordObserver(this));
        // Error and loading states are handled by shared observer classes built around this
        // activity.
        this.viewModel.errorData.observe(this, new ActivityObserver(28, this));
        this.viewModel.loadingData.observe(this, new ActivityLiveDataObserver(28, this));
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshlayout) {
        ((WithdrawRecordBinding) this.binding).refreshLayout.finishLoadMore(800);
        // The page always advances here, because this screen has no flag that stops loading more.
        this.pageIndex++;
        this.viewModel.loadWithdrawals(this, this.pageIndex, this.pageSize, this.status);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ((WithdrawRecordBinding) this.binding).refreshLayout.finishRefresh(800);
        // Pull to refresh starts over from page 1 with the same status filter.
        this.pageIndex = 1;
        this.viewModel.loadWithdrawals(this, this.pageIndex, this.pageSize, this.status);
    }
}
