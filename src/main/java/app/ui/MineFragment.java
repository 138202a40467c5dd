/*
 * Builds an account page fragment. It inflates its layout into a binding, routes every tappable
 * view to one click handler, and draws profile, membership and points details from locally stored
 * user data. initListener creates a fragment-scoped AppViewModel and attaches observers to its
 * LiveData fields. initView reads that same field to send a notice request whose results go to the
 * view model through a callback, so it needs initListener to have run first. Each resume, and each
 * visibility change while visible, calls refreshUserState, which either asks the view model to
 * load login data or redraws directly through showUserInfo.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.base.PermissionFragment;
import app.databinding.FragmentMineBinding;
import app.dialog.BindParentDialog;
import app.dialog.ChannelSelectorDialog;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActionDispatcher;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.UserPrefs;
import app.util.ViewUtils;
import app.viewmodel.AppViewModel;
import app.viewmodel.NonEmptyListCallback;

import com.bumptech.glide.Glide;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.bean.event.GotoWorkEvent;
import com.elbeza.write.melonai.control.activity.ConsumeRecordActivity;
import com.elbeza.write.melonai.control.activity.ExchangeVipActivity;
import com.elbeza.write.melonai.control.activity.FeedbackActivity;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import com.elbeza.write.melonai.control.activity.PopularizeActivity;
import com.elbeza.write.melonai.control.activity.ReportListActivity;
import com.elbeza.write.melonai.control.activity.SettingsActivity;
import com.elbeza.write.melonai.control.activity.UserInfoActivity;
import com.elbeza.write.melonai.control.activity.WebViewActivity;
import com.elbeza.write.melonai.control.activity.WorksActivity;
import com.elbeza.write.melonai.view.widget.MarqueeText;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own click listener, so a single onClick serves every view registered in
 * initData. Cases are told apart by view ID, and these are the same IDs that createBinding looks
 * up.
 */
public final class MineFragment extends PermissionFragment implements View.OnClickListener {

    /**
     * Assigned only in initListener. refreshUserState calls a method on it and initView hands its
     * value to a callback, so both depend on initListener having run before them.
     */
    public AppViewModel viewModel;

    /**
     * Set in showUserInfo from the stored user info's ID, converted to a string. It stays null
     * until stored info is found, and the copy-ID tap does nothing while it is null or empty.
     */
    public String userId;

    public static final int DEFAULT_MODE = 0;

    @Override
    public final boolean needsLogin() {
        return true;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        if (isVisible()) {
            refreshUserState();
        }
    }

    @Override
    public final void onResume() {
        // Every resume refreshes. Later visibility changes refresh only
        // while isVisible() is true.
        super.onResume();
        refreshUserState();
    }

