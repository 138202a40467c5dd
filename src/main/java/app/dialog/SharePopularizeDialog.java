/*
 * Shows a bottom-anchored, full-width share panel with two options; both dismiss it and then act
 * through the PopularizeActivity held by the listener. Each option builds an invitation address
 * from the stored invitation_url preference, or from a string resource when that is empty,
 * followed by the current user's id. Nothing happens when no user info is stored. The link option
 * sends that address as a web-page message through the WeChat SDK. The QR option saves a QR image
 * off the main thread with RxJava and leaves the result to the activity's handlers.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.base.BaseFragment;
import app.listener.CallbackDispatcher;
import app.listener.EventDispatcher;
import app.listener.QrCodeSaveTask;
import app.util.ShareUtils;
import app.util.StorageUtils;
import app.util.UserPrefs;
import binding.PopularizeBinding;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.control.activity.PopularizeActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;
import app.util.ToastUtils;
import app.util.CommonUtils2;
import app.util.WindowUtils;

// 推广分享弹框
public final class SharePopularizeDialog extends BaseFragment implements View.OnClickListener {
    /**
     * Must be an app.listener.PopularizeListener at click time, because onClick casts it to that
     * class to reach its activity; when it is null, taps only dismiss.
     */
    public PopularizeListener listener;

    @Override
    public final void initView() {

    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Both children are required and both are kept; id tracks the current lookup, so the
        // thrown message names the missing one.
        View view = inflater.inflate(2131427475, container, false);
        int id = R.id.layoutPopularize;
        LinearLayout layoutPopularize = (LinearLayout) ToastUtils.findChildViewById(R.id.layoutPopularize, view);
        if (layoutPopularize != null) {
            id = R.id.layoutQrcode;
            LinearLayout layoutQrcode = (LinearLayout) ToastUtils.findChildViewById(R.id.layoutQrcode, view);
            if (layoutQrcode != null) {
                return new PopularizeBinding((FrameLayout) view, layoutPopularize, layoutQrcode);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        ((PopularizeBinding) binding).layoutQrcode.setOnClickListener(this);
        ((PopularizeBinding) binding).layoutPopularize.setOnClickListener(this);
    }

    @Override
    public final void loadData() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(window, wlp, 0);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layoutPopularize) { // 推广链接

            dismiss();

            if (listener != null) {

                // Casts to the same-named class in app.listener, not to the nested interface
                // declared below.
                app.listener.PopularizeListener callback = (app.listener.PopularizeListener) listener;
                BaseActivity baseActivity = callback.activity;
                LoginResponse.UserInfoBean userInfo = UserPrefs.getUserInfo(baseActivity.self);
                if (userInfo != null) {
                    int userId = userInfo.getId();
                    String invitationUrl = UserPrefs.getStringPref(callback.activity.self, "invitation_url", "");
                    // Example: with invitation_url stored as base and user id 42, shareUrl becomes
                    // base?aiwriteid=42. With no stored value, the resource string replaces base.
                    String shareUrl = (TextUtils.isEmpty(invitationUrl) ? callback.activity.getResources().getString(2131755229) : invitationUrl) + "?aiwriteid="
                            + userId;
                    PopularizeActivity activity = callback.activity;
                    if (!TextUtils.isEmpty(shareUrl)) {
                        if (!TextUtils.isEmpty(shareUrl)) {
                            // Thumbnail decoded from a drawable resource; it is recycled after the
                            // branch below, whether or not the request was sent.
                            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131558553);
                            BaseActivity context = activity.self;
                            IWXAPI api = WXAPIFactory.createWXAPI(context, BaseApplication.wxAppId);
                            // When the app is missing, a toast is shown and no request is built.
                            if (!api.isWXAppInstalled()) {
                                ToastUtils.showToast(context, "\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1");
                            } else {
                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = shareUrl;
                                WXMediaMessage message = new WXMediaMessage(webpage);
                                message.title = "\u897f\u74dc\u5199\u4f5c";
                                message.description = "\u897f\u74dc\u5199\u4f5c";
                                message.setThumbImage(bitmap);
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = "webpage";
                                req.message = message;
                                req.scene = 0;
                                api.sendReq(req);
                            }
                            bitmap.recycle();
                        } else {
                            ToastUtils.showToast(activity, "\u65e0\u6548\u7684\u5206\u4eab\u94fe\u63a5");
                        }
                    }
                }
            }

        } else if (id == R.id.layoutQrcode) { // 二维码

            dismiss();

            if (listener != null) {

                app.listener.PopularizeListener callback = (app.listener.PopularizeListener) listener;
                BaseActivity baseActivity = callback.activity;
                // Unlike the link option, this one checks for the app before reading user info,
                // and it uses ShareUtils instead of the IWXAPI check.
                if (!ShareUtils.isWeChatInstalled(baseActivity.self)) {
                    PopularizeActivity activity = callback.activity;
                    ToastUtils.showToast(activity, "\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1");
                } else {
                    LoginResponse.UserInfoBean userInfo = UserPrefs.getUserInfo(callback.activity.self);
                    if (userInfo != null) {
                        int userId = userInfo.getId();
                        String invitationUrl = UserPrefs.getStringPref(callback.activity.self, "invitation_url", "");
                        String shareUrl = (TextUtils.isEmpty(invitationUrl) ? callback.activity.getResources().getString(2131755229) : invitationUrl)
                                + "?aiwriteid=" + userId;
                        PopularizeActivity activity = callback.activity;
                        // The activity's pageTag is used as a directory path and is created if
                        // absent, because the saved QR file is placed inside it.
                        if (!StorageUtils.fileExists(activity.pageTag)) {
                            StorageUtils.createDir(activity.pageTag);
                        }
                        // Nothing in this method hides the loading indicator again.
                        CommonUtils2.showLoading(activity, "\u5206\u4eab\u5fae\u4fe1...");
                        // lastValue on the activity records the target file path: pageTag followed
                        // by a fixed PNG name.
                        activity.lastValue = app.util.StringUtils.append(new StringBuilder(), activity.pageTag, "/\u4e8c\u7ef4\u7801.png");
                        QrCodeSaveTask saveTask = new QrCodeSaveTask(activity, shareUrl);
                        // QrCodeSaveTask runs on the io scheduler with the share address, and its
                        // results are delivered on the Android main thread.
                        io.reactivex.Observable single = io.reactivex.Observable.create(saveTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        EventDispatcher successConsumer = new EventDispatcher(3, activity);
                        CallbackDispatcher errorConsumer = new CallbackDispatcher(5, activity);
                        // The observer routes onNext to the success dispatcher and onError to the
                        // error dispatcher, each bound to the activity with its own code; the
                        // completion and subscription callbacks do nothing.
                        io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver<>(successConsumer, errorConsumer, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                        single.subscribe(observer);
                        // The observer is a Disposable, so keeping it on the activity gives a
                        // handle that can cancel the save later.
                        activity.requestDisposable = observer;
                    }
                }
            }

        }
    }

    public void setOnPopularizeClickListener(PopularizeListener listener) {

        this.listener = listener;
    }

    /**
     * Empty marker; onClick relies on the concrete listener class instead.
     */
    public interface PopularizeListener {
    }

}
