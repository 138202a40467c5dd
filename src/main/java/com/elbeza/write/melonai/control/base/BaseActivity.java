/*
 * Gives every screen a shared lifecycle. onCreate builds the subclass's view binding, adds the
 * activity to the static ActivityStack list, builds a login-redirect proxy and makes the status
 * bar transparent. It then calls initViews, initData and initListeners in that order.
 * removeAndFinish, onDestroy and the back key each take the activity out of that list again.
 * Helpers cover launching screens, toolbar setup, the storage-permission and app-settings dialogs,
 * and clearing user data on three server error codes, while subclasses supply createBinding, the
 * three init methods and, optionally, usesEventBus.
 */
package com.elbeza.write.melonai.control.base;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.AideActivity;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;

import app.permission.PermissionCallback;
import app.permission.PermissionRequest;

import java.lang.reflect.Proxy;
import java.util.Stack;

import app.listener.GenericCallback;
import app.listener.ViewClickDispatcher;
import app.listener.ClickDispatcher;
import app.listener.EventDispatcher;
import app.listener.MultiCallback;

import app.base.ActivityContract;
import app.base.LoginRedirectHandler;

import app.util.ActivityStack;
import app.util.UserPrefs;
import app.util.ViewUtils;

import app.permission.ActivityPermissionHelper;
import permission.RequestProvider;

import app.dialog.AgreementDialogFragment;
import app.dialog.PermissionRequester;

import app.permission.PermissionHelper;

import app.util.CommonUtils2;

