/*
 * Observer of Boolean LiveData for LoginActivity. Type 0, on true, switches on the image-code step
 * and shows the image from imageCodePath. Any other type dismisses the loading indicator.
 */
package app.listener;

import androidx.lifecycle.Observer;

import app.binding.ActivityLoginBinding;
import app.util.CommonUtils2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elbeza.write.melonai.control.activity.LoginActivity;

public final class LoginBackgroundObserver implements Observer {
    public final int type;
    public final LoginActivity activity;

    public LoginBackgroundObserver(LoginActivity loginActivity, int i) {
        this.type = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                LoginActivity loginActivity = this.activity;
                Boolean bool = (Boolean) obj;
                int i = LoginActivity.DEFAULT_CODE;
                loginActivity.getClass();
                // True sets imageCodeEnabled, shows layoutImageCode and has Glide load
                // imageCodePath centre-cropped into ivImageCode, caching only the fetched source
                // data (DiskCacheStrategy.DATA). False changes nothing, so this never hides the
                // layout or clears the flag.
                if (bool.booleanValue()) {
                    loginActivity.imageCodeEnabled = true;
                    ((ActivityLoginBinding) loginActivity.binding).layoutImageCode.setVisibility(0);
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(loginActivity.self).load(loginActivity.imageCodePath).centerCrop())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)).into(((ActivityLoginBinding) loginActivity.binding).ivImageCode);
                    return;
                }
                return;
            }
            default: {
                LoginActivity loginActivity2 = this.activity;
                Boolean bool2 = (Boolean) obj;
                int i2 = LoginActivity.DEFAULT_CODE;
                loginActivity2.getClass();
                // The Boolean's value is ignored: every emission dismisses the loading indicator.
                CommonUtils2.dismissLoading();
                return;
            }
        }
    }
}
