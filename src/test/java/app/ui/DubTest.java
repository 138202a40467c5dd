/*
 * Robolectric tests that drive the dubbing tab of MainActivity end to end: typing text,
 * auditioning, exporting and saving works, using the work detail and works list screens, picking
 * speakers and background music, changing voice settings and gating by login, VIP status and daily
 * quota. Each test starts with openDub, and most then call becomeVip or exportWork, which in turn
 * rely on the shared backend store for redeem codes, quotas and the log of server calls. Audio
 * produced by the app is checked by running the external ffprobe tool on the resulting files. In
 * @Before, every shadow MediaPlayer is also made to report the real duration of its source, so
 * playback timing follows actual audio length.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.MakeWorksBinding;
import app.util.UserPrefs;
import com.elbeza.write.melonai.AppTest;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.ExchangeVipActivity;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The dubbing tab (VoiceMakeFragment) against the backend stand-in: speech from espeak-ng, audio work
 * by Debian's ffmpeg through the ffmpeg-kit stand-in. MediaPlayer is Robolectric's shadow; each file
 * or URL it is given reports the duration ffprobe reads from it.
 */
public class DubTest extends AppTest {

    /**
     * Runs before every test: storage must report mounted before the app writes downloads, and the
     * three media read permissions are granted up front so permission checks for images, audio and
     * video pass without a prompt.
     */
    @Before
    public void playersKnowRealDurationsAndMediaMayBeRead() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Without this provider a shadow MediaPlayer has no media info for a source; here each
        // source is probed for its real length.
        ShadowMediaPlayer.setMediaInfoProvider(DubTest::probe);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
    }

    /**
     * Robolectric's DataSource keeps its path in a private field named dataSource, so the field is
     * read reflectively and handed to ffprobe. Seconds become milliseconds by multiplying by 1000
     * and truncating to int; for example 2.3456 s gives 2345 ms, and an unreadable file gives 0.
     * The second MediaInfo argument is a zero preparation delay.
     */
    private static ShadowMediaPlayer.MediaInfo probe(DataSource source) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            return new ShadowMediaPlayer.MediaInfo((int) (duration((String) f.get(source)) * 1000), 0);
        } catch (ReflectiveOperationException e) {
            // The provider cannot throw checked exceptions, so a reflection failure is rethrown
            // unchecked and fails the test that triggered playback.
            throw new RuntimeException(e);
        }
    }

    /** ffprobe's duration of a file or URL in seconds (0 when it can't tell). */
    static double duration(String path) {
        try {
            // ffprobe yields an empty string on failure and may print a non-numeric value;
            // parseDouble throws on both, and that case is mapped to 0 seconds.
            return Double.parseDouble(ffprobe(path, "format=duration"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String ffprobe(String path, String entries) {
        try {
            // "-of default=nw=1:nk=1" drops the section wrappers and the key names, so only bare
            // values are printed, one per line. When an entry matches several streams, such as
            // stream=codec_type, there is one line per stream.
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries,
                    "-of", "default=nw=1:nk=1", path).start();
            // Standard output is read to the end before waitFor, so the child cannot block on a
            // full pipe; trim removes the trailing newline. Standard error is not read, and "-v
            // error" limits what is written there.
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            p.waitFor();
            return out;
        } catch (Exception e) {
            // Any failure, such as a missing ffprobe binary or an interrupt, becomes an empty
            // string. duration turns that into 0, and tag comparisons then fail with a visible
            // mismatch.
            return "";
        }
    }

    /** First launch through consent to MainActivity, SMS login (when phone is given), then the dub tab. */
    static VoiceMakeFragment openDub(String phone) throws Exception {
        MainActivity main = consentToMain();
        // With a null phone the app stays a guest, which the guest test needs so the server
        // refuses speech.
        if (phone != null) login(phone);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_dub);
        VoiceMakeFragment f = main.dubFragment;
        // The speaker list loads asynchronously from the server. Tests click speakers and
        // synthesize with a chosen speaker, so they wait up to 10 s for a non-empty adapter.
        assertTrue("default speakers", waitFor(() -> f.speakerAdapter != null && f.speakerAdapter.getItemCount() > 0, 10_000));
        return f;
    }

    /** Redeems a VIP code on ExchangeVipActivity, then signs in again so the app holds the new rights. */
    static void becomeVip(String phone) {
        // The code is built from the phone number, so each test user gets its own code in the
        // store. It must exist before the screen submits it.
        backend.store().addRedeemCode("VIP-" + phone, "1", 30);
        ExchangeVipActivity ex = Robolectric.buildActivity(ExchangeVipActivity.class).setup().get();
        ((android.widget.EditText) ex.findViewById(2131230992)).setText("VIP-" + phone);
        ex.findViewById(2131231581).performClick();
        // The screen finishes itself once redemption succeeds; waiting for that keeps the next
        // login from racing the redeem request.
        assertTrue(waitFor(ex::isFinishing, 10_000));
        // Logging in again makes the app fetch the user's rights afresh. The wait below holds
        // until UserPrefs reports VIP, so later VIP-only steps see it.
        login(phone);
        assertTrue(waitFor(() -> UserPrefs.isVip(RuntimeEnvironment.getApplication()), 10_000));
    }

    static MakeWorksBinding b(VoiceMakeFragment f) {
        // The fragment's binding field is not typed as MakeWorksBinding, so each access goes
        // through this cast.
        return (MakeWorksBinding) f.binding;
    }

    /**
     * Repeats a fixed 17-character sentence until the length reaches atLeast, so the result can
     * overshoot. For example, text(130) needs 8 repeats: 7×17 = 119 is too short and 8×17 = 136 is
     * enough, giving 136 characters.
     */
    static String text(int atLeast) {
        StringBuilder text = new StringBuilder();
        while (text.length() < atLeast) text.append("今天天气很好，我们一起去公园散步。");
        return text.toString();
    }

    /** The dialog fragment under this tag in the fragment's child manager, when it shows. */
    static DialogFragment childDialog(VoiceMakeFragment f, String tag) {
        // The fragment shows its dialogs through its child fragment manager, so they are looked up
        // there and not in the activity's manager.
        androidx.fragment.app.Fragment d = f.getChildFragmentManager().findFragmentByTag(tag);
        // Yields null until the fragment exists, has created its dialog and that dialog is
        // showing, which lets waitFor poll on a non-null result.
        return d instanceof DialogFragment && ((DialogFragment) d).getDialog() != null
                && ((DialogFragment) d).getDialog().isShowing() ? (DialogFragment) d : null;
    }

    static Intent nextStarted(Activity a) {
        // Robolectric removes the intent it returns, so each call yields the next started
        // activity, or null once none are left; a test must keep the intent if it needs it twice.
        return shadowOf(a).getNextStartedActivity();
    }

    static void clickItem(RecyclerView rv, int position, int childId) {
        // Robolectric does not lay out views by itself, and a RecyclerView binds no view holders
        // until it is measured and laid out. Without this step findViewHolderForAdapterPosition
        // returns null. Rows below 4000 px would still be unbound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        (childId == 0 ? h.itemView : h.itemView.findViewById(childId)).performClick();
    }

    @Test
    public void auditionSendsTheFirstAuditionCharsMixesAndPlaysThenOffersVip() throws Exception {
        VoiceMakeFragment f = openDub("13900000001");
        // The fragment starts with an audition limit of 100 characters.
        assertEquals(100, f.auditionTimes);
        // text(130) returns 136 characters, which is more than the 100-character limit.
        String text = text(130);
        b(f).etContent.setText(text);
        b(f).tvAudition.performClick();
        // Synthesis and mixing run through the backend and external audio tools, hence the 60 s
        // limit.
        assertTrue(waitFor(() -> f.isPlaying && f.voicePlayer.isPlaying(), 60_000));
        assertEquals("音频合成成功", ShadowToast.getTextOfLatestToast());
        assertEquals("停止", b(f).tvAudition.getText().toString());
        // a non-VIP preview speaks only the first 100 characters; the stand-in tags the speech with its text
        assertEquals(text.substring(0, 100), ffprobe(f.uploadPath, "format_tags=comment"));
        // The full text, not the truncated preview, is stored in the make_words preference.
        assertEquals(text, UserPrefs.getStringPref(f.activity, "make_words", null));
        // the preview ends; the longer text brings the audition-limit dialog, which leads to VIP
        assertTrue(waitFor(() -> childDialog(f, "AuditionNumFragment") != null, 30_000));
        assertTrue(!f.isPlaying);
        assertEquals("试听", b(f).tvAudition.getText().toString());
        childDialog(f, "AuditionNumFragment").getDialog().findViewById(2131231638).performClick();
        Intent vip = nextStarted(f.activity);
        assertEquals(OpenVipActivity.class.getName(), vip.getComponent().getClassName());
        // The VIP screen is told where the user came from through the analytics_source extra.
        assertEquals("文字转语音", vip.getStringExtra("analytics_source"));
    }

    @Test
    public void exportAsVipUploadsSavesTheWorkAndOpensItsDetail() throws Exception {
        VoiceMakeFragment f = openDub("13900000002");
        becomeVip("13900000002");
        String text = "欢迎收听今天的节目。";
        b(f).etContent.setText(text);
        b(f).tvExport.performClick();
        assertTrue(waitFor(() -> childDialog(f, "SaveArticleFragment") != null, 60_000));
        DialogFragment title = childDialog(f, "SaveArticleFragment");
        ((android.widget.EditText) title.getDialog().findViewById(2131231011)).setText("晨间节目");
        title.getDialog().findViewById(2131231697).performClick();
        // A one-element array lets the lambda store the intent. Because nextStarted removes
        // intents, the intent must be captured on the same poll that finds it.
        Intent[] detail = {null};
        assertTrue(waitFor(() -> (detail[0] = nextStarted(f.activity)) != null, 60_000));
        assertEquals(TtsWorkActivity.class.getName(), detail[0].getComponent().getClassName());
        assertEquals("make", detail[0].getStringExtra("source"));
        assertEquals("晨间节目", detail[0].getStringExtra("wkName"));
        assertEquals(text, detail[0].getStringExtra("ttsText"));
        // the uploaded file is the finished speech (the stand-in tags speech with its text)
        assertEquals(text, ffprobe(detail[0].getStringExtra("wkUrl"), "format_tags=comment"));
    }

    @Test
    public void makeAsAGuestLeadsToLogin() throws Exception {
        // Runs as a guest; no login takes place.
        VoiceMakeFragment f = openDub(null);
        b(f).etContent.setText("你好");
        b(f).tvMake.performClick();
        // the server refuses speech to a guest; the app's dialog leads to the login page
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_tips) != null, 20_000));
        assertEquals("使用当前主播需要先登录", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_tips)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.image_01).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(f.activity).getComponent().getClassName());
    }

    @Test
    public void gatesOnTextVipAndDailyPreviews() throws Exception {
        VoiceMakeFragment f = openDub("13900000003");
        // Spaces alone count as no text, so the toast appears synchronously, before any request.
        b(f).etContent.setText("   ");
        b(f).tvMake.performClick();
        assertEquals("文本内容必须包含文字", ShadowToast.getTextOfLatestToast());
        b(f).etContent.setText("你好，世界。");
        b(f).tvExport.performClick();
        assertTrue("export is for VIPs", waitFor(() -> childDialog(f, "OpenVipDialog") != null, 5_000));
        // Only the server-side quota is used up here; the client learns of it from the refused
        // make that follows.
        backend.store().useUpTtsToday("13900000003");
        b(f).tvMake.performClick();
        assertTrue(waitFor(() -> childDialog(f, "AuditionTimesZeroFragment") != null, 20_000));
        childDialog(f, "AuditionTimesZeroFragment").getDialog().findViewById(2131231638).performClick();
        assertEquals(OpenVipActivity.class.getName(), nextStarted(f.activity).getComponent().getClassName());
    }

    /** Exports a text as a VIP (title dialog, upload, addWorks) and returns the detail screen's intent. */
    static Intent exportWork(VoiceMakeFragment f, String text, String title) {
        b(f).etContent.setText(text);
        b(f).tvExport.performClick();
        assertTrue(waitFor(() -> childDialog(f, "SaveArticleFragment") != null, 60_000));
        DialogFragment d = childDialog(f, "SaveArticleFragment");
        ((android.widget.EditText) d.getDialog().findViewById(2131231011)).setText(title);
        d.getDialog().findViewById(2131231697).performClick();
        Intent[] detail = {null};
        assertTrue(waitFor(() -> (detail[0] = nextStarted(f.activity)) != null, 60_000));
        return detail[0];
    }

    @Test
    public void pauseMarkSplitsTheTextIntoDelayedSegments() throws Exception {
        VoiceMakeFragment f = openDub("13900000004");
        b(f).etContent.setText("第一句话。第二句话。");
        // Puts the cursor after the first five characters, the first sentence, so the mark lands
        // between the two sentences.
        b(f).etContent.setSelection(5);
        // the seek bar sets the pause length, the button inserts its mark at the cursor
        shadowOf(b(f).sbVolume).getOnSeekBarChangeListener().onProgressChanged(b(f).sbVolume, 14, true);
        assertEquals("1.5s", b(f).tvVolume.getText().toString());
        b(f).tvVolume.performClick();
        assertEquals("第一句话。[1.5s]第二句话。", b(f).etContent.getText().toString());
        // The store's call log grows across every action in a test, so only the difference from
        // this count is checked.
        int before = count("synthesizeSpeech");
        b(f).tvMake.performClick();
        assertTrue(waitFor(() -> f.isPlaying && f.voicePlayer.isPlaying(), 60_000));
        assertEquals(2, count("synthesizeSpeech") - before);
        assertEquals(2, f.contentModels.size());
        // The second segment's delay is the 1.5 s pause expressed in milliseconds.
        assertEquals(1500, f.contentModels.get(1).getDelayTime());
        // the joined speech is both segments with the pause between them
        double joined = duration(f.audioFilePath);
        double parts = duration(f.dirPath + "/" + f.contentModels.get(0).getFileName())
                + duration(f.dirPath + "/" + f.contentModels.get(1).getFileName());
        // The joined file must be longer than both parts by roughly the pause. With parts
        // totalling 3.0 s, the joined length must fall between 4.2 and 5.0 s, which allows for
        // encoder padding around the 1.5 s gap.
        assertTrue(joined + " vs " + parts, joined > parts + 1.2 && joined < parts + 2.0);
        // a refused segment closes the progress dialog before the audition-limit dialog
        backend.store().useUpTtsToday("13900000004");
        b(f).etContent.setText("第三句话。[0.5s]第四句话。");
        b(f).tvMake.performClick();
        assertTrue(waitFor(() -> childDialog(f, "AuditionTimesZeroFragment") != null, 20_000));
        // When a segment is refused, the progress dialog must be closed, or it would stay up over
        // the limit dialog.
        assertTrue(!f.loadingDialog.isShowing());
    }

    /**
     * Server threads append to calls while tests read it, so the list is locked during iteration.
     * Only exact name matches are counted.
     */
    static int count(String method) {
        synchronized (backend.store().calls) {
            int n = 0;
            for (String c : backend.store().calls) if (c.equals(method)) n++;
            return n;
        }
    }

    @Test
    public void workDetailPlaysRenamesExportsAndListsTheWork() throws Exception {
        VoiceMakeFragment f = openDub("13900000005");
        becomeVip("13900000005");
        Intent detail = exportWork(f, "春天来了，花儿开了。", "春天");
        TtsWorkActivity w = Robolectric.buildActivity(TtsWorkActivity.class, detail).setup().get();
        assertEquals("春天", w.binding.tvWorkName.getText().toString());
        // The count includes punctuation: the ten characters of the exported text give "10字".
        assertEquals("10字", w.binding.tvWordCount.getText().toString());
        // play
        w.binding.ivPlay.performClick();
        assertTrue(waitFor(() -> w.player.isPlaying(), 10_000));
        // rename: the title dialog saves the new name on the server
        w.binding.ivSave.performClick();
        assertTrue(waitFor(() -> dialog(w, "SaveTtsFragment") != null, 5_000));
        DialogFragment rename = dialog(w, "SaveTtsFragment");
        ((android.widget.EditText) rename.getDialog().findViewById(R.id.et_title)).setText("春天的故事");
        rename.getDialog().findViewById(R.id.image_01).performClick();
        assertTrue(waitFor(() -> "春天的故事".equals(w.binding.tvWorkName.getText().toString()), 10_000));
        assertEquals("作品更新成功", ShadowToast.getTextOfLatestToast());
        // MP3 to the phone: downloaded under the work's name
        w.binding.llMp3.performClick();
        share(w.getSupportFragmentManager());
        // The file is named after the new title, so it exists only if the rename took effect
        // before the download.
        java.io.File mp3 = new java.io.File(w.saveDir, "春天的故事.mp3");
        assertTrue(waitFor(() -> mp3.length() > 0, 20_000));
        assertEquals("春天来了，花儿开了。", ffprobe(mp3.getPath(), "format_tags=comment"));
        // MP4: the work's audio under a picture of its name
        w.binding.llMp4.performClick();
        share(w.getSupportFragmentManager());
        java.io.File mp4 = new java.io.File(w.mp4Dir, "春天的故事.mp4");
        // The export path is reported in a CouponDialog whose message ends with the MP4 name, so
        // the wait keys on that rather than on the file, which may still be growing.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.dialog.CouponDialog
                && ((app.dialog.CouponDialog) ShadowDialog.getLatestDialog()).message.endsWith(".mp4"), 60_000));
        assertEquals("文件路径：存储卡/Download/com.elbeza.write.melonai/video_mp4/春天的故事.mp4",
                ((app.dialog.CouponDialog) ShadowDialog.getLatestDialog()).message);
        // ffprobe prints one codec_type per stream; the first token must be video, confirming a
        // picture track was written.
        assertEquals("video", ffprobe(mp4.getPath(), "stream=codec_type").split("\\s+")[0]);
        // subtitles: the server's subtitle task is polled, then its SRT file is downloaded
        w.binding.llSrt.performClick();
        share(w.getSupportFragmentManager());
        // videoSrtPath is set only after the subtitle task finishes and its file is downloaded, so
        // a null path means the work is still in progress.
        assertTrue(waitFor(() -> w.videoSrtPath != null && new java.io.File(w.videoSrtPath).length() > 0, 30_000));
        assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(w.videoSrtPath).toPath()),
                StandardCharsets.UTF_8).contains("春天来了"));
        // "完成" opens the dubbing works, which list the renamed work
        clickText(w, "完成");
        Intent works = nextStarted(w);
        // Index 2 selects the dubbing works page of WorksActivity.
        assertEquals(2, works.getIntExtra("index", 0));
        com.elbeza.write.melonai.control.activity.WorksActivity list = Robolectric.buildActivity(
                com.elbeza.write.melonai.control.activity.WorksActivity.class, works).setup().get();
        // Each test uses its own user, so the list holds exactly the one work exported above.
        assertTrue(waitFor(() -> list.dubListFragment.adapter != null && list.dubListFragment.adapter.getData().size() == 1, 10_000));
        assertEquals("春天的故事", ((com.elbeza.write.melonai.bean.WorksBean) list.dubListFragment.adapter.getData().get(0)).getWkname());
        RecyclerView rows = ((app.databinding.DubListBinding) list.dubListFragment.binding).recyclerView;
        // the row plays the work
        clickItem(rows, 0, R.id.itemPlay);
        assertTrue(waitFor(() -> list.dubListFragment.mediaPlayer.isPlaying(), 10_000));
        // and exports it as MP3 to the phone
        assertTrue(mp3.delete());
        clickItem(rows, 0, R.id.export_view);
        assertTrue(waitFor(() -> dialog(list, "ExportFormatFragment") != null, 5_000));
        dialog(list, "ExportFormatFragment").getDialog().findViewById(2131231209).performClick();
        share(list.dubListFragment.getChildFragmentManager());
        assertTrue(waitFor(() -> mp3.length() > 0, 20_000));
        // tapping it opens its detail again, now from the list
        clickItem(rows, 0, 0);
        Intent[] again = {null};
        assertTrue(waitFor(() -> (again[0] = nextStarted(list)) != null, 10_000));
        assertEquals(TtsWorkActivity.class.getName(), again[0].getComponent().getClassName());
        assertEquals("list", again[0].getStringExtra("source"));
        assertEquals("春天的故事", again[0].getStringExtra("wkName"));
        // re-editing from there brings the work's text and speaker back to the dub tab
        b(f).etContent.setText("");
        TtsWorkActivity fromList = Robolectric.buildActivity(TtsWorkActivity.class, again[0]).setup().get();
        fromList.binding.llReedit.performClick();
        // Re-editing starts an activity with position 1. The dub fragment f is still alive in
        // MainActivity, and it receives the work's text and speaker.
        assertEquals(1, nextStarted(fromList).getIntExtra("position", -1));
        assertEquals("春天来了，花儿开了。", b(f).etContent.getText().toString());
        assertEquals(detail.getStringExtra("speakerId"), f.speakerId);
    }

    @Test
    public void aWorkNamedWithASpaceExportsAsMp4WithSubtitles() throws Exception {
        VoiceMakeFragment f = openDub("13900000011");
        becomeVip("13900000011");
        exportWork(f, "春天来了，花儿开了。", "春天 故事");
        com.elbeza.write.melonai.control.activity.WorksActivity list = Robolectric.buildActivity(
                com.elbeza.write.melonai.control.activity.WorksActivity.class, new Intent().putExtra("index", 2)).setup().get();
        assertTrue(waitFor(() -> list.dubListFragment.adapter != null && list.dubListFragment.adapter.getData().size() == 1, 10_000));
        RecyclerView rows = ((app.databinding.DubListBinding) list.dubListFragment.binding).recyclerView;
        clickItem(rows, 0, R.id.export_view);
        assertTrue(waitFor(() -> dialog(list, "ExportFormatFragment") != null, 5_000));
        dialog(list, "ExportFormatFragment").getDialog().findViewById(2131231211).performClick();   // MP4 with subtitles
        share(list.dubListFragment.getChildFragmentManager());
        java.io.File video = new java.io.File(list.dubListFragment.videoDir, "春天 故事_mp4_字幕.mp4");
        // If the wait fails, the latest toast is used as the failure message, so the app's own
        // error shows in the report. The 90 s limit covers the subtitle task and video encoding.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> video.length() > 0, 90_000));
    }

    /** Picks "save to phone" on the share sheet. */
    static void share(androidx.fragment.app.FragmentManager fm) {
        // The array lets the lambda keep the dialog it found. The cast fails if a fragment of
        // another type holds that tag.
        DialogFragment[] d = {null};
        assertTrue(waitFor(() -> (d[0] = (DialogFragment) fm.findFragmentByTag("ShareDialogFragment")) != null
                && d[0].getDialog() != null && d[0].getDialog().isShowing(), 5_000));
        // ll_share_image is the entry that saves the file to the phone.
        d[0].getDialog().findViewById(R.id.ll_share_image).performClick();
    }

    static void clickText(Activity a, String text) {
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches text that contains the string,
        // ignoring case; the first match is clicked, so the text has to pick out the intended
        // view.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, !found.isEmpty());
        found.get(0).performClick();
    }

    @Test
    public void batchDubDeletesTheSelectedWorks() throws Exception {
        VoiceMakeFragment f = openDub("13900000006");
        becomeVip("13900000006");
        exportWork(f, "第一个作品。", "作品一");
        exportWork(f, "第二个作品。", "作品二");
        com.elbeza.write.melonai.control.activity.BatchDubActivity batch =
                Robolectric.buildActivity(com.elbeza.write.melonai.control.activity.BatchDubActivity.class).setup().get();
        // The batch screen loads the user's works from the server; two were exported just above.
        assertTrue(waitFor(() -> batch.adapter.getData().size() == 2, 10_000));
        RecyclerView rv = ((app.databinding.BatchDubBinding) batch.binding).recyclerView;
        // nothing chosen: the button only says so
        ((app.databinding.BatchDubBinding) batch.binding).confirmButton.performClick();
        assertEquals("请选择需要删除的记录", ShadowToast.getTextOfLatestToast());
        // Only row 0 is selected; the name of row 1 is recorded to check that the right work
        // survives.
        clickItem(rv, 0, 0);
        String kept = ((com.elbeza.write.melonai.bean.WorksBean) batch.adapter.getData().get(1)).getWkname();
        ((app.databinding.BatchDubBinding) batch.binding).confirmButton.performClick();
        // With a selection, the button opens a confirm dialog rather than deleting straight away.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(waitFor(batch::isFinishing, 10_000));
        assertEquals("删除作品成功", ShadowToast.getTextOfLatestToast());
        // the server keeps only the other work
        com.elbeza.write.melonai.control.activity.BatchDubActivity again =
                Robolectric.buildActivity(com.elbeza.write.melonai.control.activity.BatchDubActivity.class).setup().get();
        // A fresh activity loads the list from the server again, so this checks the deletion on
        // the server and not just in the local adapter.
        assertTrue(waitFor(() -> again.adapter.getData().size() == 1, 10_000));
        assertEquals(kept, ((com.elbeza.write.melonai.bean.WorksBean) again.adapter.getData().get(0)).getWkname());
        // the works list deletes the other one through its row's "more" sheet
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.elbeza.write.melonai.control.activity.WorksActivity.class);
        com.elbeza.write.melonai.control.activity.WorksActivity list = Robolectric.buildActivity(
                com.elbeza.write.melonai.control.activity.WorksActivity.class, open.putExtra("index", 2)).setup().get();
        assertTrue(waitFor(() -> list.dubListFragment.adapter != null && list.dubListFragment.adapter.getData().size() == 1, 10_000));
        clickItem(((app.databinding.DubListBinding) list.dubListFragment.binding).recyclerView, 0, R.id.vSetting);
        assertTrue(waitFor(() -> dialog(list, "MoreDialogFragment") != null, 5_000));
        // The delete entry of the more sheet is found by raw id; a confirm dialog follows.
        dialog(list, "MoreDialogFragment").getDialog().findViewById(2131231186).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(waitFor(() -> list.dubListFragment.adapter.getData().isEmpty(), 10_000));
    }

    @Test
    public void choosingAnEnglishSpeakerRefusesChineseText() throws Exception {
        VoiceMakeFragment f = openDub("13900000007");
        b(f).llSpeaker.performClick();
        Intent pick = nextStarted(f.activity);
        com.elbeza.write.melonai.control.activity.SpeakerActivity speakers = Robolectric.buildActivity(
                com.elbeza.write.melonai.control.activity.SpeakerActivity.class, pick).setup().get();
        // The screen must have loaded exactly three category tags and at least one speaker.
        assertTrue(waitFor(() -> speakers.tags.size() == 3 && speakers.speakerAdapter.getData().size() > 0, 10_000));
        int english = -1;
        // The last matching tag wins. If none matches, english stays -1 and clickItem fails on
        // "row -1".
        for (int i = 0; i < speakers.tags.size(); i++) if ("英语".equals(speakers.tags.get(i).getCatname())) english = i;
        clickItem(((app.binding.SpeakerBinding) speakers.binding).tabList, english, 0);
        assertTrue(waitFor(() -> speakers.speakerAdapter.getData().size() > 0
                && ((com.elbeza.write.melonai.bean.SpeakerBean) speakers.speakerAdapter.getData().get(0)).getSpeakername().startsWith("英语"), 10_000));
        // search within the tab by name
        int all = speakers.speakerAdapter.getData().size();
        String last = ((com.elbeza.write.melonai.bean.SpeakerBean) speakers.speakerAdapter.getData().get(all - 1)).getSpeakername();
        // Keeps the part after '·'. If there is no '·', indexOf returns -1, so the whole name is
        // used.
        String part = last.substring(last.indexOf('·') + 1);
        ((app.binding.SpeakerBinding) speakers.binding).searchEdit.setText(part);
        ((app.binding.SpeakerBinding) speakers.binding).searchEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // A successful search returns fewer speakers than the full tab, and every one of them
        // contains the search term.
        assertTrue(waitFor(() -> speakers.speakerAdapter.getData().size() < all, 10_000));
        for (Object o : speakers.speakerAdapter.getData())
            assertTrue(((com.elbeza.write.melonai.bean.SpeakerBean) o).getSpeakername().contains(part));
        clickItem(((app.binding.SpeakerBinding) speakers.binding).speakerList, 0, 0);
        assertTrue(speakers.isFinishing());
        // The activities were built separately, so the picker's result is handed to the main
        // activity by hand.
        shadowOf(f.activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(speakers).getResultIntent());
        assertTrue(f.speakerName, f.speakerName.startsWith("英语"));
        // the chosen speaker heads the four recent ones on the tab
        assertEquals(f.speakerId, f.speakerList.get(0).getZbid());
        // The chosen speaker is added at the front, and the tab still shows four speakers.
        assertEquals(4, f.speakerAdapter.getItemCount());
        b(f).etContent.setText("今天天气很好");
        int before = count("synthesizeSpeech");
        b(f).tvMake.performClick();
        // The language check runs before any request, so the refusal dialog is already the latest
        // one right after the click, and the call count stays the same.
        android.app.Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("英语主播无法合成中文，请修改文本或者重新选择主播。",
                ((android.widget.TextView) refusal.findViewById(R.id.titleView)).getText().toString());
        assertEquals(before, count("synthesizeSpeech"));
        refusal.dismiss();
        b(f).etContent.setText("Good morning");
        b(f).tvMake.performClick();
        assertTrue(waitFor(() -> f.isPlaying && f.voicePlayer.isPlaying(), 60_000));
        assertEquals("Good morning", ffprobe(f.uploadPath, "format_tags=comment"));
    }

    @Test
    public void moreSettingsApplyAndAreKeptPerSpeaker() throws Exception {
        VoiceMakeFragment f = openDub("13900000008");
        b(f).llMoreSetting.performClick();
        assertTrue(waitFor(() -> childDialog(f, "VoiceSettingFragment") != null, 5_000));
        app.dialog.SpeakerSettingsDialog d = (app.dialog.SpeakerSettingsDialog) childDialog(f, "VoiceSettingFragment");
        // Progress 150 shows as speed 50, the value the fragment keeps after confirming.
        shadowOf(d.binding.sbSpeed).getOnSeekBarChangeListener().onProgressChanged(d.binding.sbSpeed, 150, true);
        assertEquals("50", d.binding.tvSpeed.getText().toString());
        d.binding.ivSpeakerDelayPlus.performClick();
        d.binding.ivBgDelayMinus.performClick();
        d.binding.switchAddBlank.setChecked(false);
        d.binding.tvConfirm.performClick();
        assertEquals(50, f.speakerSpeed);
        assertEquals(6, f.speakerATime);
        assertEquals(4, f.backgroundBTime);
        assertTrue(!f.addSilence);
        // the speed is remembered for this speaker: choosing it again brings it back
        String chosen = f.speakerId;
        // Another speaker with no stored setting starts at speed 0; going back to the first
        // speaker restores 50.
        clickItem(b(f).rvSpeaker, 1, 0);
        assertTrue(!chosen.equals(f.speakerId));
        // tapping a speaker on the tab also plays its sample
        assertTrue(waitFor(() -> f.auditionPlayer.isPlaying(), 10_000));
        assertEquals(0, f.speakerSpeed);
        clickItem(b(f).rvSpeaker, 0, 0);
        assertEquals(chosen, f.speakerId);
        assertEquals(50, f.speakerSpeed);
        // and the synthesis asks for it
        b(f).etContent.setText("快一点说话。");
        b(f).tvMake.performClick();
        assertTrue(waitFor(() -> f.isPlaying && f.voicePlayer.isPlaying(), 60_000));
        // String concatenation runs from left to right, so 50 and 0 are appended as the text "50"
        // and "0", not added together. The digest input is the text, then the speaker id, then
        // "500".
        assertTrue(f.textHash.equals(app.util.CommonUtils2.digest("快一点说话。" + chosen + 50 + 0)));
    }

    @Test
    public void backgroundMusicIsPickedOnlineAndMixedUnderTheSpeech() throws Exception {
        VoiceMakeFragment f = openDub("13900000009");
        b(f).llBgMusic.performClick();
        Intent pick = nextStarted(f.activity);
        com.elbeza.write.melonai.control.activity.BgMusicActivity music = Robolectric.buildActivity(
                com.elbeza.write.melonai.control.activity.BgMusicActivity.class, pick).setup().get();
        // The pages and their track list load asynchronously, so the test waits for both.
        assertTrue(waitFor(() -> !music.shareFragment.fragments.isEmpty(), 10_000));
        MusicOnlineFragment page = (MusicOnlineFragment) music.shareFragment.fragments.get(0);
        assertTrue(waitFor(() -> page.adapter != null && page.adapter.getData().size() > 0, 10_000));
        // preview, then choose: the track is downloaded and handed back
        clickItem(page.binding.recyclerView, 0, R.id.itemPlay);
        assertTrue(waitFor(() -> page.mediaPlayer.isPlaying(), 10_000));
        String name = page.musicList.get(0).getBgname();
        clickItem(page.binding.recyclerView, 0, R.id.tvSelected);
        // Choosing a track downloads it before the screen finishes, which is why the wait is
        // longer than for preview playback.
        assertTrue(waitFor(music::isFinishing, 20_000));
        Intent result = shadowOf(music).getResultIntent();
        assertEquals(name, result.getStringExtra("bg_music_name"));
        assertTrue(new java.io.File(result.getStringExtra("bg_music_path")).length() > 0);
        shadowOf(f.activity).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals(name, b(f).tvBgMusicName.getText().toString());
        // the preview is the speech over the music, lead-in and tail-out included, in stereo
        b(f).etContent.setText("音乐响起来。");
        b(f).tvAudition.performClick();
        assertTrue(waitFor(() -> f.isPlaying && f.voicePlayer.isPlaying(), 60_000));
        assertEquals("2", ffprobe(f.uploadPath, "stream=channels"));
        // The mix is expected to run for the lead-in plus the speech plus the tail-out. For
        // example, 5 + 2 + 5 = 12 s would pass anywhere between 10.5 and 13.5 s.
        double expected = f.speakerATime + f.textDurationSec + f.backgroundBTime;
        assertTrue(duration(f.uploadPath) + " vs " + expected, Math.abs(duration(f.uploadPath) - expected) < 1.5);
    }

    @Test
    public void localMusicIsFoundOnTheDeviceAndChosen() throws Exception {
        java.io.File song = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Music/小夜曲.mp3");
        song.getParentFile().mkdirs();
        // ffmpeg's lavfi input generates a 3 s, 440 Hz sine tone and encodes it to the MP3 path.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=3",
                song.getPath()).start();
        // The ffmpeg process must exit with 0, or there is no file for the app to find.
        assertEquals(0, p.waitFor());
        VoiceMakeFragment f = openDub("13900000010");
        b(f).llBgMusic.performClick();
        Intent pick = nextStarted(f.activity);
        com.elbeza.write.melonai.control.activity.BgMusicActivity music = Robolectric.buildActivity(
                com.elbeza.write.melonai.control.activity.BgMusicActivity.class, pick).setup().get();
        ((databinding.BgMusicBinding) music.binding).viewPager.setCurrentItem(1);
        LocalMusicFragment local = music.localFragment;
        // Only this one file should be found.
        assertTrue(waitFor(() -> local.musicAdapter != null && local.musicAdapter.getData().size() == 1, 20_000));
        clickItem(((app.databinding.MusicOfflineBinding) local.binding).recyclerView, 0, R.id.tvSelected);
        assertTrue(music.isFinishing());
        Intent result = shadowOf(music).getResultIntent();
        // The returned name is the file name without its .mp3 extension.
        assertEquals("小夜曲", result.getStringExtra("bg_music_name"));
        assertEquals(song.getPath(), result.getStringExtra("bg_music_path"));
        shadowOf(f.activity).receiveResult(pick, Activity.RESULT_OK, result);
        assertTrue(f.hasBgMusic);
        assertEquals("小夜曲", b(f).tvBgMusicName.getText().toString());
    }

    @Test
    public void wheelPickerChoosesTheTranslationLanguage() throws Exception {
        com.elbeza.write.melonai.control.activity.TextTranslateActivity t = Robolectric.buildActivity(
                com.elbeza.write.melonai.control.activity.TextTranslateActivity.class).setup().get();
        // The common_param_3 preference is filled by a server request, so the test waits for it.
        assertTrue(waitFor(() -> !android.text.TextUtils.isEmpty(UserPrefs.getStringPref(t, "common_param_3", "")), 10_000));
        // The loaded value is copied into commonParam so the activity's field matches the
        // preference before the picker opens.
        t.commonParam = UserPrefs.getStringPref(t, "common_param_3", "");
        ((app.databinding.TextTranslateBinding) t.binding).actionLayout.performClick();
        assertTrue(waitFor(() -> dialog(t, "TranslateDialogFragment") != null, 5_000));
        app.dialog.WheelPickerFragment wheel = (app.dialog.WheelPickerFragment) dialog(t, "TranslateDialogFragment");
        assertEquals("英语", wheel.selectedValue);
        ((databinding.WheelPickerBinding) wheel.binding).wheelView.setSelection(1);
        // The wheel may update selectedValue later, so the test waits up to 2 s and ignores the
        // result; the assertion that follows reports any failure.
        waitFor(() -> "日语".equals(wheel.selectedValue), 2_000);
        assertEquals("日语", wheel.selectedValue);
        ((databinding.WheelPickerBinding) wheel.binding).tvConfirm.performClick();
        assertEquals("日语", ((app.databinding.TextTranslateBinding) t.binding).targetLanguageText.getText().toString());
    }
}
