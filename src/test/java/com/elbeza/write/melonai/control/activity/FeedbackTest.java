/*
 * Robolectric tests of FeedbackActivity, the report flow from ReportListActivity to
 * ReportActivity, OpinionActivity and the customer-service entry on the "mine" page. Picked and
 * screenshot play the system photo picker's part: each screenshot is a PNG written to the cache
 * folder, registered in Picked's shared map under a content Uri, and given to the content resolver
 * as a stream. Each form is first submitted incomplete, and submitExpecting checks the toast each
 * rule shows; then pictures are picked and submitTwoUploads holds the main thread while both
 * uploads finish. Records reads what the server stored, and the last entry is compared field by
 * field.
 */
package com.elbeza.write.melonai.control.activity;

import static com.elbeza.write.melonai.control.activity.InviteTest.mainOnMine;
import static com.elbeza.write.melonai.control.activity.InviteTest.signIn;
import static com.elbeza.write.melonai.control.activity.InviteTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Records;
import com.elbeza.write.melonai.AppTest;
import com.elbeza.write.melonai.R;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback with screenshots, a report with pictures, a template suggestion and the customer-service
 * entries: the forms' rules, the pictures picked through the system's picker and uploaded, and what
 * the server records.
 */
public class FeedbackTest extends AppTest {

    /** The system photo picker's side: describes each picked screenshot under its content Uri. */
    public static final class Picked extends ContentProvider {
        /**
         * Static, so screenshot and the provider instance share it; each screenshot adds its Uri,
         * and query looks the file up here.
         */
        static final Map<Uri, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row gives the file's name and length in bytes; a Uri that screenshot did not
            // register has no file and makes the row lookup throw.
            MatrixCursor c = new MatrixCursor(new String[]{"_display_name", "_size"});
            File file = files.get(uri);
            c.addRow(new Object[]{file.getName(), file.length()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as a PNG.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, delete and update change nothing and
            // return 0.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A screenshot on the phone, offered by the picker; returns its Uri. */
    private static Uri screenshot(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A small 64 by 48 RGB image with a filled rectangle, so it is a valid picture to decode.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(8, 8, 30, 20);
        image.setRGB(0, 0, name.hashCode());   // each screenshot's bytes differ
        // Written as PNG into the app's cache folder under the given name.
        ImageIO.write(image, "png", f);
        // The provider is created under the "media" authority on each call, so the picker Uris
        // below resolve to it.
        Robolectric.buildContentProvider(Picked.class).create("media");
        // The path ends with the name's hash, so screenshots with different names get different
        // Uris.
        Uri uri = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/" + name.hashCode());
        Picked.files.put(uri, f);
        // the picture's bytes as a stream (Robolectric's file-descriptor path needs java.io opened to it)
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            // A new FileInputStream is opened on each request, so the picture can be read more
            // than once; the checked exception is wrapped because the supplier cannot throw it.
            try {
                return new FileInputStream(f);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        });
        return uri;
    }

    private static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
    }

    private static void submitExpecting(Activity a, String expected) {
        // Clearing old toasts keeps an earlier toast with the same text from satisfying the wait.
        ShadowToast.reset();
        a.findViewById(R.id.submit_button).performClick();
        // The failure message shows the expected toast next to the latest one.
        assertTrue(expected + " / " + toast(), waitFor(() -> toast().equals(expected), 10_000));
    }

