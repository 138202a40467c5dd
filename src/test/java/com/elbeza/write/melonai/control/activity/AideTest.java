/*
 * Robolectric tests that drive AideActivity, its AideListFragment pages and CreateAideActivity
 * against the backend AppTest provides, logging in with a different phone number in each test.
 * Lists and categories load asynchronously, so the helpers poll with waitFor until the pager, the
 * page fragment or the row holder exists, and fail with an assertion or a null dereference when it
 * never appears. openFromChat and switchAssistant run the whole round trip: the chat fragment
 * starts AideActivity for a result, a row click finishes it, and the result is handed back to the
 * chat's activity by hand. Pictures answers the display-name query for a picked picture's content
 * Uri.
 */
package com.elbeza.write.melonai.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.AideActivityBinding;
import app.databinding.AideListBinding;
import app.ui.AiChatFragment;
import app.ui.AideListFragment;
import app.ui.ChatTest;
import app.util.UserPrefs;
import com.elbeza.write.melonai.AppTest;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AideResponse;
import com.elbeza.write.melonai.bean.CreateChatResponse;
import com.google.gson.Gson;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Choosing the chat assistant (AideActivity, AideListFragment) and creating one
 * (CreateAideActivity), against the backend stand-in: the catalogue by category, search, pick
 * (the chat switches to it), like, delete, and the create form with a cover or an own picture.
 */
public class AideTest extends AppTest {

    /**
     * JUnit runs this before every test in the class, so each test starts from the event bus as
     * ChatTest.dropEventBus leaves it rather than as an earlier test left it.
     */
    @Before
    public void freshEventBus() throws Exception {
        ChatTest.dropEventBus();
    }

    /** The list page of tab `i`, once its rows are shown. */
    public static AideListFragment page(AideActivity aide, int i) {
        // Categories arrive asynchronously, so this waits up to 10 s for the pager to have more
        // than i pages; setCurrentItem on a shorter pager could not reach tab i.
        assertTrue("tabs", waitFor(() -> ((AideActivityBinding) aide.binding).viewPager.getAdapter() != null
                && ((AideActivityBinding) aide.binding).viewPager.getAdapter().getCount() > i, 10_000));
        ((AideActivityBinding) aide.binding).viewPager.setCurrentItem(i);
        // shown returns null until the fragment is attached and has its adapter, so null is
        // checked before the row count; a page that stays empty fails here after 10 s.
        assertTrue("tab " + i, waitFor(() -> shown(aide, i) != null && shown(aide, i).adapter.getData().size() > 0, 10_000));
        // Looked up again instead of kept from the wait, so the caller gets the fragment the pager
        // holds now.
        return shown(aide, i);
    }

