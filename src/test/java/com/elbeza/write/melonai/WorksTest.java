/*
 * Exercises the writing page of WorksActivity against the backend's stored writings, which are
 * keyed by phone and then by title. Each test signs in with its own phone number and seeds works
 * through AiWriteViewModel.saveWork. It then drives rows, bottom sheets and dialogs and checks
 * both the screen texts and the stored map. Clicks, dialog lookups and started activities go
 * through WritingTest's helpers. Dialogs hosted by the page are found in the fragment's child
 * manager by the local helper shown. All waiting goes through waitFor, which runs the main looper.
 */
package com.elbeza.write.melonai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.TwoButtonDialog;
import app.ui.RecordListFragment;
import app.viewmodel.AiWriteViewModel;
import com.elbeza.write.melonai.control.activity.BatchCreateActivity;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.activity.RecordResultActivity;
import com.elbeza.write.melonai.control.activity.WorksActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The works lists: the writing page of "my works" (open, copy, edit, export, rename, delete) and
 * the batch delete of writing works.
 */
public class WorksTest extends AppTest {

    @Test
    public void writingWorkOpensToCopyEditAndExport() throws Exception {
        // Each test uses its own phone (…21, …22, …23) because the backend lives for the whole
        // class, and one account's writings would otherwise show up in another test's list counts.
        String phone = "13800000021";
        login(phone);
        seed(phone, "秋天的诗", "秋天来了，树叶黄了。", "000001");
        RecordListFragment page = writingPage();
        // One seeded work means exactly one row once the list has loaded.
        assertTrue(waitFor(() -> page.adapter.getData().size() == 1, 10_000));
        WritingTest.clickItem(((app.databinding.WorksPageBinding) page.binding).recyclerView, 0);
        Activity detail = WritingTest.awaitStart(page.getActivity());
        assertTrue(detail instanceof RecordResultActivity);
        assertTrue(waitFor(() -> screen(detail).contains("秋天来了，树叶黄了。"), 10_000));
        // copy
        detail.findViewById(R.id.action_copy).performClick();
        // Copy reports through a toast and puts the work's text, unchanged, on the clipboard.
        assertEquals("复制文本成功", ShadowToast.getTextOfLatestToast());
        assertEquals("秋天来了，树叶黄了。", WritingTest.clipboard());
        // export as TXT, kept on the device
        grantStorage();
        // The export path is: option bar, then ExportDialogFragment's TXT entry, then the
        // ll_share_image entry of ShareDialogFragment; the file is written and a CouponDialog
        // opens.
        detail.findViewById(R.id.bar_option).performClick();
        WritingTest.awaitDialog((FragmentActivity) detail, "ExportDialogFragment").getDialog().findViewById(R.id.ll_export_txt).performClick();
        WritingTest.awaitDialog((FragmentActivity) detail, "ShareDialogFragment").getDialog().findViewById(R.id.ll_share_image).performClick();
        // All three must hold together: the path is set, the file is non-empty, and the coupon
        // dialog is open.
        assertTrue(waitFor(() -> ((RecordResultActivity) detail).downloadPath != null
                && new java.io.File(((RecordResultActivity) detail).downloadPath).length() > 0
                && WritingTest.openDialog(app.dialog.CouponDialog.class) != null, 10_000));
        // read trims, so only the work's text, without surrounding whitespace, is compared.
        assertEquals("秋天来了，树叶黄了。", read(((RecordResultActivity) detail).downloadPath));
        WritingTest.openDialog(app.dialog.CouponDialog.class).dismiss();
        // edit: the result screen opens on the saved text and saves it back into the same work
        detail.findViewById(R.id.third_button).performClick();
        CreateResultActivity edit = (CreateResultActivity) WritingTest.awaitStart(detail);
        // The edit screen is the shared result screen opened with the title extra "编辑".
        assertEquals("编辑", edit.getIntent().getStringExtra("title"));
        assertTrue(waitFor(() -> edit.binding.etContent.getText().toString().equals("秋天来了，树叶黄了。"), 10_000));
        edit.binding.etContent.setText("秋天来了，树叶红了。");
        edit.findViewById(R.id.tv_export).performClick();
        DialogFragment title = WritingTest.awaitDialog(edit, "SaveArticleFragment");
        // The save dialog comes prefilled with the work's existing name, so confirming keeps the
        // same key in the backend.
        assertEquals("秋天的诗", ((EditText) title.getDialog().findViewById(R.id.title_edit)).getText().toString());
        title.getDialog().findViewById(R.id.confirmButton).performClick();
        // Saving under the same title replaces the text.
        assertTrue(waitFor(() -> "秋天来了，树叶红了。".equals(backend.store().writings(phone).get("秋天的诗")), 10_000));
        // The size stays 1, so the edit overwrote the work rather than adding a second one.
        assertEquals(1, backend.store().writings(phone).size());
        Activity main = WritingTest.awaitStart(edit);
        assertEquals(4, main.getIntent().getIntExtra("position", -1));
    }

