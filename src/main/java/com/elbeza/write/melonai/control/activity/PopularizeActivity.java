/*
 * Shows referral income figures split into all, one-level and two-level views, switched by three
 * tabs, and links to related screens. initViews creates IncomeViewModel and AppViewModel and
 * observes their LiveData. initData sends two requests, income detail and commission rate, that
 * run on the io scheduler and deliver on the main thread through callbacks into IncomeViewModel,
 * so their results reach the screen through those observers. The selectedLevel field is shared by
 * the tab handlers and updateIncomeView, which reads incomeDetail to fill the figures. The share
 * button opens one of two dialogs depending on the stored user's agent value, and onResume reloads
 * the login data whenever the user is logged in.
 */
package com.elbeza.write.melonai.control.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.AppViewModel;
import app.viewmodel.CommissionRateCallback;
import app.viewmodel.IncomeDetailCallback;
import app.viewmodel.IncomeViewModel;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.IncomeDetailBean;
import com.elbeza.write.melonai.bean.IncomeDetailResponse;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.HashMap;

import app.listener.GenericCallback;
import app.listener.PopularizeDataObserver;
import app.listener.PopularizeErrorObserver;
import app.listener.PopularizeListener;
import app.listener.PopularizeObserver;

import app.api.ApiRequest;

import app.binding.ActivityPopularizeBinding;

import app.api.AutoDisposeProvider;
import app.api.RetrofitProvider;

import app.util.ToastUtils;

import app.util.StorageUtils;
import app.util.UserPrefs;

import app.dialog.CustomerServiceDialog;
import app.dialog.SharePopularizeDialog;

public class PopularizeActivity extends BaseActivity implements View.OnClickListener {

    public IncomeViewModel incomeViewModel;
    public IncomeDetailResponse incomeDetail;
    /**
     * Tab level: "0" is all, "1" is one-level and "2" is two-level. It is read by updateIncomeView
     * and written by the tab clicks.
     */
    public String selectedLevel = "0";
    /**
     * Sent as the "type" parameter of the commission-rate request in initData.
     */
    public String requestType = "4";
    public final String pageTag = StorageUtils.weChatDir;
    public AppViewModel userViewModel;