import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements ActivityContract {
    public static final int defaultFlag = 0;
    /**
     * Set in onCreate to a dynamic proxy for ActivityContract, so calls made through it go to
     * LoginRedirectHandler rather than straight to this activity; it is null before onCreate.
     */
    public ActivityContract proxy;
    /**
     * Points at this activity once onCreate has run; the storage dialog callbacks use it as their
     * Context.
     */
    public BaseActivity self;
    /**
     * Null until onCreate calls createBinding, and stays null when a repeated splash launch
     * finishes early.
     */
    public T binding = null;
    /**
     * Only requested on the branch for devices below Android 11 in showStorageDialog.
     */
    public final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    public abstract T createBinding();

    public abstract void initData();

    public abstract void initListeners();

    public abstract void initViews();

    public void onLoginHook() {
    }

    /**
     * Here only AideActivity subscribes to EventBus (screens that need it override this); onCreate
     * and onDestroy both check this.
     */
    public boolean usesEventBus() {
        return this instanceof AideActivity;
    }

    public void exitPage() {
        removeAndFinish();
    }

    /**
     * Any exception thrown while removing from the shared list is swallowed, and in that case
     * finish() is not reached.
     */
    public final void removeAndFinish() {
        ActivityStack.getInstance();
        try {
            ActivityStack.activities.remove(this);
            finish();
        } catch (Exception e) {
        }
    }

    public final void launchActivity(Class<?> activityToLaunch) {
        startActivity(new Intent(this, activityToLaunch));
    }

    public final void launchActivityWithBundle(Class<?> activityToLaunch, Bundle data) {
        Intent intent = new Intent(this, activityToLaunch);
        intent.putExtras(data);
        startActivity(intent);
    }

    public final void goToLogin() {
        launchActivity(LoginActivity.class);
    }

    /**
     * Shows the no_function string resource through CommonUtils2.showLoading.
     */
    public final void showToast() {
        CommonUtils2.showLoading(this, getResources().getString(R.string.no_function));
    }

    /**
     * Shows PermissionRequester with empty arguments; its disagree button starts a storage
     * permission request chosen by SDK level.
     */
    public final void showStorageDialog() {
        PermissionRequester dialogFragment = new PermissionRequester();
        dialogFragment.setArguments(new Bundle());
        dialogFragment.setOnClickBottomListener(new PermissionRequester.AgreementListener() {
            @Override
            public void onAgree() {
                UserPrefs.putBooleanPref(BaseActivity.this.self, "refuse_storage", true);
            }

            @Override
            public void onDisagree() {
                // Android 13 and later ask for the three media read permissions, and Android 11
                // and 12 ask for MANAGE_EXTERNAL_STORAGE. Older versions ask for
                // storagePermissions through the RequestProvider chain with its rationale, granted
                // and denied listeners.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionRequest request = new PermissionRequest(BaseActivity.this.self);
                    request.addPermission(Manifest.permission.READ_MEDIA_IMAGES);
                    request.addPermission(Manifest.permission.READ_MEDIA_AUDIO);
                    request.addPermission(Manifest.permission.READ_MEDIA_VIDEO);
                    request.request(new StorageRefusalCallback());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    PermissionRequest request = new PermissionRequest(BaseActivity.this.self);
                    request.addPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    request.request(new StorageRefusalCallback());
                } else {
                    PermissionHelper helper = new ActivityPermissionHelper(BaseActivity.this.self);
                    RequestProvider.FACTORY.create(helper)
                            .setPermissions(BaseActivity.this.storagePermissions)
                            .setRationaleListener(new GenericCallback(4))
                            .setGrantedListener(new MultiCallback(2))
                            .setDeniedListener(new EventDispatcher(7, BaseActivity.this))
                            .start();
                }
            }

            // Remembers that the user refused storage access
            public class StorageRefusalCallback implements PermissionCallback {

                @Override
                public final void onGranted(boolean z) {
                }

                @Override
                public final void onDenied() {
                    UserPrefs.putBooleanPref(BaseActivity.this.self, "refuse_storage", true);
                }
            }
        });
        // The tag names this fragment in the support FragmentManager.
        dialogFragment.show(getSupportFragmentManager(), "StorageDialogFragment");
    }

    /**
     * Sizes the status_bar view, then wires the toolbar's navigation click and sets the title.
     * Without a toolbar only the sizing happens, and a missing tv_title still leaves the
     * navigation listener set.
     */
    public final void setToolbarTitle(String str) {
        ViewUtils.setViewsHeight(findViewById(R.id.status_bar));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ClickDispatcher(11, this));
            TextView textView = (TextView) findViewById(R.id.tv_title);
            if (textView != null) {
                textView.setText(str);
            }
        }
    }

    /**
     * Works like setToolbarTitle, but also makes tv_action visible, shows str2 on it and attaches
     * a ToolbarActionListener that receives str2.
     */
    public final void setToolbarTitleAndAction(String str, final String str2) {
        ViewUtils.setViewsHeight(findViewById(R.id.status_bar));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(13, this));
            TextView textView = (TextView) findViewById(R.id.tv_title);
            if (textView != null) {
                textView.setText(str);
            }
            TextView textView2 = (TextView) findViewById(R.id.tv_action);
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(str2);
                textView2.setOnClickListener(new ToolbarActionListener(1, this, str2));
            }
        }
    }

    /**
     * The given text reaches the dialog as its "content" argument; closing does nothing, and
     * agreeing opens this app's system details settings page.
     */
    public final void showAuthorizationDialog(final String code) {
        AgreementDialogFragment dialogFragment = new AgreementDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", code);
        dialogFragment.setArguments(bundle);
        dialogFragment.setOnClickAgreementListener(new AgreementDialogFragment.OnAgreementClickListener() {
            @Override
            public void onCloseClick() {
            }

            @Override
            public void onAgreeClick() {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", BaseActivity.this.getPackageName(), null));
                // startActivity throws if no activity handles the settings intent; the error is
                // only printed, so the callback returns normally.
                try {
                    BaseActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "AuthorizationDialogFragment");
    }

    /**
     * Clears stored user data and returns true only for "101", "102" or "103". For example, "102"
     * clears and returns true, while "200" or null returns false and changes nothing, because the
     * constant is the receiver of equals.
     */
    public final boolean handleAuthErrorCode(String str) {
        if (!"101".equals(str) && !"102".equals(str) && !"103".equals(str)) {
            return false;
        }
        UserPrefs.clearUserData(this);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isRegistered guards against a second registration, which EventBus rejects with an
        // exception.
        if (usesEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A splash opened again from the launcher on top of an existing task finishes at once,
        // returning before the binding, stack entry and proxy are made.
        if (this instanceof SplashActivity) {
            if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER") && getIntent().getAction() != null && getIntent().getAction().equals("android.intent.action.MAIN")) {
                finish();
                return;
            }
        }
        // The binding is created and set as content before the init methods run at the end of
        // onCreate, so those methods can use it.
        this.binding = createBinding();
        setContentView(this.binding.getRoot());
        ActivityStack.getInstance();
        // The shared stack is created on first use, so the process's first activity starts it.
        if (ActivityStack.activities == null) {
            ActivityStack.activities = new Stack<>();
        }
        ActivityStack.activities.add(this);
        this.self = this;
        ActivityContract proxyInstance = (ActivityContract) Proxy.newProxyInstance(getClassLoader(), new Class[]{ActivityContract.class}, new LoginRedirectHandler(this, this));
        this.proxy = proxyInstance;
        // Makes the status bar transparent with content drawn behind it: window flags are
        // adjusted, visibility bits are ORed into the current ones, and colour 0 is fully
        // transparent ARGB.
        Window window = getWindow();
        window.clearFlags(67108864);
        int flags = window.getDecorView().getWindowSystemUiVisibility() | 1280 | 8192;
        window.getDecorView().setSystemUiVisibility(flags);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
        // Fixed order: views first, then data, then listeners.
        initViews();
        initData();
        initListeners();
    }

    @Override
    public void onDestroy() {
        // Mirrors the onCreate check, so only activities that registered are unregistered.
        if (usesEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStack.getInstance();
        // The null check covers an activity destroyed before any activity created the stack.
        if (ActivityStack.activities != null) {
            ActivityStack.activities.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back removes and finishes the activity, yet the event still goes to super, whose result
        // is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            removeAndFinish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