    @Test
    public void writingListRenamesExportsAndDeletes() throws Exception {
        String phone = "13800000022";
        // signed out, the page asks nothing and shows its empty state
        int mark = backend.store().calls.size();
        RecordListFragment out = writingPage();
        // Gives the page half a second to send anything; while signed out it must not ask for
        // "loadWorks" and shows "暂无作品".
        waitFor(() -> false, 500);
        assertFalse(WritingTest.callsSince(mark).contains("loadWorks"));
        assertTrue(screen(out.getActivity()).contains("暂无作品"));

        login(phone);
        seed(phone, "城市夜景", "灯光点亮了街道。", "000001");
        seed(phone, "海边日记", "海风很温柔。", "000001");
        RecordListFragment page = writingPage();
        assertTrue(waitFor(() -> page.adapter.getData().size() == 2, 10_000));
        // rename through the more sheet
        child(page, 0, R.id.vSetting);
        DialogFragment more = shown(page, "MoreDialogFragment");
        more.getDialog().findViewById(R.id.third_option_layout).performClick();
        DialogFragment rename = shown(page, "RenameDialogFragment");
        ((EditText) rename.getDialog().findViewById(R.id.title_edit)).setText("海边的日记");
        rename.getDialog().findViewById(R.id.confirmButton).performClick();
        // The rename reaches the backend as the new title key.
        assertTrue(waitFor(() -> backend.store().writings(phone).containsKey("海边的日记"), 10_000));
        // The renamed title then shows on the page once it refreshes.
        assertTrue(waitFor(() -> screen(page.getActivity()).contains("海边的日记"), 10_000));
        // copy and export from the row's export sheet
        child(page, 0, R.id.export_view);
        // The effect of this entry that is checked here is the row's text arriving on the
        // clipboard.
        shown(page, "ExportDialogFragment").getDialog().findViewById(R.id.ll_export_image).performClick();
        assertTrue(waitFor(() -> "海风很温柔。".equals(WritingTest.clipboard()), 10_000));
        grantStorage();
        // The export sheet is opened again on the same row, this time for the TXT file.
        child(page, 0, R.id.export_view);
        shown(page, "ExportDialogFragment").getDialog().findViewById(R.id.ll_export_txt).performClick();
        shown(page, "ShareDialogFragment").getDialog().findViewById(R.id.ll_share_image).performClick();
        assertTrue(waitFor(() -> page.exportFilePath != null && new java.io.File(page.exportFilePath).length() > 0
                && WritingTest.openDialog(app.dialog.CouponDialog.class) != null, 10_000));
        // Checked against page.exportFilePath, which the page sets once the file is written.
        assertEquals("海风很温柔。", read(page.exportFilePath));
        WritingTest.openDialog(app.dialog.CouponDialog.class).dismiss();
        // delete after confirmation
        child(page, 0, R.id.vSetting);
        // The second option asks for confirmation in a TwoButtonDialog before deleting.
        shown(page, "MoreDialogFragment").getDialog().findViewById(R.id.second_option_layout).performClick();
        TwoButtonDialog confirm = WritingTest.openDialog(TwoButtonDialog.class);
        confirm.findViewById(R.id.confirmButton).performClick();
        assertTrue(waitFor(() -> backend.store().writings(phone).size() == 1, 10_000));
        // The page must drop the row as well: one row left and the renamed title no longer on
        // screen.
        assertTrue(waitFor(() -> page.adapter.getData().size() == 1 && !screen(page.getActivity()).contains("海边的日记"), 10_000));
    }

