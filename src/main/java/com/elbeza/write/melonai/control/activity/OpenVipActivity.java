/*
 * Shows the VIP purchase page: a horizontal list of price plans read from cached app config, a
 * coupon list, two payment-method rows and three texts with tappable links. Setup runs through
 * createBinding, then initViews (view models and LiveData observers), initData (adapters, cached
 * image, first loads) and initListeners, which needs the adapters that initData creates. The
 * purchase button checks login and the agreement box, then createOrder sends an order request
 * whose result goes to a callback built on the order view model. The activity sits in
 * PayCallbackManager's shared callback list, so onPayComplete, onPayCancel and onPayFailed can
 * confirm or update the order. For a logged-in non-VIP user, the first back press tries to load
 * coupons instead of closing, and EventBus events reload user data or coupons.
 */
package com.elbeza.write.melonai.control.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AutoDisposeProvider;
import app.api.RetrofitProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AppBootUpResponse;
import com.elbeza.write.melonai.bean.CouponResponse;
import com.elbeza.write.melonai.bean.VipEquityImgBean;
import com.elbeza.write.melonai.bean.VipPriceModel;
import com.elbeza.write.melonai.bean.event.CouponStatusEvent;
import com.elbeza.write.melonai.bean.event.MarketReportPayEvent;
import com.elbeza.write.melonai.bean.event.UpdateUserInfoEvent;
import com.elbeza.write.melonai.control.adapter.CouponAdapter;
import com.elbeza.write.melonai.control.adapter.VipCenterAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import app.util.ToastUtils;

import databinding.ActivityOpenVipBinding;

import app.dialog.AgreementDialog;
import dialog.ConsumerDialogFragment;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listener.ActionDispatcher;
import app.listener.OpenVipCouponClickListener;
import app.listener.OpenVipObserver;
import app.listener.OpenVipPriceObserver;
import app.listener.OpenVipResultObserver;
import app.api.ApiRequest;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pay.PayCallback;
import pay.PayCallbackManager;

import app.util.AppUtils;
import app.util.UserPrefs;

import app.viewmodel.AppViewModel;
import app.viewmodel.BooleanTrueCallback;
import app.viewmodel.CashOrderViewModel;
import app.viewmodel.CouponViewModel;
import app.viewmodel.CashOrderCallback;
import app.viewmodel.OrderStatusCallback;
import app.viewmodel.VipPricesCallback;

import app.choice.ItemSpacingDecoration;
import app.choice.NoUnderlineLinkSpan;

/**
 * Open VIP Activity
 */
public class OpenVipActivity extends BaseActivity implements View.OnClickListener, PayCallback {

    /** Read by the listeners only to load this class; the value is not used. */
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_CODE = 0;

    /**
     * Created in initViews from this activity's ViewModelStore and null before then, so initData,
     * handleBack and the request methods must not run earlier.
     */
    public AppViewModel userViewModel;
    public CashOrderViewModel vipViewModel;
    public CouponViewModel couponViewModel;

    /**
     * Time and VIP type of the plan being bought; loadVipPrices fills them from the first plan,
     * and the purchase button passes them to createOrder.
     */
    public String duration, vipTypeCode;

    /**
     * rmbPrice is parsed from the first plan's rmb string in loadVipPrices.
     */
    public double originalPrice, currentPrice, rmbPrice;

    /**
     * While true, handleBack skips the coupon attempt and closes the page on the first press.
     */
    public boolean isLoading = false;
    /**
     * Replaced wholesale by the parsed list in loadVipPrices and handed to vipCenterAdapter as its
     * data.
     */
    public List<VipPriceModel> vipPriceList = new ArrayList<>();
    /**
     * Counts back presses across the page's life; handleBack allows the coupon attempt only while
     * the count is at most 1, so a second press closes the page.
     */
    public int backPressCount = 0;

