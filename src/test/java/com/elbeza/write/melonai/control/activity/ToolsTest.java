/*
 * Drives each AI writing tool under Robolectric against the backend that AppTest holds. Most tests
 * log in with a fresh phone and build a tool activity through open. They then type into the input
 * view that the Tool record locates, click its submit view, follow the started result activity
 * with awaitStart, and poll its views with waitFor until the answer appears. The Tool table pairs
 * each activity class with the source extra the tools tab must pass, so one loop can check
 * navigation and each gate across all nine tools. checks reads the backend call log to prove that
 * refused input never reaches the sensitive-word check, and coloured reads text spans to check
 * which words are marked.
 */
package com.elbeza.write.melonai.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.api.RetrofitProvider;
import app.binding.CompareBinding;
import app.binding.ContinueBinding;
import app.binding.SensitiveResultBinding;
import app.binding.TextExpandBinding;
import app.binding.TextPolishBinding;
import app.databinding.ActivityCreateResultBinding;
import app.databinding.TextAbbrBinding;
import app.databinding.TextAbstractBinding;
import app.databinding.TextKeywordBinding;
import app.databinding.TextModifyBinding;
import app.databinding.TextTranslateBinding;
import app.dialog.SensitiveWordsDialog;
import app.dialog.WheelPickerFragment;
import app.ui.OptimizedTextFragment;
import app.util.UserPrefs;
import com.elbeza.write.melonai.AppTest;
import com.elbeza.write.melonai.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wx.wheelview.widget.WheelView;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import app.binding.ConvertBinding;
import app.binding.SensitiveCheckBinding;

/**
 * The AI text tools: the tools tab opens each tool; each tool's input passes the sensitive-word
 * check (a hit only shows the tip dialog) and opens its result screen, which streams the stand-in
 * model's answer for the tool's domain; the login, length and free-use gates; the sensitive-word
 * and ad-word check; the text compare.
 */
public class ToolsTest extends AppTest {
    /** Each test signs in with a new phone: a new account with all its free uses. */
    private final String phone = "139" + String.format("%08d", Math.floorMod(System.nanoTime(), 100_000_000L));

    /** A tool screen: its class, the source the tools tab passes, its input box and submit button. */
    private static final class Tool {
        final Class<? extends Activity> cls;
        final String source;
        /**
         * Both accessors read views through binding and a cast to the tool's own binding class, so
         * they must only be applied to an activity of cls.
         */
        final Function<Activity, EditText> input;
        final Function<Activity, View> submit;

        Tool(Class<? extends Activity> cls, String source, Function<Activity, EditText> input, Function<Activity, View> submit) {
            this.cls = cls;
            this.source = source;
            this.input = input;
            this.submit = submit;
        }
    }

    /**
     * The BaseActivity cast means every tool activity must extend BaseActivity, or this throws
     * ClassCastException; callers then cast the result to the layout's binding class.
     */
    private static Object binding(Activity a) {
        return ((com.elbeza.write.melonai.control.base.BaseActivity) a).binding;
    }

