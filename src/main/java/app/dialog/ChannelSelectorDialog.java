/*
 * Shows a centered dialog whose confirm view opens a WeChat customer-service chat. onCreate builds
 * the views and applies any text set beforehand. onClick only dismisses on the no view. On
 * image_01 it reads the qy_id and kf_url preferences, calls WeChatHelper.openCustomerServiceChat,
 * shows a success or failure toast through the listener's mine fragment, and then dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import app.ui.ShareChannelCallback;
import app.util.UserPrefs;
import app.util.WeChatHelper;

public final class ChannelSelectorDialog extends Dialog implements View.OnClickListener {
    /**
     * Set these before the dialog is first shown; onCreate reads them once, and null or empty
     * values leave the layout's own text.
     */
    public String messageText, confirmText, cancelText;
    public ServiceListener listener;

    public interface ServiceListener {
    }

    public void setOnClickBottomListener(ServiceListener listener) {
        this.listener = listener;
    }

    public TextView messageView;
    public TextView confirmView;
    public TextView cancelView;

    public ChannelSelectorDialog(BaseActivity activity) {
        super(activity, R.style.dialog);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.no) {
            dismiss();
        } else if (id == R.id.image_01) {
            if (listener != null) {
                // The cast requires the listener to be a ShareChannelCallback; any other
                // ServiceListener throws ClassCastException here.
                ShareChannelCallback shareChannelCallback = (ShareChannelCallback) listener;
                // Both preferences default to null when unset and are passed to the helper
                // unchanged.
                String qyId = UserPrefs.getStringPref(shareChannelCallback.mineFragment.activity, "qy_id", null);
                String kfUrl = UserPrefs.getStringPref(shareChannelCallback.mineFragment.activity, "kf_url", null);
                if (WeChatHelper.openCustomerServiceChat(shareChannelCallback.mineFragment.activity, BaseApplication.wxAppId, qyId, kfUrl)) {
                    shareChannelCallback.mineFragment.showToast(shareChannelCallback.mineFragment.getContext().getString(R.string.hud_success_wx_open));
                } else {
                    shareChannelCallback.mineFragment.showToast(shareChannelCallback.mineFragment.getContext().getString(R.string.hud_success_wx_error_not_fund));
                }
            }
            // The dialog is dismissed after the attempt whether or not a listener is set and
            // whether or not the chat opened.
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局文件
        setContentView(R.layout.channel_selector_dialog);
        //初始化控件
        TextView titleView = findViewById(R.id.txt_title);
        messageView = findViewById(R.id.txt_tips);
        confirmView = findViewById(R.id.image_01);
        confirmView.setOnClickListener(this);
        cancelView = findViewById(R.id.no);
        cancelView.setOnClickListener(this);

        //根据属性值初始化控件的显示
        if (!TextUtils.isEmpty(messageText)) {
            messageView.setText(messageText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }
}