    /**
     * Submits, then holds the main thread until the server has answered both uploads, so both
     * results wait there together, as on a phone whose main thread is busy.
     */
    private static void submitTwoUploads(Activity a) throws InterruptedException {
        // The server records calls on other threads, so the list is read only while holding its
        // lock.
        List<String> calls = backend.store().calls;
        int before;
        synchronized (calls) {
            before = Collections.frequency(calls, "uploadImage");
        }
        ShadowToast.reset();
        a.findViewById(R.id.submit_button).performClick();
        // Polls every 20 ms for two more uploadImage calls, up to 10 s; on timeout the loop just
        // ends and the later assertions fail instead.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            synchronized (calls) {
                if (Collections.frequency(calls, "uploadImage") == before + 2) break;
            }
            Thread.sleep(20);
        }
        // Sleeping on the test thread, which Robolectric runs as the main thread, keeps the queued
        // upload results from running until the method returns.
        Thread.sleep(500);
    }

    /** Both uploaded addresses are sent, and they differ: neither picture is lost. */
    private static void assertTwoUploads(String first, String second) {
        // Both must be web addresses and must differ, so one upload's result has not overwritten
        // the other.
        assertTrue(first + " " + second, first.startsWith("http") && second.startsWith("http") && !first.equals(second));
    }

    @Test
    public void feedbackWithTwoScreenshots() throws Exception {
        signIn("13900000501");
        MainActivity main = mainOnMine();
        main.findViewById(R.id.feedback_layout).performClick();
        FeedbackActivity a = (FeedbackActivity) followStart(main);

        // The rules are checked in order: contact, then phone present, then a valid phone; the
        // 10-digit number fails the last.
        submitExpecting(a, "请输入联系人");
        ((EditText) a.findViewById(R.id.contact_input)).setText("王小明");
        submitExpecting(a, "请输入手机号");
        ((EditText) a.findViewById(R.id.phone_input)).setText("1390000050");
        submitExpecting(a, "请输入正确的手机号");
        ((EditText) a.findViewById(R.id.phone_input)).setText("13900000501");
        // The second type tab is selected alone, and the record later carries it as stype "2".
        a.findViewById(R.id.typeTab2).performClick();
        assertTrue(a.findViewById(R.id.typeTab2).isSelected() && !a.findViewById(R.id.typeTab1).isSelected());

        // the add cell opens the system photo picker for up to three pictures
        grantMedia();
        GridView grid = a.findViewById(R.id.image_grid);
        // Before any pick the grid holds only the add cell.
        waitFor(() -> grid.getChildCount() == 1, 2_000);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("android.provider.action.PICK_IMAGES", pick.getAction());
        assertEquals(3, pick.getIntExtra("android.provider.extra.PICK_IMAGES_MAX", 0));
        Intent picked = new Intent();
        // Two picks come back as a ClipData with one Uri each.
        picked.setClipData(ClipData.newRawUri("", screenshot("shot-501.png")));
        picked.getClipData().addItem(new ClipData.Item(screenshot("shot-502.png")));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals(3, grid.getAdapter().getCount());   // the two pictures, then the add cell

        submitTwoUploads(a);
        // Both uploads must finish before the feedback is sent, hence the longer 20 s wait.
        assertTrue(waitFor(() -> toast().equals("提交成功，感谢您的反馈"), 20_000));
        assertTrue(a.isFinishing());
        List<Map<String, Object>> sent = Records.feedback(backend);
        Map<String, Object> last = sent.get(sent.size() - 1);
        assertEquals("2", last.get("stype"));
        assertEquals("13900000501", last.get("connect"));
        assertTwoUploads(String.valueOf(last.get("tpurl1")), String.valueOf(last.get("tpurl2")));
        // Only two pictures were picked, so the third address is sent empty.
        assertEquals("", last.get("tpurl3"));
        assertTrue(backend.store().calls.contains("uploadImage"));
    }

    @Test
    public void onePictureFromThePickerIsAdded() throws Exception {
        signIn("13900000502");
        // Started directly rather than from the "mine" page, as only the picker's single-pick path
        // is checked.
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        grantMedia();
        GridView grid = a.findViewById(R.id.image_grid);
        waitFor(() -> grid.getChildCount() == 1, 2_000);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // a single pick comes back as the intent's data, with no clip
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(screenshot("shot-503.png")));
        assertEquals(2, grid.getAdapter().getCount());   // the picture, then the add cell
    }

    @Test
    public void reportWithTagsPhoneAndTwoPictures() throws Exception {
        signIn("13900000601");
        MainActivity main = mainOnMine();
        main.findViewById(R.id.report_layout).performClick();
        ReportListActivity reasons = (ReportListActivity) followStart(main);
        RecyclerView reasonList = reasons.findViewById(R.id.recycler_view);
        // The reason list loads from the server; three reasons, one of them the infringement
        // reason.
        assertTrue(screen(reasons), waitFor(() -> reasonList.getAdapter().getItemCount() == 3
                && screen(reasons).contains("侵权"), 10_000));
        AideTest.row(reasonList, 0).performClick();
        ReportActivity a = (ReportActivity) followStart(reasons);
        // The report page shows the first reason as its title and that reason's tags.
        assertTrue(screen(a), waitFor(() -> screen(a).contains("举报理由 违法违规") && screen(a).contains("赌博诈骗"), 5_000));

        submitExpecting(a, "请至少选择一条举报标签");
        RecyclerView tags = a.findViewById(R.id.recycler_view);
        // Tags are clicked in the order 2 then 0, yet stagids is sent as "11,13", so the order
        // sent does not follow the order of clicks.
        AideTest.row(tags, 2).performClick();
        AideTest.row(tags, 0).performClick();
        submitExpecting(a, "请填写手机号");
        ((EditText) a.findViewById(R.id.phone_edit)).setText("23900000601");
        submitExpecting(a, "请填写有效的手机号");
        ((EditText) a.findViewById(R.id.phone_edit)).setText("13900000601");
        ((EditText) a.findViewById(R.id.description_edit)).setText("冒充官方骗取钱财");
        // The counter shows the description's eight characters against a limit of 200.
        assertTrue(screen(a).contains("8/200"));

        grantMedia();
        GridView grid = a.findViewById(R.id.image_grid);
        waitFor(() -> grid.getChildCount() == 1, 2_000);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // This page picks one picture at a time with ACTION_PICK, unlike the feedback page's
        // multi-pick.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(screenshot("shot-601.png")));
        waitFor(() -> grid.getChildCount() == 2, 2_000);
        // With one picture added, the add cell moves to position 1.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(screenshot("shot-602.png")));

        submitTwoUploads(a);
        assertTrue(waitFor(() -> toast().equals("举报成功"), 20_000));
        List<Map<String, Object>> sent = Records.reports(backend);
        Map<String, Object> last = sent.get(sent.size() - 1);
        assertEquals("111111", last.get("wkid"));
        assertEquals("1", last.get("btagid"));
        assertEquals("11,13", last.get("stagids"));
        assertEquals("冒充官方骗取钱财", last.get("desp"));
        // The report sends its picture addresses joined by commas in one field.
        String[] urls = String.valueOf(last.get("tpurls")).split(",");
        assertEquals(last.toString(), 2, urls.length);
        assertTwoUploads(urls[0], urls[1]);
    }

    @Test
    public void templateSuggestionNeedsATitle() throws Exception {
        signIn("13900000801");
        // nothing in the app starts it: the manifest registers it, so it is started by intent
        OpinionActivity a = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        // The count before submitting is kept, so get(sent) below is this test's record.
        int sent = Records.feedback(backend).size();
        ((EditText) a.findViewById(R.id.description_edit)).setText("按季度汇总销售数据");
        submitExpecting(a, "请输入模板标题");
        // A missing title stops the submit before anything reaches the server.
        assertEquals(sent, Records.feedback(backend).size());

        ((EditText) a.findViewById(R.id.title_edit)).setText("销售周报");
        ((EditText) a.findViewById(R.id.phone_input)).setText("13900000801");
        a.findViewById(R.id.submit_button).performClick();
        assertTrue(waitFor(a::isFinishing, 10_000));
        Map<String, Object> last = Records.feedback(backend).get(sent);
        assertEquals("4", last.get("stype"));
        // The title and description are joined into one content field, with a full-width colon
        // between them.
        assertEquals("销售周报：按季度汇总销售数据", last.get("content"));
        assertEquals("13900000801", last.get("connect"));
    }

    @Test
    public void customerServiceGoesToWeChat() throws Exception {
        signIn("13900000701");
        MainActivity main = mainOnMine();
        main.findViewById(R.id.ll_contact).performClick();
        // The contact entry first asks for confirmation in a dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertEquals("是否前往微信联系人工客服？", ((android.widget.TextView) ask.findViewById(R.id.txt_tips)).getText().toString());
        ShadowToast.reset();
        ask.findViewById(R.id.image_01).performClick();
        // Confirming closes the dialog before the messaging app is tried.
        assertFalse(ask.isShowing());
        // WeChat's customer-service chat is as far as the app goes; no signed WeChat app here
        assertTrue(toast(), waitFor(() -> toast().equals("未安装微信或微信版本过低"), 5_000));
    }
}
