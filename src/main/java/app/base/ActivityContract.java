package app.base;

import android.content.Intent;

/**
 * What screens open through their login-redirect proxy: LoginRedirectHandler reads the Intent
 * passed as the first argument.
 */
public interface ActivityContract {
    void startActivity(Intent intent);
}
