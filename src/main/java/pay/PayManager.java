package pay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.elbeza.write.melonai.control.base.BaseApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Starts the payment of an order: channel 1 is WeChat Pay (the order's parameters, answered in
 * WXPayEntryActivity), channel 2 is Alipay (the order string). context and activity are set by the
 * caller before startPay.
 */
public class PayManager {
    public static PayManager instance;
    public static Context context;
    public static Activity activity;

    public static void startPay(int channel, String order) {
        if (channel == 1) {
            payByWeChat(order);
        } else if (channel == 2) {
            payByAlipay(order);
        }
    }

    /**
     * The parameters come as the text of CashOrderResponse.Orderparams4webchatBean.toString()
     * ({appid:'…', …, packagewx:'…'}), which JSONObject reads.
     */
    public static void payByWeChat(String params) {
        try {
            JSONObject json = new JSONObject(params);
            PayReq req = new PayReq();
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("packagewx");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
            IWXAPI api = WXAPIFactory.createWXAPI(context, BaseApplication.wxAppId);
            api.registerApp(BaseApplication.wxAppId);
            api.sendReq(req);
        } catch (JSONException e) {
            PayCallbackManager.getInstance().onPayResult(-1);
        }
    }

    /**
     * PayTask.payV2 blocks, so it runs off the main thread; the result goes back on it.
     * resultStatus "9000" is paid, "6001" cancelled by the user, anything else failed.
     */
    public static void payByAlipay(final String orderInfo) {
        final Activity payActivity = activity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(payActivity).payV2(orderInfo, true);
                String status = result.get("resultStatus");
                final int errCode = "9000".equals(status) ? 0 : "6001".equals(status) ? -2 : -1;
                payActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PayCallbackManager.getInstance().onPayResult(errCode);
                    }
                });
            }
        }).start();
    }
}
