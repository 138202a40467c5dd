/*
 * Receives WeChat Pay results. onCreate gives the launching intent to the WeChat API. Its onResp
 * forwards the error code of a payment-type answer to the shared PayCallbackManager and then
 * closes the screen. Answers of any other type are not forwarded but still close it.
 */
package com.elbeza.write.melonai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elbeza.write.melonai.control.base.BaseApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pay.PayCallbackManager;

/**
 * WeChat's callback screen for payments: the errCode of a WeChat Pay answer goes on to
 * PayCallbackManager (0 paid, -2 cancelled, else failed), then the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, BaseApplication.wxAppId);
        // An intent the API cannot dispatch closes the screen directly, since no onResp will
        // follow to do it.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayCallbackManager.getInstance().onPayResult(resp.errCode);
        }
        // Runs for every answer, forwarded or not, so the screen does not stay open after a
        // callback.
        finish();
    }
}