    @Test
    public void batchDeleteRemovesTheSelectedWorks() throws Exception {
        String phone = "13800000023";
        login(phone);
        seed(phone, "一", "第一篇。", "000001");
        seed(phone, "二", "第二篇。", "000001");
        // The third work uses a different physiid from the other two.
        seed(phone, "三", "第三篇。", "000002");
        RecordListFragment page = writingPage();
        assertTrue(waitFor(() -> page.adapter.getData().size() == 3, 10_000));
        child(page, 0, R.id.vSetting);
        // The first option of the more sheet opens BatchCreateActivity on the same works.
        shown(page, "MoreDialogFragment").getDialog().findViewById(R.id.first_option_layout).performClick();
        BatchCreateActivity batch = (BatchCreateActivity) WritingTest.awaitStart(page.getActivity());
        assertTrue(waitFor(() -> batch.adapter.getData().size() == 3, 10_000));
        // nothing selected: nothing to confirm
        batch.findViewById(R.id.confirm_view).performClick();
        // With nothing selected, confirming only shows a toast and no dialog.
        assertEquals("请选择需要删除的记录", ShadowToast.getTextOfLatestToast());
        RecyclerView list = batch.findViewById(R.id.batch_recycler_view);
        // Rows list the latest work first (三, 二, 一), so clicking positions 0 and 2 selects 三 and 一
        // and leaves 二, as the key-set check below expects.
        WritingTest.clickItem(list, 0);
        WritingTest.clickItem(list, 2);
        assertEquals(2, batch.selectedItems.size());
        batch.findViewById(R.id.confirm_view).performClick();
        WritingTest.openDialog(TwoButtonDialog.class).findViewById(R.id.confirmButton).performClick();
        assertTrue(waitFor(() -> "批量删除成功".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertEquals(java.util.Set.of("二"), backend.store().writings(phone).keySet());
        // The batch screen closes itself after a successful delete.
        assertTrue(batch.isFinishing());
        // the works list reloads
        assertTrue(waitFor(() -> page.adapter.getData().size() == 1, 10_000));
    }

    // ---- helpers ----

    /** A writing work saved for the signed-in account, as the result screens save one. */
    private static void seed(String phone, String name, String text, String physiid) {
        // A bare FragmentActivity is built only to pass to saveWork as its owner.
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new AiWriteViewModel().saveWork(owner, name, "题目", text, physiid, "1");
        // Waits for the backend to hold the work under its name; the title is the key, so each
        // test seeds distinct names.
        assertTrue(waitFor(() -> backend.store().writings(phone).containsKey(name), 10_000));
    }

    /** "My works" opened on its writing page. */
    private static RecordListFragment writingPage() {
        // Index 0 opens WorksActivity on its writing page; the next checks require that page's
        // fragment and the three tab labels.
        WorksActivity works = Robolectric.buildActivity(WorksActivity.class, new Intent().putExtra("index", 0)).setup().get();
        // A non-null binding means the fragment's view exists, so its adapter and list can be
        // used.
        assertTrue(waitFor(() -> works.recordListFragment.binding != null, 10_000));
        assertTrue(screen(works).contains("写作") && screen(works).contains("问答") && screen(works).contains("配音"));
        return works.recordListFragment;
    }

    /** Clicks a child view of a row of the works page. */
    private static void child(RecordListFragment page, int position, int id) {
        RecyclerView rv = ((app.databinding.WorksPageBinding) page.binding).recyclerView;
        // Under Robolectric the list may not have been laid out, so it has no view holders yet;
        // measuring and laying it out at 1080×1920 creates holders for the rows that fit, and a
        // position beyond those would still find none.
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // Runs the looper briefly so the sheet opened by the click can start showing.
        waitFor(() -> false, 100);
    }

    private static DialogFragment shown(Fragment host, String tag) {
        DialogFragment[] d = {null};
        // The tag is the assertion message, so a timeout names the dialog that never appeared;
        // only a dialog that is actually showing counts.
        assertTrue(tag, waitFor(() -> {
            Fragment x = host.getChildFragmentManager().findFragmentByTag(tag);
            d[0] = x instanceof DialogFragment && ((DialogFragment) x).getDialog() != null
                    && ((DialogFragment) x).getDialog().isShowing() ? (DialogFragment) x : null;
            return d[0] != null;
        }, 5_000));
        return d[0];
    }

    private static void grantStorage() throws Exception {
        // Grants the three media-read permissions to the application before any export writes a
        // file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_VIDEO);
    }

    private static String read(String path) throws Exception {
        // Trims the file's text, so whitespace the export adds around the work's text does not
        // affect the comparisons.
        return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)), "UTF-8").trim();
    }
}
