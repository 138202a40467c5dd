package com.elbeza.write.melonai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import app.dialog.UpdateDialog;
import app.util.StorageUtils;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.UpdateActivity;
import com.elbeza.write.melonai.control.activity.VersionActivity;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Updates: with the running version current nothing is offered; once the stand-in publishes a newer
 * build, MainActivity offers it (forced or not) and the version screen enables "更新"; UpdateActivity
 * downloads the package and hands it to the installer through the app's FileProvider.
 * (A class of its own: publishing a build changes the stand-in for every later test.)
 */
public class UpdateTest extends AppTest {

    /**
     * Lays out Robolectric's storage as a device's (the public Download folder inside the external
     * storage that the FileProvider's external-path names) and forgets FileProvider's static roots
     * of earlier tests.
     */
    @Before
    public void deviceStorage() throws Exception {
        // StorageUtils fixed its folders when first used (public Download/<package>/apk)
        ShadowEnvironment.setExternalStorageDirectory(new java.io.File(StorageUtils.apkDir).getParentFile().getParentFile().getParentFile().toPath());
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void newerBuildIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        VersionActivity current = Robolectric.buildActivity(VersionActivity.class).setup().get();
        TextView button = current.findViewById(R.id.check_update_text);
        assertTrue(waitFor(() -> current.versionInfo != null, 10_000));
        assertEquals("暂无更新", button.getText().toString());
        assertFalse(button.isEnabled());
        assertTrue(screen(current).contains("1.0.1"));

        backend.releaseVersion("010002", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(offer).isCancelable());
        // without storage access, "update" asks for it first
        offer.findViewById(R.id.tv_update).performClick();
        assertTrue(waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof app.dialog.PermissionRequester), 2_000));
        grantStorage();
        offer.findViewById(R.id.tv_update).performClick();
        Intent update = next(main, UpdateActivity.class);
        assertTrue(update.getBooleanExtra("isAuto", false));
        assertEquals(backend.baseUrl() + "/files/app/update.apk", update.getStringExtra("url"));

        // the download starts at once and ends in the installer, through the FileProvider
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        Intent[] install = {null};
        assertTrue(waitFor(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null, 10_000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        Uri uri = install[0].getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.elbeza.write.melonai.fileProvider", uri.getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        java.io.File apk = new java.io.File(activity.apkPath);
        assertEquals(apk.getName(), uri.getLastPathSegment());
        try (InputStream in = new java.io.FileInputStream(apk); ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry e = zip.getNextEntry();
            assertEquals("version.txt", e.getName());
            assertEquals("010002", new String(zip.readAllBytes(), "UTF-8"));
        }

        // the version screen offers it too, and its button opens the manual download
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
        TextView update2 = version.findViewById(R.id.check_update_text);
        assertTrue(waitFor(() -> "更新".equals(update2.getText().toString()), 10_000));
        assertTrue(update2.isEnabled());
        update2.performClick();
        Intent manual = next(version, UpdateActivity.class);
        assertFalse(manual.getBooleanExtra("isAuto", true));
        UpdateActivity waiting = Robolectric.buildActivity(UpdateActivity.class, manual).setup().get();
        waitFor(() -> false, 500);
        assertNull(shadowOf(waiting).getNextStartedActivity()); // waits for the button
        waiting.findViewById(R.id.download_button).performClick();
        assertTrue(waitFor(() -> shadowOf(waiting).getNextStartedActivity() != null, 10_000));

        // a forced update cannot be dismissed
        backend.releaseVersion("010003", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != offer
                && ShadowDialog.getLatestDialog() instanceof UpdateDialog, 10_000));
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** The next activity `from` started of the given class (others skipped). */
    private static Intent next(Activity from, Class<?> cls) {
        Intent i;
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (cls.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError("no " + cls.getSimpleName() + " started");
    }
}
