/*
 * Drives the app's AI writing flows end to end under Robolectric, from the write tab through the
 * result screens, and checks both the screens and the calls recorded by the fake backend. Each
 * test signs in, opens the main screen, fills the write tab's binding and clicks, then follows the
 * started activity with awaitStart and polls the screen with waitFor until streamed text or a
 * dialog appears. Server effects are checked by taking a mark, the size of the backend's call
 * list, before an action and reading the names recorded after it with callsSince. The private
 * helpers at the end find dialogs, lay out lists, read the clipboard and locate exported files so
 * the tests can stay linear.
 */
package com.elbeza.write.melonai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.TtsSettingBinding;
import app.dialog.SensitiveWordsDialog;
import app.ui.WriteFragment;
import app.util.UserPrefs;
import com.elbeza.write.melonai.control.activity.CounterfeitResultActivity;
import com.elbeza.write.melonai.control.activity.CreateActivity;
import com.elbeza.write.melonai.control.activity.CreateDetailsActivity;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * AI writing: the write tab's smart writing and rewrite, the template library and form, and the
 * result screens (streamed text, copy, save as work, feedback, export, share) with their gates.
 */
public class WritingTest extends AppTest {

    /**
     * Smart writing from a signed-in account: the result screen must carry the smart-writing
     * title, finish streaming text containing the expected heading, record a sendMessage call, and
     * copy that text to the clipboard with a success toast.
     */
    @Test
    public void smartWritingStreamsTheArticleAndCopiesIt() throws Exception {
        login("13800000011");
        WriteFragment f = writeTab();
        TtsSettingBinding b = (TtsSettingBinding) f.binding;
        b.inputEdit.setText("春天的校园");
        // Calls made before this point are ignored, so only the calls caused by the click are
        // checked.
        int mark = backend.store().calls.size();
        b.startCreateTv.performClick();
        Activity result = awaitStart(f.getActivity());
        assertTrue(result instanceof CreateResultActivity);
        assertEquals("智能写作", result.getIntent().getStringExtra("title"));
        assertTrue(waitFor(() -> screen(result).contains("创作完成"), 20_000));
        assertTrue(screen(result).contains("春天与校园"));
        assertTrue(callsSince(mark).contains("sendMessage")); // one free use spent

        result.findViewById(R.id.action_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertTrue(clipboard().contains("春天与校园"));
    }

    /**
     * Walks the write tab's refusals in order: no account, empty input, input too long, input plus
     * requested length too long, then a sensitive word. Only the last of these reaches the server.
     */
    @Test
    public void writeTabGates() throws Exception {
        consent();
        // not signed in: the start button goes to login and nothing is sent
        WriteFragment f = writeTab();
        int mark = backend.store().calls.size();
        ((TtsSettingBinding) f.binding).inputEdit.setText("春天的校园");
        ((TtsSettingBinding) f.binding).startCreateTv.performClick();
        // getNextStartedActivity pops the queued intent, so the login screen must be the first
        // start after the click.
        assertEquals(LoginActivity.class.getName(), shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(callsSince(mark).contains("checkSensitive"));

        login("13800000012");
        f = writeTab();
        TtsSettingBinding b = (TtsSettingBinding) f.binding;
        // The input limit is half the engine's word budget; for a budget of 1000, half is 500, so
        // 501 characters trip a toast naming 500.
        int half = f.maxWords / 2;
        b.startCreateTv.performClick(); // empty
        assertEquals(f.getString(R.string.write_input_hint), ShadowToast.getTextOfLatestToast());
        b.inputEdit.setText(repeat("长", half + 1)); // over half the engine's budget
        b.startCreateTv.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf(half)));
        // the requested length plus the input must stay within the budget
        b.inputEdit.setText(repeat("长", half));
        // Input of exactly half the budget passes alone, but a requested length of 2000 on top of
        // it is expected to overflow the budget, so the toast names the full maxWords.
        f.selectedNumWords = "2000";
        b.startCreateTv.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf(f.maxWords)));
        // Cleared so the requested length no longer adds to the input when the sensitive-word case
        // runs below.
        f.selectedNumWords = "";
        // Every refusal so far was made on the device: no checkSensitive call reached the backend.
        assertFalse(callsSince(mark).contains("checkSensitive"));
        // a sensitive word stops at the tip dialog
        b.inputEdit.setText("如何识别网络诈骗");
        b.startCreateTv.performClick();
        assertTrue(waitFor(() -> openDialog(SensitiveWordsDialog.class) != null, 10_000));
        // Nothing was started: the sensitive word stops the flow before any result screen opens.
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
    }

    /**
     * Engine, length and tone choices must change the engine name, the stored company_type,
     * maxWords and finally the prompt text sent to the result screen.
     */
    @Test
    public void lengthToneAndEngineShapeTheRequest() throws Exception {
        consent();
        login("13800000013");
        WriteFragment f = writeTab();
        TtsSettingBinding b = (TtsSettingBinding) f.binding;
        // engine picker: the first engine of the list is in use, with its length budget
        assertEquals(View.VISIBLE, b.answerLayout.getVisibility());
        // consent() stored the engine list in the preferences, and the first entry is the one
        // shown on entry.
        assertEquals("本地替身模型", b.answerNameTv.getText().toString());
        b.inputEdit.setText(repeat("长", 1500));
        b.startCreateTv.performClick();
        // 1500 characters exceed the first engine's input limit, and the toast names 1000.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("1000"));
        b.answerLayout.performClick();
        DialogFragment answers = shown(f, "AnswerDialogFragment");
        clickItem(answers.getDialog().findViewById(R.id.recycler_view), 1);
        assertEquals("本地替身长文模型", b.answerNameTv.getText().toString());
        // Choosing row 1 stores its type under company_type and raises maxWords to 5000 for the
        // checks below.
        assertEquals("2", UserPrefs.getStringPref(f.activity, "company_type", ""));
        assertEquals(5000, f.maxWords);
        assertEquals(View.GONE, b.answerDescLayout.getVisibility());
        // length picker
        b.numWordsLayout.performClick();
        DialogFragment num = shown(f, "NumWordsFragment");
        EditText custom = num.getDialog().findViewById(R.id.et_num);
        custom.setText("6000"); // beyond the engine's budget
        num.getDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("5000"));
        ShadowToast.reset();
        // This number does not fit in an int (max 2147483647), yet the dialog must answer with the
        // same budget message rather than throw.
        custom.setText("99999999999"); // beyond int range: the same message, no crash
        num.getDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("5000"));
        // The custom field is emptied so that the list row chosen next is what the confirm button
        // applies; row 1 gives 500.
        custom.setText("");
        clickItem(num.getDialog().findViewById(R.id.recycler_view), 1);
        num.getDialog().findViewById(R.id.confirmButton).performClick();
        // A condition that never holds turns waitFor into a fixed pause, giving the dismissed
        // dialog's posted work time to update the tab.
        waitFor(() -> false, 300);
        assertEquals("500", b.numWordsTv.getText().toString());
        // tone picker
        b.tonesLayout.performClick();
        DialogFragment tones = shown(f, "TonesDialogFragment");
        clickItem(tones.getDialog().findViewById(R.id.recycler_view), 0);
        tones.getDialog().findViewById(R.id.confirmButton).performClick();
        waitFor(() -> false, 300);
        assertEquals("正式", b.toneTv.getText().toString());

        b.inputEdit.setText("春天的校园");
        // Each call pops one queued intent; draining them makes sure awaitStart below sees the
        // result screen and not a start left over from earlier steps.
        while (shadowOf(f.getActivity()).getNextStartedActivity() != null) { } // screens asked for earlier
        b.startCreateTv.performClick();
        Activity result = awaitStart(f.getActivity());
        // The prompt is the topic, then a length line and a tone line, joined with newlines.
        assertEquals("春天的校园\n字数为500字\n风格为正式", result.getIntent().getStringExtra("inputText"));
    }

    /**
     * With no free uses left, both smart writing and rewrite open a result screen that shows the
     * VIP offer and never calls sendMessage or aiwrite.
     */
    @Test
    public void noFreeUsesLeftShowsTheVipOfferAndWritesNothing() throws Exception {
        login("13800000014");
        backend.store().useUpFreeUses("13800000014");
        // Signing in again reloads the balance after the backend has marked the free uses as
        // spent.
        login("13800000014"); // the account's balance as the server now reports it
        WriteFragment f = writeTab();
        int mark = backend.store().calls.size();
        ((TtsSettingBinding) f.binding).inputEdit.setText("春天的校园");
        ((TtsSettingBinding) f.binding).startCreateTv.performClick();
        FragmentActivity result = (FragmentActivity) awaitStart(f.getActivity());
        DialogFragment vip = dialog(result, "OpenVipDialog");
        assertNotNull(vip);
        // The one-second pause gives any stray request time to be recorded before the negative
        // checks.
        waitFor(() -> false, 1_000);
        assertFalse(callsSince(mark).contains("sendMessage"));
        assertFalse(callsSince(mark).contains("aiwrite"));
        vip.getDialog().findViewById(R.id.btnConfirm).performClick();
        Intent open = shadowOf(result).getNextStartedActivity();
        assertEquals(OpenVipActivity.class.getName(), open.getComponent().getClassName());
        // The VIP screen is told which feature sent the user there.
        assertEquals("AI写作-智能写作（1次）", open.getStringExtra("analytics_source"));
        // closing the offer asks once more
        vip.getDialog().findViewById(R.id.ivClose).performClick();
        waitFor(() -> false, 300);
        assertNotNull(dialog(result, "ConfirmOpenDialog"));

        // rewrite stops at the same offer
        TtsSettingBinding b = (TtsSettingBinding) f.binding;
        b.rewriteModeTv.performClick();
        b.inputEdit.setText("我们非常希望提高写作的方法。");
        // A fresh mark, so the rewrite is judged only by its own calls.
        int mark2 = backend.store().calls.size();
        b.rewriteTv.performClick();
        CounterfeitResultActivity rewrite = (CounterfeitResultActivity) awaitStart(f.getActivity());
        shown(rewrite.optimizedFragment, "OpenVipDialog");
        waitFor(() -> false, 1_000);
        assertFalse(callsSince(mark2).contains("sendMessage"));
        assertFalse(callsSince(mark2).contains("aiwrite"));
    }

    /**
     * Rewrite at strength three: the comparison screen streams the rewritten text, keeps the
     * original on its "before" tab, copies the rewritten text alone, exports a Word file, and
     * saves the text as a work.
     */
    @Test
    public void rewriteStreamsIntoTheComparisonScreenAndSaves() throws Exception {
        login("13800000015");
        WriteFragment f = writeTab();
        TtsSettingBinding b = (TtsSettingBinding) f.binding;
        b.rewriteModeTv.performClick();
        b.tabThreeTv.performClick();
        b.inputEdit.setText("我们非常希望提高写作的方法。");
        b.rewriteTv.performClick();
        Activity result = awaitStart(f.getActivity());
        assertTrue(result instanceof CounterfeitResultActivity);
        // The third strength tab is passed on as the string "3".
        assertEquals("3", result.getIntent().getStringExtra("strength"));
        assertTrue(waitFor(() -> screen(result).contains("创作完成"), 20_000));
        System.out.println(screen(result));
        assertTrue(screen(result).contains("我们非常希望提高写作的方法。")); // the "before" tab
        // copy, and export as Word kept on the device
        app.ui.OptimizedTextFragment after = ((CounterfeitResultActivity) result).optimizedFragment;
        result.findViewById(R.id.action_copy).performClick();
        // Copy takes only the rewritten sentence, so the clipboard equals it exactly.
        assertEquals("咱们十分期望提升写作的办法。", clipboard());
        result.findViewById(R.id.bar_option).performClick();
        shown(after, "ExportDialogFragment").getDialog().findViewById(R.id.ll_export_word).performClick();
        shown(after, "ShareDialogFragment").getDialog().findViewById(R.id.ll_share_image).performClick();
        // The export counts as done when the .doc file exists with content and the coupon dialog
        // has opened; both are polled together because the dialog appears after the write.
        assertTrue(waitFor(() -> after.exportPath != null && after.exportPath.endsWith(".doc") && new java.io.File(after.exportPath).length() > 0
                && openDialog(app.dialog.CouponDialog.class) != null, 15_000));
        openDialog(app.dialog.CouponDialog.class).dismiss();
        // save as a work through the title dialog
        result.findViewById(R.id.tv_export).performClick();
        DialogFragment title = shown(((CounterfeitResultActivity) result).optimizedFragment, "ExtractDialogFragment");
        ((EditText) title.getDialog().findViewById(R.id.title_edit)).setText("改写的句子");
        title.getDialog().findViewById(R.id.confirmButton).performClick();
        // The work is saved under the title typed in the dialog and must hold the rewritten text.
        assertTrue(waitFor(() -> backend.store().writings("13800000015").containsKey("改写的句子"), 10_000));
        assertEquals("咱们十分期望提升写作的办法。", backend.store().writings("13800000015").get("改写的句子"));
        Activity works = awaitStart(result);
        // After saving, the app moves to a screen opened with position 4.
        assertEquals(4, works.getIntent().getIntExtra("position", -1));
    }

    /**
     * Template path: the library lists categories and templates, search narrows to one template,
     * its form stays disabled until the required field is filled, and the prompt built from the
     * form reaches the result screen.
     */
    @Test
    public void templateLibrarySearchAndFormWrite() throws Exception {
        login("13800000016");
        WriteFragment f = writeTab();
        ((TtsSettingBinding) f.binding).moreTemplatesTv.performClick();
        FragmentActivity library = (FragmentActivity) awaitStart(f.getActivity());
        assertTrue(library instanceof CreateActivity);
        assertTrue(waitFor(() -> screen(library).contains("工作总结") && screen(library).contains("会议纪要"), 10_000));
        assertTrue(screen(library).contains("职场办公") && screen(library).contains("学习教育"));
        // search narrows the list
        ((EditText) library.findViewById(R.id.search_edit)).setText("总结");
        // Search is applied asynchronously, so the test waits until the other template disappears.
        assertTrue(waitFor(() -> !screen(library).contains("会议纪要"), 10_000));
        RecyclerView list = visibleList(library);
        // The adapter holds the matching row plus a footer, so one match means a count of 2.
        assertEquals(1, list.getAdapter().getItemCount() - 1); // the row, and the footer
        clickItem(list, 0);
        Activity form = awaitStart(library);
        assertTrue(form instanceof CreateDetailsActivity);
        assertTrue(waitFor(() -> screen(form).contains("岗位") && screen(form).contains("本月"), 10_000));
        View submit = form.findViewById(R.id.create_button);
        assertFalse(submit.isEnabled()); // a required field is empty
        // The first field of the form's layout is the required one; filling it must enable the
        // submit button.
        EditText post = ((android.view.ViewGroup) form.findViewById(R.id.create_content_layout)).getChildAt(0).findViewById(R.id.input_field);
        post.setText("产品经理");
        assertTrue(submit.isEnabled());
        submit.performClick();
        Activity result = awaitStart(form);
        assertTrue(result instanceof CreateResultActivity);
        String prompt = result.getIntent().getStringExtra("inputText");
        // The prompt carries the typed value and a value the form supplies on its own; the prompt
        // is also the failure message.
        assertTrue(prompt, prompt.contains("产品经理") && prompt.contains("本周"));
        // The template's type is passed as aiType "7".
        assertEquals("7", result.getIntent().getStringExtra("aiType"));
        assertTrue(waitFor(() -> screen(result).contains("创作完成"), 20_000));
        assertTrue(screen(result).contains("产品经理"));
    }

    /**
     * After a finished article, feedback reaches the server as saveEdit and hides its button;
     * saving then checks the suggested title and rejects special characters before storing the
     * editor's text.
     */
    @Test
    public void resultSavesAsWorkAndTakesFeedback() throws Exception {
        login("13800000017");
        CreateResultActivity result = writtenResult("我的家乡");
        int mark = backend.store().calls.size();
        result.findViewById(R.id.left_view).performClick(); // feedback
        assertTrue(waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertTrue(callsSince(mark).contains("saveEdit"));
        assertEquals(View.GONE, result.findViewById(R.id.left_view).getVisibility());
        // save: the title dialog offers the first 12 characters and refuses special characters
        result.findViewById(R.id.tv_export).performClick();
        DialogFragment title = awaitDialog(result, "SaveArticleFragment");
        EditText name = title.getDialog().findViewById(R.id.title_edit);
        // The suggested title is cut to at most 12 characters and is never empty.
        assertTrue(name.getText().length() > 0 && name.getText().length() <= 12);
        name.setText("#?!");
        title.getDialog().findViewById(R.id.confirmButton).performClick();
        assertEquals("文章标题不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        name.setText("我的家乡");
        title.getDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(waitFor(() -> backend.store().writings("13800000017").containsKey("我的家乡"), 10_000));
        // What is saved is the editor's current text, not the streamed text.
        assertEquals(result.binding.etContent.getText().toString(), backend.store().writings("13800000017").get("我的家乡"));
        Activity main = awaitStart(result);
        assertEquals(4, main.getIntent().getIntExtra("position", -1));
    }

    /**
     * Export as TXT and Word needs media access first; sharing to a messaging app is refused while
     * its package is missing and then sends the file with ACTION_SEND.
     */
    @Test
    public void resultExportsTxtAndWordAndShares() throws Exception {
        login("13800000018");
        CreateResultActivity result = writtenResult("秋天");
        String text = result.binding.etContent.getText().toString();
        // without storage access the export asks for it first
        result.findViewById(R.id.bar_option).performClick();
        waitFor(() -> false, 300);
        // Without the media permissions the export sheet must not open at all.
        assertNull(dialog(result, "ExportDialogFragment"));
        // These three media permissions are the ones granted; with them the export sheet opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_VIDEO);
        // TXT, saved on the device
        java.io.File txt = export(result, R.id.ll_export_txt, R.id.ll_share_image, ".txt");
        // The TXT file round-trips in UTF-8 to the editor text, apart from surrounding whitespace.
        assertEquals(text, new String(java.nio.file.Files.readAllBytes(txt.toPath()), "UTF-8").trim());
        // Word
        java.io.File doc = export(result, R.id.ll_export_word, R.id.ll_share_image, ".doc");
        try (java.io.InputStream in = new java.io.FileInputStream(doc);
             org.apache.poi.xwpf.usermodel.XWPFDocument d = new org.apache.poi.xwpf.usermodel.XWPFDocument(in)) {
            // The .doc file is read with POI's XWPF reader; its first paragraph must start with
            // the article's first 10 characters, so the article needs at least 10.
            assertTrue(d.getParagraphs().get(0).getText().startsWith(text.substring(0, 10)));
        }
        // WeChat: refused while it is not installed, then handed the file
        result.findViewById(R.id.bar_option).performClick();
        awaitDialog(result, "ExportDialogFragment").getDialog().findViewById(R.id.ll_export_txt).performClick();
        waitFor(() -> false, 200);
        awaitDialog(result, "ShareDialogFragment").getDialog().findViewById(R.id.ll_share_wechat).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        // Installing a package with this name through the shadow package manager makes the app see
        // the target app as present.
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        // Without this, the share below could not turn the exported file's path into a content
        // URI.
        downloadsUnderExternalStorage();
        result.findViewById(R.id.bar_option).performClick();
        awaitDialog(result, "ExportDialogFragment").getDialog().findViewById(R.id.ll_export_txt).performClick();
        waitFor(() -> false, 200);
        awaitDialog(result, "ShareDialogFragment").getDialog().findViewById(R.id.ll_share_wechat).performClick();
        // One-element array so the lambda can hand the captured intent back out.
        Intent[] send = {null};
        assertTrue(waitFor(() -> (send[0] = shadowOf(result).getNextStartedActivity()) != null, 10_000));
        assertEquals(Intent.ACTION_SEND, send[0].getAction());
        assertEquals("com.tencent.mm", send[0].getPackage());
        // The file travels as an EXTRA_STREAM URI, which is why FileProvider had to resolve it.
        assertNotNull(send[0].getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** As on a device, the public Downloads folder lies inside the external storage root (Robolectric keeps them apart). */
    static void downloadsUnderExternalStorage() throws Exception {
        // writingDir lies three levels under the storage root, so three getParentFile calls reach
        // that root.
        java.io.File root = new java.io.File(app.util.StorageUtils.writingDir).getParentFile().getParentFile().getParentFile();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // FileProvider keeps its path mappings in a static cache built from the storage roots;
        // clearing it by reflection makes the next lookup use the new root.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Exports through the export sheet and the share sheet's row, and returns the new file. */
    private static java.io.File export(CreateResultActivity result, int formatRow, int shareRow, String ext) {
        // Files present before the export are remembered so the new file can be told apart by
        // name.
        java.io.File dir = new java.io.File(app.util.StorageUtils.writingDir);
        java.util.Set<String> before = new java.util.HashSet<>();
        // list() returns null when the directory does not exist yet; then every file found later
        // is new.
        if (dir.list() != null) before.addAll(java.util.Arrays.asList(dir.list()));
        result.findViewById(R.id.bar_option).performClick();
        awaitDialog(result, "ExportDialogFragment").getDialog().findViewById(formatRow).performClick();
        // A fixed pause lets the export sheet close before the share sheet is looked up.
        waitFor(() -> false, 200);
        awaitDialog(result, "ShareDialogFragment").getDialog().findViewById(shareRow).performClick();
        java.io.File[] out = {null};
        assertTrue(waitFor(() -> {
            String[] names = dir.list();
            // The first name not seen before and ending in ext is taken as the export; a later
            // match in the same pass replaces it.
            if (names != null) for (String n : names) if (!before.contains(n) && n.endsWith(ext)) out[0] = new java.io.File(dir, n);
            return out[0] != null && out[0].length() > 0 && openDialog(app.dialog.CouponDialog.class) != null;
        }, 10_000));
        // The coupon dialog's text must mention the writing folder; the collected text is the
        // failure message.
        assertTrue(screenOfDialog(), screenOfDialog().contains("writing/"));
        openDialog(app.dialog.CouponDialog.class).dismiss();
        return out[0];
    }

    /** The newest open dialog of a class (others, such as the main screen's offers, may open meanwhile). */
    static <T extends Dialog> T openDialog(Class<T> cls) {
        // getShownDialogs lists dialogs in the order they were shown, so walking backwards finds
        // the newest first.
        java.util.List<Dialog> all = ShadowDialog.getShownDialogs();
        // Dialogs that were shown and then closed stay in the list, hence the isShowing check.
        for (int i = all.size() - 1; i >= 0; i--) if (cls.isInstance(all.get(i)) && all.get(i).isShowing()) return cls.cast(all.get(i));
        return null;
    }

    /**
     * Called only after a coupon dialog has been found open, since the lookup below is not
     * null-checked.
     */
    private static String screenOfDialog() {
        StringBuilder b = new StringBuilder();
        collect(openDialog(app.dialog.CouponDialog.class).getWindow().getDecorView(), b);
        return b.toString();
    }

    /**
     * Depth-first walk that appends the text of every TextView under v, one per line, in child
     * order.
     */
    private static void collect(View v, StringBuilder b) {
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), b);
    }

    /** Smart writing from the write tab, up to the finished result. */
    private static CreateResultActivity writtenResult(String topic) throws Exception {
        WriteFragment f = writeTab();
        ((TtsSettingBinding) f.binding).inputEdit.setText(topic);
        ((TtsSettingBinding) f.binding).startCreateTv.performClick();
        CreateResultActivity result = (CreateResultActivity) awaitStart(f.getActivity());
        assertTrue(waitFor(() -> screen(result).contains("创作完成"), 20_000));
        return result;
    }

    /** The list of the page the pager shows. */
    private static RecyclerView visibleList(FragmentActivity a) {
        // The pager is looked up but unused; the visible page is found through the fragment list.
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.view_pager);
        for (androidx.fragment.app.Fragment x : a.getSupportFragmentManager().getFragments())
            if (x.isVisible() && x.getView() != null && x.getUserVisibleHint()) {
                RecyclerView rv = x.getView().findViewById(R.id.recycler_view);
                if (rv != null) return rv;
            }
        throw new AssertionError("no list");
    }

    // ---- helpers ----

    /** First start: the privacy consent, after which the start-up requests store the app's parameters. */
    private static void consent() throws Exception {
        // launchApp starts the splash screen, where the privacy dialog appears on first run.
        Activity splash = launchApp();
        DialogFragment privacy = dialog((FragmentActivity) splash, "AgreementDialogFragment");
        privacy.getDialog().findViewById(R.id.btnUsed).performClick();
        Context c = RuntimeEnvironment.getApplication();
        // Agreeing triggers start-up requests; the test waits until the engine list and the
        // word-count options have been stored, since the write tab reads them.
        assertTrue(waitFor(() -> !UserPrefs.getStringPref(c, "answers", "").isEmpty()
                && !UserPrefs.getStringPref(c, "common_param_numwords", "").isEmpty(), 20_000));
    }

    private static WriteFragment writeTab() {
        // A fresh MainActivity per call, so each test gets a new write tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The write fragment and its binding appear only after the activity has set them up, so
        // they are polled rather than read at once.
        assertTrue(waitFor(() -> main.writeFragment != null && main.writeFragment.binding != null, 10_000));
        return main.writeFragment;
    }

    static DialogFragment awaitDialog(FragmentActivity a, String tag) {
        DialogFragment[] d = {null};
        // The tag doubles as the failure message when no dialog appears within five seconds.
        assertTrue(tag, waitFor(() -> (d[0] = dialog(a, tag)) != null, 5_000));
        return d[0];
    }

    private static DialogFragment shown(androidx.fragment.app.Fragment host, String tag) {
        DialogFragment[] d = {null};
        assertTrue(tag, waitFor(() -> {
            androidx.fragment.app.Fragment x = host.getChildFragmentManager().findFragmentByTag(tag);
            // A fragment that is only added does not count; its Dialog must have been created so
            // callers can find views in it.
            d[0] = x instanceof DialogFragment && ((DialogFragment) x).getDialog() != null ? (DialogFragment) x : null;
            return d[0] != null;
        }, 5_000));
        return d[0];
    }

    /** Clicks the row at a position of a list, laying the list out first when it has not been. */
    static void clickItem(RecyclerView rv, int position) {
        // A list that was never laid out has no view holders, so it is measured and laid out at a
        // 1080 by 1920 size first.
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A short pause lets the click's posted work run before the next step.
        waitFor(() -> false, 100);
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty string stands for an empty clipboard so callers can compare without a null
        // check.
        return cm.getPrimaryClip() == null ? "" : String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
    }

    /** The service methods called since a count of calls taken earlier. */
    static java.util.List<String> callsSince(int mark) {
        // The backend may append while tests read, so the list is locked, and the sublist view is
        // copied so later appends cannot disturb it.
        synchronized (backend.store().calls) {
            return new java.util.ArrayList<>(backend.store().calls.subList(mark, backend.store().calls.size()));
        }
    }

    private static String repeat(String s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(s);
        return b.toString();
    }

    /** Waits for the activity the screen starts, and starts it. */
    static Activity awaitStart(Activity from) throws Exception {
        Activity[] next = {null};
        assertTrue("no screen started", waitFor(() -> {
            try {
                // followStart is tried until it returns an activity, after which the result is
                // kept and the polling stops.
                if (next[0] == null) next[0] = followStart(from);
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so they are wrapped and end the
                // wait.
                throw new RuntimeException(e);
            }
            return next[0] != null;
        }, 15_000));
        return next[0];
    }
}
