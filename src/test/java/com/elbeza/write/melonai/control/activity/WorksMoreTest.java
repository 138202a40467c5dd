package com.elbeza.write.melonai.control.activity;

import static com.elbeza.write.melonai.control.activity.InviteTest.signIn;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.api.RetrofitProvider;
import app.ui.DubListFragment;
import com.elbeza.write.melonai.AppTest;
import com.elbeza.write.melonai.R;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The "more" sheet (MoreActionSheet) of the dubbing works list: deleting a work after confirming.
 * (The writing list's MoreDialogFragment is driven in WorksTest, the chat list's sheet in ChatHistoryTest.)
 */
public class WorksMoreTest extends AppTest {

    private static WorksActivity works(int index) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WorksActivity.class).putExtra("index", index);
        return Robolectric.buildActivity(WorksActivity.class, i).setup().get();
    }

    private static <T extends Fragment> T page(WorksActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps the child view `id` of row `position` of the list. */
    private static void tapChild(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void dubbingWorkDelete() throws Exception {
        signIn("13900000802");
        Map<String, Object> work = new HashMap<>();
        work.put("wkname", "晨读配音");
        work.put("voicetext", "早上好，今天天气晴朗。");
        work.put("voiceauthor", "小云");
        work.put("musicpath", backend.baseUrl() + "/files/none.mp3");
        work.put("audioutime", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
        Map<String, Object> params = new HashMap<>();
        params.put("make_works_request", new com.google.gson.Gson().toJson(java.util.Collections.singletonList(work)));
        ((ResponseBody) RetrofitProvider.getApi().addWorks(params).blockingFirst()).close();

        WorksActivity a = works(2);
        DubListFragment list = page(a, DubListFragment.class);
        assertTrue(screen(a), waitFor(() -> list.works != null && list.works.size() == 1 && screen(a).contains("晨读配音"), 10_000));
        RecyclerView rv = list.getView().findViewById(R.id.recycler_view);

        // more → delete → confirm
        tapChild(rv, 0, R.id.vSetting);
        waitFor(() -> false, 200);
        DialogFragment more = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("MoreDialogFragment");
        assertNotNull(more);
        more.getDialog().findViewById(R.id.second_option_layout).performClick();   // its first action: delete
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirmButton).performClick();
        assertTrue(screen(a), waitFor(() -> list.works.isEmpty(), 10_000));
        assertTrue(backend.store().calls.contains("saveWorks"));
    }
}