    /**
     * Inflates the layout without attaching it to the container, then checks each required child
     * in turn. Only when all are present does it build the binding; otherwise it throws, naming
     * the first view that was not found.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427514, container, false);
        // Holds the ID of the lookup in progress. It is set before each search, so after a break
        // it still names the view that was not found.
        int missingId;
        // 逐个查找必需的子 View，缺失时记录其 ID 并抛出异常
        missingId:
        {
            // Some lookups, like this one, only confirm that the view exists. Their results are
            // not kept and are not passed to the binding constructor.
            missingId = 2131230924;
            if ((ConstraintLayout) ToastUtils.findChildViewById(missingId, view) == null) {
                break missingId;
            }
            missingId = 2131231092;
            ImageView closeNoticeView = (ImageView) ToastUtils.findChildViewById(missingId, view);
            if (closeNoticeView == null) {
                break missingId;
            }
            missingId = 2131231096;
            ImageView copyIdView = (ImageView) ToastUtils.findChildViewById(missingId, view);
            if (copyIdView == null) {
                break missingId;
            }
            missingId = 2131231105;
            ImageView avatarView = (ImageView) ToastUtils.findChildViewById(missingId, view);
            if (avatarView == null) {
                break missingId;
            }
            missingId = 2131231115;
            if ((ImageView) ToastUtils.findChildViewById(missingId, view) == null) {
                break missingId;
            }
            missingId = 2131231121;
            ImageView refreshView = (ImageView) ToastUtils.findChildViewById(missingId, view);
            if (refreshView == null) {
                break missingId;
            }
            missingId = 2131231143;
            if ((ImageView) ToastUtils.findChildViewById(missingId, view) == null) {
                break missingId;
            }
            missingId = 2131231173;
            LinearLayout bindParentLayout = (LinearLayout) ToastUtils.findChildViewById(missingId, view);
            if (bindParentLayout == null) {
                break missingId;
            }
            missingId = 2131231177;
            LinearLayout aiQaLayout = (LinearLayout) ToastUtils.findChildViewById(missingId, view);
            if (aiQaLayout == null) {
                break missingId;
            }
            missingId = 2131231190;
            LinearLayout exchangeVipLayout = (LinearLayout) ToastUtils.findChildViewById(missingId, view);
            if (exchangeVipLayout == null) {
                break missingId;
            }
            missingId = 2131231195;
            LinearLayout feedbackLayout = (LinearLayout) ToastUtils.findChildViewById(missingId, view);
            if (feedbackLayout == null) {
                break missingId;
            }
            missingId = 2131231205;
            LinearLayout aiDubbingLayout = (LinearLayout) ToastUtils.findChildViewById(missingId, view);
            if (aiDubbingLayout == null) {
                break missingId;
            }
            missingId = 2131231215;
            if ((LinearLayout) ToastUtils.findChildViewById(missingId, view) == null) {
                break missingId;
            }
            missingId = 2131231218;
            LinearLayout popularizeLayout = (LinearLayout) ToastUtils.findChildViewById(missingId, view);
            if (popularizeLayout == null) {
                break missingId;
            }
            missingId = 2131231221;
            LinearLayout consumeRecordLayout = (LinearLayout) ToastUtils.findChildViewById(missingId, view);
            if (consumeRecordLayout == null) {
                break missingId;
            }
            missingId = 2131231223;
            LinearLayout reportLayout = (LinearLayout) ToastUtils.findChildViewById(missingId, view);
            if (reportLayout == null) {
                break missingId;
            }
            missingId = 2131231227;
            LinearLayout serviceLayout = (LinearLayout) ToastUtils.findChildViewById(missingId, view);
            if (serviceLayout == null) {
                break missingId;
            }
            missingId = 2131231228;
            LinearLayout settingsLayout = (LinearLayout) ToastUtils.findChildViewById(missingId, view);
            if (settingsLayout == null) {
                break missingId;
            }
            missingId = 2131231236;
            LinearLayout tutorialLayout = (LinearLayout) ToastUtils.findChildViewById(missingId, view);
            if (tutorialLayout == null) {
                break missingId;
            }
            missingId = 2131231242;
            LinearLayout aiWritingLayout = (LinearLayout) ToastUtils.findChildViewById(missingId, view);
            if (aiWritingLayout == null) {
                break missingId;
            }
            missingId = 2131231252;
            MarqueeText noticeText = (MarqueeText) ToastUtils.findChildViewById(missingId, view);
            if (noticeText == null) {
                break missingId;
            }
            missingId = 2131231346;
            RelativeLayout noticeLayout = (RelativeLayout) ToastUtils.findChildViewById(missingId, view);
            if (noticeLayout == null) {
                break missingId;
            }
            missingId = 2131231432;
            View statusBarView = ToastUtils.findChildViewById(missingId, view);
            if (statusBarView == null) {
                break missingId;
            }
            missingId = 2131231640;
            TextView vipButton = (TextView) ToastUtils.findChildViewById(missingId, view);
            if (vipButton == null) {
                break missingId;
            }
            missingId = 2131231729;
            TextView nicknameText = (TextView) ToastUtils.findChildViewById(missingId, view);
            if (nicknameText == null) {
                break missingId;
            }
            missingId = 2131231735;
            TextView pointsText = (TextView) ToastUtils.findChildViewById(missingId, view);
            if (pointsText == null) {
                break missingId;
            }
            missingId = 2131231736;
            TextView userIdText = (TextView) ToastUtils.findChildViewById(missingId, view);
            if (userIdText == null) {
                break missingId;
            }
            missingId = 2131231738;
            TextView versionText = (TextView) ToastUtils.findChildViewById(missingId, view);
            if (versionText == null) {
                break missingId;
            }
            missingId = 2131231740;
            TextView vipHintText = (TextView) ToastUtils.findChildViewById(missingId, view);
            if (vipHintText == null) {
                break missingId;
            }
            missingId = 2131231784;
            View vipCardView = ToastUtils.findChildViewById(missingId, view);
            if (vipCardView == null) {
                break missingId;
            }
            // Reached only when every lookup inside the block succeeded. The root view is cast to
            // LinearLayout, so the layout root must be of that type or the cast throws
            // ClassCastException.
            return new FragmentMineBinding((LinearLayout) view, closeNoticeView,
                    copyIdView, avatarView, refreshView, bindParentLayout, aiQaLayout,
                    exchangeVipLayout, feedbackLayout, aiDubbingLayout, popularizeLayout,
                    consumeRecordLayout, reportLayout, serviceLayout, settingsLayout,
                    tutorialLayout, aiWritingLayout, noticeText, noticeLayout,
                    statusBarView, vipButton, nicknameText, pointsText, userIdText,
                    versionText, vipHintText, vipCardView);
        }
        // For example, if the avatar lookup returns null, missingId still holds that ID. The break
        // skips the return, and getResourceName turns the ID into its "package:type/name" form for
        // the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        ViewUtils.setViewsHeight(((FragmentMineBinding) binding).statusBarView);
        AppViewModel model = viewModel;
        int mode = ResponseParser.mode;
        // The notice request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        io.reactivex.Observable request = RetrofitProvider.getApi().getNotice(params);
        ResponseMapper mapper = new ResponseMapper(6);
        // The response passes through ResponseMapper built with 6. The request runs on the io
        // scheduler, and results arrive on the Android main thread, where the callback then runs.
        io.reactivex.Observable observable = request.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // The subscription is tied to the scope obtained for this fragment, and ScopedObservable
        // subscribes through that scope's source.
        app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
        // The same view model is passed for both constructor arguments. It is the value the
        // viewModel field holds at this moment, so if initListener has not run yet, the callback
        // receives null.
        NonEmptyListCallback callback = new NonEmptyListCallback(model, model);
        new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(callback);
    }

    /**
     * Registers this fragment as the listener on every interactive view. Because they all share
     * one listener, a view added here also needs a matching ID branch in onClick, or taps on it do
     * nothing.
     */
    @Override
    public final void initData() {
        // ───── 顶部区域 ─────
        ((FragmentMineBinding) binding).nicknameText.setOnClickListener(this);      // 昵称
        ((FragmentMineBinding) binding).avatarView.setOnClickListener(this);      // 头像
        ((FragmentMineBinding) binding).userIdText.setOnClickListener(this);      // ID
        ((FragmentMineBinding) binding).pointsText.setOnClickListener(this);      // 点券

        // ───── 功能入口 ─────
        ((FragmentMineBinding) binding).copyIdView.setOnClickListener(this); // 复制ID
        ((FragmentMineBinding) binding).refreshView.setOnClickListener(this); // 刷新
        ((FragmentMineBinding) binding).vipCardView.setOnClickListener(this); // 开通会员卡片
        ((FragmentMineBinding) binding).vipButton.setOnClickListener(this); // VIP 按钮

        ((FragmentMineBinding) binding).closeNoticeView.setOnClickListener(this); // 关闭公告
        ((FragmentMineBinding) binding).aiWritingLayout.setOnClickListener(this); // AI写作
        ((FragmentMineBinding) binding).aiQaLayout.setOnClickListener(this); // AI问答
        ((FragmentMineBinding) binding).aiDubbingLayout.setOnClickListener(this); // AI配音
        ((FragmentMineBinding) binding).popularizeLayout.setOnClickListener(this); // 推广赚钱
        ((FragmentMineBinding) binding).serviceLayout.setOnClickListener(this); // 联系客服
        ((FragmentMineBinding) binding).bindParentLayout.setOnClickListener(this); // 绑定上级
        ((FragmentMineBinding) binding).consumeRecordLayout.setOnClickListener(this); // 账单
        ((FragmentMineBinding) binding).exchangeVipLayout.setOnClickListener(this); // 兑换会员
        ((FragmentMineBinding) binding).feedbackLayout.setOnClickListener(this); // 意见反馈
        ((FragmentMineBinding) binding).tutorialLayout.setOnClickListener(this); // 新手教程
        ((FragmentMineBinding) binding).reportLayout.setOnClickListener(this); // 投诉举报
        ((FragmentMineBinding) binding).settingsLayout.setOnClickListener(this); // 设置
    }


