/*
 * Runs the withdraw screen: a header above a withdrawal record list holds the amount field, the
 * WeChat balance label and the withdraw button, and the list pages in through IncomeViewModel.
 * initViews creates both view models and attaches observers to their LiveData, so it must run
 * before initData, which dereferences incomeViewModel to load the first page and, for a logged-in
 * user, the user's balance data. onResume works out from stored user info whether WeChat is bound,
 * and that flag gates both the bind action and the withdraw action in onClick. A withdraw request
 * is only sent after the local checks in onClick pass, and it is subscribed within a scope
 * obtained from this activity.
 */
package com.elbeza.write.melonai.control.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.api.RetrofitProvider;

import io.reactivex.schedulers.Schedulers;

import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.control.adapter.WithdrawRecordAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import app.util.CommonUtils2;

import databinding.WithdrawBinding;

import app.dialog.WithdrawStatusFragment;
import app.dialog.WithdrawStatusSheet;

import app.util.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;

import app.listener.CallbackDispatcher;
import app.listener.WithdrawErrorObserver;
import app.listener.WithdrawObserver;
import app.listener.WithdrawDataObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observable;

import io.reactivex.Observable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.api.ApiRequest;

import app.rx.observer.SourceHolder;
import app.rx.observer.ScopedObservable;

import app.util.UserPrefs;
import app.util.WeChatHelper;

