/*
 * Shows a fixed customer-service contact id and lets the user copy it. createBinding inflates the
 * layout and checks every required child view, keeping only the copy button and the id text.
 * initData writes the id into the text view with a label prefix. The copy button's listener puts
 * the same id on the clipboard and shows a toast for success or failure.
 */
package com.elbeza.write.melonai.control.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elbeza.write.melonai.control.base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import app.binding.ServiceBinding;

import app.util.ToastUtils;

import app.util.AppUtils;

public class ServiceActivity extends BaseActivity {
    public static final int INITIAL_VALUE;
    /**
     * The same value that is shown in wechatText and copied to the clipboard, so both stay
     * consistent.
     */
    public String wechatId = "demo_service_01";

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427388, null, false);
        // id tracks the view being checked so that the exception below names the first one
        // missing.
        int id = 2131231120;
        if (ToastUtils.findChildViewById(2131231120, view) != null) {
            id = 2131231491;
            if (ToastUtils.findChildViewById(2131231491, view) != null) {
                id = 2131231560;
                TextView copyButton = (TextView) ToastUtils.findChildViewById(2131231560, view);
                if (copyButton != null) {
                    id = 2131231668;
                    if (ToastUtils.findChildViewById(2131231668, view) != null) {
                        id = 2131231676;
                        TextView wechatText = (TextView) ToastUtils.findChildViewById(2131231676, view);
                        if (wechatText != null) {
                            id = 2131231770;
                            if (ToastUtils.findChildViewById(2131231770, view) != null) {
                                id = 2131231791;
                                if (ToastUtils.findChildViewById(2131231791, view) != null) {
                                    // The root must be a ConstraintLayout for this cast to
                                    // succeed.
                                    return new ServiceBinding((ConstraintLayout) view, copyButton, wechatText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        setToolbarTitle("联系客服");
        // This reassignment sets the same value as the field initializer, so the displayed text
        // and the copied value match.
        this.wechatId = "demo_service_01";
        ((ServiceBinding) this.binding).wechatText.setText("客服微信号：" + this.wechatId);
    }

    @Override
    public final void initListeners() {
        ((ServiceBinding) this.binding).copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value = ServiceActivity.INITIAL_VALUE;
                // copyToClipboard reports success as a boolean, and each outcome gets its own
                // toast ("复制成功" on success, "复制失败" otherwise).
                if (AppUtils.copyToClipboard(ServiceActivity.this.self, ServiceActivity.this.wechatId)) {
                    ToastUtils.showToast(ServiceActivity.this, "复制成功");
                } else {
                    ToastUtils.showToast(ServiceActivity.this, "复制失败");
                }
            }
        });
    }

    @Override
    public final void initViews() {
    }
}
