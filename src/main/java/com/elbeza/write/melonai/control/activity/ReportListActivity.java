/*
 * Lists reports in a vertical RecyclerView. initViews creates a ReportViewModel and observes its
 * list, error and loading LiveData. initData reads wkId and reportType, sets up the list and its
 * adapter, then requests the list with an empty parameter map. The response is mapped on an IO
 * thread and reaches ListResultObserver on the main thread. initListeners needs listAdapter, so it
 * must run after initData, and initData needs the view model from initViews.
 */
package com.elbeza.write.melonai.control.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ListResultObserver;
import app.viewmodel.ReportViewModel;

import io.reactivex.Observable;

import com.elbeza.write.melonai.control.adapter.ReportListAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.HashMap;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;
import app.listener.CallbackDispatcher;
import app.listener.GenericCallback;

import io.reactivex.Observable;
import io.reactivex.Observable;

import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;

import layout.ReportListBinding;

import app.api.ResponseParser;
import app.api.AutoDisposeProvider;
import app.api.RetrofitProvider;

import androidx.viewbinding.ViewBinding;
import app.util.ToastUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReportListActivity extends BaseActivity {
    public static final int POSITION_FIRST = 0;
    public ReportListAdapter listAdapter;
    public ReportViewModel viewModel;

    public String workId="111111";
    public String reportType = "1";


    @Override
    public final ViewBinding createBinding() {
        // The layout has one required child; without it the NullPointerException names that
        // child's resource.
        View view = getLayoutInflater().inflate(2131427385, null, false);
        RecyclerView recyclerView = (RecyclerView) ToastUtils.findChildViewById(2131231337, view);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131231337);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ReportListBinding((LinearLayout) view, recyclerView);
    }

    @Override
    public final void initData() {
        setToolbarTitle("举报");
        // Extras replace the defaults and are null when absent; neither of them goes into the
        // request below, which sends an empty map.
        workId = getIntent().getStringExtra("wkId");
        reportType = getIntent().getStringExtra("reportType");
        ((ReportListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(self));
        ((ReportListBinding) binding).recyclerView.setHasFixedSize(true);
        listAdapter = new ReportListAdapter();
        ((ReportListBinding) binding).recyclerView.setAdapter(listAdapter);
        // A local copy of the field, null unless initViews ran first; ListResultObserver receives
        // it as both of its arguments.
        ReportViewModel viewModel = this.viewModel;
        int apiState = ResponseParser.state;
        HashMap<String, Object> map = new HashMap<>();
        Observable call = RetrofitProvider.getService().getReportList(map);
        // GenericCallback with code 23 is the map function that turns the raw response into what
        // ListResultObserver receives.
        GenericCallback mapper = new GenericCallback(23);
        Observable observable = call.map(mapper)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(this);
        ListResultObserver observer = new ListResultObserver(viewModel, viewModel);
        new ScopedObservable<>(observable, holder.source).subscribe(observer);
    }

    @Override
    public final void initViews() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        viewModel = new ViewModelProvider(getViewModelStore(), factory)
                .get(ReportViewModel.class);
        // Lifecycle-bound observers: LiveData calls them only while this activity is started and
        // removes them when it is destroyed.
        viewModel.reportList.observe(this,new ActivityLiveDataObserver(14,this));
        viewModel.errorData.observe(this, new ActivityLiveDataObserver2(13,this));
        viewModel.loadingData.observe(this, new ActivityObserver(14,this));
    }

    @Override
    public final void initListeners() {
        // Item clicks go to CallbackDispatcher with code 6 and this activity.
        listAdapter.setOnItemClickListener(new CallbackDispatcher(6,this));
    }
}
