// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure), which is not served: set-up calls that do
// nothing. getOaid answers at once that there is no OAID (an empty string), as the SDK does on a device without
// an OAID provider, so that code waiting for the answer goes on. Only the members the app calls.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/** Analytics set-up: ignored here. */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }

    public static void setProcessEvent(boolean enable) {
    }

    public static void setLogEnabled(boolean enable) {
    }

    /** Answers with an empty OAID. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            listener.onGetOaid("");
        }
    }
}
