/*
 * Reads and writes user state in the single SharedPreferences file "sp_store_write", opened with
 * mode 0 on every call. Writers use commit, which writes synchronously before returning. Login
 * data is stored as JSON under "user_info" and "user_rich" and parsed with Gson on each call, so
 * getJbCount, getPhone, getVipType and the similar helpers re-read storage every time.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.control.base.BaseActivity;

/**
 * 用户信息的本地存储
 */

public final class UserPrefs {
    public UserPrefs() {
    }

    public static void putStringPref(Context context, String key, String value) {
        SharedPreferences preferences;
        SharedPreferences.Editor editor = (preferences = context.getSharedPreferences("sp_store_write", 0)).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Here and in getIntPref the value comes before the key, unlike the string and boolean
     * helpers.
     */
    public static void putIntPref(Context context, int value, String key) {
        SharedPreferences preferences;
        SharedPreferences.Editor editor = (preferences = context.getSharedPreferences("sp_store_write", 0)).edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("sp_store_write", 0).getBoolean(key, defaultValue);
    }

    public static void putBooleanPref(Context activity, String key, boolean value) {
        SharedPreferences preferences;
        SharedPreferences.Editor editor = (preferences = activity.getSharedPreferences("sp_store_write", 0)).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("sp_store_write", 0).getString(key, defaultValue);
    }

    public static int getIntPref(Context context, int defaultValue, String key) {
        return context.getSharedPreferences("sp_store_write", 0).getInt(key, defaultValue);
    }


    public static void clearUserData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("sp_store_write", 0);
        SharedPreferences.Editor editor;
        (editor = preferences.edit()).remove("user_info");
        editor.remove("user_rich");
        editor.remove("uid");
        editor.commit();
    }

    public static boolean isLoggedIn(Context context) {
        String uid = getStringPref(context, "uid", "");
        // A user counts as logged in exactly when a non-empty uid is stored.
        if (TextUtils.isEmpty(uid) ) {
            return false;
        } else {
            return !TextUtils.isEmpty(uid);
        }
    }

    public static int getJbCount(BaseActivity activity) {
        LoginResponse.UserRichBean bean;
        if ((bean = getUserRich(activity)) != null) {
            String jb;
            if (!TextUtils.isEmpty(jb = bean.getJb())) {
                // jb is parsed as a double and truncated toward zero, so "12.9" gives 12. Values
                // above Integer.MAX_VALUE saturate, and non-numeric text throws
                // NumberFormatException.
                return (int) Double.parseDouble(jb);
            }
        }

        return 0;
    }

    public static String getRegisterTime(BaseActivity activity) {
        LoginResponse.UserInfoBean bean;
        if ((bean = getUserInfo(activity)) != null) {
            String ctime;
            // Both a missing bean and an empty value fall back to "".
            if (!TextUtils.isEmpty(ctime = bean.getCtime())) {
                return ctime;
            }
        }

        return "";
    }

    public static String getPhone(BaseActivity activity) {
        LoginResponse.UserInfoBean bean;
        if ((bean = getUserInfo(activity)) != null) {
            String phone;
            if (!TextUtils.isEmpty(phone = bean.getPhone())) {
                return phone;
            }
        }

        return "";
    }

    public static LoginResponse.UserInfoBean getUserInfo(Context context) {
        String json = getStringPref(context, "user_info", "");
        // Empty or missing JSON returns null without calling Gson. Malformed JSON throws Gson's
        // JsonSyntaxException, and the literal "null" also ends as null.
        if (!TextUtils.isEmpty(json)) {
            LoginResponse.UserInfoBean bean;
            Gson gson = new Gson();
            if ((bean = (LoginResponse.UserInfoBean)gson.fromJson(json, LoginResponse.UserInfoBean.class)) != null) {
                return bean;
            }
        }

        return null;
    }

    public static LoginResponse.UserRichBean getUserRich(Context context) {
        String json = getStringPref(context, "user_rich", "");
        // Uses the same parsing rules as getUserInfo, applied to the user_rich key.
        if (!TextUtils.isEmpty(json)) {
            LoginResponse.UserRichBean bean;
            Gson gson = new Gson();
            if ((bean = (LoginResponse.UserRichBean)gson.fromJson(json, LoginResponse.UserRichBean.class)) != null) {
                return bean;
            }
        }

        return null;
    }

    public static String getVipType(BaseActivity activity) {
        LoginResponse.UserRichBean bean;
        // Returns "0" only when no user_rich is stored. A stored bean returns its viptype
        // unchanged, which may be null.
        return (bean = getUserRich(activity)) != null ? bean.getViptype() : "0";
    }

    public static boolean isVip(Context context) {
        LoginResponse.UserRichBean bean;
        // Only the exact string "1" counts as a valid VIP; a missing bean gives false.
        return (bean = getUserRich(context)) != null ? "1".equals(bean.getIsvalidvip()) : false;
    }

    public static String getChannel(Context context) {
        // The default is returned whenever no channel has been stored.
        return getStringPref(context, "channel", "129110");
    }

    public static String isSensitiveCheck(BaseActivity activity) {
        // Returns the stored string without parsing it, or "0" when unset.
        return getStringPref(activity, "is_sensitive_check", "0");
    }

    public static boolean isAliSpeech(BaseActivity activity) {
        // True only when speech_vender is exactly "ali", compared case-sensitively.
        return "ali".equals(getStringPref(activity, "speech_vender", ""));
    }
}