import app.viewmodel.AppViewModel;
import app.viewmodel.BaseResponseCallback;
import app.viewmodel.IncomeViewModel;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    public View headerExtraView;

    public TextView tipText;

    public IncomeViewModel incomeViewModel;

    public AppViewModel appViewModel;

    public WithdrawRecordAdapter adapter;

    public View headerView;

    public EditText amountEdit;

    public TextView minAmountText;

    public TextView totalAmountText;

    public TextView allAmountText;

    public TextView bindWechatText;

    public TextView withdrawText;

    /**
     * Set in every onResume from the stored WeChat openid; while false, the balance label offers
     * binding and the withdraw button only shows a toast.
     */
    public boolean wechatBound;
    /**
     * Once true, onLoadMore stops asking for pages and tells the refresh layout there is nothing
     * more to load.
     */
    public boolean noMoreData;
    /**
     * Kept as text because the "all" action copies it straight into the amount field; onClick
     * parses it, and a value of zero blocks withdrawal before any request is built.
     */
    public String balance = "0";
    /**
     * Sent unchanged as the "paytype" request parameter.
     */
    public String payType = "2";
    /**
     * One-based page number: onRefresh resets it to 1 and onLoadMore increments it before each
     * further request.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    public String keyword = "";

    public static final int INITIAL_ZERO = 0;

    @Override
    public final ViewBinding createBinding() {
        // The inflated root must be a LinearLayout with two required children; a missing child
        // ends in the exception below instead of a binding with null fields.
        View view = getLayoutInflater().inflate(2131427409, null, false);
        int id = 2131231337;
        RecyclerView recyclerView = (RecyclerView) ToastUtils.findChildViewById(2131231337, view);
        if (recyclerView != null) {
            id = 2131231403;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ToastUtils.findChildViewById(2131231403, view);
            if (refreshLayout != null) {
                return new WithdrawBinding((LinearLayout) view, recyclerView, refreshLayout);
            }
        }
        // id always holds the ID of the lookup that failed: if the list is found but the refresh
        // layout is not, id has already moved to the second ID, so the message names the refresh
        // layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        setToolbarTitle(getResources().getString(R.string.money_withraw_title));
        ((WithdrawBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((WithdrawBinding) this.binding).recyclerView.setHasFixedSize(true);
        // Inflated with the list as parent so it gets list layout params, but not attached,
        // because the adapter adds it as the list's header.
        this.headerView = LayoutInflater.from(this).inflate(R.layout.view_header_withdraw, ((WithdrawBinding) this.binding).recyclerView, false);
        this.amountEdit = (EditText) this.headerView.findViewById(R.id.et_amount);
        this.minAmountText = (TextView) this.headerView.findViewById(R.id.tv_min_amount);
        this.totalAmountText = (TextView) this.headerView.findViewById(R.id.tv_total_wx_amount);
        this.allAmountText = (TextView) this.headerView.findViewById(R.id.tv_all_amount);
        this.bindWechatText = (TextView) this.headerView.findViewById(R.id.tv_bind_wechat);
        this.withdrawText = (TextView) this.headerView.findViewById(R.id.tv_withdraw);
        this.headerExtraView = this.headerView.findViewById(2131231774);
        this.tipText = (TextView) this.headerView.findViewById(2131231748);
        this.adapter = new WithdrawRecordAdapter(true);
        this.adapter.setHeaderView(this.headerView);
        ((WithdrawBinding) this.binding).recyclerView.setAdapter(this.adapter);
        // Balance data is only requested for a logged-in user; the withdrawal list below is
        // requested either way, starting at page 1 with an empty keyword.
        if (UserPrefs.isLoggedIn(this)) {
            this.appViewModel.loadUserRich(this);
        }
        this.incomeViewModel.loadWithdrawals(this, this.pageIndex, this.pageSize, this.keyword);
    }

    @Override
    public final void initListeners() {
        ((WithdrawBinding) this.binding).refreshLayout.setOnRefreshListener(this);
        ((WithdrawBinding) this.binding).refreshLayout.setOnLoadMoreListener(this);
        this.allAmountText.setOnClickListener(this);
        this.bindWechatText.setOnClickListener(this);
        this.withdrawText.setOnClickListener(this);
        this.amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s2, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s2, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s2) {
                // Validates the typed amount on each edit, showing the range hint when the value
                // is below 2 or above 500.
                String temp = s2.toString();
                if (TextUtils.isEmpty(temp)) {
                    WithdrawActivity.this.minAmountText.setVisibility(View.GONE);
                    return;
                }
                // A lone "." cannot be parsed, so the field is cleared, which runs this watcher
                // again with empty text and hides the hint.
                if (temp.length() == 1 && temp.equals(".")) {
                    WithdrawActivity.this.amountEdit.setText("");
                    return;
                }
                // Keep at most two digits after the decimal point
                int posDot = temp.indexOf(46);
                // For "12.345" the dot is at index 2 and the length is 6; 6 - 2 = 4 exceeds 3, so
                // the text becomes "12.34", while "12.34" gives 3 and is kept.
                if (posDot != -1 && temp.length() - posDot > 3) {
                    WithdrawActivity.this.amountEdit.setText(temp.subSequence(0, posDot + 3));
                }
                // Replacing the text moves the cursor, so it is put back at the end for further
                // typing.
                WithdrawActivity.this.amountEdit.setSelection(WithdrawActivity.this.amountEdit.getText().length());
                double wAmount = Double.parseDouble(temp);
                // Both bounds are inclusive: "2" and "500" hide the hint, "1.99" and "500.01" show
                // it.
                if (wAmount < 2.0d || wAmount > 500.0d) {
                    WithdrawActivity.this.minAmountText.setVisibility(View.VISIBLE);
                } else {
                    WithdrawActivity.this.minAmountText.setVisibility(View.GONE);
                }
            }
        });
        // Item clicks on the record list are handed to a CallbackDispatcher built around this
        // activity.
        this.adapter.setOnItemClickListener(new CallbackDispatcher(13, this));
    }

    /**
     * Shows the details of one withdrawal record in a dialog fragment, passing the four values
     * under fixed argument keys.
     */
    public final void showStatusDialog(String status, String rmb, String time, String desc) {
        WithdrawStatusFragment withdrawStatusFragment = new WithdrawStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("rmb", rmb);
        bundle.putString("time", time);
        bundle.putString("desc", desc);
        withdrawStatusFragment.setArguments(bundle);
        withdrawStatusFragment.show(getSupportFragmentManager(), "WithdrawStatusFragment");
    }

    /**
     * Shows a bottom sheet chosen by a status key; onClick passes "passmoney" when the amount is
     * outside the 2 to 500 range.
     */
    public final void showWithdrawResult(String status) {
        WithdrawStatusSheet bottomSheetDialogFragment = new WithdrawStatusSheet();
        Bundle args = new Bundle();
        args.putString("status", status);
        bottomSheetDialogFragment.setArguments(args);
        bottomSheetDialogFragment.show(getSupportFragmentManager(), "WithdrawResultFragment");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // "0" stands for "no openid", so missing user info, an empty openid and a stored "0" all
        // count as not bound.
        String wechatopenid = "0";
        LoginResponse.UserInfoBean userInfo = UserPrefs.getUserInfo(this.self);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getWechatopenid())) {
            wechatopenid = userInfo.getWechatopenid();
        }
        // Recomputed on each resume so that returning from the WeChat bind flow updates the label
        // and the gate in onClick.
        this.wechatBound = !"0".equals(wechatopenid);
        if (!this.wechatBound) {
            this.bindWechatText.setText("微信账户余额（点击绑定微信）");
            return;
        }
        this.bindWechatText.setText("微信账户余额");
    }

    @Override
    public final void initViews() {
        // Both view models come from this activity's store, so observers attached here survive
        // until the activity is destroyed.
        this.incomeViewModel = (IncomeViewModel) new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(IncomeViewModel.class);
        this.appViewModel = (AppViewModel) new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        // Each LiveData gets its own observer object tied to this activity; the list, the result
        // of a withdraw call, errors and loading state for both view models are handled through
        // these.
        this.incomeViewModel.withdrawals.observe(this, new WithdrawObserver(this, 0));
        this.incomeViewModel.baseResult.observe(this, new WithdrawDataObserver(this, 0));
        this.incomeViewModel.errorData.observe(this, new WithdrawErrorObserver(this, 0));
        this.incomeViewModel.loadingData.observe(this, new WithdrawObserver(this, 1));
        this.appViewModel.userRich.observe(this, new WithdrawDataObserver(this, 1));
        this.appViewModel.errorData.observe(this, new WithdrawErrorObserver(this, 1));
        this.appViewModel.loadingData.observe(this, new WithdrawObserver(this, 2));
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshlayout) {
        ((WithdrawBinding) this.binding).refreshLayout.finishLoadMore(800);
        if (!this.noMoreData) {
            this.pageIndex++;
            this.incomeViewModel.loadWithdrawals(this, this.pageIndex, this.pageSize, this.keyword);
            return;
        }
        ToastUtils.showToast(this, "没有更多数据了");
        ((SmartRefreshLayout) refreshlayout).finishLoadMoreWithNoMoreData();
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ((WithdrawBinding) this.binding).refreshLayout.finishRefresh(800);
        // Restarts from the first page; the same keyword is reused, so a refresh asks for the same
        // list from its start.
        this.pageIndex = 1;
        this.incomeViewModel.loadWithdrawals(this, this.pageIndex, this.pageSize, this.keyword);
    }

    @Override
    public void onClick(View v2) {
        int i = v2.getId();
        if (i == R.id.tv_all_amount) {
            // Fills the field with the whole balance, which also runs the amount watcher and its
            // range hint.
            this.amountEdit.setText(this.balance);
            return;
        }
        if (i == R.id.tv_bind_wechat) {
            if (!this.wechatBound) {
                // Stores a "bind" marker under "login_or_bind_wx" before opening WeChat login, so
                // the result of that login can be treated as binding rather than signing in.
                UserPrefs.putStringPref(this.self, "login_or_bind_wx", "bind");
                WeChatHelper.loginWithWeChat(this.self, BaseApplication.wxAppId);
                return;
            }
            return;
        }
        if (i == R.id.tv_withdraw) {
            // The checks run in a fixed order, and the first to fail shows its own message: bound
            // account, non-empty amount, non-zero balance, enough balance, allowed range.
            if (!this.wechatBound) {
                ToastUtils.showToast(this, "请先绑定微信");
                return;
            }
            String trim = this.amountEdit.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.showToast(this, "请先输入提现金额");
                return;
            }
            double totalWx = Double.parseDouble(this.balance);
            if (totalWx == 0.0d) {
                ToastUtils.showToast(this, "暂无可提现金额");
                return;
            }
            // Rounds half-up to two decimals before comparing, so "7.999" becomes 8.0 and is then
            // checked against the balance and the 2 to 500 range.
            double totalWitdral = new BigDecimal(Double.parseDouble(trim)).setScale(2, 4).doubleValue();
            if (totalWitdral > totalWx) {
                ToastUtils.showToast(this, "余额不足，无法提现");
                return;
            }
            if (totalWitdral < 2.0d || totalWitdral > 500.0d) {
                showWithdrawResult("passmoney");
                return;
            }
            // The loading dialog is shown only after every check has passed.
            CommonUtils2.showLoading(this, "正在提现...");
            IncomeViewModel incomeViewModel = this.incomeViewModel;
            String str = this.payType;
            int mode = ResponseParser.mode;
            // The request body carries the rounded amount as "rmb", 0 for "jb", a fixed "3" as
            // "opertype", the pay type and empty extra data.
            HashMap<String, Object> params = new HashMap<>();
            params.put("rmb", totalWitdral);
            params.put("jb", 0);
            params.put("opertype", "3");
            params.put("paytype", str);
            params.put("extdata", "");
            Observable call = RetrofitProvider.getService().withdraw(params);
            ApiRequest request = new app.api.ApiRequest(19);
            // The response is mapped by an ApiRequest, the request runs on the IO scheduler and
            // the result is delivered on the main thread.
            Observable observable = call.map(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            SourceHolder scopeHolder = AutoDisposeProvider.from(this);
            BaseResponseCallback callback = new BaseResponseCallback(incomeViewModel, incomeViewModel);
            // The subscription is bound to the scope taken from this activity, and results go to
            // the view model through BaseResponseCallback.
            new ScopedObservable<>(observable, scopeHolder.source).subscribe(callback);
        }
    }
}