    public static final int DEFAULT_INDEX = 0;
    public String lastValue;
    public io.reactivex.internal.observers.LambdaObserver requestDisposable;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427382, null, false);
        // 按顺序检查布局中的必需控件，缺少任意一个时抛出异常
        int[] requiredIds = {
                2131230896, 2131230900, 2131230901, 2131230904, 2131230911, 2131230925,
                2131231076, 2131231077, 2131231167, 2131231175, 2131231189, 2131231198,
                2131231235, 2131231290, 2131231491, 2131231505, 2131231506, 2131231507,
                2131231508, 2131231509, 2131231510, 2131231511, 2131231512, 2131231513,
                2131231514, 2131231515, 2131231516, 2131231525, 2131231526, 2131231553,
                2131231554, 2131231578, 2131231597, 2131231603, 2131231604, 2131231608,
                2131231626, 2131231635, 2131231636, 2131231637, 2131231665, 2131231677,
                2131231716, 2131231717, 2131231718, 2131231719, 2131231721, 2131231725,
                2131231726, 2131231727, 2131231746, 2131231761, 2131231762, 2131231763,
                2131231764, 2131231767, 2131231773, 2131231774, 2131231783, 2131231789,
                2131231792
        };
        // Keyed by resource ID, so the binding below can fetch each checked view by the same ID it
        // was looked up with.
        SparseArray<View> found = new SparseArray<>();
        // IDs are tried in array order, so when several views are missing only the first one is
        // reported.
        for (int id : requiredIds) {
            View child = ToastUtils.findChildViewById(id, view);
            if (child == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            found.put(id, child);
        }
        // The argument order must match the ActivityPopularizeBinding constructor. Each cast fails if the
        // view type in the layout changes.
        return new ActivityPopularizeBinding((ConstraintLayout) view,
                (ConstraintLayout) found.get(2131230896),
                (LinearLayout) found.get(2131231167),
                (LinearLayout) found.get(2131231189),
                (LinearLayout) found.get(2131231198),
                (LinearLayout) found.get(2131231235),
                (NestedScrollView) found.get(2131231290),
                (TextView) found.get(2131231513),
                (TextView) found.get(2131231525),
                (TextView) found.get(2131231526),
                (TextView) found.get(2131231553),
                (TextView) found.get(2131231554),
                (TextView) found.get(2131231578),
                (TextView) found.get(2131231597),
                (TextView) found.get(2131231603),
                (TextView) found.get(2131231604),
                (TextView) found.get(2131231626),
                (TextView) found.get(2131231635),
                (TextView) found.get(2131231636),
                (TextView) found.get(2131231637),
                (TextView) found.get(2131231677),
                (TextView) found.get(2131231716),
                (TextView) found.get(2131231717),
                (TextView) found.get(2131231718),
                (TextView) found.get(2131231719),
                (TextView) found.get(2131231721),
                (TextView) found.get(2131231725),
                (TextView) found.get(2131231726),
                (TextView) found.get(2131231727),
                (TextView) found.get(2131231746),
                found.get(2131231767),
                found.get(2131231783),
                found.get(2131231792));
    }

    @Override
    public final void initData() {
        setToolbarTitle(getResources().getString(2131755355));
        // Applies the tab selection and panel visibility for the initial level before any data has
        // arrived.
        updateTabSelection(selectedLevel);

        // 请求收益明细
        IncomeViewModel detailModel = incomeViewModel;
        HashMap<String, Object> detailParams = new HashMap<>();
        // The income-detail request is sent with an empty parameter map.
        io.reactivex.Observable detailCall = RetrofitProvider.getApi().getIncomeDetail(detailParams);
        GenericCallback detailMapper = new GenericCallback(22);
        io.reactivex.Observable detailMapped = detailCall.map(detailMapper);
        // This scheduler is reused for the commission-rate request below.
        io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        // The network call runs on the io scheduler, and mapping and delivery happen on the
        // Android main thread, so the callback can safely update LiveData that the views observe.
        io.reactivex.Observable detailObservable = detailMapped.subscribeOn(ioScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // The subscription is wrapped in a scope taken from this activity through
        // AutoDisposeProvider rather than being held in a field.
        app.rx.observer.SourceHolder detailScope = AutoDisposeProvider.from(this);
        IncomeDetailCallback detailCallback = new IncomeDetailCallback(detailModel, detailModel);
        new app.rx.observer.ScopedObservable<>(detailObservable, detailScope.source).subscribe(detailCallback);

        // 按类型请求佣金比例
        IncomeViewModel rateModel = incomeViewModel;
        HashMap<String, Object> rateParams = new HashMap<>();
        rateParams.put("type", requestType);
        io.reactivex.Observable rateCall = RetrofitProvider.getApi().getCommissionRate(rateParams);
        ApiRequest rateMapper = new app.api.ApiRequest(10);
        // Same threading as the detail request: subscribe on io, observe on the main thread.
        io.reactivex.Observable rateObservable = rateCall.map(rateMapper).subscribeOn(ioScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        app.rx.observer.SourceHolder rateScope = AutoDisposeProvider.from(this);
        CommissionRateCallback rateCallback = new CommissionRateCallback(rateModel, rateModel);
        new app.rx.observer.ScopedObservable<>(rateObservable, rateScope.source).subscribe(rateCallback);
    }

    @Override
    public final void initListeners() {
        ((ActivityPopularizeBinding) binding).shareButton.setOnClickListener(this);

        ((ActivityPopularizeBinding) binding).withdrawRecordEntry.setOnClickListener(this);

        ((ActivityPopularizeBinding) binding).enterAccountEntry.setOnClickListener(this);

        ((ActivityPopularizeBinding) binding).inviteEntry.setOnClickListener(this);

        ((ActivityPopularizeBinding) binding).incomeEntry.setOnClickListener(this);

        ((ActivityPopularizeBinding) binding).withdrawEntry.setOnClickListener(this);

        ((ActivityPopularizeBinding) binding).tabAll.setOnClickListener(this);

        ((ActivityPopularizeBinding) binding).tabOneLevel.setOnClickListener(this);

        ((ActivityPopularizeBinding) binding).tabTwoLevel.setOnClickListener(this);

    }

    @Override
    public final void initViews() {


        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        incomeViewModel = new ViewModelProvider(getViewModelStore(), factory).get(IncomeViewModel.class);

        ViewModelProvider.NewInstanceFactory factory2 = new ViewModelProvider.NewInstanceFactory();
        userViewModel = new ViewModelProvider(getViewModelStore(), factory2).get(AppViewModel.class);

        // Detail, rate, error and loading updates from IncomeViewModel, and login, error and
        // loading updates from AppViewModel, all go to observers that hold this activity. Each
        // observer is created with a different index for its own source.
        incomeViewModel.incomeDetail.observe(this, new PopularizeObserver(this, 0));

        incomeViewModel.commissionRate.observe(this, new PopularizeDataObserver(this, 0));

        incomeViewModel.errorData.observe(this, new PopularizeErrorObserver(this, 0));

        incomeViewModel.loadingData.observe(this, new PopularizeObserver(this, 1));

        userViewModel.login.observe(this, new PopularizeDataObserver(this, 1));

        userViewModel.errorData.observe(this, new PopularizeErrorObserver(this, 1));

        userViewModel.loadingData.observe(this, new PopularizeObserver(this, 2));

    }

    /**
     * Does nothing while incomeDetail is null, so calling it from a tab click before the detail
     * has loaded leaves the figures unchanged.
     */
    public final void updateIncomeView() {
        if (incomeDetail != null) {
            // 默认 all
            IncomeDetailBean data = incomeDetail.getAll();
            if ("0".equals(selectedLevel)) {
                data = incomeDetail.getAll();
            } else if ("1".equals(selectedLevel)) {
                data = incomeDetail.getOnelevel();
            } else if ("2".equals(selectedLevel)) {
                data = incomeDetail.getTwolevel();
            }
            // Each blank value, null or empty, is shown as "0". For example, with selectedLevel
            // "1" and an empty getYqrs(), inviteCountText reads "邀请人数：0".
            String inviteCount = TextUtils.isEmpty(data.getYqrs()) ? "0" : data.getYqrs();
            String consumeCount = TextUtils.isEmpty(data.getXfbs()) ? "0" : data.getXfbs();
            String consumeAmount = TextUtils.isEmpty(data.getXfje()) ? "0" : data.getXfje();
            String commission = TextUtils.isEmpty(data.getHdyj()) ? "0" : data.getHdyj();
            String todayInvite = TextUtils.isEmpty(data.getJryq()) ? "0" : data.getJryq();
            String todayCommission = TextUtils.isEmpty(data.getJryj()) ? "0" : data.getJryj();
            String todayConsumeAmount = TextUtils.isEmpty(data.getJrxfy()) ? "0" : data.getJrxfy();
            String todayConsumeCount = TextUtils.isEmpty(data.getJrxfc()) ? "0" : data.getJrxfc();
            ((ActivityPopularizeBinding) binding).inviteCountText.setText("邀请人数：" + inviteCount);
            ((ActivityPopularizeBinding) binding).consumeCountText.setText("消费笔数：" + consumeCount);
            ((ActivityPopularizeBinding) binding).consumeAmountText.setText("消费金额：" + consumeAmount);
            ((ActivityPopularizeBinding) binding).commissionText.setText("获得佣金：" + commission);
            ((ActivityPopularizeBinding) binding).todayInviteText.setText("今日邀请：" + todayInvite);
            ((ActivityPopularizeBinding) binding).todayCommissionText.setText("今日佣金：" + todayCommission);
            ((ActivityPopularizeBinding) binding).todayConsumeAmountText.setText("今日消费金额：" + todayConsumeAmount);
            ((ActivityPopularizeBinding) binding).todayConsumeCountText.setText("今日消费笔数：" + todayConsumeCount);
        }
    }

    /**
     * Uses the level argument, not the field. For "0", "1" or "2", exactly one tab is selected and
     * only its panel is visible. Any other value clears all three tabs and hides all three panels.
     */
    public final void updateTabSelection(String level) {
        ((ActivityPopularizeBinding) binding).tabAll.setSelected("0".equals(level));
        ((ActivityPopularizeBinding) binding).tabOneLevel.setSelected("1".equals(level));
        ((ActivityPopularizeBinding) binding).tabTwoLevel.setSelected("2".equals(level));
        ((ActivityPopularizeBinding) binding).allContent.setVisibility("0".equals(level) ? View.VISIBLE : View.GONE);
        ((ActivityPopularizeBinding) binding).oneLevelContent.setVisibility("1".equals(level) ? View.VISIBLE : View.GONE);
        ((ActivityPopularizeBinding) binding).twoLevelContent.setVisibility("2".equals(level) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if(id == R.id.scroll_down_layout){
            ((ActivityPopularizeBinding) binding).scrollDownLayout.fullScroll(View.FOCUS_DOWN);
        }else if (id == R.id.withdrawRecordEntry) {
            this.launchActivity(WithdrawRecordActivity.class);
        } else if (id == R.id.enterAccountEntry) {
            this.launchActivity(EnterAccountActivity.class);
        } else if (id == R.id.inviteEntry) {
            this.launchActivity(InviteActivity.class);
        } else if (id == R.id.incomeEntry) {
            this.launchActivity(IncomeActivity.class);
        } else if (id == R.id.withdrawEntry) {
            this.launchActivity(WithdrawActivity.class);
        } else if (id == R.id.tab_all) {
            // selectedLevel must be set before updateIncomeView, because that method reads the
            // field rather than taking the level as an argument.
            selectedLevel = "0";
            updateTabSelection("0");
            updateIncomeView();
        } else if (id == R.id.tab_one_level) {
            selectedLevel = "1";
            updateTabSelection("1");
            updateIncomeView();
        } else if (id == R.id.tab_two_level) {
            selectedLevel = "2";
            updateTabSelection("2");
            updateIncomeView();
        } else if (id == R.id.share_button) {
            // 代理等级为空或为 0 时弹出开通代理窗口，否则弹出推广窗口
            LoginResponse.UserInfoBean currUser = UserPrefs.getUserInfo(self);
            // Defaults to "0" when no user info is stored or its agent value is empty. For
            // example, a stored agent of "2" opens the share dialog, while null user info opens
            // the customer service dialog.
            String agent = "0";
            if(currUser != null && !TextUtils.isEmpty(currUser.getAgent())){
                agent = currUser.getAgent();
            }

            if("0".equals(agent)){
                CustomerServiceDialog agentFragment = new CustomerServiceDialog();

                // The dialog gets an empty Bundle as its arguments.
                Bundle args = new Bundle();

                agentFragment.setArguments(args);

                agentFragment.show(getSupportFragmentManager(), "OpenAgentFragment");
            }else{
                SharePopularizeDialog fragment = new SharePopularizeDialog();

                Bundle args = new Bundle();

                fragment.setArguments(args);

                // The listener holds this activity so the dialog can call back into it.
                fragment.setOnPopularizeClickListener(new PopularizeListener(this));

                // The tag identifies this dialog in the support fragment manager, separately from
                // "OpenAgentFragment".
                fragment.show(getSupportFragmentManager(), "PopularizeDialogFragment");
            }
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // Runs on every resume, including the first, so login data is refreshed each time the
        // screen comes back while logged in. The result arrives through the userViewModel.login
        // observer.
        if(UserPrefs.isLoggedIn(this)){
            userViewModel.loadLogin(this);
        }
    }

    @Override
    public final void onDestroy() {
        // dispose is called only when the field has been set and is not already disposed, and it
        // happens before super.onDestroy().
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            io.reactivex.internal.disposables.DisposableHelper.dispose(requestDisposable);
        }
        super.onDestroy();
    }

}
