/*
 * Runs once per process to fill the static fields the rest of the app reads: context, status bar
 * height, string resources, stored channel and version, and the database holder. The channel
 * starts at a fixed default and is replaced by channel info read from the installed APK when that
 * info is present. WeChat registration and full Umeng initialization run only when the
 * first_launch preference reads false. On an unset preference only Umeng pre-initialization
 * happens.
 */
package com.elbeza.write.melonai.control.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import app.util.StringUtils;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.elbeza.write.melonai.R;

import android.app.Application;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.UserPrefs;
import app.util.ViewUtils;

import app.util.CommonUtils2;

import app.data.db.DaoSessionHolder;

public class BaseApplication extends Application {
    public static Context appContext;
    public static BaseApplication instance = null;
    public static String appTag;
    public static String wxAppId;
    public static String appName;
    public static String appDescription;
    public OSS ossClient;

    /**
     * Returns the instance stored by onCreate; only while it is still null does it build one with
     * the plain constructor under a class lock.
     */
    public static BaseApplication getInstance() {
        if (instance == null) {
            synchronized (BaseApplication.class) {
                if (instance == null) {
                    instance = new BaseApplication();
                }
            }
        }
        return instance;
    }

    /**
     * preInit always runs with the channel prefixed by "xz", so channel 129110 becomes xz129110.
     * Policy consent, full init and page collection follow only when first_launch reads false, and
     * its default is true.
     */
    public final void initModules() {
        String channel = UserPrefs.getChannel(appContext);
        String appKey = getResources().getString(R.string.umeng_app_key);
        UMConfigure.preInit(appContext, appKey, "xz" + channel);

        if (!UserPrefs.getBooleanPref(this, "first_launch", true)) {
            UMConfigure.submitPolicyGrantResult(appContext, true);
            UMConfigure.init(appContext, appKey, StringUtils.concat("xz", channel), UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setProcessEvent(true);
            UMConfigure.setLogEnabled(false);
        }
    }

    /**
     * Needs wxAppId, which onCreate assigns before calling this.
     */
    public final void initLibraries() {
        if (!UserPrefs.getBooleanPref(this, "first_launch", true)) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
            wxApi.registerApp(wxAppId);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // instance and appContext are set first because every later step, including initModules,
        // reads them.
        instance = this;
        Context applicationContext = getApplicationContext();
        appContext = applicationContext;
        // getIdentifier returns 0 when the platform status bar height dimension is absent, so
        // viewHeight falls back to 0.
        int identifier = applicationContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewUtils.viewHeight = identifier > 0 ? applicationContext.getResources().getDimensionPixelSize(identifier) : 0;
        wxAppId = getResources().getString(R.string.wx_app_id);
        appName = getResources().getString(R.string.app_name);
        appDescription = getResources().getString(R.string.app_description);
        appTag = getResources().getString(R.string.app_tag);
        // Default channel, overwritten below if the APK carries channel info.
        UserPrefs.putStringPref(appContext, "channel", "129110");
        try {
            // Splits "1.0.1" into 1, 0 and 1 and pads each to two digits, giving "010001"; any
            // parse failure lands in the catch and stores no version.
            String[] split = "1.0.1".split("\\.");
            String versionString = String.format("%02d%02d%02d", Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            UserPrefs.putStringPref(appContext, "app_version", versionString);
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            ApplicationInfo applicationInfo = getApplicationInfo();
            if (applicationInfo != null) {
                String sourceDir = applicationInfo.sourceDir;
                File file = new File(sourceDir);
                Map<String, String> map = null;
                try {
                    // A null result skips all the channel handling below.
                    String channelInfo = CommonUtils2.readChannelInfo(file);
                    if (channelInfo != null) {
                        // Each JSON key is copied as a string; a JSONException leaves map null,
                        // because map is assigned only after the loop finishes.
                        Map<String, String> parsed = new HashMap<>();
                        JSONObject json = new JSONObject(channelInfo);
                        Iterator<String> it = json.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            parsed.put(key, json.getString(key));
                        }
                        map = parsed;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (map != null) {
                    // optString yields an empty string for a missing key, and the isEmpty checks
                    // then keep the values already stored.
                    JSONObject json = new JSONObject(map);
                    String channel = json.optString("channel");
                    String py_pid = json.optString("py_pid");
                    String py_ver = json.optString("py_ver");
                    if (!TextUtils.isEmpty(py_pid)) {
                        UserPrefs.putStringPref(appContext, "py_pid", py_pid);
                    }
                    if (!TextUtils.isEmpty(channel)) {
                        UserPrefs.putStringPref(appContext, "channel", channel);
                    }
                    if (!TextUtils.isEmpty(py_ver)) {
                        UserPrefs.putStringPref(appContext, "app_version", py_ver);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any other failure, including reading the APK file, is printed and startup continues.
            throwable.printStackTrace();
        }
        // Creates the DaoSessionHolder singleton once with double-checked locking.
        if (DaoSessionHolder.instance == null) {
            synchronized (DaoSessionHolder.class) {
                if (DaoSessionHolder.instance == null) {
                    DaoSessionHolder.instance = new DaoSessionHolder();
                }
            }
        }
        // Runs last, after appContext and wxAppId are set; both calls read first_launch.
        initLibraries();
        initModules();
    }
}
