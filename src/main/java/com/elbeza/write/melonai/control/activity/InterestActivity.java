/*
 * Builds a screen with two interest lists and two text buttons, loads the interest list from the
 * network into a view model, and reacts to that view model's LiveData. initViews must run before
 * initData, because initData passes the viewModel field to the request callback and it would
 * otherwise be null. initData must run before initListeners, because the listeners are attached to
 * the adapters that initData creates. Results reach the screen through the view model's LiveData
 * observers rather than directly from the request, and the back key always returns to
 * MainActivity.
 */
package com.elbeza.write.melonai.control.activity;

import android.view.KeyEvent;
import app.listener.ActivityObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActionDispatcher;
import app.listener.EventDispatcher;
import app.listener.ViewClickDispatcher;
import app.dispatch.ClickDispatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.api.RetrofitProvider;

import io.reactivex.Observable;


import com.google.android.flexbox.FlexboxLayoutManager;
import com.elbeza.write.melonai.bean.InterestResponse;
import com.elbeza.write.melonai.control.adapter.InterestAdapter;
import com.elbeza.write.melonai.control.adapter.InterestV2Adapter;
import com.elbeza.write.melonai.control.base.BaseActivity;

import databinding.InterestBinding;

import app.listener.InterestChangedObserver;
import app.listener.MultiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

import app.util.ToastUtils;

import app.viewmodel.InterestCallback;
import app.viewmodel.InterestViewModel;

public class InterestActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    public InterestAdapter interestAdapter;
    public InterestV2Adapter interestV2Adapter;
    public InterestViewModel viewModel;
    public List<InterestResponse> interests = new ArrayList<>();
    public ArrayList items = new ArrayList<>();

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Each required child is looked up in turn, and id is updated before every lookup. When a
        // lookup returns null, id still names that view, so the exception reports the first
        // missing view. Some views are only checked for presence and are not kept in the binding.
        View view = getLayoutInflater().inflate(2131427373, null, false);
        int id = 2131231175;
        if ((LinearLayout) ToastUtils.findChildViewById(2131231175, view) != null) {
            id = 2131231360;
            RecyclerView interestRecycler = (RecyclerView) ToastUtils.findChildViewById(2131231360, view);
            if (interestRecycler != null) {
                id = 2131231361;
                RecyclerView interestV2Recycler = (RecyclerView) ToastUtils.findChildViewById(2131231361, view);
                if (interestV2Recycler != null) {
                    id = 2131231467;
                    if ((TextView) ToastUtils.findChildViewById(2131231467, view) != null) {
                        id = 2131231678;
                        TextView leftButton = (TextView) ToastUtils.findChildViewById(2131231678, view);
                        if (leftButton != null) {
                            id = 2131231697;
                            TextView rightButton = (TextView) ToastUtils.findChildViewById(2131231697, view);
                            if (rightButton != null) {
                                id = 2131231713;
                                if ((TextView) ToastUtils.findChildViewById(2131231713, view) != null) {
                                    // The root is cast to ConstraintLayout, so the inflated
                                    // layout's root must be that type.
                                    return new InterestBinding((ConstraintLayout) view, interestRecycler, interestV2Recycler, leftButton, rightButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The first recycler uses a flexbox manager set to wrap, so items flow onto further lines
        // once a line fills. The second recycler is a plain vertical list.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);
        ((InterestBinding) binding).interestRecycler.setLayoutManager(flexboxLayoutManager);
        interestAdapter = new InterestAdapter();
        ((InterestBinding) binding).interestRecycler.setAdapter(interestAdapter);
        ((InterestBinding) binding).interestV2Recycler.setLayoutManager(new LinearLayoutManager(this));
        interestV2Adapter = new InterestV2Adapter();
        ((InterestBinding) binding).interestV2Recycler.setAdapter(interestV2Adapter);
        // This reads the view model set in initViews, so it is null if initViews has not run yet.
        InterestViewModel model = viewModel;
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        // The request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        // request the interest list on the io scheduler, deliver on the main thread, bound to this activity
        io.reactivex.Observable request = RetrofitProvider.getService().getInterestList(params);
        MultiCallback mapper = new MultiCallback(29);
        // The response goes through the mapper before threading is set. subscribeOn moves the
        // network call off the main thread, and observeOn delivers the result on the main thread,
        // where LiveData and views can be updated.
        io.reactivex.Observable observable = request.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // The subscription is wrapped with the scope source taken from this activity, which ties
        // the request to this screen's lifecycle.
        app.rx.observer.SourceHolder scopeHolder = AutoDisposeProvider.from(this);
        // The callback is given the view model in both arguments, so results are handed to the
        // view model rather than to the activity.
        InterestCallback observer = new InterestCallback(model, model);
        new app.rx.observer.ScopedObservable<>(observable, scopeHolder.source).subscribe(observer);
    }

    @Override
    public final void initListeners() {
        // Each dispatcher gets an integer and this activity. The adapters must already exist,
        // which requires initData to have run.
        interestAdapter.setOnItemClickListener(new ActionDispatcher(0, this));
        interestV2Adapter.setOnInterestClickListener(new EventDispatcher(2, this));
        ((InterestBinding) binding).leftButton.setOnClickListener(new ViewClickDispatcher(6, this));
        ((InterestBinding) binding).rightButton.setOnClickListener(new ClickDispatcher(8, this));
    }

    @Override
    public final void initViews() {
        //创建ViewModel
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore store = getViewModelStore();
        // The store comes from the activity, so the same InterestViewModel instance survives
        // configuration changes instead of being recreated.
        viewModel = new ViewModelProvider(store, factory).get(InterestViewModel.class);
        // Passing this as the lifecycle owner means updates are delivered only while the activity
        // is active. Observation also stops automatically when the activity is destroyed.
        viewModel.interestLiveData.observe(this, new InterestChangedObserver(this, 0));
        viewModel.flagLiveData.observe(this, new ActivityLiveDataObserver2(8, this));
        viewModel.listLiveData.observe(this, new ActivityObserver(9, this));
        viewModel.dataLiveData.observe(this, new InterestChangedObserver(this, 1));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always opens MainActivity and then closes this screen. Returning true consumes the
        // key, so the default back handling does not also finish the activity. All other keys fall
        // through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            launchActivity(MainActivity.class);
            removeAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
