/*
 * Handles the two export buttons of the create-result screen, chosen by the number given at
 * construction. 0 sends the edited text straight to the view model's document export. Any other
 * number first checks storage permission, then validates or derives a title, then opens the export
 * options sheet, whose choice goes to CreateResultMenuListener. Both paths copy the text field
 * into the activity's exportName before using it, so later steps read that field rather than the
 * view.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.databinding.ActivityCreateResultBinding;
import app.dialog.ExportOptionsFragment;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.UserPrefs;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;

public final class CreateResultExportListener implements View.OnClickListener {
    public final int type;
    public final CreateResultActivity activity;

    public CreateResultExportListener(CreateResultActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CreateResultActivity createResultActivity = this.activity;
                int i = CreateResultActivity.DEFAULT_ZERO;
                // The current editor text is stored on the activity first; both the empty check
                // and the exportDoc call below read this field, not the view.
                createResultActivity.exportName = ((ActivityCreateResultBinding) createResultActivity.binding).etContent.getText().toString();
                if (TextUtils.isEmpty(createResultActivity.exportName)) {
                    ToastUtils.showToast(createResultActivity, "创作结果为空");
                    return;
                } else {
                    // Exports immediately with the activity's document id, template, company type
                    // and the fixed "1" argument; no options sheet is shown on this path.
                    createResultActivity.vipViewModel.exportDoc(createResultActivity, createResultActivity.docId, createResultActivity.template, createResultActivity.exportName, "1", createResultActivity.companyType);
                    return;
                }
            }
            default: {
                CreateResultActivity createResultActivity2 = this.activity;
                int i2 = CreateResultActivity.DEFAULT_ZERO;
                // Without permission nothing is exported: if the "refuse_storage" preference is
                // true, the authorization dialog is shown with the storage_permission string,
                // otherwise the storage dialog.
                if (!AppUtils.hasStoragePermission(createResultActivity2.self)) {
                    if (UserPrefs.getBooleanPref(createResultActivity2.self, "refuse_storage", false)) {
                        createResultActivity2.showAuthorizationDialog(createResultActivity2.getResources().getString(R.string.storage_permission));
                    } else {
                        createResultActivity2.showStorageDialog();
                    }
                } else {
                    String exportName = ((ActivityCreateResultBinding) createResultActivity2.binding).etContent.getText().toString();
                    createResultActivity2.exportName = exportName;
                    if (TextUtils.isEmpty(createResultActivity2.exportName)) {
                        ToastUtils.showToast(createResultActivity2, "创作结果为空");
                        return;
                    }
                    // A title already present must pass removeSymbols or the export stops with a
                    // toast; with no title, one is derived from the export text instead.
                    if (!TextUtils.isEmpty(createResultActivity2.wkName)) {
                        if (!AppUtils.removeSymbols(createResultActivity2.wkName)) {
                            ToastUtils.showToast(createResultActivity2, "文章标题不能包含特殊字符");
                            return;
                        }
                    } else {
                        createResultActivity2.wkName = AppUtils.removeSymbolsAndTabs(createResultActivity2.exportName);
                        // The derived title is capped at 12 characters, e.g. a cleaned
                        // 20-character text keeps only its first 12.
                        if (createResultActivity2.wkName.length() > 12) {
                            createResultActivity2.wkName = createResultActivity2.wkName.substring(0, 12);
                        }
                    }
                    // The sheet's listener holds this same activity, so the exportName and wkName
                    // set above are on the object it receives.
                    ExportOptionsFragment exportOptionsFragment = ExportOptionsFragment.newInstance();
                    exportOptionsFragment.setOnExportClickListener(new CreateResultMenuListener(createResultActivity2));
                    exportOptionsFragment.show(createResultActivity2.getSupportFragmentManager(), "ExportDialogFragment");
                }
                return;
            }
        }
    }
}
