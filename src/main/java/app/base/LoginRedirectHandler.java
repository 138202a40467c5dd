/*
 * Invocation handler for ActivityContract proxies. While no user is logged in, it reroutes the
 * Intent argument to the login screen, then forwards the call to the real target.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbeza.write.melonai.control.activity.LoginActivity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.util.UserPrefs;

public final class LoginRedirectHandler implements InvocationHandler {
    public Context context;
    public ActivityContract target;

    public LoginRedirectHandler(Context context2, ActivityContract activityContract) {
        this.context = context2;
        this.target = activityContract;
    }

    // While the user is not logged in, the intent is sent to the login screen with the original target's class name.
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        if (!UserPrefs.isLoggedIn(this.context)) {
            // Requires the first argument to be an Intent with a component and a key_data bundle
            // extra; without either, the lookups below give null and the next calls throw.
            Intent intent = (Intent) objArr[0];
            String className = intent.getComponent().getClassName();
            Bundle bundleExtra = intent.getBundleExtra("key_data");
            bundleExtra.putString("key_class_name", className);
            intent.putExtra("key_data", bundleExtra);
            intent.setClass(this.context, LoginActivity.class);
            objArr[0] = intent;
        }
        method.invoke(this.target, objArr);
        // The target's return value is dropped, so proxied methods behave as void.
        return null;
    }
}
