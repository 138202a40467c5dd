/*
 * Drives the app's launch path against the backend that AppTest starts. The first test consents in
 * the privacy dialog, waits for the device-registration and config requests, follows
 * SplashActivity's start of MainActivity and walks the bottom navigation. The second consents
 * once, then relaunches to check that the dialog is skipped and registration is not repeated. The
 * third refuses twice. The backend's call log is shared by the whole class and cleared before each
 * test, so each test's assertions on calls see only its own requests.
 */
package com.elbeza.write.melonai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.util.UserPrefs;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elbeza.write.melonai.control.activity.SplashActivity;
import org.junit.Before;
import org.junit.Test;

/**
 * The program's start: a first launch shows the privacy dialog; agreeing runs the start-up
 * requests and opens MainActivity. Run with -Dshow=true to print what each screen shows
 * (the README's start command).
 */
public class StartTest extends AppTest {

    @Before
    public void forgetEarlierCalls() {
        // The backend is static and started once per class, so the call log from whichever test
        // ran before would otherwise make the "nothing sent" and "not registered again" checks
        // fail.
        backend.store().calls.clear(); // the stand-in lives for the whole class
    }

    @Test
    public void firstLaunchAsksConsentThenOpensMainActivity() throws Exception {
        Activity splash = launchApp();
        assertTrue(splash instanceof SplashActivity);
        DialogFragment privacy = dialog((FragmentActivity) splash, "AgreementDialogFragment");
        assertNotNull("privacy dialog", privacy);
        show(splash);
        // Holds only because the log was cleared in the @Before step and nothing has been sent
        // while the dialog waits.
        assertTrue(backend.store().calls.isEmpty()); // nothing is sent before consent

        privacy.getDialog().findViewById(R.id.btnUsed).performClick();
        // Both requests must appear; waitFor keeps running the main looper, so the app's callbacks
        // make progress while this polls.
        assertTrue(waitFor(() -> backend.store().calls.contains("getRegisterDevice")
                && backend.store().calls.contains("getConfig"), 20_000));
        // A one-element array lets the lambda keep the activity, and the null check stops a second
        // followStart call from overwriting it once the started intent has been taken.
        Activity[] main = {null};
        assertTrue(waitFor(() -> {
            try {
                if (main[0] == null) main[0] = followStart(splash);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return main[0] != null;
        }, 20_000));
        assertTrue(main[0] instanceof MainActivity);
        // A condition that never holds just runs the looper for about a second so the new screen's
        // pending work settles; the false result is ignored.
        waitFor(() -> false, 1_000);
        show(main[0]);

        // each tab of the bottom navigation opens its page
        BottomNavigationView nav = main[0].findViewById(R.id.bottom_navigation);
        // The write tab is listed last: the expected index is (i + 1) % 5, so nav_dub gives 1,
        // nav_mine gives 4 and nav_write gives 5 % 5 = 0.
        int[] tabs = {R.id.nav_dub, R.id.nav_tools, R.id.nav_chat, R.id.nav_mine, R.id.nav_write};
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            waitFor(() -> false, 500);
            assertEquals((i + 1) % 5, ((MainActivity) main[0]).currentTab);
            show(main[0]);
        }
    }

    @Test
    public void laterLaunchSkipsDialogAndRunsStartRequestsThenOpensMainActivity() throws Exception {
        Activity first = launchApp();
        dialog((FragmentActivity) first, "AgreementDialogFragment").getDialog().findViewById(R.id.btnUsed).performClick();
        Activity[] main = {null};
        assertTrue(waitFor(() -> (main[0] = next(first)) != null, 20_000));
        // Waits until the registration answer has stored a non-empty "did", since the relaunch
        // below asserts that no second getRegisterDevice call is made.
        assertTrue(waitFor(() -> UserPrefs.getStringPref(first, "did", "").length() > 0, 20_000));
        // Clears the log so only the second launch's requests are checked.
        backend.store().calls.clear();

        // the next launch: no dialog, the start-up requests at once, MainActivity after 1.5 s
        Activity splash = launchApp();
        assertTrue(splash instanceof SplashActivity);
        assertNull(dialog((FragmentActivity) splash, "AgreementDialogFragment"));
        assertEquals(1, UserPrefs.getIntPref(splash, 0, "app_launch_times"));
        assertTrue(waitFor(() -> backend.store().calls.containsAll(
                java.util.List.of("reportActive", "getConfig", "getTypeList")), 20_000));
        assertFalse(backend.store().calls.contains("getRegisterDevice")); // the device is registered once
        main[0] = null;
        // Bounded at 5 s, which leaves room for the splash screen's delay before MainActivity
        // starts.
        assertTrue(waitFor(() -> (main[0] = next(splash)) != null, 5_000));
        assertTrue(main[0] instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingConsentTwiceClosesTheAppWithoutSendingAnything() throws Exception {
        Activity splash = launchApp();
        // Refusing the first dialog does not close the app; it brings up AgreementAgainFragment.
        dialog((FragmentActivity) splash, "AgreementDialogFragment").getDialog().findViewById(R.id.btnCancel).performClick();
        waitFor(() -> dialog((FragmentActivity) splash, "AgreementAgainFragment") != null, 2_000);
        DialogFragment again = dialog((FragmentActivity) splash, "AgreementAgainFragment");
        assertNotNull("second consent dialog", again);
        show(splash);
        assertFalse(splash.isFinishing());

        again.getDialog().findViewById(R.id.btnCancel).performClick();
        // Runs the looper for 2 s so the finish triggered by the second refusal takes effect.
        waitFor(() -> false, 2_000);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(backend.store().calls.isEmpty());
        // "first_launch" still reads true (its default), so the next launch will ask for consent
        // again.
        assertTrue(UserPrefs.getBooleanPref(splash, "first_launch", true));
    }

    /**
     * Wraps followStart's checked exception so it can be called inside waitFor's lambda.
     */
    private static Activity next(Activity from) {
        try {
            return followStart(from);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void show(Activity activity) {
        // Boolean.getBoolean reads the system property, so output appears only when the tests run
        // with -Dshow=true.
        if (Boolean.getBoolean("show")) System.out.println(screen(activity));
    }
}
