/*
 * Runs the app's main screen: a bottom navigation bar over one container that holds five tab
 * fragments, with showTab hiding every created fragment and showing or lazily adding the chosen
 * one in a single transaction. Menu clicks, new intents with a "position" extra and restored state
 * all go through showTab, and onSaveInstanceState saves currentTab and the selected menu id for
 * onCreate to restore. At setup initViews builds three view models and wires their LiveData to
 * observer objects. initData reads appViewModel, so it depends on initViews having run first.
 * initData then configures an OSS client, registers the device, loads user data, requests a config
 * and version check, and copies a white-noise file. EventBus messages refetch user info and show
 * or hide the navigation bar.
 */
package com.elbeza.write.melonai.control.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.viewmodel.AppViewModel;
import app.viewmodel.CouponViewModel;
import app.viewmodel.StringResultCallback;
import app.viewmodel.ViewFlagsViewModel;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elbeza.write.melonai.R;
import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.bean.CheckVersionResponse;
import com.elbeza.write.melonai.bean.CouponResponse;
import com.elbeza.write.melonai.bean.event.KeyboardEvent;
import com.elbeza.write.melonai.bean.event.MarketReportPayEvent;
import com.elbeza.write.melonai.bean.event.MarketReportRegEvent;
import com.elbeza.write.melonai.bean.event.UpdateUserInfoEvent;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import app.dispatch.UiRunnable;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listener.DispatchRunnable;
import app.listener.MainObserver;
import app.listener.MainObserver2;
import app.listener.MainActivityObserver;
import app.listener.OssSignerCredentialProvider;

import io.reactivex.Observable;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.VoiceMakeFragment;
import app.ui.WriteFragment;
import app.ui.AiChatFragment;
import app.ui.MineFragment;
import app.ui.AiToolsFragment;

import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;

import app.binding.ActivityMainBinding;

import app.api.ResponseMapper;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.api.AutoDisposeProvider;

import app.util.ActivityStack;
import app.util.AssetCopier;
import app.util.DispatchTask;
import app.util.StorageUtils;
import app.util.DeviceUtils;
import app.util.UserPrefs;
import app.util.AppUtils;

import app.util.CommonUtils2;
import app.util.ToastUtils;
import androidx.viewbinding.ViewBinding;

import app.dialog.UpdateDialog;
import app.dialog.CouponDialogFragment;

/**
 * 主页：底部导航切换写作 / 配音 / 工具 / 问答 / 我的
 */