    /**
     * Created in initData; initListeners attaches the plan-tap listener, so that order is
     * required.
     */
    public VipCenterAdapter vipCenterAdapter;

    /**
     * Created in initData; its timers are cancelled on CouponStatusEvent and in onDestroy.
     */
    public CouponAdapter couponAdapter;

    /*
     * 支付方式（1:支付宝，2:微信）
     * */
    public String payType = "2";

    /**
     * Analytics label for how the page was entered; the analytics_source intent extra overrides it
     * when present, and it is sent with the enter_vip_center_source event.
     */
    public String analyticsSource = "我的卡片";
    /**
     * Set to true by handleBack when it starts the coupon request.
     */
    public boolean isFetchingCoupon = false;
    /**
     * Stays empty unless the cached vip_equity_img JSON yields a single-VIP image URL; Glide loads
     * it in initData.
     */
    public String vipImageUrl = "";

    /**
     * Read by the purchase button (vipLevel), the payment callbacks (orderId) and the copy button
     * (copyText). They stay null until assigned, and those readers use isEmpty checks or
     * "4".equals, so null is tolerated.
     */
    public String vipLevel, orderId, copyText;
    /**
     * createOrder sends this coupon's id only when the coupon is non-null and marked selected.
     */
    public CouponResponse selectedCoupon;

    public ArrayList couponList = new ArrayList<>();

