package com.elbeza.write.melonai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.api.RetrofitProvider;
import app.binding.ActivityLoginBinding;
import app.util.UserPrefs;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import backend.BackendStandIn;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests that drive the app's screens: the backend stand-in runs on a localhost port,
 * the app's backend setting points at it, and the main looper runs until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointAppAtBackend() {
        RetrofitProvider.setBackendUrl(backend.baseUrl());
        // a device with an Android ID, as a phone has
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** Runs the main looper (clock included) until the condition holds; false after the timeout. */
    protected static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Signs in through LoginActivity's SMS path as a person does: phone, image code when the
     * screen asks for one, the SMS code the stand-in printed, the agreement box, login.
     */
    protected static void login(String phone) {
        UserPrefs.clearUserData(RuntimeEnvironment.getApplication()); // whoever was signed in signs out
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = (ActivityLoginBinding) activity.binding;
        b.phoneEditText.setText(phone);
        b.agreeCheckBox.setChecked(true);
        b.sendCodeTextView.performClick();
        waitFor(() -> backend.store().smsCode(phone) != null || backend.store().captchaCode(phone) != null, 10_000);
        if (backend.store().smsCode(phone) == null && backend.store().captchaCode(phone) != null) {
            b.imageCodeEditText.setText(backend.store().captchaCode(phone));
            b.sendCodeTextView.performClick();
            waitFor(() -> backend.store().smsCode(phone) != null, 10_000);
        }
        b.smsCodeEditText.setText(backend.store().smsCode(phone));
        b.loginTextView.performClick();
        if (!waitFor(() -> UserPrefs.isLoggedIn(activity), 10_000)) throw new AssertionError("login failed");
    }

    /** The activity that the app launches from its manifest's MAIN/LAUNCHER entry. */
    protected static Activity launchApp() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(cls, launch).setup().get();
    }

    /** First launch: consent in the privacy dialog, then the MainActivity that the splash screen starts. */
    protected static MainActivity consentToMain() throws Exception {
        Activity splash = launchApp();
        dialog((FragmentActivity) splash, "AgreementDialogFragment").getDialog().findViewById(R.id.btnUsed).performClick();
        Activity[] main = {null};
        if (!waitFor(() -> {
            try {
                if (main[0] == null) main[0] = followStart(splash);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return main[0] != null;
        }, 20_000)) throw new AssertionError("MainActivity not started");
        return (MainActivity) main[0];
    }

    /** Starts the activity that `from` asked to start, or returns null when it asked for none. */
    protected static Activity followStart(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The dialog fragment shown under this tag, or null. */
    protected static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().isShowing() ? (DialogFragment) f : null;
    }

    /** What the screen shows: the activity's name, then the texts of its views and of its open dialogs. */
    protected static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        texts(activity.getWindow().getDecorView(), "  ", out);
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    out.append("  [dialog ").append(f.getClass().getSimpleName()).append("]\n");
                    texts(((DialogFragment) f).getDialog().getWindow().getDecorView(), "    ", out);
                }
            }
        }
        return out.toString();
    }

    private static void texts(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(indent).append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), indent, out);
        }
    }
    /**
     * The app keeps screens in static places (its activity stack, the event bus, the one loading
     * dialog) that outlive a test under Robolectric; later tests must not reach the earlier ones.
     */
    @Before
    public void forgetEarlierScreens() {
        if (app.util.ActivityStack.activities != null) {
            for (Activity a : app.util.ActivityStack.activities) {
                if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(a)) org.greenrobot.eventbus.EventBus.getDefault().unregister(a);
            }
            app.util.ActivityStack.activities.clear();
        }
        app.util.CommonUtils2.loadingDialog = null;
        // Glide keeps the context of the test that first used it; drop the instance but leave its
        // threads to the earlier test's late answers
        try {
            java.lang.reflect.Field glide = com.bumptech.glide.Glide.class.getDeclaredField("glide");
            glide.setAccessible(true);
            glide.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A window left attached keeps asking for layout passes, which would then run while the next
     * test sets up (before its application exists): this test's windows (screens and dialogs) close.
     */
    @org.junit.After
    public void closeWindows() {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null && root.isAttachedToWindow()) windows.removeView(root, true);
        }
    }
}
