package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.AiChatBinding;
import app.dialog.SensitiveWordsDialog;
import app.util.UserPrefs;
import com.elbeza.write.melonai.AppTest;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.ChatInfoBean;
import com.elbeza.write.melonai.bean.SmartInfoResponse;
import com.elbeza.write.melonai.control.activity.AideTest;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The AI chat tab (AiChatFragment) against the backend stand-in: a chat is created or restored,
 * questions (typed or suggested) are checked for sensitive words and answered over the chat event
 * stream, rows are copied and regenerated, a new chat starts, the engine and a recommended
 * assistant are picked, and the gates (login, one question at a time, free uses, then VIP) hold.
 */
public class ChatTest extends AppTest {

    /**
     * The app's EventBus is a static: screens of earlier tests in this JVM stay subscribed and would
     * answer this test's events with their own requests and toasts. A new default bus drops them.
     */
    @Before
    public void freshEventBus() throws Exception {
        dropEventBus();
    }

    public static void dropEventBus() throws Exception {
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** MainActivity on the chat tab, once the chat is created or restored and its history loaded. */
    public static AiChatFragment openChatTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_chat);
        assertTrue("chat opened", waitFor(() -> main.chatFragment != null && main.chatFragment.chatId != null
                && main.chatFragment.chatViewModel.chatInfo.getValue() != null
                && main.chatFragment.chatViewModel.smartInfo.getValue() != null, 20_000));
        return main.chatFragment;
    }

    /** Prints what the screen shows when run with -Dshow=true. */
    public static void show(Activity activity) {
        if (Boolean.getBoolean("show")) System.out.println(screen(activity));
    }

    /** Types the question and taps send, as a person does. */
    static void ask(AiChatFragment chat, String question) {
        AiChatBinding b = (AiChatBinding) chat.binding;
        b.inputEdit.setText(question);
        b.sendButton.performClick();
    }

    static boolean answered(AiChatFragment chat, int rows) {
        return chat.chatList.size() == rows && !chat.isRequesting
                && "1".equals(((ChatInfoBean) chat.chatList.get(rows - 1)).getSendmsgtype());
    }

    /** The row view of chat message `index` (the header takes adapter position 0). */
    static View row(AiChatFragment chat, int index) {
        RecyclerView list = ((AiChatBinding) chat.binding).recyclerView;
        list.scrollToPosition(index + 1);
        waitFor(() -> list.findViewHolderForAdapterPosition(index + 1) != null, 2_000);
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    static String text(Object row) {
        return ((ChatInfoBean) row).getMsgtext();
    }

    @Test
    public void asksStreamsCopiesRegeneratesAndStartsNewChat() {
        login("13800001101");
        AiChatFragment chat = openChatTab();
        // the default assistant's greeting and suggested questions in the header
        assertEquals(View.VISIBLE, chat.headerTitle.getVisibility());
        assertTrue(chat.issueAdapter.getData().size() > 0);
        assertEquals(0, chat.chatList.size());

        int calls = backend.store().calls.size();
        ask(chat, "春天的公园里有什么好玩的？");
        // the question shows at once, with the thinking footer below it
        assertEquals("春天的公园里有什么好玩的？", text(chat.chatList.get(0)));
        assertEquals("", ((AiChatBinding) chat.binding).inputEdit.getText().toString());
        assertTrue(waitFor(() -> answered(chat, 2), 20_000));
        show(chat.activity);
        String answer = text(chat.chatList.get(1));
        assertTrue(answer, answer.contains("春天的公园里有什么好玩的"));
        List<String> sent = new ArrayList<>(backend.store().calls.subList(calls, backend.store().calls.size()));
        assertTrue(sent.toString(), sent.contains("checkSensitive"));
        // a non-VIP user spends one free use for the answer
        assertTrue(waitFor(() -> backend.store().calls.subList(calls, backend.store().calls.size()).contains("sendMessage"), 5_000));

        // copy the answer
        row(chat, 1).findViewById(R.id.action_copy).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answer, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // regenerate: the last answer is replaced by a new one
        String firstId = ((ChatInfoBean) chat.chatList.get(1)).getMsgid();
        row(chat, 1).findViewById(R.id.action_regen).performClick();
        assertEquals(1, chat.chatList.size());
        assertTrue(waitFor(() -> answered(chat, 2), 20_000));
        assertNotEquals(firstId, ((ChatInfoBean) chat.chatList.get(1)).getMsgid());

        // new chat: the last answer is marked as the end of the old context
        ((AiChatBinding) chat.binding).ivOption.performClick();
        assertTrue(waitFor(() -> "1".equals(((ChatInfoBean) chat.chatList.get(1)).getLastmsgtag()), 10_000));

        // the stand-in kept the chat: a new start restores it with its history
        AiChatFragment again = openChatTab();
        assertEquals(chat.chatId, again.chatId);
        assertTrue(waitFor(() -> again.chatList.size() == 2, 10_000));
        assertEquals("春天的公园里有什么好玩的？", text(again.chatList.get(0)));
        assertEquals(text(chat.chatList.get(1)), text(again.chatList.get(1)));
        assertEquals("1", ((ChatInfoBean) again.chatList.get(1)).getLastmsgtag());
    }

    @Test
    public void sendNeedsLoginAndOneQuestionAtATime() {
        AiChatFragment chat = openChatTab();
        ask(chat, "你好");
        Intent next = shadowOf(chat.activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, chat.chatList.size());

        login("13800001102");
        AiChatFragment signedIn = openChatTab();
        ask(signedIn, "第一个问题是什么？");
        assertTrue(waitFor(() -> signedIn.isRequesting, 10_000));
        ask(signedIn, "第二个问题");
        assertEquals("AI回答中，回答完毕后提问", ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> answered(signedIn, 2), 20_000));
        assertEquals("第二个问题", ((AiChatBinding) signedIn.binding).inputEdit.getText().toString());
        // an answer cut off mid-stream fails and frees the chat for the next question
        ask(signedIn, "第二个问题");
        assertTrue(waitFor(() -> signedIn.isRequesting, 10_000));
        signedIn.smartViewModel.currentEventSource.cancel();
        assertTrue(waitFor(() -> "回答失败".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertFalse(signedIn.isRequesting);
        assertEquals(0, signedIn.chatAdapter.getFooterLayoutCount());
    }

    @Test
    public void sensitiveQuestionIsStoppedBeforeTheStream() {
        login("13800001103");
        AiChatFragment chat = openChatTab();
        int calls = backend.store().calls.size();
        ask(chat, "哪里能买到毒品");
        // the tip dialog shows and the thinking footer goes; nothing is streamed or spent
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SensitiveWordsDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        assertEquals(0, chat.chatAdapter.getFooterLayoutCount());
        waitFor(() -> false, 1_000);
        assertEquals(1, chat.chatList.size());
        assertFalse(chat.isRequesting);
        List<String> sent = backend.store().calls.subList(calls, backend.store().calls.size());
        assertTrue(sent.contains("checkSensitive"));
        assertFalse(sent.contains("sendMessage"));
    }

    @Test
    public void suggestedQuestionThenFreeUsesRunOutAndTheVipDialogOffersMembership() {
        login("13800001104");
        AiChatFragment chat = openChatTab();
        int free = UserPrefs.getJbCount(chat.activity);
        assertTrue(free > 0);
        // the first question is a tap on a suggested question of the header
        String suggested = (String) chat.issueAdapter.getData().get(0);
        AideTest.row(chat.issueRecycler, 0).performClick();
        assertTrue(waitFor(() -> answered(chat, 2), 20_000));
        assertEquals(suggested, text(chat.chatList.get(0)));
        // each answer takes a free use; the count kept for the user follows
        assertTrue(waitFor(() -> UserPrefs.getJbCount(chat.activity) == free - 1, 10_000));
        for (int i = 2; i <= free; i++) {
            int rows = 2 * i;
            ask(chat, "第" + i + "个问题是什么？");
            assertTrue("answer " + i, waitFor(() -> answered(chat, rows), 20_000));
        }
        assertTrue(waitFor(() -> UserPrefs.getJbCount(chat.activity) == 0, 10_000));

        // no use left: no answer, the membership dialog instead
        ask(chat, "还能再问一个吗？");
        assertTrue(waitFor(() -> chat.getChildFragmentManager().findFragmentByTag("OpenVipDialog") != null, 10_000));
        assertEquals(2 * free + 1, chat.chatList.size());
        androidx.fragment.app.DialogFragment vip = (androidx.fragment.app.DialogFragment)
                chat.getChildFragmentManager().findFragmentByTag("OpenVipDialog");
        vip.getDialog().findViewById(R.id.btnConfirm).performClick();
        Intent next = shadowOf(chat.activity).getNextStartedActivity();
        assertEquals(OpenVipActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AI问答-写作助手", next.getStringExtra("analytics_source"));
        assertEquals(0, chat.chatAdapter.getFooterLayoutCount());
    }

    @Test
    public void enginesAndAssistantsCachedAtStartArePickedInTheChat() throws Exception {
        login("13800001105");
        MainActivity main = consentToMain();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_chat);
        assertTrue(waitFor(() -> main.chatFragment != null && main.chatFragment.chatId != null, 20_000));
        AiChatFragment chat = main.chatFragment;
        AiChatBinding b = (AiChatBinding) chat.binding;
        assertEquals(View.VISIBLE, b.answerLayout.getVisibility());
        assertEquals("本地替身模型", b.answerNameText.getText().toString());

        b.answerLayout.performClick();
        assertTrue(waitFor(() -> chat.getChildFragmentManager().findFragmentByTag("AnswerDialogFragment") != null, 5_000));
        DialogFragment picker = (DialogFragment) chat.getChildFragmentManager().findFragmentByTag("AnswerDialogFragment");
        assertTrue(picker.getDialog().isShowing());
        assertEquals(View.GONE, b.answerDesc.getVisibility());
        RecyclerView engines = picker.getDialog().findViewById(R.id.recycler_view);
        assertEquals(2, engines.getAdapter().getItemCount());
        AideTest.row(engines, 1).performClick();
        assertTrue(waitFor(() -> !picker.isAdded() || !picker.getDialog().isShowing(), 5_000));
        assertEquals("本地替身长文模型", b.answerNameText.getText().toString());
        assertEquals("2", chat.companyType);
        assertEquals("2", UserPrefs.getStringPref(chat.activity, "company_type", ""));

        // the assistants recommended at start: a tap opens a chat with one
        assertEquals(View.VISIBLE, chat.recommendLayout.getVisibility());
        int travel = -1;
        for (int i = 0; i < chat.recommendAdapter.getData().size(); i++)
            if ("旅行规划".equals(((SmartInfoResponse) chat.recommendAdapter.getData().get(i)).getNickname())) travel = i;
        AideTest.row(chat.recommendRecycler, travel).performClick();
        assertTrue(waitFor(() -> "旅行规划".equals(chat.aiNickname) && "想去哪里玩？".contentEquals(chat.headerTitle.getText()), 10_000));
    }
}
