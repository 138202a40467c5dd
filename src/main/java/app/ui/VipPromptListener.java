/*
 * Handles both buttons of an OpenVipDialog shown from VoiceMakeFragment. Each button dismisses the
 * dialog and records an event through trackEvent. The open button also starts OpenVipActivity with
 * an analytics source extra.
 */
package app.ui;

import android.os.Bundle;

import com.elbeza.write.melonai.control.activity.OpenVipActivity;

import app.dialog.OpenVipDialog;
import app.util.ToastUtils;

public final class VipPromptListener implements OpenVipDialog.OpenVipListener {
    public final VoiceMakeFragment fragment;
    public final OpenVipDialog dialog;

    @Override
    public final void onCloseClick() {
        this.dialog.dismiss();
        ToastUtils.trackEvent("取消");

    }

    @Override
    public final void onOpenVipClick() {
        this.dialog.dismiss();
        Bundle bundle = new Bundle();
        // The extra tells OpenVipActivity that the text-to-speech screen opened it.
        bundle.putString("analytics_source", "文字转语音");
        VoiceMakeFragment voiceMakeFragment = this.fragment;
        Class<OpenVipActivity> cls = OpenVipActivity.class;
        voiceMakeFragment.startActivityWithExtras(cls, bundle);

        // Recorded after the activity start has been requested.
        ToastUtils.trackEvent("去开通");

    }

    public VipPromptListener(VoiceMakeFragment fragment, OpenVipDialog openVipDialog) {
        this.fragment = fragment;
        this.dialog = openVipDialog;
    }
}
