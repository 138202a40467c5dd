// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which is not served: analytics calls that
// do nothing. Only the members the app calls.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Analytics events and profile sign-in/out: all ignored here. */
public class MobclickAgent {

    /** How pages are collected. */
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    public static void onProfileSignIn(String puid) {
    }

    public static void onProfileSignOff() {
    }

    public static void reportError(Context context, String error) {
    }
}