    /**
     * The submit view's name differs from layout to layout (clear, refresh, next, copy-all buttons
     * and plain texts); the tests only rely on a click on it starting the tool's flow.
     */
    private static final Tool POLISH = new Tool(TextPolishActivity.class, "AI工具-智能润色",
            a -> ((TextPolishBinding) binding(a)).inputEdit, a -> ((TextPolishBinding) binding(a)).clearButton);
    private static final Tool MODIFY = new Tool(TextModifyActivity.class, "AI工具-智能改写",
            a -> ((TextModifyBinding) binding(a)).etContent, a -> ((TextModifyBinding) binding(a)).clearButton);
    private static final Tool CONTINUE = new Tool(TextContinueActivity.class, "AI工具-智能续写",
            a -> ((ContinueBinding) binding(a)).etInput, a -> ((ContinueBinding) binding(a)).nextButton);
    private static final Tool EXPAND = new Tool(TextExpandActivity.class, "AI工具-智能扩写",
            a -> ((TextExpandBinding) binding(a)).contentInput, a -> ((TextExpandBinding) binding(a)).submitText);
    private static final Tool ABBR = new Tool(TextAbbrActivity.class, "AI工具-智能缩写",
            a -> ((TextAbbrBinding) binding(a)).inputEdit, a -> ((TextAbbrBinding) binding(a)).refreshButton);
    private static final Tool ABSTRACT = new Tool(TextAbstractActivity.class, "AI工具-摘要提取",
            a -> ((TextAbstractBinding) binding(a)).inputText, a -> ((TextAbstractBinding) binding(a)).refreshButton);
    private static final Tool TRANSLATE = new Tool(TextTranslateActivity.class, "AI工具-智能翻译",
            a -> ((TextTranslateBinding) binding(a)).etInput, a -> ((TextTranslateBinding) binding(a)).reviseText);
    private static final Tool KEYWORD = new Tool(TextKeywordActivity.class, "AI工具-关键字提取",
            a -> ((TextKeywordBinding) binding(a)).contentEdit, a -> ((TextKeywordBinding) binding(a)).submitText);
    private static final Tool CONVERT = new Tool(TextConvertActivity.class, "AI工具-简繁体转换",
            a -> ((ConvertBinding) binding(a)).inputEdit, a -> ((ConvertBinding) binding(a)).copyAllButton);
    /**
     * The gate tests iterate this list, so a tool added here is also held to the login,
     * empty-input and length checks.
     */
    private static final List<Tool> TOOLS = Arrays.asList(POLISH, MODIFY, CONTINUE, EXPAND, ABBR, ABSTRACT, TRANSLATE,
            KEYWORD, CONVERT);

    // ---- the tools tab ----

