/*
 * Drives the text-extraction screen end to end under Robolectric. Each test opens the extraction
 * activity from the main screen, selects one of its tabs, supplies a link, a media file or a
 * document, and waits until the activity starts CreateResultActivity with the extracted article.
 * Media files are generated by running ffmpeg as a subprocess into external storage or the cache
 * directory, and MediaPlayer durations are read back with ffprobe through a shadow media-info
 * provider. System pickers are answered with content Uris from the nested Picked provider. The
 * tests share the inherited backend's recorded call list, cleared before each test, and the speech
 * vendor system property, cleared after each test.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.AudioToTextBinding;
import app.databinding.FileTranscribeBinding;
import app.databinding.FragmentTextRecognitionBinding;
import app.databinding.WorksListBinding;
import app.util.StorageUtils;
import com.elbeza.write.melonai.AppTest;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AudioFileBean;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.activity.ImportAudioActivity;
import com.elbeza.write.melonai.control.activity.ImportDocumentActivity;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.TextExtractActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import databinding.ImportAudioBinding;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Text extraction (TextExtractActivity's four tabs) and the file imports it uses, against the
 * backend stand-in: the video-link parser, uploads and the recognition task of the stand-in,
 * Debian's ffmpeg through the ffmpeg-kit stand-in, the NUI stand-in, Apache POI for documents.
 * Media files are made with ffmpeg here and put where the app's scanners look; the system
 * pickers are answered with content Uris of a small test provider.
 */
public class ExtractTest extends AppTest {

    /**
     * Runs before every test, so every test starts with mounted storage, granted media
     * permissions, the picker provider registered and an empty backend call log.
     */
    @Before
    public void deviceWithStorageAndMedia() {
        // Every MediaPlayer data source gets its duration from probe, so the app's duration checks
        // see the real length of each generated file, such as the refusal of anything under a
        // second.
        ShadowMediaPlayer.setMediaInfoProvider(ExtractTest::probe);
        // The app's scanners and file copies only work against external storage reported as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The three media read permissions are granted to the application before any activity is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        // Registers Picked under its authority, so resolver queries on picked Uris reach
        // Picked.query for a display name and a size.
        Robolectric.setupContentProvider(Picked.class, Picked.AUTHORITY);
        // The call log belongs to the inherited backend and is shared across tests; clearing it
        // here keeps checks such as "contains parseVideo" about this test only.
        backend.store().calls.clear();
    }

    @After
    public void defaultSpeechVendor() {
        // Tests that set the vendor property rely on this reset, so the next test runs with the
        // default vendor, which needs a signed-in user.
        System.clearProperty("backend.speechvender");
    }

    // ---- the jobs ----

