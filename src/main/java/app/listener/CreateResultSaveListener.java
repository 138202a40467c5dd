/*
 * Click handler for CreateResultActivity, with the type choosing the action. Type 0 copies the
 * edited result to the clipboard. Any other type works out an article title and opens a title
 * dialog, whose confirmation is handled by CreateResultCallback. Both paths first copy etContent's
 * text into the activity's exportName, so after any click that field holds the current editor
 * text.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.databinding.ActivityCreateResultBinding;
import app.dialog.ArticleTitleInputFragment;
import app.util.ToastUtils;
import app.util.AppUtils;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;

public final class CreateResultSaveListener implements View.OnClickListener {
    public final int type;
    public final CreateResultActivity activity;

    public CreateResultSaveListener(CreateResultActivity createResultActivity, int i) {
        this.type = i;
        this.activity = createResultActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CreateResultActivity createResultActivity = this.activity;
                int i = CreateResultActivity.DEFAULT_ZERO;
                createResultActivity.exportName = ((ActivityCreateResultBinding) createResultActivity.binding).etContent.getText().toString();
                // Empty text does nothing, not even a toast.
                if (!TextUtils.isEmpty(createResultActivity.exportName)) {
                    // The boolean returned by copyToClipboard picks the success or failure toast.
                    if (AppUtils.copyToClipboard(createResultActivity.self, createResultActivity.exportName)) {
                        ToastUtils.showToast(createResultActivity, "复制成功");
                        return;
                    } else {
                        ToastUtils.showToast(createResultActivity, "复制失败");
                        return;
                    }
                }
                return;
            }
            default: {
                CreateResultActivity createResultActivity2 = this.activity;
                int i2 = CreateResultActivity.DEFAULT_ZERO;
                String exportName = ((ActivityCreateResultBinding) createResultActivity2.binding).etContent.getText().toString();
                createResultActivity2.exportName = exportName;
                if (TextUtils.isEmpty(createResultActivity2.exportName)) {
                    ToastUtils.showToast(createResultActivity2, "创作结果为空");
                    return;
                }
                // A title already set on the activity is kept only if removeSymbols accepts it.
                // Otherwise the save stops with a toast and no dialog opens.
                if (!TextUtils.isEmpty(createResultActivity2.wkName)) {
                    if (!AppUtils.removeSymbols(createResultActivity2.wkName)) {
                        ToastUtils.showToast(createResultActivity2, "文章标题不能包含特殊字符");
                        return;
                    }
                } else {
                    // With no title yet, one is taken from the result text with symbols and tabs
                    // stripped. For example, 20 remaining characters are cut to the first 12. The
                    // derived title is not checked with removeSymbols.
                    createResultActivity2.wkName = AppUtils.removeSymbolsAndTabs(createResultActivity2.exportName);
                    if (createResultActivity2.wkName.length() > 12) {
                        createResultActivity2.wkName = createResultActivity2.wkName.substring(0, 12);
                    }
                }
                // The dialog is seeded with the title and reports back through
                // CreateResultCallback, which keeps a reference to the activity.
                ArticleTitleInputFragment articleTitleInputFragment = ArticleTitleInputFragment.newInstance(createResultActivity2.wkName);
                articleTitleInputFragment.setOnClickBottomListener(new CreateResultCallback(createResultActivity2));
                articleTitleInputFragment.show(createResultActivity2.getSupportFragmentManager(), "SaveArticleFragment");
                return;
            }
        }
    }
}
