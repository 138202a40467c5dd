/*
 * Click handler shared by the privacy dialog's buttons. Mode 0 only dismisses the dialog, while
 * any other mode dismisses it, marks the login screen's agreement box as checked and carries on
 * with whichever login option the user had tapped. The pending option is read from the dialog's
 * listener, which has to be an InterestItemClickListener owned by a LoginActivity, since both
 * casts are unchecked.
 */
package app.dialog;

import android.view.View;

import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import app.util.ToastUtils;
import app.binding.ActivityLoginBinding;
import app.listener.InterestItemClickListener;
import app.listener.LoginOneClickTokenListener;
import app.util.UserPrefs;
import app.util.WeChatHelper;

public final class LoginOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final PrivacyDialog owner;

    public LoginOptionClickListener(PrivacyDialog privacyDialog, int mode) {
        this.mode = mode;
        this.owner = privacyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.dismiss();
                break;
            default:
                PrivacyDialog privacyDialog = this.owner;
                privacyDialog.dismiss();
                // With no listener set, agreeing only closes the dialog.
                PrivacyDialog.AgreeListener agreeListener = privacyDialog.listener;
                if (agreeListener != null) {
                    InterestItemClickListener itemListener = (InterestItemClickListener) agreeListener;
                    LoginActivity loginActivity = (LoginActivity) itemListener.owner;
                    int type = itemListener.type;
                    int defaultCode = LoginActivity.DEFAULT_CODE;
                    ((ActivityLoginBinding) loginActivity.binding).cbAgree.setChecked(true);
                    // Continue with the login option that was picked before the privacy prompt
                    if (type != 1) {
                        if (type != 2) {
                            if (type == 3) {
                                // Type 3 asks for a one-click token only when authReady is set;
                                // otherwise the auth listener is cleared and a toast is shown
                                // instead. Types other than 1, 2 and 3 stop after the box is
                                // checked.
                                if (loginActivity.authReady) {
                                    LoginOneClickTokenListener loginTokenListener = new LoginOneClickTokenListener(loginActivity);
                                    loginActivity.authHelper.setAuthListener(loginTokenListener);
                                    loginActivity.authHelper.getLoginToken(loginActivity, 5000);
                                    break;
                                } else {
                                    loginActivity.authHelper.setAuthListener(null);
                                    ToastUtils.showToast(loginActivity, loginActivity.getResources().getString(2131755469));
                                    break;
                                }
                            }
                        } else {
                            // For type 2, the value "login" is written under login_or_bind_wx
                            // before the WeChat login is started.
                            UserPrefs.putStringPref(loginActivity.self, "login_or_bind_wx", "login");
                            WeChatHelper.loginWithWeChat(loginActivity.self, BaseApplication.wxAppId);
                            break;
                        }
                    } else if (!loginActivity.isBind) {
                        // Type 1 repeats the SMS request with the stored phone and code, passing
                        // "1" when the screen is in bind mode and "0" otherwise.
                        loginActivity.requestSmsLogin("0", loginActivity.phone, loginActivity.smsCode);
                        break;
                    } else {
                        loginActivity.requestSmsLogin("1", loginActivity.phone, loginActivity.smsCode);
                        break;
                    }
                }
                break;
        }
    }
}
