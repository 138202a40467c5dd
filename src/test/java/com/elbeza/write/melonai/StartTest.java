package com.elbeza.write.melonai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elbeza.write.melonai.control.activity.SplashActivity;
import org.junit.Test;

/**
 * The program's start: a first launch shows the privacy dialog; agreeing runs the start-up
 * requests and opens MainActivity. Run with -Dshow=true to print what each screen shows
 * (the README's start command).
 */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchAsksConsentThenOpensMainActivity() throws Exception {
        Activity splash = launchApp();
        assertTrue(splash instanceof SplashActivity);
        DialogFragment privacy = dialog((FragmentActivity) splash, "AgreementDialogFragment");
        assertNotNull("privacy dialog", privacy);
        show(splash);
        assertTrue(backend.store().calls.isEmpty()); // nothing is sent before consent

        privacy.getDialog().findViewById(R.id.btnUsed).performClick();
        assertTrue(waitFor(() -> backend.store().calls.contains("getRegisterDevice")
                && backend.store().calls.contains("getConfig"), 20_000));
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
        waitFor(() -> false, 1_000);
        show(main[0]);

        // each tab of the bottom navigation opens its page
        BottomNavigationView nav = main[0].findViewById(R.id.bottom_navigation);
        int[] tabs = {R.id.nav_dub, R.id.nav_tools, R.id.nav_chat, R.id.nav_mine, R.id.nav_write};
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            waitFor(() -> false, 500);
            assertEquals((i + 1) % 5, ((MainActivity) main[0]).currentTab);
            show(main[0]);
        }
    }

    private static void show(Activity activity) {
        if (Boolean.getBoolean("show")) System.out.println(screen(activity));
    }
}
