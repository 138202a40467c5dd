/*
 * Handles taps on the creation result screen: both actions first read the result text into the
 * activity's exportName, then either request a document export through vipViewModel or copy the
 * text to the clipboard, showing a toast for the outcome.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.databinding.ActivityCreateResultBinding;
import app.util.ToastUtils;
import app.util.AppUtils;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;

public final class CreateResultClickListener implements View.OnClickListener {

    // 0: export the result, anything else: copy it to the clipboard
    public final int action;
    public final CreateResultActivity activity;

    public CreateResultClickListener(CreateResultActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CreateResultActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int code = CreateResultActivity.DEFAULT_ZERO;
                // The text is stored in exportName even when empty; an empty result gets a toast
                // and no export request.
                if (TextUtils.isEmpty(activity.exportName = ((ActivityCreateResultBinding) activity.binding).resultText.getText().toString())) {
                    ToastUtils.showToast(activity, "创作结果为空");
                } else {
                    // Passes the document id, template, result text, a fixed "0" and companyType
                    // straight to exportDoc.
                    activity.vipViewModel.exportDoc(activity, activity.docId, activity.template, activity.exportName, "0", activity.companyType);
                }
                return;
            }
            default: {
                int code = CreateResultActivity.DEFAULT_ZERO;
                // Empty text is ignored silently here, unlike the export branch; otherwise the
                // boolean from copyToClipboard picks the success or failure toast.
                if (!TextUtils.isEmpty(activity.exportName = ((ActivityCreateResultBinding) activity.binding).resultText.getText().toString())) {
                    if (AppUtils.copyToClipboard(activity.self, activity.exportName)) {
                        ToastUtils.showToast(activity, "复制成功");
                    } else {
                        ToastUtils.showToast(activity, "复制失败");
                    }
                }
                return;
            }
        }
    }
}
