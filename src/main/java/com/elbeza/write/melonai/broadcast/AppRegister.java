/*
 * Broadcast receiver that registers the app with the WeChat OpenSDK under BaseApplication.wxAppId
 * for any intent it gets, whatever its action.
 */
package com.elbeza.write.melonai.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elbeza.write.melonai.control.base.BaseApplication;

public class AppRegister extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The true third argument asks the SDK to check the app signature; a new API object is
        // created on each broadcast and not kept.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, BaseApplication.wxAppId, true);
        api.registerApp(BaseApplication.wxAppId);
    }
}
