/*
 * A screen where the user enters a membership card key and redeems it. initViews obtains an
 * AppViewModel and binds its refresh, error and loading LiveData to observers on this activity.
 * The submit click trims the key, reads the stored user id from UserPrefs and sends both through
 * RetrofitProvider's exchangeVip call, with the parsed result handed to an OkCallback built on
 * that view model. The click handler reads the viewModel field, so initViews must have run before
 * the user can submit.
 */
package com.elbeza.write.melonai.control.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import app.api.AutoDisposeProvider;
import app.api.RetrofitProvider;

import io.reactivex.Observable;

import app.util.MapBuilder;

import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.util.ToastUtils;

import databinding.ExchangeVipBinding;

import java.util.HashMap;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityObserver;
import app.api.ResponseParser;

import io.reactivex.Observable;

import app.rx.observer.SourceHolder;

import app.util.CommonUtils2;

import app.util.UserPrefs;

import app.viewmodel.AppViewModel;
import app.viewmodel.OkCallback;

public class ExchangeVipActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    public AppViewModel viewModel;

    @Override
    public final void initData() {
        // The title comes from a string resource rather than a literal.
        setToolbarTitle(ExchangeVipActivity.this.getResources().getString(2131755179));
    }

    @Override
    public final void initListeners() {
        ((ExchangeVipBinding) binding).input.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // Only whether any text exists is checked here, not the trimmed value. An input of
                // just spaces gets the filled-style background but is still rejected on click.
                if (editable.length() > 0) {
                    ((ExchangeVipBinding) binding).submitButton.setBackgroundResource(2131165486);
                } else {
                    ((ExchangeVipBinding) binding).submitButton.setBackgroundResource(2131165381);
                }
            }
        });
        ((ExchangeVipBinding) binding).submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Trimming makes whitespace-only input count as empty, so it hits the toast below
                // and no request is sent.
                String keyNo = ((ExchangeVipBinding) binding).input.getText().toString().trim();
                if (TextUtils.isEmpty(keyNo)) {
                    ToastUtils.showToast(ExchangeVipActivity.this, "请输入会员卡密");
                    return;
                }
                // userId stays the empty string when no user info is stored, so the empty check
                // below rejects that case before any network call.
                LoginResponse.UserInfoBean userInfoBean = UserPrefs.getUserInfo(self);
                String userId = "";
                if (userInfoBean != null) {
                    userId = String.valueOf(userInfoBean.getId());
                }
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.showToast(ExchangeVipActivity.this, "用户id为空");
                    return;
                }
                // The event is recorded before the request is sent, so it is logged even when the
                // exchange later fails.
                CommonUtils2.reportEvent(ExchangeVipActivity.this, "兑换会员");
                // Sends the exchange request; the result is delivered to the view model
                AppViewModel model = viewModel;
                // The body carries three fields: the user id, the trimmed key under "keyno", and a
                // fixed "keyOrigin" of "1".
                HashMap map = MapBuilder.of("id", userId, "keyno", keyNo);
                map.put("keyOrigin", "1");
                io.reactivex.Observable call = RetrofitProvider.getService().exchangeVip(map);
                ResponseParser parser = new ResponseParser(29);
                // The request runs on the io scheduler and results are delivered on the main
                // thread, so the callback can update LiveData and views directly.
                io.reactivex.Observable observable = call.map(parser).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                // The holder's source scopes the subscription to this activity, so the request is
                // tied to its lifecycle rather than left open-ended.
                SourceHolder converter = AutoDisposeProvider.from(ExchangeVipActivity.this);
                OkCallback callback = new OkCallback(model, model);
                new app.rx.observer.ScopedObservable<>(observable, converter.source).subscribe(callback);
            }
        });
    }

    @Override
    public final void initViews() {
        // Using the activity's ViewModelStore returns the same AppViewModel instance while that
        // store is retained, rather than creating a new one on every call.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        viewModel = new ViewModelProvider(viewModelStore, factory).get(AppViewModel.class);

        // Each observer is bound to this activity as lifecycle owner, so it receives updates only
        // while the activity is active and is removed when it is destroyed.
        viewModel.refreshDone.observe(this, new ActivityLiveDataObserver(8, this));
        viewModel.errorData.observe(this, new app.listener.ActivityLiveDataObserver2(7, this));
        viewModel.loadingData.observe(this, new ActivityObserver(7, this));
    }

    // Inflates the layout and binds its required child views
    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated with no parent and not attached, and its root must be a
        // LinearLayout for the cast on success.
        View view = getLayoutInflater().inflate(2131427368, null, false);
        // id always holds the view being looked up, so when a lookup fails the exception names
        // that exact view. For example, if the input is found but the button is not, id already
        // holds the button's id.
        int id = 2131230992;
        EditText input = (EditText) ToastUtils.findChildViewById(2131230992, view);
        if (input != null) {
            id = 2131231581;
            TextView submitButton = (TextView) ToastUtils.findChildViewById(2131231581, view);
            if (submitButton != null) {
                return new ExchangeVipBinding((LinearLayout) view, input, submitButton);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