    @Override
    public final void initListener() {
        // 获取 ViewModel 实例
        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory());
        // NewInstanceFactory builds AppViewModel through its no-argument constructor. The
        // fragment's own view model store scopes the instance to this fragment rather than to its
        // activity.
        viewModel = viewModelProvider.get(AppViewModel.class);

        // 监听 ViewModel 的 LiveData 变化
        viewModel.loginData.observe(this, new LoginSaveObserver(this, 0));
        // Each observer uses the fragment itself as the lifecycle owner. LiveData therefore
        // delivers values only while the fragment is at least started and removes the observer
        // when it is destroyed.
        viewModel.noticeData.observe(this, new NoticeObserver(this, 0));
        viewModel.actionData.observe(this, new ActivityLiveDataObserver2(26, this));
        // userData reuses the LoginSaveObserver class also used for loginData, and the two differ
        // only in the second argument, 0 versus 1. noticeData and noticeListData share
        // NoticeObserver in the same way.
        viewModel.userData.observe(this, new LoginSaveObserver(this, 1));
        viewModel.noticeListData.observe(this, new NoticeObserver(this, 1));


    }

    // 专门提供刷新方法，给点击事件和外部调用都用
    public final void refreshUserState() {
        // 已登录时加载登录信息，否则直接刷新界面
        if (hasStoragePermission()) {
            // Calls a method on viewModel, so initListener must already have assigned it. This
            // branch only asks the view model to load login data, passing this fragment, and does
            // not redraw here. The other branch draws the logged-out layout at once.
            viewModel.loadLogin(this);
        } else {
            showUserInfo();
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Avatar, nickname, points and ID text all lead to the same user info screen, behind one
        // login check.
        if (id == 2131231105 || id == 2131231729 || id == 2131231735 || id == 2131231736) { // 头像、昵称、点券、ID

            // Each gated branch returns right after goLogin(). Neither the target screen opens nor
            // the analytics event is logged.
            if (!hasStoragePermission()) {
                goLogin();
                return;
            }
            startActivity(UserInfoActivity.class);
        } else if (id == 2131231218) { // 推广赚钱

            if (!hasStoragePermission()) {
               goLogin();
                return;
            }
            startActivity(PopularizeActivity.class);
            ToastUtils.logEvent("推广赚钱");

        } else if (id == 2131231640 || id == 2131231784) {// 开通会员
            // The VIP button and the membership card both open the purchase screen without a login
            // check. Both tag the analytics source with the card label.
            Bundle bundle = new Bundle();
            bundle.putString("analytics_source", "开通会员卡片");
            startActivityWithExtras(OpenVipActivity.class, bundle);
            ToastUtils.logEvent("开通会员卡片");
        } else if (id == 2131231223) { //  举报
            Bundle bundle = new Bundle();
            // Both extras are constant strings and are not taken from any user or screen state.
            bundle.putString("wkId", "111111"); // 作品id
            bundle.putString("reportType", "1"); // 类型
            startActivityWithExtras(ReportListActivity.class, bundle);
            ToastUtils.logEvent("投诉举报");
        } else if (id == 2131231205) { // 配音

            if (!hasStoragePermission()) {
                goLogin();
                return;
            }

            Bundle bundle = new Bundle();
            // The three AI entries open the same WorksActivity and differ only in the index extra:
            // writing 0, Q&A 1, dubbing 2.
            bundle.putInt("index", 2);
            startActivityWithExtras(WorksActivity.class, bundle);
            ToastUtils.logEvent("AI配音");

        } else if (id == 2131231177) { // 问答

            if (!hasStoragePermission()) {
                goLogin();
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("index", 1);
            startActivityWithExtras(WorksActivity.class, bundle);
            ToastUtils.logEvent("AI问答");
        } else if (id == 2131231227) { // 联系客服

            // The dialog texts are set through its fields before show(), and bottom-button taps go
            // to a ShareChannelCallback holding this fragment. The event is logged when the dialog
            // opens, whichever button is tapped afterwards.
            ChannelSelectorDialog dialog = new ChannelSelectorDialog(activity);
            dialog.messageText = "是否前往微信联系人工客服？";
            dialog.cancelText = getResources().getString(2131755119);
            dialog.confirmText = getResources().getString(2131755430);
            dialog.setOnClickBottomListener(new ShareChannelCallback(this));
            dialog.show();

            ToastUtils.logEvent("客服");
        } else if (id == 2131231173) { // 绑定上级

            if (!hasStoragePermission()) {
                goLogin();
                return;
            }

            // The dialog gets an empty arguments bundle, and its bind callback is an
            // ActionDispatcher built with 13 and this fragment. It is shown through the child
            // fragment manager, so it belongs to this fragment rather than to the activity.
            BindParentDialog dialogFragment = new BindParentDialog();
            Bundle args = new Bundle();
            dialogFragment.setArguments(args);
            dialogFragment.setOnClickBindPidListener(new ActionDispatcher(13, this));
            dialogFragment.show(getChildFragmentManager(), "BindParentFragment");

            ToastUtils.logEvent("绑定上级");
        } else if (id == 2131231190) { // 兑换会员

            if (!hasStoragePermission()) {
                goLogin();
                return;
            }

            startActivity(ExchangeVipActivity.class);
            ToastUtils.logEvent("兑换会员");
        } else if (id == 2131231221) { // 账单

            if (!hasStoragePermission()) {
                goLogin();
                return;
            }

            startActivity(ConsumeRecordActivity.class);
            ToastUtils.logEvent("账单");
        } else if (id == 2131231236) { // 新手教程
            // The URL comes from preferences and defaults to null when nothing is stored. It is
            // passed unchanged to start2, together with the title.
            String tutorialUrl = UserPrefs.getStringPref(activity, "tutorial_url", null);

            // 启动 WebViewActivity
            WebViewActivity.start2(getContext(), tutorialUrl, "新手教程");
            ToastUtils.logEvent("新手教程");
        } else if (id == 2131231195) { // 意见反馈

            startActivity(FeedbackActivity.class);
            ToastUtils.logEvent("意见反馈");
        } else if (id == 2131231228) { // 设置

            startActivity(SettingsActivity.class);
            ToastUtils.logEvent("设置");
        } else if (id == 2131231092) { // 关闭公告
            ((FragmentMineBinding) binding).noticeLayout.setVisibility(View.GONE);
        } else if (id == 2131231096) { // 点击复制ID
            // The copy is attempted only once showUserInfo has stored a non-empty userId, and the
            // toast reports whatever copyToClipboard returns.
            if (!TextUtils.isEmpty(userId)) {
                if (AppUtils.copyToClipboard(activity, userId)) {
                    showToast("复制ID成功");
                } else {
                    showToast("复制ID失败");
                }
            }
        } else if (id == 2131231242) { // AI 写作

            if (!hasStoragePermission()) {
                goLogin();
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("index", 0);
            startActivityWithExtras(WorksActivity.class, bundle);
            ToastUtils.logEvent("AI写作");
        } else if (id == 2131231121) { // 刷新
            // The refresh view runs the same path as onResume, so a manual refresh and a
            // first show behave the same way.
            refreshUserState();
        }
    }

    /**
     * 处理作品生成需从作品列表页进行跳转事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(GotoWorkEvent event) {
        // EventBus runs this on the main thread because of ThreadMode.MAIN. Events whose isGoto()
        // returns false are ignored.
        if (event.isGoto()) {

            if (!hasStoragePermission()) {
                goLogin();
                return;
            }

            // Opened without extras, unlike the three AI entries, which pass an index.
            startActivity(WorksActivity.class);
        }
    }

    // ────────────────────────────────
    // 根据本地保存的用户信息更新界面
    // ────────────────────────────────
    public final void showUserInfo() {

        // Uses the same check that gates the taps. When it returns true, the stored profile is
        // drawn; when false, every field is reset to default text and images, so nothing from an
        // earlier account stays on screen.
        if (hasStoragePermission()) {
            // 已登录
            ((FragmentMineBinding) binding).userIdText.setVisibility(View.VISIBLE); // ID
            ((FragmentMineBinding) binding).pointsText.setVisibility(View.GONE); // 点券
            ((FragmentMineBinding) binding).copyIdView.setVisibility(View.VISIBLE); // 复制ID
            ((FragmentMineBinding) binding).refreshView.setVisibility(View.VISIBLE); // 刷新


            // ─── 基础用户信息 ─── //
            LoginResponse.UserInfoBean info = UserPrefs.getUserInfo(getContext());
            // Both objects are read from local preferences, with no network call. Either may be
            // null, and each section below is skipped for a null value, leaving the text the views
            // already had.
            LoginResponse.UserRichBean rich = UserPrefs.getUserRich(getContext());

            // 头像
            if (info != null) {
                String avatarUrl = info.getAvatar();
                // The avatar is loaded with circle cropping, using the same drawable as both
                // placeholder and error image. DiskCacheStrategy.DATA stores the fetched source
                // data rather than the transformed result.
                app.util.GlideUtils.circleCrop(Glide.with(activity)
                        .load(avatarUrl)
                        .placeholder(2131558613)
                        .error(2131558613))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .into(((FragmentMineBinding) binding).avatarView);
            }

            // 昵称
            if (info != null) {
                String nike = info.getNickname();
                ((FragmentMineBinding) binding).nicknameText.setText(nike);
                // This value feeds the copy-ID branch of onClick and the visible ID label below.
                userId = String.valueOf(info.getId());
                ((FragmentMineBinding) binding).userIdText.setText("ID：" + userId);
            }

            if (rich != null) {
                // ─── VIP 相关信息 ─── //
                boolean isVip = UserPrefs.isVip(getContext());
                // Membership status is read through UserPrefs separately from rich. The rich
                // object only supplies the type, the expiry text and the balance.
                if (isVip) {
                    String viptype = rich.getViptype();
                    String vipTime = rich.getViptime();

                    // ⚡ 防止时间越界
                    if (vipTime.length() > 10) {
                        // Keeps only the first 10 characters. A 19-character value is cut to its
                        // first 10, while a value of 10 or fewer characters is unchanged.
                        vipTime = vipTime.substring(0, 10);
                    }

                    ((FragmentMineBinding) binding).vipHintText.setText(String.format(getResources().getString(2131755502), vipTime));

                    // 续费按钮区域
                    boolean isPermanentVip = "4".equals(viptype);
                    // Type "4" overwrites the expiry hint set just above and hides the button. Any
                    // other type keeps the expiry hint and relabels the button.
                    if (isPermanentVip) {
                        ((FragmentMineBinding) binding).vipHintText.setText(getResources().getString(2131755233));
                        ((FragmentMineBinding) binding).vipButton.setVisibility(View.GONE);
                    } else {
                        ((FragmentMineBinding) binding).vipButton.setText(getResources().getString(2131755368));

                    }

                    // 已开通会员 显示
                    ((FragmentMineBinding) binding).pointsText.setText("已开通会员");

                } else {
                    // 未开通状态
                    ((FragmentMineBinding) binding).vipButton.setVisibility(View.VISIBLE);
                    ((FragmentMineBinding) binding).vipButton.setText(getResources().getString(2131755137));
                    ((FragmentMineBinding) binding).vipHintText.setText(getResources().getString(2131755510));

                    // 点券显示
                    String unExchangeJb = rich.getJb();
                    // The balance text is parsed as a double and cast to int, which truncates
                    // toward zero: "12.9" shows 12, "-0.5" shows 0, and null or empty text shows
                    // 0.
                    int unExchangeJbCount = 0;
                    if (!TextUtils.isEmpty(unExchangeJb)) {
                        unExchangeJbCount = (int) Double.parseDouble(unExchangeJb);
                    }
                    ((FragmentMineBinding) binding).pointsText.setText(String.format(getResources().getString(2131755493), unExchangeJbCount));
                }
            }

        } else {
            // 未登录
            ((FragmentMineBinding) binding).userIdText.setVisibility(View.GONE); // ID
            ((FragmentMineBinding) binding).pointsText.setVisibility(View.GONE); // 点券
            ((FragmentMineBinding) binding).copyIdView.setVisibility(View.GONE); // 复制ID
            ((FragmentMineBinding) binding).refreshView.setVisibility(View.GONE); // 刷新

            // 刷新头像
            ((FragmentMineBinding) binding).avatarView.setImageResource(2131558613);
            // 刷新昵称
            ((FragmentMineBinding) binding).nicknameText.setText(getResources().getString(2131755318));
            // 刷新功能入口按钮
            ((FragmentMineBinding) binding).vipButton.setVisibility(View.VISIBLE);
            ((FragmentMineBinding) binding).vipButton.setText(getResources().getString(2131755137));
            // 刷新会员提示
            ((FragmentMineBinding) binding).vipHintText.setText(getResources().getString(2131755510));
            // 刷新点券
            ((FragmentMineBinding) binding).pointsText.setText(String.format(getResources().getString(2131755493), 0));
        }

        // 底部版本
        ((FragmentMineBinding) binding).versionText.setText("- v1.0.1 -");
    }

}
