/*
 * Reacts to the three choices of an export options dialog for one record's content. Text and Word
 * export first require storage permission; without it the user sees a settings prompt if storage
 * was refused before, otherwise the permission dialog. With permission, or for the copy choice,
 * the fragment's exportType and exportFormat are set and the record's work info is loaded, and
 * TextActionObserver then copies or shares according to exportType.
 */
package app.ui;

import com.elbeza.write.melonai.R;

import app.dialog.ExportOptionsFragment;
import app.util.AppUtils;
import app.util.UserPrefs;

public final class ExportChoiceListener implements ExportOptionsFragment.ExportListener {
    public final RecordListFragment owner;
    public final String content;

    public ExportChoiceListener(RecordListFragment fragment, String content) {
        this.owner = fragment;
        this.content = content;
    }

    @Override
    public final void onExportTxt() {
        if (!AppUtils.hasStoragePermission(this.owner.activity)) {
            // The refuse_storage flag defaults to false, so a user never asked before gets the
            // permission dialog rather than the settings prompt.
            if (UserPrefs.getBooleanPref(this.owner.activity, "refuse_storage", false)) {
                String storagePermissions = this.owner.getResources().getString(R.string.error_storage_permission);
                this.owner.showSettingsDialog(storagePermissions);
            } else {
                this.owner.showStoragePermissionDialog();
            }
            return;
        }
        RecordListFragment fragment = this.owner;
        // These fields are set before loadWorkInfo because the observer of its result reads
        // exportType to choose between copy and share.
        fragment.exportType = "export";
        fragment.exportFormat = "txt";
        String content = this.content;
        fragment.recordViewModel.loadWorkInfo(fragment, content);
    }

    @Override
    public final void onExportWord() {
        if (!AppUtils.hasStoragePermission(this.owner.activity)) {
            if (UserPrefs.getBooleanPref(this.owner.activity, "refuse_storage", false)) {
                String storagePermissions = this.owner.getResources().getString(R.string.error_storage_permission);
                this.owner.showSettingsDialog(storagePermissions);
            } else {
                this.owner.showStoragePermissionDialog();
            }
            return;
        }
        RecordListFragment fragment = this.owner;
        fragment.exportType = "export";
        fragment.exportFormat = "word";
        String content = this.content;
        fragment.recordViewModel.loadWorkInfo(fragment, content);
    }

    @Override
    public final void onExportImage() {
        // Copying needs no storage permission, so this path skips the check and leaves
        // exportFormat as it was.
        RecordListFragment fragment = this.owner;
        fragment.exportType = "copy";
        String content = this.content;
        fragment.recordViewModel.loadWorkInfo(fragment, content);
    }
}