    @Test
    public void shortVideoLinkNeedsLoginThenIsParsedDownloadedConvertedAndRecognised() throws Exception {
        // Passing null skips login, so the first recognition attempt must redirect to
        // LoginActivity.
        TextExtractActivity extract = openExtract(null);
        String shown = screen(extract);
        // All four tab titles must be rendered on the screen before any tab is used.
        for (String tab : new String[]{"短视频链接", "本地视频", "本地音频", "TXT"}) assertTrue(shown, shown.contains(tab));
        AudioToTextFragment f = extract.shortVideoFragment;
        AudioToTextBinding b = (AudioToTextBinding) f.binding;

        // the stand-in's vendor is "volcano": recognition needs a signed-in user
        b.etUrl.setText("看看这个 https://v.example.com/share/AbC123/ 复制打开");
        b.actionTextView.performClick();
        // The link is never parsed here; the click only starts LoginActivity, which nextStarted
        // consumes.
        assertEquals(LoginActivity.class.getName(), nextStarted(extract).getComponent().getClassName());
        // Signs in through the inherited helper, so the later clicks on the same fragment pass the
        // login check.
        login("13800000010");

        b.etUrl.setText("");
        b.actionTextView.performClick();
        // An empty link box shows a toast whose text comes from a numeric string resource.
        assertEquals(extract.getString(2131755505), ShadowToast.getTextOfLatestToast());
        b.etUrl.setText("没有链接的一段话");
        b.actionTextView.performClick();
        // Text with no URL in it is refused with a toast before any backend request.
        assertEquals("短视频链接有误", ShadowToast.getTextOfLatestToast());
        // Proves that both invalid inputs were rejected on the device, without reaching the
        // backend's parse call.
        assertTrue(!backend.store().calls.contains("parseVideo"));

        b.etUrl.setText("看看这个 https://v.example.com/share/AbC123/ 复制打开");
        b.actionTextView.performClick();
        // The wait is long because download, conversion to mp3, upload and polling all run in the
        // background.
        Intent result = awaitResult(extract, 60_000);
        assertEquals("文案提取", result.getStringExtra("title"));
        // the stand-in's video speaks (and tags) where it came from; the text survives download,
        // ffmpeg's video-to-mp3, the upload and the recognition task
        assertTrue(result.getStringExtra("article"), result.getStringExtra("article").contains("编号AbC123"));
        // containsAll checks only that each of the four backend calls happened, not their order or
        // their count.
        assertTrue(backend.store().calls.toString(), backend.store().calls.containsAll(
                List.of("parseVideo", "uploadMp3", "submitAudioUrl", "getAsyncTask")));
        // The fragment's taskId field is read here as the path of the mp3 written during
        // conversion.
        assertTrue(new File(f.taskId).isFile()); // the mp3 ffmpeg made

        // "清空" asks first, then empties the link box
        b.sourceTextView.performClick();
        // The clear action opens a confirmation dialog rather than clearing at once.
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("确定清空内容？", ((android.widget.TextView) ask.findViewById(R.id.txt_tips)).getText().toString());
        // Clicking the dialog's image_01 view confirms, after which the link box is empty.
        ask.findViewById(R.id.image_01).performClick();
        assertEquals("", b.etUrl.getText().toString());

        // Builds the result screen with the very intent the extraction started, to check what it
        // shows.
        CreateResultActivity shownResult = Robolectric.buildActivity(CreateResultActivity.class, result).setup().get();
        // The article may be rendered asynchronously, so the text is polled for up to five
        // seconds.
        waitFor(() -> screen(shownResult).contains("编号AbC123"), 5_000);
        String page = screen(shownResult);
        assertTrue(page, page.contains("提取结果") && page.contains("编号AbC123"));
    }

