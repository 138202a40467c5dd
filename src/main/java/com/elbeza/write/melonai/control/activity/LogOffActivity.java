/*
 * Shows a log-off screen whose only interactive element is a clickable layout. initViews obtains
 * an AppViewModel from the activity's store and observes its VIP status, user and loading
 * LiveData. initData sets the toolbar title, and initListeners attaches a click dispatcher to the
 * layout. The observers and the click handler both receive this activity.
 */
package com.elbeza.write.melonai.control.activity;

import android.view.View;
import app.listener.ClickDispatcher;
import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;

import databinding.LogOffBinding;

import app.listener.ActivityObserver;

import app.util.ToastUtils;

import app.viewmodel.AppViewModel;

public class LogOffActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public AppViewModel viewModel;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // The TextView is only checked for presence; it is not kept in the binding. id records
        // which lookup failed, so the exception names the missing view.
        View view = getLayoutInflater().inflate(2131427375, null, false);
        int id = 2131231203;
        LinearLayout logOffLayout = (LinearLayout) ToastUtils.findChildViewById(2131231203, view);
        if (logOffLayout != null) {
            id = 2131231612;
            if ((TextView) ToastUtils.findChildViewById(2131231612, view) != null) {
                return new LogOffBinding((LinearLayout) view, logOffLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        //创建ViewModel
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore store = getViewModelStore();
        // A store-scoped AppViewModel is reused across configuration changes. Its three observers
        // are bound to this activity's lifecycle.
        viewModel = new ViewModelProvider(store, factory).get(AppViewModel.class);
        viewModel.vipStatus.observe(this, new ActivityLiveDataObserver(10, this));
        viewModel.userLiveData.observe(this, new ActivityLiveDataObserver2(9, this));
        viewModel.loadingLiveData.observe(this, new ActivityObserver(10, this));
    }

    @Override
    public final void initData() {
        setToolbarTitle(getResources().getString(R.string.logoff_title));
    }

    @Override
    public final void initListeners() {
        ((LogOffBinding) binding).logOffLayout.setOnClickListener(new ClickDispatcher(7, this));
    }
}