    @Test
    public void toolsTabOpensEachToolWithItsSource() throws Exception {
        login(phone);
        // setup() runs the activity through create, start and resume, so the bottom navigation
        // exists before it is used.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_tools);
        // The tools tab content appears after the selection is processed, so the test waits up to
        // five seconds for the first tile before clicking any.
        waitFor(() -> main.findViewById(R.id.ctl_zhinengrunse) != null, 5_000);
        // Each row pairs a tile's view id with the Tool it must open; the mixed Object[] literal
        // is why the loop casts both entries.
        Object[][] tiles = {{R.id.ctl_zhinengrunse, POLISH}, {R.id.ctl_zhinengxiezuo, MODIFY},
                {R.id.ctl_zhinengxuxie, CONTINUE}, {R.id.ctl_zhinengkuoxie, EXPAND}, {R.id.ctl_zhinengsuoxie, ABBR},
                {R.id.ctl_zhaiyaotiqu, ABSTRACT}, {R.id.ctl_zhinengfanyi, TRANSLATE}, {R.id.ctl_guanjianzitiqu, KEYWORD},
                {R.id.ctl_jianfantizhuanhuan, CONVERT}};
        for (Object[] t : tiles) {
            main.findViewById((Integer) t[0]).performClick();
            // getNextStartedActivity removes the intent from the shadow's queue, so each click is
            // checked against its own intent; the target activity is not actually launched here.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Tool) t[1]).cls.getName(), next.getComponent().getClassName());
            assertEquals(((Tool) t[1]).source, next.getStringExtra("source"));
        }
        // For these two tiles only the target class is asserted, not a source extra.
        main.findViewById(R.id.ctl_mingganjianceceshi).performClick();
        assertEquals(SensitiveCheckActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ctl_wenantiqu).performClick();
        assertEquals(TextExtractActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- each tool: a sensitive word stops it, clean text streams the tool's answer ----

    @Test
    public void polishStreamsThePolishedTextAtTheChosenStrength() throws Exception {
        login(phone);
        Activity a = open(POLISH);
        // Runs before the real submission: the tip dialog is dismissed and the input is
        // overwritten by submit afterwards.
        assertSensitiveWordStops(a, POLISH);
        // Strength 2 is picked before submitting; the expected text below depends on it.
        a.findViewById(R.id.type_two_button).performClick();
        Activity result = submit(a, POLISH, "我们非常希望提高写作的方法。");
        // Polish and modify open CounterfeitResultActivity rather than CreateResultActivity, so
        // their answer is read from the whole screen with screen instead of streamed.
        assertTrue(result instanceof CounterfeitResultActivity);
        // strength 2 rewrites five words; strength 1 would stop at four
        assertTrue(waitFor(() -> screen(result).contains("咱们十分期望提升写作的办法。"), 15_000));
    }

    @Test
    public void modifyStreamsTheRewrittenText() throws Exception {
        login(phone);
        Activity a = open(MODIFY);
        assertSensitiveWordStops(a, MODIFY);
        ((TextModifyBinding) binding(a)).typeThreeButton.performClick();
        Activity result = submit(a, MODIFY, "因为问题很多，所以我们马上开始。");
        assertTrue(result instanceof CounterfeitResultActivity);
        // strength 3 rewrites all seven words; strength 1, the default, stops at four
        assertTrue(waitFor(() -> screen(result).contains("由于难题许多，因此咱们立刻着手。"), 15_000));
    }

    @Test
    public void continueStreamsTheTextWithItsContinuation() throws Exception {
        login(phone);
        Activity a = open(CONTINUE);
        assertSensitiveWordStops(a, CONTINUE);
        // streamed waits until the word-count label reports completion, so the returned text is
        // the finished answer and not a partial stream.
        String text = streamed(submit(a, CONTINUE, "春天的公园里，花朵开得正好。孩子们在草地上放风筝。"));
        // The continuation must keep the input as its prefix; only the quoting marker of the added
        // part is pinned, not its wording.
        assertTrue(text, text.startsWith("春天的公园里，花朵开得正好。孩子们在草地上放风筝。") && text.contains("围绕「"));
    }

    @Test
    public void expandStreamsTheExpandedText() throws Exception {
        login(phone);
        Activity a = open(EXPAND);
        assertSensitiveWordStops(a, EXPAND);
        String text = streamed(submit(a, EXPAND, "读书可以开阔视野。"));
        assertTrue(text, text.startsWith("读书可以开阔视野。其中，「") && text.contains("」值得多说几句："));
    }

    @Test
    public void abbrStreamsTheShortenedText() throws Exception {
        login(phone);
        Activity a = open(ABBR);
        assertSensitiveWordStops(a, ABBR);
        // Abbreviation is checked by exact equality, so any change in the produced wording fails
        // this test.
        assertEquals("我们喜欢读书。", streamed(submit(a, ABBR, "其实我们非常喜欢读书，因为读书让人进步。")));
    }

    @Test
    public void abstractStreamsTheKeySentence() throws Exception {
        login(phone);
        Activity a = open(ABSTRACT);
        assertSensitiveWordStops(a, ABSTRACT);
        // Of the three sentences, only the middle one, which repeats the same word three times, is
        // expected as the summary.
        String text = streamed(submit(a, ABSTRACT, "天气很好。环保行动需要环保意识，环保从小事做起。我们去散步。"));
        assertEquals("环保行动需要环保意识，环保从小事做起。", text);
    }

    @Test
    public void translateOffersTheLanguagesAndTranslatesIntoTheChosenOne() throws Exception {
        login(phone);
        TextTranslateActivity a = (TextTranslateActivity) open(TRANSLATE);
        TextTranslateBinding b = (TextTranslateBinding) a.binding;
        // The language list arrives asynchronously and is cached in preferences under
        // common_param_3; waiting until it contains 日语 ensures the picker has entries before it
        // opens.
        assertTrue("languages loaded", waitFor(() -> UserPrefs.getStringPref(a, "common_param_3", "").contains("日语"), 10_000));
        // Before any choice, the target language shown is 英语.
        assertEquals("英语", b.targetLanguageText.getText().toString());
        assertSensitiveWordStops(a, TRANSLATE);
        b.actionLayout.performClick();
        waitFor(() -> dialog(a, "TranslateDialogFragment") != null, 5_000);
        WheelPickerFragment picker = (WheelPickerFragment) dialog(a, "TranslateDialogFragment");
        // The wheel and, below, the confirm view are found by numeric view ids inside the picker's
        // dialog rather than by R constants.
        WheelView<?> wheel = picker.getDialog().findViewById(2131231797);
        // Selecting position 1 must yield 日语; the selection reaches selectedValue asynchronously,
        // hence the wait.
        wheel.setSelection(1);
        assertTrue(waitFor(() -> "日语".equals(picker.selectedValue), 5_000));
        // Confirming copies the picked value into the target-language text of the translate
        // screen.
        picker.getDialog().findViewById(2131231697).performClick();
        assertEquals("日语", b.targetLanguageText.getText().toString());
        String text = streamed(submit(a, TRANSLATE, "早上好"));
        // The answer must open with a header naming the chosen language and end with the source
        // text, which shows the picker's choice reached the request.
        assertTrue(text, text.startsWith("【日语译文") && text.endsWith("早上好"));
    }

    @Test
    public void keywordStreamsTheKeywords() throws Exception {
        login(phone);
        Activity a = open(KEYWORD);
        assertSensitiveWordStops(a, KEYWORD);
        String text = streamed(submit(a, KEYWORD, "人工智能改变写作。人工智能帮助写作，写作更轻松。"));
        assertTrue(text, text.startsWith("关键词：") && text.contains("写作"));
    }

    @Test
    public void convertStreamsTheTraditionalText() throws Exception {
        login(phone);
        Activity a = open(CONVERT);
        assertSensitiveWordStops(a, CONVERT);
        assertEquals("我們的時間", streamed(submit(a, CONVERT, "我们的时间")));
    }

    // ---- gates ----

    @Test
    public void everyToolSendsAGuestToLoginFirst() {
        // Count of checks before the loop; a guest must be redirected before any sensitive-word
        // check is sent.
        long before = checks();
        for (Tool t : TOOLS) {
            Activity a = open(t);
            t.input.apply(a).setText("一段需要处理的文字。");
            t.submit.apply(a).performClick();
            // No login was done, so each submit must start LoginActivity; t.source labels the
            // failing tool in assertion messages.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertNotNull(t.source, next);
            assertEquals(t.source, LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        // The condition never holds, so this is a fixed 300 ms pause that gives any stray
        // asynchronous check time to reach the backend before the count is compared.
        waitFor(() -> false, 300);
        assertEquals(before, checks());
    }

    @Test
    public void everyToolRefusesEmptyInputAndTextOverHalfTheWordLimit() {
        login(phone);
        // 2501 characters is one over the 2500 the toast must name; the boundary itself is
        // exercised at the end of the test.
        char[] over = new char[2501];
        Arrays.fill(over, '字');
        long before = checks();
        for (Tool t : TOOLS) {
            Activity a = open(t);
            t.input.apply(a).setText("");
            t.submit.apply(a).performClick();
            // Empty input must give a toast starting with 请输入 for every tool.
            assertTrue(t.source + ": " + ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("请输入"));
            t.input.apply(a).setText(new String(over));
            t.submit.apply(a).performClick();
            assertTrue(t.source + ": " + ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("2500"));
        }
        waitFor(() -> false, 300);
        // Neither refusal, for any of the tools, may have sent a check.
        assertEquals(before, checks());
        // whitespace does not count: 2500 characters with spaces pass to the check
        Activity a = open(ABBR);
        // Replacing 字字 with 字 字 turns the 2500 characters into 1250 pairs that each gain a space:
        // 3750 characters, of which 2500 are not whitespace.
        ABBR.input.apply(a).setText(new String(over, 0, 2500).replace("字字", "字 字"));
        ABBR.submit.apply(a).performClick();
        // Exactly one new check proves that text passed the length gate.
        assertTrue(waitFor(() -> checks() == before + 1, 10_000));
    }

    @Test
    public void theWordLimitFollowsTheFirstAiEngine() {
        login(phone);
        // the AI engines as the start screen stores them from getAnswerList
        UserPrefs.putStringPref(org.robolectric.RuntimeEnvironment.getApplication(), "answers",
                "[{\"companyname\":\"引擎\",\"companytype\":\"3\",\"maxword\":400}]");
        Activity a = open(CONTINUE);
        char[] over = new char[201];
        Arrays.fill(over, '字');
        CONTINUE.input.apply(a).setText(new String(over));
        CONTINUE.submit.apply(a).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("200"));
        // Asserting 3 rather than the fallback 1 shows company_type was taken from the first
        // engine's companytype.
        assertEquals("3", UserPrefs.getStringPref(a, "company_type", "1"));
    }

    @Test
    public void withoutFreeUsesTheResultScreensOfferVipInsteadOfWriting() throws Exception {
        login(phone);
        // Exhausts the account's free uses on the backend.
        backend.store().useUpFreeUses(phone);
        login(phone); // the app learns the count at login
        Activity tool = open(CONTINUE);
        // The cached free-use count is 0 before the result screen opens.
        assertEquals(0, UserPrefs.getJbCount((com.elbeza.write.melonai.control.base.BaseActivity) tool));
        FragmentActivity result = (FragmentActivity) submit(tool, CONTINUE, "春天的公园里，花朵开得正好。");
        // The result screen shows OpenVipDialog instead of writing.
        assertTrue(waitFor(() -> dialog(result, "OpenVipDialog") != null, 5_000));
        dialog(result, "OpenVipDialog").getDialog().findViewById(R.id.btnConfirm).performClick();
        Intent vip = shadowOf(result).getNextStartedActivity();
        assertEquals(OpenVipActivity.class.getName(), vip.getComponent().getClassName());
        // The VIP screen receives the tool's source with （1次） appended as its analytics source.
        assertEquals("AI工具-智能续写（1次）", vip.getStringExtra("analytics_source"));
        // The content box stays empty: nothing was written while the dialog was up.
        assertEquals(0, ((ActivityCreateResultBinding) ((CreateResultActivity) result).binding).etContent.getText().length());

        // Polish's result screen hosts the VIP dialog in the child fragment manager of an
        // OptimizedTextFragment, so the search walks the activity's fragments.
        FragmentActivity counterfeit = (FragmentActivity) submit(open(POLISH), POLISH, "我们非常希望提高写作的方法。");
        assertTrue(waitFor(() -> {
            for (Fragment f : counterfeit.getSupportFragmentManager().getFragments())
                if (f instanceof OptimizedTextFragment && f.getChildFragmentManager().findFragmentByTag("OpenVipDialog") != null) return true;
            return false;
        }, 5_000));
        // After a 500 ms pause, none of the polished words may have appeared on screen.
        waitFor(() -> false, 500);
        assertFalse(screen(counterfeit).contains("咱们"));
    }

    @Test
    public void aFailedCheckShowsTheErrorAndOpensNothing() throws Exception {
        login(phone);
        Activity a = open(ABBR);
        // Port 0 makes the OS pick a free port; closing the socket leaves a port nothing listens
        // on, so the check request cannot connect.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        // Points Retrofit at that closed port before submitting.
        RetrofitProvider.setBackendUrl("http://127.0.0.1:" + port);
        ABBR.input.apply(a).setText("其实我们非常喜欢读书。");
        ABBR.submit.apply(a).performClick();
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络连接失败"), 10_000));
        // A failed check must start no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // ---- sensitive-word and ad-word check ----

    @Test
    public void sensitiveCheckColoursTheHitsOfTheChosenLibraries() throws Exception {
        // No login is done here: the sensitive-word check screen is driven as a guest.
        SensitiveCheckActivity check = Robolectric.buildActivity(SensitiveCheckActivity.class).setup().get();
        SensitiveCheckBinding b = check.binding;
        String text = "本店全网最低，远离赌博";
        b.inputEdit.setText(text);
        // firstText acts as the check button; the result activity opens with the chosen libraries.
        b.firstText.performClick();
        SensitiveResultActivity result = (SensitiveResultActivity) awaitStart(check);
        // type lists the chosen libraries, 0 alone by default and 0,1 once the second is switched
        // on below.
        assertEquals("0", result.getIntent().getStringExtra("type"));
        EditText shown = ((SensitiveResultBinding) result.binding).editText;
        assertTrue(waitFor(() -> coloured(shown).size() == 1, 10_000));
        assertEquals(Arrays.asList("赌博"), coloured(shown));

        // both libraries: the ad words are coloured too
        b.firstLayout.performClick();
        b.firstText.performClick();
        SensitiveResultActivity both = (SensitiveResultActivity) awaitStart(check);
        assertEquals("0,1", both.getIntent().getStringExtra("type"));
        EditText shown2 = ((SensitiveResultBinding) both.binding).editText;
        assertTrue(waitFor(() -> coloured(shown2).size() == 2, 10_000));
        // coloured sorts by span start, and 全网最低 comes before 赌博 in the text, which fixes this
        // order.
        assertEquals(Arrays.asList("全网最低", "赌博"), coloured(shown2));

        // edited and checked again on the result screen
        shown2.setText("一段干净的文字");
        ((SensitiveResultBinding) both.binding).actionButton.performClick();
        // The recheck on the result screen finds nothing and reports it with a toast.
        assertTrue(waitFor(() -> "没有检测到敏感词或广告词".equals(ShadowToast.getTextOfLatestToast()), 10_000));
    }

    @Test
    public void sensitiveCheckNeedsTextWithinFiveThousandAndALibrary() {
        SensitiveCheckActivity check = Robolectric.buildActivity(SensitiveCheckActivity.class).setup().get();
        SensitiveCheckBinding b = check.binding;
        // With empty input, the first refusal is the missing text.
        b.firstText.performClick();
        assertEquals("请输入需要检测的文案", ShadowToast.getTextOfLatestToast());
        char[] over = new char[5001];
        Arrays.fill(over, '字');
        b.inputEdit.setText(new String(over));
        b.firstText.performClick();
        // 5001 characters exceed the limit that the toast must name.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("5000"));
        b.inputEdit.setText("一段文字");
        b.secondLayout.performClick(); // the selected library is switched off
        b.firstText.performClick();
        assertEquals("请选择检测词库", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts started a screen.
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    // ---- text compare ----

    @Test
    public void compareMarksWhatWasRemovedAndWhatWasAdded() {
        TextCompareActivity a = Robolectric.buildActivity(TextCompareActivity.class).setup().get();
        CompareBinding b = (CompareBinding) a.binding;
        b.etBefore.setText("今天天气很好");
        b.etAfter.setText("今天天气不好");
        // shareButton triggers the comparison, whose result layout turns visible when done.
        b.shareButton.performClick();
        assertTrue(waitFor(() -> b.resultLayout.getVisibility() == View.VISIBLE, 10_000));
        // The strings differ only in their fifth character, so exactly 很 is marked on the left and
        // 不 on the right.
        assertEquals(Arrays.asList("很"), coloured(b.leftText));
        assertEquals(Arrays.asList("不"), coloured(b.rightText));
        assertEquals("今天天气不好", b.rightText.getText().toString());

        char[] over = new char[5001];
        Arrays.fill(over, '字');
        b.etAfter.setText(new String(over));
        // The total call count is taken before the click; the over-long text must be refused
        // without any backend call.
        int before = backend.store().calls.size();
        b.shareButton.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("5000"));
        assertEquals(before, backend.store().calls.size());
    }

    // ---- helpers ----

    private static Activity open(Tool t) {
        // The source extra mirrors the intent from the tools tab, and submit checks it is
        // forwarded to the result screen.
        return Robolectric.buildActivity(t.cls, new Intent().putExtra("source", t.source)).setup().get();
    }

    /** Types the text, submits, and returns the result screen the tool opened. */
    private static Activity submit(Activity a, Tool t, String text) throws Exception {
        t.input.apply(a).setText(text);
        t.submit.apply(a).performClick();
        Activity next = awaitStart(a);
        // The result screen must carry the tool's source on.
        assertEquals(t.source, next.getIntent().getStringExtra("source"));
        return next;
    }

    /** Text with a sensitive word gets the tip dialog and no result screen. */
    private static void assertSensitiveWordStops(Activity a, Tool t) {
        // The text contains 赌博, which the check tests below show being coloured as a hit.
        t.input.apply(a).setText("他们在讨论赌博的危害");
        t.submit.apply(a).performClick();
        assertTrue(t.source, waitFor(() -> tip() != null, 10_000));
        // Dismissing lets later calls to tip() tell this dialog apart from a new one.
        tip().dismiss();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The sensitive-word tip dialog on show, or null. */
    private static Dialog tip() {
        // isShowing skips tip dialogs that have already been dismissed.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof SensitiveWordsDialog && d.isShowing()) return d;
        return null;
    }

    /** How many sensitive-word checks the stand-in has answered so far. */
    private static long checks() {
        // The count runs while holding the list's own monitor, so writers that lock the same list
        // cannot change it mid-stream.
        synchronized (backend.store().calls) {
            return backend.store().calls.stream().filter("checkSensitive"::equals).count();
        }
    }

    /** The whole text a CreateResultActivity streamed, once it shows it has finished. */
    private static String streamed(Activity result) {
        ActivityCreateResultBinding b = (ActivityCreateResultBinding) ((CreateResultActivity) result).binding;
        // Completion is detected by the word-count label starting with 创作完成; on timeout the
        // failure message is the whole screen text.
        assertTrue(screen(result), waitFor(() -> b.tvWordCount.getText().toString().startsWith("创作完成"), 15_000));
        return b.etContent.getText().toString();
    }

    /** The coloured runs of a text view, in order. */
    private static List<String> coloured(TextView v) {
        List<String> out = new java.util.ArrayList<>();
        // Text without spans, such as a plain String, yields an empty list.
        if (!(v.getText() instanceof Spanned)) return out;
        Spanned s = (Spanned) v.getText();
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        // getSpans does not promise positional order, so the spans are sorted by start;
        // subtraction is safe because offsets are non-negative.
        Arrays.sort(spans, (x, y) -> s.getSpanStart(x) - s.getSpanStart(y));
        for (ForegroundColorSpan span : spans) out.add(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString());
        return out;
    }

    /** Waits for the activity the screen starts, and starts it. */
    private static Activity awaitStart(Activity from) throws Exception {
        // The one-element array lets the lambda keep the found activity from one poll to the next.
        Activity[] next = {null};
        assertTrue("no screen started", waitFor(() -> {
            try {
                // followStart is retried only until it returns an activity, so the screen is
                // started once.
                if (next[0] == null) next[0] = followStart(from);
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so they are wrapped and surface from
                // waitFor.
                throw new RuntimeException(e);
            }
            return next[0] != null;
        }, 15_000));
        return next[0];
    }
}