    /**
     * Inflates the layout without a parent and looks up each required child in turn. Before each
     * lookup, id is set to that view's id, so breaking out of the labeled block leaves id naming
     * the first view that is missing. Several views are only checked for presence and are not
     * passed to the binding. On success the root view is cast to LinearLayout.
     */
    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427380, null, false);
        int id;
        missingId:
        {
            id = 2131230875;
            CheckBox cbAgree = (CheckBox) ToastUtils.findChildViewById(2131230875, view);
            if (cbAgree == null) break missingId;
            id = 2131230889;
            ConstraintLayout rlAlipayOrder = (ConstraintLayout) ToastUtils.findChildViewById(2131230889, view);
            if (rlAlipayOrder == null) break missingId;
            id = 2131230895;
            if ((ConstraintLayout) ToastUtils.findChildViewById(2131230895, view) == null) break missingId;
            id = 2131230927;
            if ((ConstraintLayout) ToastUtils.findChildViewById(2131230927, view) == null) break missingId;
            id = 2131230928;
            ConstraintLayout rlWxPayOrder = (ConstraintLayout) ToastUtils.findChildViewById(2131230928, view);
            if (rlWxPayOrder == null) break missingId;
            id = 2131231080;
            if ((ImageView) ToastUtils.findChildViewById(2131231080, view) == null) break missingId;
            id = 2131231081;
            ImageView ivAlipaySelected = (ImageView) ToastUtils.findChildViewById(2131231081, view);
            if (ivAlipaySelected == null) break missingId;
            id = 2131231096;
            ImageView tvCopyId = (ImageView) ToastUtils.findChildViewById(2131231096, view);
            if (tvCopyId == null) break missingId;
            id = 2131231105;
            ImageView ivHeader = (ImageView) ToastUtils.findChildViewById(2131231105, view);
            if (ivHeader == null) break missingId;
            id = 2131231144;
            ImageView ivVipEquity = (ImageView) ToastUtils.findChildViewById(2131231144, view);
            if (ivVipEquity == null) break missingId;
            id = 2131231146;
            if ((ImageView) ToastUtils.findChildViewById(2131231146, view) == null) break missingId;
            id = 2131231147;
            ImageView ivWxPaySelected = (ImageView) ToastUtils.findChildViewById(2131231147, view);
            if (ivWxPaySelected == null) break missingId;
            id = 2131231214;
            if ((LinearLayout) ToastUtils.findChildViewById(2131231214, view) == null) break missingId;
            id = 2131231356;
            RecyclerView rvVipPrice = (RecyclerView) ToastUtils.findChildViewById(2131231356, view);
            if (rvVipPrice == null) break missingId;
            id = 2131231357;
            RecyclerView rvCoupon = (RecyclerView) ToastUtils.findChildViewById(2131231357, view);
            if (rvCoupon == null) break missingId;
            id = 2131231524;
            if ((TextView) ToastUtils.findChildViewById(2131231524, view) == null) break missingId;
            id = 2131231552;
            TextView tvImmediatePurchase = (TextView) ToastUtils.findChildViewById(2131231552, view);
            if (tvImmediatePurchase == null) break missingId;
            id = 2131231579;
            if ((TextView) ToastUtils.findChildViewById(2131231579, view) == null) break missingId;
            id = 2131231639;
            TextView tvUserName = (TextView) ToastUtils.findChildViewById(2131231639, view);
            if (tvUserName == null) break missingId;
            id = 2131231662;
            TextView tvAgreement = (TextView) ToastUtils.findChildViewById(2131231662, view);
            if (tvAgreement == null) break missingId;
            id = 2131231705;
            if ((TextView) ToastUtils.findChildViewById(2131231705, view) == null) break missingId;
            id = 2131231707;
            if ((TextView) ToastUtils.findChildViewById(2131231707, view) == null) break missingId;
            id = 2131231708;
            TextView tvConsumerTips = (TextView) ToastUtils.findChildViewById(2131231708, view);
            if (tvConsumerTips == null) break missingId;
            id = 2131231709;
            TextView tvAgreementTips = (TextView) ToastUtils.findChildViewById(2131231709, view);
            if (tvAgreementTips == null) break missingId;
            id = 2131231710;
            if ((TextView) ToastUtils.findChildViewById(2131231710, view) == null) break missingId;
            id = 2131231711;
            if ((TextView) ToastUtils.findChildViewById(2131231711, view) == null) break missingId;
            id = 2131231712;
            TextView tvFeedbackTips = (TextView) ToastUtils.findChildViewById(2131231712, view);
            if (tvFeedbackTips == null) break missingId;
            id = 2131231736;
            TextView tvVipTime = (TextView) ToastUtils.findChildViewById(2131231736, view);
            if (tvVipTime == null) break missingId;
            id = 2131231744;
            if ((TextView) ToastUtils.findChildViewById(2131231744, view) == null) break missingId;
            return new ActivityOpenVipBinding((LinearLayout) view, cbAgree, rlAlipayOrder,
                    rlWxPayOrder, ivAlipaySelected, tvCopyId, ivHeader, ivVipEquity,
                    ivWxPaySelected, rvVipPrice, rvCoupon, tvImmediatePurchase, tvUserName,
                    tvAgreement, tvConsumerTips, tvAgreementTips, tvFeedbackTips, tvVipTime);
        }
        // Reached only through a break; turns the missing view's id into its resource name for the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Uses vipCenterAdapter and couponAdapter, which initData creates, so this must run after
     * initData or these calls throw NullPointerException.
     */
    @Override
    public final void initListeners() {

        // Register payment callback listener
        PayCallbackManager.getInstance();
        // The callback list is a static shared list, and the contains check stops a repeated call
        // from adding this activity twice; onDestroy removes it again.
        ArrayList<PayCallback> callbacks = PayCallbackManager.callbacks;
        if (!callbacks.contains(this)) {
            callbacks.add(this);
        }

        ((ActivityOpenVipBinding) binding).tvCopyId.setOnClickListener(this);
        ((ActivityOpenVipBinding) binding).rlWxPayOrder.setOnClickListener(this);
        ((ActivityOpenVipBinding) binding).rlAlipayOrder.setOnClickListener(this);
        ((ActivityOpenVipBinding) binding).tvAgreement.setOnClickListener(this);
        ((ActivityOpenVipBinding) binding).tvImmediatePurchase.setOnClickListener(this);

        // Each text gets LinkMovementMethod, because without it the clickable spans display but
        // their onClick never fires.
        SpannableStringBuilder SpanBuilder1 = new SpannableStringBuilder();
        SpanBuilder1.append(getResources().getString(R.string.open_vip_consumer_prompt1));
        // The span covers fixed character offsets 57 to 67 of the string resource, so editing that
        // text means moving the offsets. setSpan throws IndexOutOfBoundsException if the end runs
        // past the text length.
        SpanBuilder1.setSpan(new NoUnderlineLinkSpan() {
            @Override
            public void onClick(View widget) {
                showConsumerAgreementDialog(); //Show consumer agreement dialog
                ToastUtils.trackClick("消费者权益保护法");
            }
        }, 57, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ActivityOpenVipBinding) binding).tvConsumerTips.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityOpenVipBinding) binding).tvConsumerTips.setText(SpanBuilder1);

        SpannableStringBuilder SpanBuilder2 = new SpannableStringBuilder();
        SpanBuilder2.append(getResources().getString(R.string.open_vip_consumer_prompt2));
        NoUnderlineLinkSpan SpanBuilder2_1 = new NoUnderlineLinkSpan() {
            @Override
            public void onClick(View widget) {
                String url = getResources().getString(R.string.user_agreement);
                WebViewActivity.start2(self, url, "用户协议");
            }
        };
        NoUnderlineLinkSpan SpanBuilder2_2 = new NoUnderlineLinkSpan() {
            @Override
            public void onClick(View widget) {
                String url = getResources().getString(R.string.member_agreement);
                WebViewActivity.start2(self, url, "会员服务协议");
            }
        };
        // Offsets 17 to 23 and 24 to 32 must line up with the two agreement phrases in the prompt
        // text. The first link opens the user agreement and the second opens the member agreement
        // in WebViewActivity.
        SpanBuilder2.setSpan(SpanBuilder2_1, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpanBuilder2.setSpan(SpanBuilder2_2, 24, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ActivityOpenVipBinding) binding).tvAgreementTips.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityOpenVipBinding) binding).tvAgreementTips.setText(SpanBuilder2);

        SpannableStringBuilder SpanBuilder3 = new SpannableStringBuilder();
        SpanBuilder3.append(getResources().getString(R.string.open_vip_consumer_prompt3));
        // Offsets 9 to 19 of the third prompt become a link that opens FeedbackActivity.
        SpanBuilder3.setSpan(new NoUnderlineLinkSpan() {
            @Override
            public void onClick(View widget) {
                launchActivity(FeedbackActivity.class);
            }
        }, 9, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ActivityOpenVipBinding) binding).tvFeedbackTips.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityOpenVipBinding) binding).tvFeedbackTips.setText(SpanBuilder3);

        // Plan taps and coupon child-view taps go to listener objects that hold this activity.
        vipCenterAdapter.setOnItemClickListener(new ActionDispatcher(1, this));
        couponAdapter.setOnItemChildClickListener(new OpenVipCouponClickListener(this));
    }

    /**
     * Creates the three view models with NewInstanceFactory, scoped to this activity's
     * ViewModelStore so they survive configuration changes. It then subscribes to their LiveData
     * with this activity as lifecycle owner. Must run before initData, which calls userViewModel.
     */
    @Override
    public final void initViews() {

        vipViewModel = new ViewModelProvider(getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory()).get(CashOrderViewModel.class);
        userViewModel = new ViewModelProvider(getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        couponViewModel = new ViewModelProvider(getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory()).get(CouponViewModel.class);

        // LiveData delivers only while this owner is active, so a value posted while the page is
        // stopped arrives when it starts again, and delivery ends on destroy.
        vipViewModel.orderLiveData.observe(this, new OpenVipObserver(this, 0));
        vipViewModel.payStatusLiveData.observe(this, new OpenVipResultObserver(this, 1));
        vipViewModel.messageLiveData.observe(this, new OpenVipPriceObserver(this, 1));
        userViewModel.userRich.observe(this, new OpenVipResultObserver(this, 2));

        userViewModel.userInfoLiveData.observe(this, new OpenVipObserver(this, 2));
        userViewModel.userRichLiveData.observe(this, new OpenVipPriceObserver(this, 2));
        userViewModel.messageLiveData.observe(this, new OpenVipResultObserver(this, 3));
        userViewModel.errorLiveData.observe(this, new OpenVipObserver(this, 3));

        couponViewModel.couponListLiveData.observe(this, new OpenVipObserver(this, 4));
        vipViewModel.loadingData.observe(this, new OpenVipResultObserver(this, 4));
        couponViewModel.allCouponsLiveData.observe(this, new OpenVipPriceObserver(this, 3));
        couponViewModel.messageLiveData.observe(this, new OpenVipPriceObserver(this, 0));
        userViewModel.claimedCoupons.observe(this, new OpenVipResultObserver(this, 0));
    }

    /**
     * Builds both adapters before loadVipPrices, which fills vipCenterAdapter. The price list is
     * horizontal; the coupon list is vertical, with 6dp spacing converted to pixels by
     * AutoSizeUtils.
     */
    @Override
    public final void initData() {

        setToolbarTitle(getResources().getString(R.string.open_vip));

        //On page entry
        String sourceExtra = getIntent().getStringExtra("analytics_source");
        // A null extra keeps the default label.
        if (sourceExtra != null) {
            analyticsSource = sourceExtra;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("source", analyticsSource);
        MobclickAgent.onEventObject(BaseApplication.appContext, "enter_vip_center_source", paraMap);

        // Setup VIP price RecyclerView (horizontal)
        androidx.recyclerview.widget.LinearLayoutManager layoutManager =
                new androidx.recyclerview.widget.LinearLayoutManager(this.self);
        layoutManager.setOrientation(androidx.recyclerview.widget.RecyclerView.HORIZONTAL);
        ((ActivityOpenVipBinding) binding).rvVipPrice.setLayoutManager(layoutManager);
        ((ActivityOpenVipBinding) binding).rvVipPrice.setHasFixedSize(true);
        vipCenterAdapter = new VipCenterAdapter();
        ((ActivityOpenVipBinding) binding).rvVipPrice.setAdapter(vipCenterAdapter);

        // Setup coupon RecyclerView (vertical)
        ((ActivityOpenVipBinding) binding).rvCoupon.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        ((ActivityOpenVipBinding) binding).rvCoupon.setHasFixedSize(true);
        ((ActivityOpenVipBinding) binding).rvCoupon.addItemDecoration(new ItemSpacingDecoration(0, me.jessyan.autosize.utils.AutoSizeUtils.dp2px(this, 6)));
        couponAdapter = new CouponAdapter();
        ((ActivityOpenVipBinding) binding).rvCoupon.setAdapter(couponAdapter);

        //获取缓存数据
        String strCacheData = UserPrefs.getStringPref(self, "vip_equity_img", "");
        // An empty or absent cache value, or JSON that parses to null, leaves vipImageUrl empty.
        if (!TextUtils.isEmpty(strCacheData)) {
            Gson gson = new Gson();
            VipEquityImgBean bean = gson.fromJson(strCacheData, new VipEquityImgTypeToken().getType());
            if (bean != null) {
                vipImageUrl = bean.getSingleVipImg();
            }
        }

        // DATA caches the original downloaded data on disk; the app logo replaces the image when
        // the load fails.
        Glide.with(this.self)
                .load(vipImageUrl)
                .error(R.drawable.ic_app_logo)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .into(((ActivityOpenVipBinding) binding).ivVipEquity);

        // Makes the indicators match the default payType "2" before any tap.
        updatePayTypeSelection(payType);

        // Plans come from the local cache at once; loadUserInfo sends a request, and loadUserRich
        // runs only for a logged-in user.
        loadVipPrices();
        loadUserInfo();
        if (UserPrefs.isLoggedIn(this)) userViewModel.loadUserRich(this);
    }

    @Override
    public final boolean usesEventBus() {
        return true;
    }

    @Override
    public final void exitPage() {
        // exitPage and the back key in onKeyDown both go through handleBack, so both follow the
        // same coupon rule.
        handleBack();
    }

    /**
     * Handle back navigation with coupon logic
     */
    public final void handleBack() {
        // Trace for a logged-in non-VIP user with isLoading false: the first press makes the count
        // 1 and requests coupons when a register time exists, and the page stays open; the second
        // press makes it 2 and closes the page. With an empty register time, the first press sends
        // nothing and only the second press closes.
        backPressCount++;

        // Logged-out users and VIP users close on the very first press.
        if (!UserPrefs.isLoggedIn(this) || UserPrefs.isVip(this.self)) {
            removeAndFinish();
            ToastUtils.trackClick("返回");
            return;
        }
        String registerTime = "";

        if (!isLoading && backPressCount <= 1) {
            isFetchingCoupon = true;
            // VIP users returned above, so this read normally gives "0".
            String vipType = UserPrefs.isVip(this.self) ? UserPrefs.getVipType(self) : "0";

            registerTime = UserPrefs.getRegisterTime(this.self);
            if (!TextUtils.isEmpty(registerTime)) {
                couponViewModel.loadCoupons(this, registerTime, vipType);
            }
        } else {
            removeAndFinish();
            ToastUtils.trackClick("返回");
        }
    }

    /**
     * Reads plans from the cached app_config JSON rather than from the network.
     */
    public final void loadVipPrices() {

        AppBootUpResponse cacheData = null;
        String appConfig = UserPrefs.getStringPref(self, "app_config", "");
        if (!TextUtils.isEmpty(appConfig)) {
            Gson gson = new Gson();
            cacheData = (AppBootUpResponse) gson.fromJson(appConfig, AppBootUpResponse.class);
        }

        // A missing config or an empty plan string shows a toast and closes the page. A plan
        // string that parses to an empty list leaves the page open with no plans.
        if (cacheData != null) {
            String strVipList = cacheData.getJbviplist();

            if (!TextUtils.isEmpty(strVipList)) {
                Gson gson = new Gson();
                vipPriceList = gson.fromJson(strVipList, new VipPriceListTypeToken().getType());
                if (vipPriceList != null && vipPriceList.size() > 0) {
                    // The first plan is pre-selected, and its time, viptype and rmb become the
                    // order parameters. For example, an rmb of "19.9" gives rmbPrice 19.9, while a
                    // non-numeric rmb makes parseDouble throw NumberFormatException.
                    VipPriceModel model = vipPriceList.get(0);
                    model.setSelected(true);
                    duration = model.getTime();
                    vipTypeCode = model.getViptype();
                    rmbPrice = Double.parseDouble(model.getRmb());
                    String priceStr = model.getRmb();
                    vipCenterAdapter.setNewInstance(vipPriceList);
                }
            } else {
                ToastUtils.showToast(this, "未获取到VIP活动数据");
                removeAndFinish();
            }
        } else {
            ToastUtils.showToast(this, "未获取到VIP活动数据");
            removeAndFinish();
        }
    }

    /**
     * 创建支付订单
     */
    public final void createOrder(String vipType, String time) {
        // extdata stays an empty string unless a selected coupon has a non-empty id; then it
        // becomes a JSON object such as {"yhqid":"<id>"}.
        String extData = "";

        showToast();
        if (selectedCoupon != null && selectedCoupon.isSelected()) {
            String couponId = selectedCoupon.getYhqid();
            if (!TextUtils.isEmpty(couponId)) {
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("yhqid", couponId);
                    extData = jsonObj.toString();
                } catch (JSONException e) {
                    // If building the JSON fails, extData stays empty and the order is sent
                    // without the coupon.
                    e.printStackTrace();
                }
            }
        }

        CashOrderViewModel viewModel = vipViewModel;
        String type = payType;
        // payType is read at call time, so the last tapped payment row decides the method;
        // sviptype is always sent empty.
        HashMap map = new HashMap();
        map.put("viptype", vipType);
        map.put("sviptype", "");
        map.put("paytype", type);
        map.put("time", time);
        map.put("extdata", extData);
        io.reactivex.Observable apiCall = RetrofitProvider.getService().createOrder(map);
        ApiRequest mapper = new ApiRequest(27);
        // The request runs on the io scheduler, and its result is observed on the main thread
        // through a scope obtained from this activity.
        io.reactivex.Observable observable = apiCall.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
        CashOrderCallback observer = new CashOrderCallback(viewModel, viewModel);
        new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(observer);
    }

    /**
     * Only "2" and "1" light a row; any other value clears both indicators.
     */
    public final void updatePayTypeSelection(String selectedType) {
        ((ActivityOpenVipBinding) binding).ivWxPaySelected.setSelected("2".equals(selectedType));
        ((ActivityOpenVipBinding) binding).ivAlipaySelected.setSelected("1".equals(selectedType));
    }

    /**
     * Handle click events
     */
    @Override
    public void onClick(View v) {
        String url;
        // Branches on the tapped view's resource id; ids not listed here do nothing.
        switch (v.getId()) {

            // WeChat pay selected
            case R.id.rl_wx_pay_order:
                payType = "2";
                updatePayTypeSelection("2");
                ToastUtils.trackClick("微信支付");
                break;

            // Alipay selected
            case R.id.rl_alipay_order:
                payType = "1";
                updatePayTypeSelection("1");
                ToastUtils.trackClick("支付宝支付");
                break;

            // Copy ID
            case R.id.tv_copy_id:
                // Nothing happens when there is no text to copy; otherwise the toast reports
                // whether copyToClipboard returned true or false.
                if (!TextUtils.isEmpty(copyText)) {
                    if (AppUtils.copyToClipboard(self, copyText)) {
                        ToastUtils.showToast(this, "复制ID成功");
                    } else {
                        ToastUtils.showToast(this, "复制ID失败");
                    }
                }
                break;

            // Immediate Pay Button
            case R.id.tv_immediate_purchase:
                // Login is checked before the agreement box, and each failed check returns early,
                // so the "立即开通" click is tracked only after both checks pass.
                if (!UserPrefs.isLoggedIn(this)) {
                    goToLogin();
                    return;
                }
                // An unchecked agreement box opens AgreementDialog instead of ordering; its agree
                // listener holds this activity.
                if (!((ActivityOpenVipBinding) binding).cbAgree.isChecked()) {
                    AgreementDialog dialog = new AgreementDialog();
                    dialog.setArguments(new Bundle());
                    dialog.setOnAgreeClickListener(new OpenVipCouponClickListener(this));
                    dialog.show(getSupportFragmentManager(), "AgreeAutoFragment");
                    return;
                }
                //If already isLifetimeVip, don't pay again
                if (!"4".equals(vipLevel)) {
                    createOrder(vipTypeCode, duration);
                } else {
                    ToastUtils.showToast(this, "您已是永久VIP");
                }
                ToastUtils.trackClick("立即开通");
                break;

            //开通即同意
            case R.id.tv_agreement:
                url = getResources().getString(R.string.member_agreement);
                WebViewActivity.start2(self, url, "会员服务协议");
                break;
        }
    }

    /**
     * 用于返回更新支付按钮的文字
     *
     * @param buttonText
     */
    public final void setPayButtonText(String buttonText) {
        ((ActivityOpenVipBinding) binding).tvImmediatePurchase.setText(buttonText);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent event) {
        // Repeats initData's three loads on the main thread after a user change. loadVipPrices
        // pre-selects the first plan again and can close the page if the cache lacks plans.
        loadVipPrices();
        loadUserInfo();
        if (UserPrefs.isLoggedIn(this)) userViewModel.loadUserRich(this);
    }// 更新用户信息

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CouponStatusEvent event) {

        // Timers of the current coupon items are cancelled before the reload; logged-out users get
        // the cancel but no reload.
        if (couponAdapter != null) {
            couponAdapter.cancelAllTimers();
        }

        if (UserPrefs.isLoggedIn(this)) {
            couponViewModel.loadAllCoupons(this);
        }
    }// 优惠券状态更新事件

    // Show the consumer rights dialog
    private void showConsumerAgreementDialog() {
        ConsumerDialogFragment dialog = new ConsumerDialogFragment();
        dialog.setArguments(new Bundle());
        dialog.show(getSupportFragmentManager(), "ConsumerDialogFragment");
    }

    /**
     * Requests the login info with the register time and the VIP type.
     */
    public final void loadUserInfo() {
        // Both values come from UserPrefs; the response is passed to a VipPricesCallback built on
        // the user view model.
        String ctime = UserPrefs.getRegisterTime(this.self);
        String viptype = UserPrefs.getVipType(this.self);
        AppViewModel viewModel = userViewModel;
        HashMap map = new HashMap();
        map.put("ctime", ctime);
        map.put("viptype", viptype);
        io.reactivex.Observable apiCall = RetrofitProvider.getService().getLoginInfo(map);
        ApiRequest mapper = new ApiRequest(21);
        io.reactivex.Observable observable = apiCall.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
        VipPricesCallback observer = new VipPricesCallback(viewModel, viewModel);
        new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(observer);
    }

    @Override
    public final void onPayComplete() {

        // Confirm the paid order
        if (!TextUtils.isEmpty(orderId)) {
            CashOrderViewModel viewModel = vipViewModel;
            HashMap map = new HashMap();
            map.put("crgid", orderId);
            io.reactivex.Observable apiCall = RetrofitProvider.getService().confirmOrder(map);
            ApiRequest mapper = new ApiRequest(23);
            io.reactivex.Observable observable = apiCall.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
            OrderStatusCallback observer = new OrderStatusCallback(viewModel, viewModel);
            new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(observer);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new MarketReportPayEvent(orderId, true));
    }

    @Override
    public final void onPayCancel() {
        // The toast always shows, while the status update goes out only when an orderId is set.
        ToastUtils.showToast(this, "支付取消");

        // Report the cancelled order status
        if (!TextUtils.isEmpty(orderId)) {
            CashOrderViewModel viewModel = vipViewModel;
            HashMap map = new HashMap();
            map.put("crgid", orderId);
            map.put("status", "20");
            io.reactivex.Observable apiCall = RetrofitProvider.getService().updateOrderStatus(map);
            ApiRequest mapper = new ApiRequest(18);
            io.reactivex.Observable observable = apiCall.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
            BooleanTrueCallback observer = new BooleanTrueCallback(viewModel, viewModel);
            new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(observer);
        }
    }

    @Override
    public final void onPayFailed() {
        // Shows a toast only; no order request is sent.
        ToastUtils.showToast(this, "支付失败");
    }

    @Override
    public final void onDestroy() {
        // Removing this activity from the static list before super.onDestroy stops the list from
        // holding the destroyed activity and sending payment results to it.
        PayCallbackManager.getInstance();
        ArrayList<PayCallback> callbacks = PayCallbackManager.callbacks;
        if (callbacks.contains(this)) {
            callbacks.remove(this);
        }

        // Cancel the coupon adapter's timers
        if (couponAdapter != null) {
            couponAdapter.cancelAllTimers();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default finish does not run; handleBack
        // decides whether the page closes.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