    @Test
    public void localVideoIsConvertedByFfmpegAndRecognisedByNui() throws Exception {
        // This vendor value is cleared again in defaultSpeechVendor after the test.
        System.setProperty("backend.speechvender", "ali");
        TextExtractActivity extract = openExtract(null);
        VideoTranscribeFragment f = extract.localVideoFragment;
        FileTranscribeBinding b = (FileTranscribeBinding) f.binding;
        // The fragment's initialized flag must be set before selection or submission is used.
        assertTrue("NUI set up", waitFor(() -> f.initialized, 10_000));

        b.submitView.performClick();
        // Submitting with no file chosen only shows a toast.
        assertEquals("请先选择视频", ShadowToast.getTextOfLatestToast());

        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // The lavfi color source alone gives a two-second video at 10 frames a second with no
        // audio stream, so the app's audio extraction has nothing to pull out.
        File silent = ffmpeg(new File(cache, "silent.mp4"), List.of("-f", "lavfi", "-i", "color=c=red:s=160x120:r=10:d=2", "-c:v", "mpeg4"));
        // A video with a sound track whose comment tag holds the given sentence.
        File video = video(new File(cache, "clip.mp4"), "本地视频里的一句话");
        b.selectLayout.performClick();
        // pickVideo answers the picker that selectLayout opened with a Picked content Uri.
        pickVideo(extract, silent);
        assertEquals(View.VISIBLE, b.fileLayout.getVisibility());
        // The shown name is the display name from Picked.query, not the cache path.
        assertEquals("silent.mp4", b.fileNameTv.getText().toString());
        b.submitView.performClick(); // a video without sound: ffmpeg finds no audio to extract
        // Only the start of the failure toast is checked, and the toast is polled because
        // conversion fails in the background.
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("视频提取失败"), 20_000));

        // After a file is chosen, actionView reopens the picker in place of selectLayout.
        b.actionView.performClick(); // pick again
        pickVideo(extract, video);
        assertEquals("clip.mp4", b.fileNameTv.getText().toString());

        b.submitView.performClick(); // no login needed with the "ali" vendor
        Intent result = awaitResult(extract, 60_000);
        // the NUI stand-in names the mp3 that ffmpeg wrote
        assertTrue(result.getStringExtra("article"), result.getStringExtra("article").contains("clip.mp4.mp3"));
        assertTrue(new File(f.accessKey).length() > 0);
        // The fragment's accessKey field holds the mp3 path, which must sit under the app's mp3
        // directory and be non-empty.
        assertTrue(f.accessKey.startsWith(StorageUtils.audioMp3Dir));

        // a name with a space stays one path for ffmpeg
        File spaced = new File(cache, "my clip.mp4");
        // A copy of the same clip under a name containing a space.
        Files.copy(video.toPath(), spaced.toPath());
        b.actionView.performClick();
        pickVideo(extract, spaced);
        b.submitView.performClick();
        String article = awaitResult(extract, 60_000).getStringExtra("article");
        // If the path were split at the space, ffmpeg would not produce "my clip.mp4.mp3" and no
        // article would name it.
        assertTrue(article, article.contains("my clip.mp4.mp3"));
    }

    @Test
    public void localVideoWithVolcanoVendorNeedsLoginThenIsUploadedAndPolled() throws Exception {
        // Runs with the default vendor and no user, so submission first requires login.
        TextExtractActivity extract = openExtract(null);
        VideoTranscribeFragment f = extract.localVideoFragment;
        FileTranscribeBinding b = (FileTranscribeBinding) f.binding;
        b.selectLayout.performClick();
        // The video's comment tag carries the expected article text.
        pickVideo(extract, video(new File(RuntimeEnvironment.getApplication().getCacheDir(), "talk.mp4"), "视频里说的话"));
        b.submitView.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(extract).getComponent().getClassName());
        login("13800000012");
        // The second submit reuses the file already chosen; no second pick is needed after login.
        b.submitView.performClick();
        // With this vendor, the article equals the comment text exactly, after conversion, upload
        // and task polling.
        assertEquals("视频里说的话", awaitResult(extract, 60_000).getStringExtra("article"));
        assertTrue(backend.store().calls.containsAll(List.of("uploadMp3", "submitAudioUrl", "getAsyncTask")));
    }

    @Test
    public void withAliVendorShortVideoAndLocalAudioAreRecognisedOnTheDevice() throws Exception {
        System.setProperty("backend.speechvender", "ali");
        // A two-second tone in the Music folder with no comment tag, found later by the audio
        // scan.
        File music = audio(new File(Environment.getExternalStorageDirectory(), "Music/采访.mp3"), 2, "");
        TextExtractActivity extract = openExtract(null);
        AudioToTextFragment video = extract.shortVideoFragment;
        // For the short-video fragment, the isProcessing flag is what signals readiness before a
        // link is submitted.
        assertTrue("NUI set up", waitFor(() -> video.isProcessing, 10_000));
        ((AudioToTextBinding) video.binding).etUrl.setText("https://v.example.com/XyZ789");
        ((AudioToTextBinding) video.binding).actionTextView.performClick(); // no login needed with "ali"
        String article = awaitResult(extract, 60_000).getStringExtra("article");
        // This vendor's recognition text starts with a fixed marker and names the mp3 made from
        // the downloaded video.
        assertTrue(article, article.startsWith("[speech recognition stand-in]") && article.contains(".mp4.mp3"));

        // Tab 2 is the local-audio tab.
        select(extract, 2);
        FileTranscribeFragment audio = extract.localAudioFragment;
        assertTrue("NUI set up", waitFor(() -> audio.initialized, 10_000));
        FileTranscribeBinding b = (FileTranscribeBinding) audio.binding;
        b.selectLayout.performClick();
        ShadowActivity.IntentForResult req = shadowOf(extract).getNextStartedActivityForResult();
        // The picker request is built as a separate ImportAudioActivity from the intent the
        // fragment started.
        ImportAudioActivity pickScreen = Robolectric.buildActivity(ImportAudioActivity.class, req.intent).setup().get();
        // Fragment 0 of the import screen lists all audio found in shared storage.
        ImportAudioFragment all = (ImportAudioFragment) pickScreen.fragments.get(0);
        // The scan runs asynchronously, so the list is polled until the file appears.
        assertTrue("scan", waitFor(() -> names(all).contains("采访.mp3"), 10_000));
        row(((WorksListBinding) all.binding).recyclerView, names(all).indexOf("采访.mp3")).performClick();
        // Robolectric does not pass a result between separately built activities, so the import
        // screen's result code and intent are handed back by hand.
        shadowOf(extract).receiveResult(req.intent, shadowOf(pickScreen).getResultCode(), shadowOf(pickScreen).getResultIntent());
        b.submitView.performClick();
        article = awaitResult(extract, 30_000).getStringExtra("article");
        // The article names the file and its exact size in bytes, so it comes from the picked file
        // itself.
        assertTrue(article, article.contains("采访.mp3, " + music.length() + " bytes"));
        // Recognition here happens on the device; nothing is uploaded.
        assertTrue(!backend.store().calls.contains("uploadMp3"));
    }

    @Test
    public void localAudioPickedOnImportAudioNeedsLoginThenIsUploadedAndRecognised() throws Exception {
        // Three seconds long, with a comment that becomes the expected article.
        File music = audio(new File(Environment.getExternalStorageDirectory(), "Music/会议录音.mp3"), 3, "下午三点在会议室讨论方案");
        // 0.4 seconds long, under the one-second minimum, so picking it must be refused.
        audio(new File(Environment.getExternalStorageDirectory(), "Music/短.mp3"), 0.4, "");
        // A wav file inside an app-specific folder under Android/data, which only the second
        // import page lists.
        audio(new File(StorageUtils.externalRoot + "/Android/data/com.tencent.mm/MicroMsg/Download/语音.wav"), 2, "");
        // An empty text file, which the audio scan must not list.
        new File(Environment.getExternalStorageDirectory(), "Music/说明.txt").createNewFile();

        TextExtractActivity extract = openExtract(null);
        select(extract, 2);
        FileTranscribeFragment f = extract.localAudioFragment;
        FileTranscribeBinding b = (FileTranscribeBinding) f.binding;
        // the stand-in's vendor is "volcano": recognition needs a signed-in user, asked first
        b.submitView.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(extract).getComponent().getClassName());

        b.selectLayout.performClick();
        ShadowActivity.IntentForResult req = shadowOf(extract).getNextStartedActivityForResult();
        // The select area opens ImportAudioActivity for a result.
        assertEquals(ImportAudioActivity.class.getName(), req.intent.getComponent().getClassName());
        ImportAudioActivity pickScreen = Robolectric.buildActivity(ImportAudioActivity.class, req.intent).setup().get();
        ImportAudioFragment all = (ImportAudioFragment) pickScreen.fragments.get(0);
        // Fragment 1 lists the app-specific folder that holds the wav file.
        ImportAudioFragment wx = (ImportAudioFragment) pickScreen.fragments.get(1);
        // Both scans run asynchronously; the wait ends only once each page has found its file.
        assertTrue("scan", waitFor(() -> names(all).contains("会议录音.mp3") && names(wx).contains("语音.wav"), 10_000));
        assertTrue(names(all).contains("短.mp3"));
        assertTrue(!names(all).contains("说明.txt") && !names(all).contains("语音.wav")); // Android/ is skipped

        // a preview plays; a search stops it and filters every page
        row(((WorksListBinding) all.binding).recyclerView, names(all).indexOf("会议录音.mp3")).findViewById(2131231119).performClick();
        // Playback through the fragment's player starts asynchronously, so it is polled.
        assertTrue("preview", waitFor(() -> all.player.isPlaying(), 5_000));
        EditText search = ((ImportAudioBinding) pickScreen.binding).searchInput;
        search.setText("会议");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching from the screen's input stops any preview before filtering.
        assertTrue(!all.player.isPlaying());
        assertEquals(List.of("会议录音.mp3"), names(all));
        // The search applies to every page, so the second page is left with no match.
        assertEquals(List.of(), names(wx));
        search.setText("");
        // Searching with an empty text restores the full lists before the next row lookups.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // under a second is refused, a fitting one goes back with 401
        row(((WorksListBinding) all.binding).recyclerView, names(all).indexOf("短.mp3")).performClick();
        // A 0.4-second file measures about 400 ms through probe, under one second, so it is
        // refused with a toast.
        assertEquals("音频时长过短，不能识别", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the picker open for another choice.
        assertTrue(!pickScreen.isFinishing());
        row(((WorksListBinding) all.binding).recyclerView, names(all).indexOf("会议录音.mp3")).performClick();
        assertTrue(pickScreen.isFinishing());
        // The import screen returns the custom code 401, which the extraction tab expects.
        assertEquals(401, shadowOf(pickScreen).getResultCode());
        // The chosen file comes back as a JSON AudioFileBean in the audioFileBeanStr extra.
        AudioFileBean picked = new Gson().fromJson(shadowOf(pickScreen).getResultIntent().getStringExtra("audioFileBeanStr"), AudioFileBean.class);
        assertEquals(music.getPath(), picked.getFilePath());
        // The 3-second file measures about 3000 ms through probe, and the bean holds 3, so the
        // duration is kept in whole seconds.
        assertEquals(3, picked.getFileDuration());
        shadowOf(extract).receiveResult(req.intent, 401, shadowOf(pickScreen).getResultIntent());
        // Once a file is received, the select area is hidden and the file's name is shown.
        assertEquals(View.GONE, b.selectLayout.getVisibility());
        assertEquals("会议录音.mp3", b.fileNameTv.getText().toString());

        // Picking a file alone sends nothing to the backend.
        assertTrue(!backend.store().calls.contains("uploadMp3"));
        login("13800000011");
        b.submitView.performClick();
        // After login, the same submit button uploads and polls without any new pick.
        Intent result = awaitResult(extract, 60_000);
        assertEquals("下午三点在会议室讨论方案", result.getStringExtra("article"));
        // The article is the comment text carried through upload, task submission and polling.
        assertTrue(backend.store().calls.containsAll(List.of("uploadMp3", "submitAudioUrl", "getAsyncTask")));
    }

    @Test
    public void documentsPickedOnImportDocumentBecomeText() throws Exception {
        File docx = new File(Environment.getExternalStorageDirectory(), "Documents/周报.docx");
        docx.getParentFile().mkdirs();
        // Apache POI writes a real docx whose two paragraphs hold one line each.
        try (XWPFDocument d = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            d.createParagraph().createRun().setText("本周完成了文案提取功能");
            d.createParagraph().createRun().setText("下周测试导入文档");
            d.write(out);
        }
        File txt = new File(StorageUtils.externalRoot + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/笔记.txt");
        txt.getParentFile().mkdirs();
        // GBK-encoded bytes, in an app-specific folder listed on the third import page.
        Files.write(txt.toPath(), "第一行笔记\n第二行笔记\n".getBytes(Charset.forName("GBK")));
        File utf8 = new File(Environment.getExternalStorageDirectory(), "Download/提纲.txt");
        utf8.getParentFile().mkdirs();
        // Plain UTF-8 text.
        Files.write(utf8.toPath(), "标题：季度总结\n".getBytes(StandardCharsets.UTF_8));
        File numbered = new File(Environment.getExternalStorageDirectory(), "Download/编号.txt");
        // UTF-8 text whose first bytes are ASCII.
        Files.write(numbered.toPath(), "1.标题\n".getBytes(StandardCharsets.UTF_8));
        File marked = new File(Environment.getExternalStorageDirectory(), "Download/带标记.txt");
        // UTF-8 text that begins with a byte order mark, which must not appear in the article.
        Files.write(marked.toPath(), "\uFEFF标题\n".getBytes(StandardCharsets.UTF_8));
        File broken = new File(Environment.getExternalStorageDirectory(), "Documents/坏的.doc");
        // A .doc file that is not a Word document, so no text can be read from it.
        Files.write(broken.toPath(), "not a word file".getBytes(StandardCharsets.UTF_8));

        TextExtractActivity extract = openExtract(null);
        // Tab 3 is the TXT tab.
        select(extract, 3);
        TextRecognitionFragment f = extract.txtFragment;
        FragmentTextRecognitionBinding b = (FragmentTextRecognitionBinding) f.binding;
        b.tvFileName.performClick();
        // Submitting before any document is chosen shows a toast.
        assertEquals("请先选择TXT文件", ShadowToast.getTextOfLatestToast());

        // Page 0, with a search for "周报" that must narrow the list to this one file.
        pickDocument(extract, b, 0, "周报.docx", "周报");
        // The tvFileUploadDate view shows the chosen file's name.
        assertEquals("周报.docx", b.tvFileUploadDate.getText().toString());
        b.tvFileName.performClick();
        Intent result = awaitResult(extract, 10_000);
        assertEquals("文案提取", result.getStringExtra("title"));
        // Each paragraph ends with a newline, including the last one.
        assertEquals("本周完成了文案提取功能\n下周测试导入文档\n", result.getStringExtra("article"));

        // text files are read as UTF-8 or GBK, whichever their bytes show
        pickDocument(extract, b, 2, "笔记.txt", null); // the QQ page
        b.tvFileName.performClick();
        // The GBK bytes are decoded to the same Chinese lines, with no garbled text.
        assertEquals("第一行笔记\n第二行笔记\n", awaitResult(extract, 10_000).getStringExtra("article"));
        pickDocument(extract, b, 0, "提纲.txt", null);
        b.tvFileName.performClick();
        assertEquals("标题：季度总结\n", awaitResult(extract, 10_000).getStringExtra("article"));
        // a file that starts with ASCII, and one with a byte order mark
        pickDocument(extract, b, 0, "编号.txt", null);
        b.tvFileName.performClick();
        // An ASCII start must not lead the decoder to pick the wrong charset for the Chinese text
        // that follows.
        assertEquals("1.标题\n", awaitResult(extract, 10_000).getStringExtra("article"));
        pickDocument(extract, b, 0, "带标记.txt", null);
        b.tvFileName.performClick();
        // The byte order mark is dropped, leaving only the text.
        assertEquals("标题\n", awaitResult(extract, 10_000).getStringExtra("article"));

        pickDocument(extract, b, 0, "坏的.doc", null);
        b.tvFileName.performClick();
        // The failure toast appears asynchronously, so it is polled.
        assertTrue(waitFor(() -> "未识别出有效文字".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        // Drains every activity started so far; none of them may be the result screen.
        for (Intent i; (i = shadowOf(extract).getNextStartedActivity()) != null; ) {
            assertTrue(!CreateResultActivity.class.getName().equals(String.valueOf(i.getComponent().getClassName())));
        }
    }

    @Test
    public void systemPickersOnImportScreensCheckAudioAndReturnDocuments() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File tooShort = audio(new File(cache, "tiny.mp3"), 0.5, "");
        File wav = audio(new File(cache, "voice.wav"), 2, "");
        File notAudio = new File(cache, "readme.txt");
        Files.write(notAudio.toPath(), "hello".getBytes(StandardCharsets.UTF_8));

        ImportAudioActivity audioScreen = Robolectric.buildActivity(ImportAudioActivity.class).setup().get();
        ((ImportAudioBinding) audioScreen.binding).importButton.performClick();
        ShadowActivity.IntentForResult open = shadowOf(audioScreen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.getAction());
        shadowOf(audioScreen).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(Picked.uri(notAudio)));
        assertTrue(!audioScreen.isFinishing());
        shadowOf(audioScreen).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(Picked.uri(tooShort)));
        assertEquals("音频时长过短，不能识别", ShadowToast.getTextOfLatestToast());
        assertTrue(!audioScreen.isFinishing());
        shadowOf(audioScreen).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(Picked.uri(wav)));
        assertTrue(audioScreen.isFinishing());
        assertEquals(401, shadowOf(audioScreen).getResultCode());
        AudioFileBean bean = new Gson().fromJson(shadowOf(audioScreen).getResultIntent().getStringExtra("audioFileBeanStr"), AudioFileBean.class);
        assertEquals("voice.wav", bean.getFileName());
        assertEquals(2, bean.getFileDuration());
        assertTrue(new File(bean.getFilePath()).length() == wav.length()); // the app's own copy

        ImportDocumentActivity docScreen = Robolectric.buildActivity(ImportDocumentActivity.class).setup().get();
        docScreen.findViewById(R.id.import_button).performClick();
        open = shadowOf(docScreen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.getAction());
        shadowOf(docScreen).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(Picked.uri(notAudio)));
        assertTrue(docScreen.isFinishing());
        assertEquals(501, shadowOf(docScreen).getResultCode());
        assertTrue(shadowOf(docScreen).getResultIntent().getStringExtra("txtFileBeanStr").contains("readme.txt"));
    }

    // ---- helpers ----

    /** First launch through consent to MainActivity, SMS login (when phone is given), tools tab, the extraction tile. */
    static TextExtractActivity openExtract(String phone) throws Exception {
        // consentToMain is inherited; it goes through first launch and returns the main activity.
        MainActivity main = consentToMain();
        // A non-null phone signs in before the tools tab is opened.
        if (phone != null) login(phone);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_tools);
        // The tools tab's content can appear after the selection, so the extraction tile is
        // awaited.
        waitFor(() -> main.findViewById(R.id.ctl_wenantiqu) != null, 5_000);
        main.findViewById(R.id.ctl_wenantiqu).performClick();
        // followStart, inherited, turns the activity the main screen started into a built
        // activity.
        Activity extract = followStart(main);
        assertTrue(String.valueOf(extract), extract instanceof TextExtractActivity);
        // A condition that never holds makes waitFor spend its whole 300 ms, giving the tabs'
        // fragments time to set up.
        waitFor(() -> false, 300);
        return (TextExtractActivity) extract;
    }

    /** Selects a tab of TextExtractActivity the way a tap on its title does. */
    static void select(TextExtractActivity extract, int page) {
        ((databinding.TextExtractBinding) extract.binding).tabLayout.setCurrentTab(page);
        // The same fixed 300 ms pause lets the newly selected fragment finish setting up.
        waitFor(() -> false, 300);
    }

    /** Answers the video picker that the local-video tab opened with this file. */
    static void pickVideo(TextExtractActivity extract, File video) {
        // Consumes the next for-result start; it must be a picker for any video type.
        ShadowActivity.IntentForResult pick = shadowOf(extract).getNextStartedActivityForResult();
        assertNotNull("video picker", pick);
        assertEquals("video/*", pick.intent.getType());
        // Answers with RESULT_OK and a Picked Uri, as the system picker would.
        shadowOf(extract).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Picked.uri(video)));
    }

    /** Waits for the started CreateResultActivity and returns its intent. */
    static Intent awaitResult(Activity from, long ms) {
        // A one-element array lets the lambda store the intent it finds.
        Intent[] next = {null};
        waitFor(() -> {
            // Each poll consumes one started intent, so unrelated starts, such as a LoginActivity,
            // are skipped and lost.
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null
                    && CreateResultActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        }, ms);
        // On timeout, the message includes the latest toast, which usually holds the app's error.
        assertNotNull("CreateResultActivity started; last toast: " + ShadowToast.getTextOfLatestToast(), next[0]);
        return next[0];
    }

    /**
     * Consumes the next started activity and fails the test if nothing was started.
     */
    static Intent nextStarted(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("an activity was started", i);
        return i;
    }

    /** Opens ImportDocumentActivity from the document tab, picks the named file on a page, hands the result back. */
    static Intent pickDocument(TextExtractActivity extract, FragmentTextRecognitionBinding b, int page, String name, String search) {
        // Opens ImportDocumentActivity for a result from the TXT tab.
        b.llSelectFile.performClick();
        ShadowActivity.IntentForResult req = shadowOf(extract).getNextStartedActivityForResult();
        assertEquals(ImportDocumentActivity.class.getName(), req.intent.getComponent().getClassName());
        ImportDocumentActivity screen = Robolectric.buildActivity(ImportDocumentActivity.class, req.intent).setup().get();
        // The fragment index equals the pager page, for example 2 for the third page.
        ImportTxtFragment list = (ImportTxtFragment) screen.fragments.get(page);
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(page);
        // The adapter is null until the scan finishes, and docNames needs it, so both are waited
        // for.
        assertTrue("document scan", waitFor(() -> list.adapter != null && docNames(list).contains(name), 10_000));
        if (search != null) {
            EditText input = screen.findViewById(R.id.search_edit);
            input.setText(search);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // When a search is given, it must leave exactly the named file.
            assertEquals(List.of(name), docNames(list));
        }
        // Clicking the row finishes the screen with the chosen file.
        row(((WorksListBinding) list.binding).recyclerView, docNames(list).indexOf(name)).performClick();
        assertTrue(screen.isFinishing());
        // The document screen returns the custom code 501.
        assertEquals(501, shadowOf(screen).getResultCode());
        Intent data = shadowOf(screen).getResultIntent();
        // Hands the result back by hand, since the two activities are not linked.
        shadowOf(extract).receiveResult(req.intent, 501, data);
        return data;
    }

    static List<String> names(ImportAudioFragment f) {
        List<String> out = new ArrayList<>();
        // An audio list not yet built reads as empty, so polling callers can call this early.
        if (f.audioAdapter == null) return out;
        for (Object o : f.audioAdapter.getData()) out.add(((AudioFileBean) o).getFileName());
        return out;
    }

    static List<String> docNames(ImportTxtFragment f) {
        List<String> out = new ArrayList<>();
        // Assumes the adapter already exists; pickDocument waits for it before calling this.
        for (Object o : f.adapter.getData()) out.add(((com.elbeza.write.melonai.bean.TxtFileBean) o).getFileName());
        return out;
    }

    /** The laid-out row view of a list. */
    static View row(RecyclerView rv, int position) {
        // A RecyclerView never laid out has no view holders; measuring at 1080 by 4000 px and
        // laying out binds every row that fits in that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        // A position beyond the bound rows, or -1 from indexOf, fails here.
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** A sine tone of the given length; a non-empty text goes into its "comment" tag. */
    static File audio(File out, double seconds, String comment) throws IOException {
        // The lavfi sine source makes a 440 Hz tone; 0.4 seconds becomes "duration=0.4".
        List<String> args = new ArrayList<>(List.of("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds));
        // An empty comment writes no comment tag at all.
        if (!comment.isEmpty()) args.addAll(List.of("-metadata", "comment=" + comment));
        return ffmpeg(out, args);
    }

    /** A small video with a tone; its text goes into the "comment" tag. */
    static File video(File out, String comment) throws IOException {
        // The color source has no length of its own; -shortest ends the file with the 3-second
        // tone, and the comment tag carries the text.
        return ffmpeg(out, List.of("-f", "lavfi", "-i", "color=c=blue:s=160x120:r=10", "-f", "lavfi", "-i",
                "sine=frequency=330:duration=3", "-shortest", "-c:v", "mpeg4", "-c:a", "aac", "-metadata", "comment=" + comment));
    }

    static File ffmpeg(File out, List<String> args) throws IOException {
        // Creates the output's folder, which ffmpeg would not create.
        out.getParentFile().mkdirs();
        // -y overwrites a file left by an earlier test, and the log level keeps output to errors
        // only.
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(args);
        // The output path is added last, as ffmpeg expects.
        cmd.add(out.getPath());
        try {
            // stderr is merged into stdout, so one read drains all output and the process cannot
            // block on a full second pipe.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // Reads all output before waitFor, so ffmpeg can always finish writing.
            String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // A non-zero exit fails the test setup with ffmpeg's own error log.
            if (p.waitFor() != 0) throw new IOException("ffmpeg: " + log);
        } catch (InterruptedException e) {
            // Interruption is reported as an IOException, so callers handle one exception type.
            throw new IOException(e);
        }
        return out;
    }

    /** MediaPlayer (Robolectric's shadow) reports the duration ffprobe reads from the file or URL. */
    private static ShadowMediaPlayer.MediaInfo probe(DataSource source) {
        try {
            // Reads DataSource's private dataSource field by reflection to get the path or URL
            // string.
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            // These options make ffprobe print only the duration number, with no key name or
            // section wrapper.
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=nw=1:nk=1", (String) field.get(source)).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            // The output was already read in full, so this wait only lets the process end.
            p.waitFor();
            // Empty output counts as zero seconds; "2.000000" becomes 2.0.
            double seconds = out.isEmpty() ? 0 : Double.parseDouble(out);
            // Seconds become milliseconds, for example 2.0 gives 2000; the second argument is 0.
            return new ShadowMediaPlayer.MediaInfo((int) (seconds * 1000), 0);
        } catch (Exception e) {
            // Any failure, such as an unreadable file, reports a zero duration instead of
            // throwing.
            return new ShadowMediaPlayer.MediaInfo(0, 0);
        }
    }

    /** What a system picker hands back: a content Uri with a display name, readable as a stream. */
    public static class Picked extends ContentProvider {
        /**
         * Must match the authority registered in deviceWithStorageAndMedia.
         */
        static final String AUTHORITY = "extract.test.picked";
        /**
         * Static and shared by every test; entries are only ever added, keyed by a numeric id
         * string.
         */
        static final Map<String, File> FILES = new HashMap<>();

        /** The Uri of a picked file; its stream is served through the resolver's registry (Robolectric's file
         *  descriptors can't be closed on this JDK without opening java.io). */
        static Uri uri(File f) {
            // The id is the map's size before insertion: the first pick gets "0", the next "1", so
            // ids never repeat.
            String id = String.valueOf(FILES.size());
            FILES.put(id, f);
            Uri uri = Uri.parse("content://" + AUTHORITY + "/" + id);
            // Each open of the Uri calls this supplier and gets a fresh stream on the same file,
            // so repeated reads start at the beginning.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new java.io.FileInputStream(f);
                } catch (java.io.FileNotFoundException e) {
                    // The supplier cannot throw a checked exception, so a missing file is wrapped.
                    throw new RuntimeException(e);
                }
            });
            return uri;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as ready for use.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The Uri's last segment is the id that uri handed out.
            File f = FILES.get(uri.getLastPathSegment());
            // The projection is ignored; every query gets the display name and the size in bytes.
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[]{f.getName(), f.length()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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
}
