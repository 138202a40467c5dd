package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.RecordChatBinding;
import app.util.UserPrefs;
import com.elbeza.write.melonai.AppTest;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.ChatListBean;
import com.elbeza.write.melonai.control.activity.AideTest;
import com.elbeza.write.melonai.control.activity.BatchChatActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.WorksActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Chat history (WorksActivity's 问答 tab, RecordChatFragment) and batch delete
 * (BatchChatActivity) against the backend stand-in: the user's chats are listed, a tap resumes a
 * chat on the chat tab, a chat is deleted one by one or in a batch, and the default chat is kept.
 */
public class ChatHistoryTest extends AppTest {

    @Before
    public void freshEventBus() throws Exception {
        ChatTest.dropEventBus();
    }

    /** A signed-in user with the default chat and one chat with 旅行规划 (the current one). */
    static AiChatFragment twoChats(String phone) {
        login(phone);
        AiChatFragment chat = ChatTest.openChatTab();
        AideTest.switchAssistant(chat, 2, "旅行规划");
        ChatTest.ask(chat, "周末去杭州怎么安排？");
        assertTrue(waitFor(() -> ChatTest.answered(chat, 2), 20_000));
        return chat;
    }

    static RecordChatFragment history() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorksActivity.class).putExtra("index", 1);
        WorksActivity works = Robolectric.buildActivity(WorksActivity.class, intent).setup().get();
        RecordChatFragment rec = works.recordChatFragment;
        assertTrue(waitFor(() -> rec.isAdded() && rec.chatAdapter != null && rec.chatAdapter.getData().size() == 2, 10_000));
        return rec;
    }

    static int indexOf(List<?> chats, String nickname) {
        for (int i = 0; i < chats.size(); i++) if (nickname.equals(((ChatListBean) chats.get(i)).getAinickname())) return i;
        return -1;
    }

    /** Opens the more sheet of a history row and taps one of its rows. */
    static void more(RecordChatFragment rec, int row, int option) {
        RecyclerView list = ((RecordChatBinding) rec.binding).rvRecord;
        AideTest.row(list, row).findViewById(R.id.iv_more).performClick();
        waitFor(() -> false, 300);
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                rec.getChildFragmentManager().findFragmentByTag("MoreDialogFragment");
        sheet.getDialog().findViewById(option).performClick();
    }

    @Test
    public void historyResumesAndDeletesChatsButKeepsTheDefault() {
        AiChatFragment chat = twoChats("13800001301");
        String travelChat = chat.chatId;
        RecordChatFragment rec = history();
        ChatTest.show(rec.activity);
        int writing = indexOf(rec.chatAdapter.getData(), "写作助手");

        // a tap resumes that chat on the chat tab
        AideTest.row(((RecordChatBinding) rec.binding).rvRecord, writing).performClick();
        Intent next = shadowOf(rec.activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("position", -1));
        assertTrue(waitFor(() -> "写作助手".equals(chat.aiNickname) && !travelChat.equals(chat.chatId), 10_000));

        // the default chat cannot be deleted
        more(rec, writing, R.id.second_option_layout);
        assertEquals("默认对话不支持删除", ShadowToast.getTextOfLatestToast());

        // another chat is deleted after confirming
        more(rec, indexOf(rec.chatAdapter.getData(), "旅行规划"), R.id.second_option_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(waitFor(() -> rec.chatAdapter.getData().size() == 1, 10_000));
        assertEquals("删除记录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("写作助手", ((ChatListBean) rec.chatAdapter.getData().get(0)).getAinickname());
    }

    @Test
    public void batchDeleteKeepsTheDefaultChatAndClearsTheCurrentOne() throws Exception {
        AiChatFragment chat = twoChats("13800001302");
        String travelChat = chat.chatId;
        RecordChatFragment rec = history();
        more(rec, 0, R.id.first_option_layout);
        BatchChatActivity batch = (BatchChatActivity) Robolectric.buildActivity(BatchChatActivity.class,
                shadowOf(rec.activity).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> batch.adapter.getData().size() == 2, 10_000));
        RecyclerView list = batch.findViewById(R.id.batch_recycler_view);
        ChatTest.show(batch);

        // nothing selected
        batch.findViewById(R.id.confirm_view).performClick();
        assertEquals("请选择需要删除的记录", ShadowToast.getTextOfLatestToast());

        // select all: the default chat blocks the whole batch
        batch.findViewById(R.id.select_all_view).performClick();
        assertEquals(2, batch.displayList.size());
        batch.findViewById(R.id.confirm_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertEquals("默认对话不支持删除", ShadowToast.getTextOfLatestToast());
        assertFalse(batch.isFinishing());

        // only the travel chat (the open one): deleted, the chat tab falls back to the default chat
        AideTest.row(list, indexOf(batch.adapter.getData(), "写作助手")).performClick();
        assertEquals(1, batch.displayList.size());
        batch.findViewById(R.id.confirm_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(waitFor(batch::isFinishing, 10_000));
        assertEquals("批量删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", UserPrefs.getStringPref(batch, "current_chat", null));
        assertTrue(waitFor(() -> rec.chatAdapter.getData().size() == 1, 10_000));
        assertTrue(waitFor(() -> !travelChat.equals(chat.chatId) && "写作助手".equals(chat.aiNickname), 10_000));
    }
}