public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned once in the static block below, to the same index that showTab treats as the first
     * tab.
     */
    public static final int DEFAULT_POSITION;
    /** The Write tab's index, which the observers and listeners of this screen read. */
    public static final int TAB_HOME = 0;
    /**
     * Null until showTab first opens this tab, or until onCreate recovers the instance by its
     * class-name tag after recreation.
     */
    public MineFragment mineFragment;
    /**
     * Read by showUpdateDialog for the image and apk URLs, so it must be non-null before that
     * dialog is shown.
     */
    public CheckVersionResponse versionInfo;
    /**
     * The three view models are null until initViews fetches them from this activity's
     * ViewModelStore.
     */
    public AppViewModel appViewModel;
    public CouponViewModel couponViewModel;
    public ViewFlagsViewModel flagsViewModel;
    /**
     * Null except inside onDestroy, which creates it on demand, runs one task on it, then shuts it
     * down and clears it.
     */
    public ExecutorService executor;
    // 当前选中的底部 Tab 下标
    public int currentTab;
    /**
     * Milliseconds of the back press that last showed the exit toast. Starting at 0 makes the
     * first press always more than 2000 ms later, so that press only shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Like mineFragment, each of these stays null until its tab is first shown or it is found by
     * tag on recreation. A null field is skipped when showTab hides tabs.
     */
    public WriteFragment writeFragment;
    public VoiceMakeFragment dubFragment;
    public AiToolsFragment toolFragment;
    public AiChatFragment chatFragment;
    public String extraText = "";
    /** The click id (crgid) sent with the vivo, oppo and xiaomi reports; none is known here. */
    public String lastPath = "";
    public String cachePath = StorageUtils.dubbingDir;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        // Both child views are looked up inside the inflated root, not in the window, because the
        // binding is built before any content view exists.
        View view = getLayoutInflater().inflate(2131427377, null, false);
        // missingId tracks which lookup failed. It starts as the navigation view's id and switches
        // to R.id.container only after the navigation view is found. If the navigation view exists
        // but the container does not, the exception names the container.
        int missingId = 2131230858;
        BottomNavigationView bottomNavigation = (BottomNavigationView) ToastUtils.findChildViewById(2131230858, view);
        if (bottomNavigation != null) {
            missingId = R.id.container;
            // The container FrameLayout is only checked for presence. showTab later addresses it
            // by R.id.container, so it is not kept in the binding.
            if ((FrameLayout) ToastUtils.findChildViewById(R.id.container, view) != null) {
                return new ActivityMainBinding((ConstraintLayout) view, bottomNavigation);
            }
        }
        // getResourceName turns the numeric id into its "package:type/name" form, so the crash
        // message points at the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // Each request gets 30000 ms to connect and 30000 ms for socket reads, with at most 5
        // requests at once and 2 retries after an error. The endpoint comes from the "end_point"
        // preference when one is stored.
        OssSignerCredentialProvider credentialProvider = new OssSignerCredentialProvider();
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(30000);
        configuration.setSocketTimeout(30000);
        configuration.setMaxConcurrentRequest(5);
        configuration.setMaxErrorRetry(2);
        OSSLog.enableLog();
        OSSClient client = new OSSClient(this, UserPrefs.getStringPref(BaseApplication.appContext, "end_point", "http://oss.example/"),
                credentialProvider, configuration);
        // The client is kept on the application singleton rather than on this activity, so other
        // code can reach it through BaseApplication.
        BaseApplication.getInstance().ossClient = client;
        appViewModel.loadNotices(this);
        // The Android ID is stored only as a digest under "bimei". An empty value or the literal
        // "unknown" leaves any earlier "bimei" in place.
        String imei = DeviceUtils.getAndroidId(this);
        if (!TextUtils.isEmpty(imei) && !"unknown".equals(imei)) {
            UserPrefs.putStringPref(this, "bimei", CommonUtils2.digest(imei));
        }
        String did = UserPrefs.getStringPref(self, "did", "");
        // Reading "bimei" back, instead of testing the local value, lets a digest saved on an
        // earlier launch still allow registration.
        String bimei = UserPrefs.getStringPref(self, "bimei", "");
        // 尚未注册设备时上报设备信息
        if (TextUtils.isEmpty(did) && !TextUtils.isEmpty(bimei)) {
            // Names as they stand: deviceId holds the WLAN MAC address, channel holds the network
            // type, and serialNumber, read below, holds an IPv6 address.
            String deviceId = DeviceUtils.getWlanMacAddress();
            String channel = AppUtils.getNetworkType(self);
            String brand = Build.BRAND;
            String model = Build.MODEL;
            Context context = self;
            PackageManager packageManager = context.getPackageManager();
            int versionCode;
            try {
                // If the package lookup fails, versionCode falls back to 0, so the registration
                // still goes out with version "0".
                versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionCode = 0;
            }
            String version = String.valueOf(versionCode);
            String oaid = UserPrefs.getStringPref(BaseApplication.appContext, "oaid", "");
            String deviceImei = DeviceUtils.getAndroidId(BaseApplication.appContext);
            String serialNumber = DeviceUtils.getIpv6Address();
            appViewModel.registerDevice(this, deviceId, channel, brand, model, version, oaid, deviceImei, serialNumber);
        }
        if (UserPrefs.isLoggedIn(this)) {
            appViewModel.getUserInfo(this);
        }
        if (UserPrefs.isLoggedIn(this)) {
            // Android 10 起需窗口获得焦点后才能读取剪贴板
            if (Build.VERSION.SDK_INT >= 29) {
                // From API 29 the invite check is posted to the decor view's queue, so it runs
                // later on the main thread instead of during initData. Older releases call
                // checkInviteCode directly.
                getWindow().getDecorView().post(new UiRunnable(4, this));
            } else {
                checkInviteCode();
            }
        }
        AppViewModel viewModel = appViewModel;
        int initFlag = ResponseParser.initFlag;
        // A config request with type "1" is sent. Its response is mapped by ResponseMapper(8) on
        // an IO thread and delivered on the main thread to a StringResultCallback that holds
        // appViewModel. ScopedObservable ties the subscription to the source taken from this
        // activity.
        HashMap map = app.util.MapBuilder.of("type", "1");
        io.reactivex.Observable call = RetrofitProvider.getApi().request(map);
        ResponseMapper mapper = new ResponseMapper(8);
        io.reactivex.Observable observable = call.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(this);
        StringResultCallback callback = new StringResultCallback(viewModel, viewModel);
        new ScopedObservable<>(observable, holder.source).subscribe(callback);
        appViewModel.checkVersion(this);
        String musicDir = StorageUtils.whiteMusicDir;
        // The white-noise directory is created before the file check, so the copy below has a
        // directory to write into.
        if (!StorageUtils.fileExists(musicDir)) {
            StorageUtils.createDir(musicDir);
        }
        // 白噪音文件不存在时从资源中复制
        if (!StorageUtils.fileExists(musicDir + "/whiteMusic.mp3")) {
            Context appContext = BaseApplication.appContext;
            // AssetCopier is built lazily with the application context, so the shared instance
            // never holds this activity.
            if (AssetCopier.instance == null) {
                AssetCopier.instance = new AssetCopier(appContext);
            }
            AssetCopier copier = AssetCopier.instance;
            // The asset copy runs on its own thread, so copying the audio file does not block
            // startup on the main thread.
            new Thread(new DispatchTask(copier, "music", "white_music", 0)).start();
        }
    }

    @Override
    public final void initViews() {
        // All three view models come from this activity's own ViewModelStore. The same instances
        // therefore come back after a configuration change, and they are cleared when the activity
        // finishes for good.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore store = getViewModelStore();
        appViewModel = new ViewModelProvider(store, factory).get(AppViewModel.class);
        ViewModelProvider.NewInstanceFactory couponFactory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore couponStore = getViewModelStore();
        couponViewModel = new ViewModelProvider(couponStore, couponFactory).get(CouponViewModel.class);
        ViewModelProvider.NewInstanceFactory flagsFactory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore flagsStore = getViewModelStore();
        flagsViewModel = new ViewModelProvider(flagsStore, flagsFactory).get(ViewFlagsViewModel.class);
        // Each observer class takes this activity and an int that selects its handling. Passing
        // this as lifecycle owner means LiveData delivers only while the screen is started and
        // removes every observer on destroy.
        appViewModel.registerResult.observe(this, new MainObserver(this, 0));
        appViewModel.userInfoResult.observe(this, new MainActivityObserver(this, 2));
        appViewModel.versionResult.observe(this, new MainObserver(this, 3));
        appViewModel.couponResult.observe(this, new MainObserver2(this, 3));
        appViewModel.errorResult.observe(this, new MainActivityObserver(this, 3));
        appViewModel.messageResult.observe(this, new MainObserver(this, 4));
        appViewModel.configResult.observe(this, new MainObserver2(this, 4));
        appViewModel.bindParentResult.observe(this, new MainActivityObserver(this, 4));
        couponViewModel.couponList.observe(this, new MainObserver(this, 5));
        couponViewModel.couponsByVip.observe(this, new MainObserver2(this, 5));
        appViewModel.claimedCoupons.observe(this, new MainObserver2(this, 0));
        couponViewModel.newCoupon.observe(this, new MainActivityObserver(this, 0));
        couponViewModel.couponError.observe(this, new MainObserver(this, 1));
        flagsViewModel.noticeData.observe(this, new MainObserver2(this, 1));
        flagsViewModel.bannerData.observe(this, new MainActivityObserver(this, 1));
        flagsViewModel.popupData.observe(this, new MainObserver(this, 2));
        flagsViewModel.configData.observe(this, new MainObserver2(this, 2));
    }

    /**
     * 读取剪贴板中的邀请码并绑定上级
     */
    public final void checkInviteCode() {
        // String.replace removes every occurrence of the marker, and the rest of the text becomes
        // the parent uid. For example, "aiwriteid=12345" stores "12345".
        String clipText = AppUtils.getClipboardText(self);
        if (clipText.contains("aiwriteid=")) {
            String parentUid = clipText.replace("aiwriteid=", "");
            UserPrefs.putStringPref(self, "parent_uid", parentUid);
            // The uid is read back from preferences in both branches. Even when the clipboard has
            // no marker, a parent uid saved earlier is bound again on each call. A missing
            // preference gives null, which TextUtils.isEmpty treats as empty, so no bind happens.
            String savedUid = UserPrefs.getStringPref(self, "parent_uid", null);
            if (!TextUtils.isEmpty(savedUid)) {
                appViewModel.bindParent(this, savedUid);
            }
        } else {
            String savedUid = UserPrefs.getStringPref(self, "parent_uid", null);
            if (!TextUtils.isEmpty(savedUid)) {
                appViewModel.bindParent(this, savedUid);
            }
        }
    }

    /**
     * Every existing tab fragment is hidden first, then only the selected one is shown or added,
     * so at most one tab is visible after the commit. An index outside 0 to 4 hides everything and
     * shows nothing, but it is still recorded in currentTab.
     */
    public final void showTab(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        WriteFragment writeFragment = this.writeFragment;
        if (writeFragment != null) {
            transaction.hide(writeFragment);
        }
        VoiceMakeFragment dubFragment = this.dubFragment;
        if (dubFragment != null) {
            transaction.hide(dubFragment);
        }
        AiToolsFragment toolFragment = this.toolFragment;
        if (toolFragment != null) {
            transaction.hide(toolFragment);
        }
        AiChatFragment chatFragment = this.chatFragment;
        if (chatFragment != null) {
            transaction.hide(chatFragment);
        }
        MineFragment mineFragment = this.mineFragment;
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        // currentTab is set before the branch, so onSaveInstanceState saves exactly the index
        // passed in.
        this.currentTab = position;
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position == 4) {
                            MineFragment currentMine = this.mineFragment;
                            if (currentMine == null) {
                                MineFragment newMine = new MineFragment();
                                newMine.setArguments(new Bundle());
                                this.mineFragment = newMine;
                                // The class name is used as the tag because onCreate finds each
                                // fragment by that same tag after recreation. Without it, a second
                                // instance would be stacked in the container.
                                transaction.add(R.id.container, newMine, MineFragment.class.getName());
                            } else {
                                transaction.show(currentMine);
                            }
                            // Each branch logs its own event name with a tabName attribute through
                            // MobclickAgent. The event is sent whether the fragment was newly
                            // added or only shown again.
                            HashMap map = app.util.MapBuilder.of("tabName", "\u6211\u7684");
                            MobclickAgent.onEventObject(BaseApplication.appContext, "main_tab_mine_click", map);
                        }
                    } else {
                        AiChatFragment currentChat = this.chatFragment;
                        if (currentChat == null) {
                            AiChatFragment newChat = new AiChatFragment();
                            newChat.setArguments(new Bundle());
                            this.chatFragment = newChat;
                            transaction.add(R.id.container, newChat, AiChatFragment.class.getName());
                        } else {
                            transaction.show(currentChat);
                        }
                        HashMap map = app.util.MapBuilder.of("tabName", "AI\u95ee\u7b54");
                        MobclickAgent.onEventObject(BaseApplication.appContext, "main_tab_chat_click", map);
                    }
                } else {
                    AiToolsFragment currentTool = this.toolFragment;
                    if (currentTool == null) {
                        AiToolsFragment newTool = new AiToolsFragment();
                        newTool.setArguments(new Bundle());
                        this.toolFragment = newTool;
                        transaction.add(R.id.container, newTool, AiToolsFragment.class.getName());
                    } else {
                        transaction.show(currentTool);
                    }
                    HashMap map = app.util.MapBuilder.of("tabName", "AI\u5de5\u5177");
                    MobclickAgent.onEventObject(BaseApplication.appContext, "main_tab_tool_click", map);
                }
            } else {
                VoiceMakeFragment currentDub = this.dubFragment;
                if (currentDub == null) {
                    VoiceMakeFragment newDub = new VoiceMakeFragment();
                    newDub.setArguments(new Bundle());
                    this.dubFragment = newDub;
                    transaction.add(R.id.container, newDub, VoiceMakeFragment.class.getName());
                } else {
                    transaction.show(currentDub);
                }
                HashMap map = app.util.MapBuilder.of("tabName", "AI\u914d\u97f3");
                MobclickAgent.onEventObject(BaseApplication.appContext, "main_tab_dub_click", map);
            }
        } else {
            WriteFragment currentWrite = this.writeFragment;
            if (currentWrite == null) {
                WriteFragment newWrite = new WriteFragment();
                newWrite.setArguments(new Bundle());
                this.writeFragment = newWrite;
                transaction.add(R.id.container, newWrite, WriteFragment.class.getName());
            } else {
                transaction.show(currentWrite);
            }
            HashMap map = app.util.MapBuilder.of("tabName", "AI\u5199\u4f5c");
            MobclickAgent.onEventObject(BaseApplication.appContext, "main_tab_write_click", map);
        }
        // commit() runs the hides, shows and adds asynchronously on the main thread, as one step.
        // Like any commit, it throws IllegalStateException if it is called after the state has
        // been saved.
        transaction.commit();
    }

    public final void showCouponDialog(CouponResponse response) {
        // The coupon id is read before the dialog is built and handed to the click listener. The
        // whole response also goes to the dialog as the parcelable "coupon" argument.
        String couponId = response.getYhqid();
        CouponDialogFragment dialog = new CouponDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("coupon", response);
        dialog.setArguments(bundle);
        dialog.setOnClickBottomListener(new CouponClickListener(this, couponId));
        // The "NewCouponFragment" tag is what the fragment manager knows this dialog by.
        dialog.show(getSupportFragmentManager(), "NewCouponFragment");
    }

    public final void showUpdateDialog(boolean force) {
        // Without force the user may dismiss the dialog with back or an outside tap. With force,
        // the only way out is through its buttons.
        UpdateDialog dialog = new UpdateDialog(self);
        dialog.imageUrl = versionInfo.getDespimgurl();
        dialog.setCancelable(!force);
        dialog.setOnClickBottomListener(new UpdateDialog.UpdateDialogListener() {
            // Update asks for storage first, as the version screen does, then downloads at once.
            @Override
            public void onClickUpdate() {
                if (!AppUtils.hasStoragePermission(self)) {
                    // A stored "refuse_storage" flag shows the authorization dialog with a
                    // resource string. Otherwise the storage request dialog is shown.
                    if (UserPrefs.getBooleanPref(self, "refuse_storage", false)) {
                        showAuthorizationDialog(getResources().getString(2131755057));
                    } else {
                        showStorageDialog();
                    }
                } else {
                    // UpdateActivity gets the apk URL, the description image URL as "updateInfo",
                    // and isAuto set to true.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", versionInfo.getApkurl());
                    bundle.putString("updateInfo", versionInfo.getDespimgurl());
                    bundle.putBoolean("isAuto", true);
                    launchActivityWithBundle(UpdateActivity.class, bundle);
                }
            }

            @Override
            public void onClickClose() {
            }
        });
        dialog.show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each menu id maps to the same tab index that onNewIntent pairs it with. An unknown id
        // changes nothing, but the method still returns true, which tells BottomNavigationView to
        // mark that item selected.
        switch (item.getItemId()) {
            case 2131230811:
                showTab(0);
                break;
            case 2131230802:
                showTab(1);
                break;
            case 2131230810:
                showTab(2);
                break;
            case 2131230797:
                showTab(3);
                break;
            case 2131230805:
                showTab(4);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // After recreation the FragmentManager has already restored the fragments, so the fields
        // are re-pointed at them by tag instead of new ones being made. A missing "position" reads
        // as 0.
        if (bundle != null) {
            writeFragment = (WriteFragment) getSupportFragmentManager().findFragmentByTag(WriteFragment.class.getName());
            dubFragment = (VoiceMakeFragment) getSupportFragmentManager().findFragmentByTag(VoiceMakeFragment.class.getName());
            toolFragment = (AiToolsFragment) getSupportFragmentManager().findFragmentByTag(AiToolsFragment.class.getName());
            chatFragment = (AiChatFragment) getSupportFragmentManager().findFragmentByTag(AiChatFragment.class.getName());
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
            // If the navigation listener is already set, setSelectedItemId on the next line also
            // calls onNavigationItemSelected. showTab then runs again for the same tab, which only
            // hides and re-shows the same fragments.
            showTab(bundle.getInt("position"));
            ((ActivityMainBinding) binding).bottomNavigation.setSelectedItemId(bundle.getInt("bottomNavigationSelectItem"));
        } else {
            showTab(0);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExecutorService service = executor;
        if (service == null || service.isShutdown()) {
            // A fresh single-thread executor is made when none exists or the old one was shut
            // down. Otherwise execute would throw RejectedExecutionException.
            executor = Executors.newSingleThreadExecutor();
        }
        // The Thread object is only used as a Runnable here. Its run method executes on the
        // executor's worker thread, not on a thread started here.
        executor.execute(new Thread(new DispatchRunnable(1, this)));
        ExecutorService currentService = executor;
        if (currentService != null) {
            // shutdown comes after execute: the queued task still finishes, but no new tasks are
            // accepted. The field is then cleared so a later call builds a new executor.
            currentService.shutdown();
            executor = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key. Both outcomes return true, so the default back handling
        // never finishes just this activity.
        if (keyCode == 4) {
            // 两次返回间隔不超过 2 秒才退出
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                ToastUtils.showToast(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Exit happens only within 2000 ms of the toast. For example, a toast at t=10000
                // then a press at 11500 (gap 1500) finishes every activity in the stack and clears
                // it, while a press at 12500 (gap 2500) only shows the toast again.
                ActivityStack.getInstance();
                int size = ActivityStack.activities.size();
                for (int i = 0; i < size; i++) {
                    if (ActivityStack.activities.get(i) != null) {
                        ActivityStack.activities.get(i).finish();
                    }
                }
                ActivityStack.activities.clear();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent event) {
        // User info is refetched only while logged in, so a logout followed by this event sends no
        // request.
        if (UserPrefs.isLoggedIn(this)) {
            appViewModel.getUserInfo(this);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // hasExtra guards the -1 default, so only an intent that carries "position" changes the
        // tab. A value outside 0 to 4 changes nothing.
        if (intent.hasExtra("position")) {
            int position = intent.getIntExtra("position", -1);
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        if (position != 3) {
                            if (position == 4) {
                                // Unlike a menu click, this path changes the tab in code, so the
                                // navigation bar's selection is set to the matching menu id to
                                // stay in step.
                                showTab(4);
                                ((ActivityMainBinding) binding).bottomNavigation.setSelectedItemId(2131230805);
                            }
                        } else {
                            showTab(3);
                            ((ActivityMainBinding) binding).bottomNavigation.setSelectedItemId(2131230797);
                        }
                    } else {
                        showTab(2);
                        ((ActivityMainBinding) binding).bottomNavigation.setSelectedItemId(2131230810);
                    }
                } else {
                    showTab(1);
                    ((ActivityMainBinding) binding).bottomNavigation.setSelectedItemId(2131230802);
                }
            } else {
                showTab(0);
                ((ActivityMainBinding) binding).bottomNavigation.setSelectedItemId(2131230811);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Both values are read back in onCreate: position drives showTab, and the menu id restores
        // the bar's highlighted item.
        bundle.putInt("position", currentTab);
        bundle.putInt("bottomNavigationSelectItem", ((ActivityMainBinding) binding).bottomNavigation.getSelectedItemId());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(KeyboardEvent event) {
        // Any event type other than "show" or "hide" is ignored.
        if ("show".equals(event.getEventType())) {
            ((ActivityMainBinding) binding).bottomNavigation.setVisibility(0);
            // The bar is made visible before the fade from 0 to 1 over 500 ms starts. Because the
            // hide path leaves alpha at 0, this fade is also what restores full opacity.
            ObjectAnimator animator = ObjectAnimator.ofFloat(((ActivityMainBinding) binding).bottomNavigation, "alpha", new float[]{0.0F, 1.0F});
            animator.setDuration(500L);
            animator.start();
        } else if ("hide".equals(event.getEventType())) {
            ((ActivityMainBinding) binding).bottomNavigation.setVisibility(8);
            ObjectAnimator animator = ObjectAnimator.ofFloat(((ActivityMainBinding) binding).bottomNavigation, "alpha", new float[]{1.0F, 0.0F});
            animator.setDuration(500L);
            animator.start();
        }
    }

    @Override
    public final void initListeners() {
        ((ActivityMainBinding) binding).bottomNavigation.setOnNavigationItemSelectedListener(this);
    }

    @Override
    public final boolean usesEventBus() {
        // The @Subscribe methods in this class only receive events while the object is registered
        // with EventBus. This flag reports to the base class that this screen takes part.
        return true;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MarketReportPayEvent event) {}

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MarketReportRegEvent event) {}

    /**
     * The new-user coupon dialog's claim button; ViewClickDispatcher(25) claims couponId for mainActivity.
     */
    public static final class CouponClickListener implements CouponDialogFragment.OnClickBottomListener {
        /**
         * The listener is a static nested class, so it holds the activity explicitly. Both values
         * are fixed when showCouponDialog builds it, which pairs each dialog with the coupon id it
         * was shown for.
         */
        public final MainActivity mainActivity;
        public final String couponId;

        public CouponClickListener(MainActivity mainActivity, String couponId) {
            this.mainActivity = mainActivity;
            this.couponId = couponId;
        }
    }
}
