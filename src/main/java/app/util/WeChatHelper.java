/*
 * Sends two WeChat Open SDK requests from an activity: opening a customer-service chat, and
 * requesting user-info authorization for login. Each call builds a fresh IWXAPI for the given app
 * id and first checks that WeChat is installed. Responses are not returned here, so true from the
 * chat method only means the request was sent.
 */
package app.util;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elbeza.write.melonai.control.base.BaseActivity;


public final class WeChatHelper {
    /**
     * 打开人工客服聊天界面
     *
     * @param activity activity
     * @param appId         AppId
     * @param corpId        CorpId
     * @param customerUrl   CustomUrl
     * @return 是否成功触发
     */
    public static boolean openCustomerServiceChat(BaseActivity activity, String appId, String corpId, String customerUrl){
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        //校验是否安装微信
        if (!api.isWXAppInstalled()) {
            // 未安装微信
            return false;
        }
        //校验微信版本是否支持客服会话
        int supportApi = api.getWXAppSupportAPI();
        // Installed versions reporting a supported-API level below this minimum cannot open the
        // chat, so false is returned without sending.
        if (supportApi < 671090490) {
            //微信版本过低
            return false;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        //企业微信corpId
        req.corpId = corpId;
        //人工客服的URL
        req.url = customerUrl;
        api.sendReq(req);
        return true;
    }

    /**
     * 微信登录
     *
     * @param activity activity
     * @param appId         AppId
     */
    public static void loginWithWeChat(BaseActivity activity, String appId){
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (!api.isWXAppInstalled()) {
            // A missing app is reported through a toast built from a string resource, not through
            // a return value; otherwise the request goes out with a fixed state string.
            ToastUtils.showToast(activity, activity.getResources().getString(2131755465));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login_test";
        api.sendReq(req);
    }
}
