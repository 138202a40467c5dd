/*
 * Reacts to taps on the feedback screen's image grid: only the last cell opens an image picker,
 * and only while fewer than three images are chosen. Without storage permission it shows one of
 * two dialogs, depending on a stored flag recording an earlier refusal. With permission it
 * launches the system photo picker on API 33 and newer, or a Matisse picker below that, limited to
 * the free slots. Results return to the activity under request code 200, 600 or 700.
 */
package app.listener;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;
import app.util.UserPrefs;

import com.elbeza.write.melonai.control.activity.FeedbackActivity;

import java.util.EnumSet;

public final class FeedbackItemClickListener implements AdapterView.OnItemClickListener {

    public final FeedbackActivity activity;

    public FeedbackItemClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final FeedbackActivity feedbackActivity = this.activity;
        final int i = FeedbackActivity.defaultIndex;
        feedbackActivity.getClass();
        // The last visible child is taken to be the add cell; taps on other cells do nothing here.
        if (position == parent.getChildCount() - 1) {
            if (feedbackActivity.selectedPaths.size() != 3) {
                if (!AppUtils.hasStoragePermission(feedbackActivity.self)) {
                    // The stored "refuse_storage" flag chooses an authorization dialog with a
                    // resource message over the plain storage-permission dialog.
                    if (UserPrefs.getBooleanPref(feedbackActivity.self, "refuse_storage", false)) {
                        final String string = feedbackActivity.getResources().getString(2131755057);
                        feedbackActivity.showAuthorizationDialog(string);
                    } else {
                        feedbackActivity.showStorageDialog();
                    }
                } else {
                    // Free slots out of three; for example, one image chosen leaves 2.
                    int remaining = 3 - feedbackActivity.selectedPaths.size();
                    if (Build.VERSION.SDK_INT >= 33) {
                        final Intent intent = new Intent("android.provider.action.PICK_IMAGES");
                        // With two or more free slots the pick limit is passed and the result
                        // comes back as 700. With one slot the intent carries no limit extra and
                        // returns as 600.
                        if (remaining > 1) {
                            intent.putExtra("android.provider.extra.PICK_IMAGES_MAX", remaining);
                            feedbackActivity.startActivityForResult(intent, 700);
                        } else {
                            feedbackActivity.startActivityForResult(intent, 600);
                        }
                    } else {
                        final com.zhihu.matisse.Matisse picker = new com.zhihu.matisse.Matisse(feedbackActivity, null);
                        // Only JPEG and PNG images are offered.
                        final EnumSet formats = EnumSet.of(com.zhihu.matisse.MimeType.JPEG, new com.zhihu.matisse.MimeType[]{com.zhihu.matisse.MimeType.PNG});
                        final com.zhihu.matisse.SelectionCreator selection = new com.zhihu.matisse.SelectionCreator(picker, formats);
                        // SelectionSpec is a shared singleton, so these settings are written on
                        // each launch and replace any left by an earlier picker.
                        com.zhihu.matisse.internal.entity.SelectionSpec.getInstance().spanCount = 3;
                        selection.maxSelectable(remaining);
                        com.zhihu.matisse.internal.entity.SelectionSpec.getInstance().orientation = 1;
                        final app.picker.ImagePickerCallback imageEngine = new app.picker.ImagePickerCallback(14);
                        com.zhihu.matisse.internal.entity.SelectionSpec.getInstance().imageEngine = imageEngine;
                        com.zhihu.matisse.internal.entity.SelectionSpec.getInstance().thumbnailScale = 0.85F;
                        com.zhihu.matisse.internal.entity.SelectionSpec.getInstance().countable = true;
                        com.zhihu.matisse.internal.entity.SelectionSpec.getInstance().originalable = false;
                        com.zhihu.matisse.internal.entity.SelectionSpec.getInstance().capture = false;
                        // The picker's result arrives in the activity's onActivityResult with
                        // request code 200.
                        selection.forResult(200);

                    }
                }
            }
        }
    }
}