    /** The list fragment the pager shows at tab `i` (the pager keeps its fragments across reloads). */
    static AideListFragment shown(AideActivity aide, int i) {
        // The tag follows the "android:switcher:<pager id>:<position>" form FragmentPagerAdapter
        // gives its fragments, so a page is found by position without going through the adapter.
        AideListFragment f = (AideListFragment) aide.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + ((AideActivityBinding) aide.binding).viewPager.getId() + ":" + i);
        // A fragment that is detached or still has no adapter counts as not shown, so callers keep
        // polling instead of reading a half-built page.
        return f != null && f.isAdded() && f.adapter != null ? f : null;
    }

    /** The row view at data position `i` of a list. */
    public static View row(RecyclerView list, int i) {
        // Scrolling first makes the RecyclerView lay out a holder for position i; a row off screen
        // has none.
        list.scrollToPosition(i);
        // The waitFor result is ignored: if no holder appears within 2 s, the next line throws a
        // NullPointerException instead of an assertion failure.
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null, 2_000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Linear scan that returns the first row whose nickname matches, or -1; every element is cast
     * to AideResponse.
     */
    static int indexOf(AideListFragment page, String nickname) {
        List<?> data = page.adapter.getData();
        for (int i = 0; i < data.size(); i++) if (nickname.equals(((AideResponse) data.get(i)).getNickname())) return i;
        return -1;
    }

    /** AideActivity as the chat tab's change button opens it. */
    static AideActivity openFromChat(AiChatFragment chat, ShadowActivity.IntentForResult[] request) {
        // The request array is an out-parameter, so the caller keeps the started intent and
        // request code for receiveResult later.
        chat.changeButton.performClick();
        request[0] = shadowOf(chat.activity).getNextStartedActivityForResult();
        assertEquals(AideActivity.class.getName(), request[0].intent.getComponent().getClassName());
        // Only the low 16 bits are compared, so bits the fragment host may add above them do not
        // change the check.
        assertEquals(100, request[0].requestCode & 0xffff);
        // Built from the very intent the chat fired, so any extras it set reach AideActivity.
        return Robolectric.buildActivity(AideActivity.class, request[0].intent).setup().get();
    }

    /** Switches the chat tab to the named assistant through AideActivity, as a person does. */
    public static void switchAssistant(AiChatFragment chat, int tab, String nickname) {
        ShadowActivity.IntentForResult[] request = {null};
        AideActivity aide = openFromChat(chat, request);
        AideListFragment list = page(aide, tab);
        row(((AideListBinding) list.binding).recyclerView, indexOf(list, nickname)).performClick();
        assertTrue(waitFor(aide::isFinishing, 10_000));
        // The chat id is read before the result is delivered; the wait below uses it to see that a
        // new chat was created.
        String before = chat.chatId;
        // The result code and intent AideActivity set are passed back unchanged, as the system
        // would on return.
        shadowOf(chat.activity).receiveResult(request[0].intent, shadowOf(aide).getResultCode(), shadowOf(aide).getResultIntent());
        // Both the chat id change and the view model's nickname are required, since the id can
        // change before the assistant's info arrives.
        assertTrue(waitFor(() -> !before.equals(chat.chatId) && chat.chatViewModel.smartInfo.getValue() != null
                && nickname.equals(chat.chatViewModel.smartInfo.getValue().getNickname()), 10_000));
    }

    @Test
    public void searchAndPickSwitchesTheChat() {
        login("13800001201");
        AiChatFragment chat = ChatTest.openChatTab();
        String firstChat = chat.chatId;
        ShadowActivity.IntentForResult[] request = {null};
        AideActivity aide = openFromChat(chat, request);
        AideListFragment first = page(aide, 0);
        ChatTest.show(aide);
        // one tab per category; the assistant in use is marked
        assertEquals(List.of("创作", "学习", "生活"), aide.allAideList);
        RecyclerView rows = ((AideListBinding) first.binding).recyclerView;
        // The assistant in use shows the in-use label on its like button instead of a like state.
        assertEquals("使用中", ((android.widget.TextView) row(rows, indexOf(first, "写作助手")).findViewById(R.id.btn_like)).getText().toString());

        // search filters the list after typing stops
        ((AideActivityBinding) aide.binding).searchEdit.setText("文案");
        // The filter applies after typing stops, so the wait allows 5 s for the list to shrink to
        // one row.
        assertTrue(waitFor(() -> first.adapter.getData().size() == 1, 5_000));
        assertEquals("文案策划", ((AideResponse) first.adapter.getData().get(0)).getNickname());

        // picking it returns the new chat to the chat tab, which switches to it
        row(rows, 0).performClick();
        assertTrue(waitFor(aide::isFinishing, 10_000));
        // 101 is the code AideActivity finishes with after a pick; the chat expects it in
        // receiveResult.
        assertEquals(101, shadowOf(aide).getResultCode());
        shadowOf(chat.activity).receiveResult(request[0].intent, 101, shadowOf(aide).getResultIntent());
        // The header shows the picked assistant's opening prompt once the new chat is loaded.
        assertTrue(waitFor(() -> "告诉我产品和目标人群".contentEquals(chat.headerTitle.getText()), 10_000));
        assertNotEquals(firstChat, chat.chatId);
        // The current chat is kept in preferences as JSON under "current_chat"; decoding it proves
        // the switch was saved, not just shown.
        CreateChatResponse saved = new Gson().fromJson(UserPrefs.getStringPref(chat.activity, "current_chat", ""), CreateChatResponse.class);
        assertEquals(chat.chatId, saved.getChatid());
        assertEquals("文案策划", saved.getAinickname());
        // the next start restores the saved chat, not the default one
        AiChatFragment again = ChatTest.openChatTab();
        assertEquals(chat.chatId, again.chatId);
        assertEquals("文案策划", again.aiNickname);
    }

    @Test
    public void likeNeedsLoginAndToggles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AideActivity.class).putExtra("oppositeId", "10001");
        // Built before any login in this test, so liking must send the guest to LoginActivity
        // instead of calling the server.
        AideActivity guest = Robolectric.buildActivity(AideActivity.class, intent).setup().get();
        RecyclerView guestRows = ((AideListBinding) page(guest, 0).binding).recyclerView;
        row(guestRows, 0).findViewById(R.id.modify_layout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        login("13800001202");
        // A fresh activity after login, as the guest one was set up without a user.
        AideActivity aide = Robolectric.buildActivity(AideActivity.class, intent).setup().get();
        AideListFragment list = page(aide, 0);
        int i = indexOf(list, "文案策划");
        // The assistant starts unliked for this new account, so the first click must like it.
        assertFalse(((AideResponse) list.adapter.getData().get(i)).isLike());
        row(((AideListBinding) list.binding).recyclerView, i).findViewById(R.id.modify_layout).performClick();
        assertTrue(waitFor(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10_000));
        // the list reloads with the assistant liked
        assertTrue(waitFor(() -> {
            AideListFragment now = shown(aide, 0);
            int j = now == null ? -1 : indexOf(now, "文案策划");
            return j >= 0 && ((AideResponse) now.adapter.getData().get(j)).isLike();
        }, 10_000));
        // The page is looked up again since the list was reloaded.
        AideListFragment now = page(aide, 0);
        row(((AideListBinding) now.binding).recyclerView, indexOf(now, "文案策划")).findViewById(R.id.modify_layout).performClick();
        assertTrue(waitFor(() -> "取消收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10_000));
        // one reload per change: the list settles instead of reloading again and again
        waitFor(() -> false, 1_500);
        // Calls are counted after the pause; a further pause with no getAideList call proves the
        // list does not keep reloading itself.
        int settled = backend.store().calls.size();
        waitFor(() -> false, 1_500);
        assertFalse(backend.store().calls.subList(settled, backend.store().calls.size()).contains("getAideList"));
    }

    @Test
    public void createWithCoverAndRandomTextThenDelete() throws Exception {
        login("13800001203");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AideActivity.class).putExtra("oppositeId", "10001");
        AideActivity aide = Robolectric.buildActivity(AideActivity.class, intent).setup().get();
        // Waiting for the first page makes sure the activity has loaded before its action is
        // clicked.
        page(aide, 0);
        aide.findViewById(R.id.tv_action).performClick();
        CreateAideActivity create = (CreateAideActivity) followStart(aide);
        // CreateAideActivity shows its intro dialog on the first visit.
        assertNotNull("intro shown on the first visit", dialog(create, "CreateAideFragment"));
        // covers: the first is preselected as the avatar
        assertTrue(waitFor(() -> create.coverAdapter.getData().size() > 1, 10_000));
        // The first cover is preselected, so its address is the avatar unless another is chosen.
        assertEquals(create.covers.get(0).getCurl(), create.avatarPath);
        // random description
        create.findViewById(R.id.guide_text).performClick();
        assertTrue(waitFor(() -> create.findViewById(R.id.description_edit) != null
                && ((android.widget.EditText) create.findViewById(R.id.description_edit)).getText().length() > 0, 10_000));
        ((android.widget.EditText) create.findViewById(R.id.desc_edit)).setText("诗词老师");
        ChatTest.show(create);
        create.findViewById(R.id.create_button).performClick();
        assertTrue(waitFor(create::isFinishing, 10_000));
        // Creating finishes the activity and shows this string resource as a toast.
        assertEquals(create.getString(R.string.find_form_tips), ShadowToast.getTextOfLatestToast());

        // AideActivity reloads with the user's own category holding it
        assertTrue(waitFor(() -> aide.allAideList.contains("我的创建"), 10_000));
        int tab = aide.allAideList.indexOf("我的创建");
        AideListFragment mine = page(aide, tab);
        assertEquals("诗词老师", ((AideResponse) mine.adapter.getData().get(0)).getNickname());
        // The avatar saved is the preselected first cover from before.
        assertEquals(create.covers.get(0).getCurl(), ((AideResponse) mine.adapter.getData().get(0)).getAvatar());

        // delete it: confirm in the dialog, and the category goes away
        row(((AideListBinding) mine.binding).recyclerView, 0).findViewById(R.id.del_layout).performClick();
        // Deleting asks for confirmation; the confirm button sits in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        // With its only assistant deleted, the user's category disappears from the tabs.
        assertTrue(waitFor(() -> !aide.allAideList.contains("我的创建"), 10_000));
    }

    /** Answers the picker's query for the picked picture's name, as the media store does. */
    public static final class Pictures extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_display_name"});
            c.addRow(new Object[]{uri.getLastPathSegment() + ".png"});
            return c;
        }
        /**
         * Every Uri is reported as a PNG.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not supported: insert returns null, delete and update change nothing and
         * return 0.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void createNeedsLoginAndNameAndUploadsAnOwnPicture() throws Exception {
        // Built without an intent and before login; with name and description filled, create must
        // send the guest to LoginActivity.
        CreateAideActivity guest = Robolectric.buildActivity(CreateAideActivity.class).setup().get();
        ((android.widget.EditText) guest.findViewById(R.id.desc_edit)).setText("读书伙伴");
        ((android.widget.EditText) guest.findViewById(R.id.description_edit)).setText("陪你读书");
        guest.findViewById(R.id.create_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        login("13800001204");
        CreateAideActivity create = Robolectric.buildActivity(CreateAideActivity.class).setup().get();
        // Waiting for the covers lets the activity finish loading before the empty-name check is
        // tried.
        assertTrue(waitFor(() -> create.coverAdapter.getData().size() > 1, 10_000));
        // An empty name is rejected with this string resource as a toast.
        create.findViewById(R.id.create_button).performClick();
        assertEquals(create.getString(R.string.aide_name_empty), ShadowToast.getTextOfLatestToast());

        // an own picture from the system picker replaces the cover and is uploaded to storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        create.findViewById(R.id.pick_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The provider is registered under the Uri's authority, so the name query for the picked
        // picture reaches it.
        Robolectric.setupContentProvider(Pictures.class, "chat.test.pictures");
        Uri picture = Uri.parse("content://chat.test.pictures/images/portrait");
        // The picture's bytes, served for the Uri below and compared by length with what the
        // backend returns at the end.
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png));
        // -1 is Activity.RESULT_OK; a single pick arrives as the intent's data.
        shadowOf(create).receiveResult(pick.intent, -1, new Intent().setData(picture));
        assertEquals(View.VISIBLE, create.findViewById(R.id.picked_group).getVisibility());
        // The cover choice is dropped: avatarPath stays empty until the upload sets the new
        // address.
        assertEquals("", create.avatarPath);

        ((android.widget.EditText) create.findViewById(R.id.desc_edit)).setText("读书伙伴");
        ((android.widget.EditText) create.findViewById(R.id.description_edit)).setText("陪你读书，聊聊书里的人物");
        // The call count is taken here so only calls caused by this create are checked.
        int calls = backend.store().calls.size();
        create.findViewById(R.id.create_button).performClick();
        assertTrue(waitFor(create::isFinishing, 10_000));
        List<String> sent = new ArrayList<>(backend.store().calls.subList(calls, backend.store().calls.size()));
        // uploadImage must happen, and before setPersonalBase, so the saved assistant carries the
        // uploaded picture's address; the first check guards against indexOf returning -1.
        assertTrue(sent.toString(), sent.indexOf("uploadImage") >= 0 && sent.indexOf("uploadImage") < sent.indexOf("setPersonalBase"));
        assertTrue(create.avatarPath, create.avatarPath.startsWith(backend.baseUrl()));
        // the stand-in serves the uploaded picture back
        try (java.io.InputStream in = new java.net.URL(create.avatarPath).openStream()) {
            assertEquals(png.length, in.readAllBytes().length);
        }
    }
}
