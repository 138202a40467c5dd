/*
 * Finishes an export once a Boolean result is emitted. It first dismisses loading. It then reads
 * the screen's storage mode and either shows the saved file path in a CouponDialog or shares the
 * exported file through ShareUtils. The activity, file name and file type are fixed at
 * construction, and the branch taken depends on the mode field and fileType, not on the emitted
 * value.
 */
package app.listener;

import app.util.StringUtils;

import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.activity.RecordResultActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.dialog.CouponDialog;
import io.reactivex.functions.Consumer;
import app.util.ShareUtils;
import app.util.CommonUtils2;

/**
 * Both branches follow the same flow. They differ only in the activity class and in which fields
 * hold the mode and the export path.
 */
public final class ExportResultConsumer implements Consumer {
    // 0 handles a CreateResultActivity export, any other value a RecordResultActivity export
    public final int kind;
    public final BaseActivity activity;
    public final String fileName;
    public final String fileType;

    /**
     * Arguments arrive as activity, name, type and then kind. The activity must be the class that
     * kind expects, or the cast in accept throws ClassCastException at the first emission.
     */
    public ExportResultConsumer(BaseActivity baseActivity, String str, String str2, int i) {
        this.kind = i;
        this.activity = baseActivity;
        this.fileName = str;
        this.fileType = str2;
    }

    @Override
    public final void accept(Object obj) {
        // Only the "local" mode sets path, because it is text for the dialog and the share modes
        // use the activity's stored export path instead.
        String path;
        switch (this.kind) {
            case 0:
                CreateResultActivity createResultActivity = (CreateResultActivity) this.activity;
                String str2 = this.fileName;
                String str3 = this.fileType;
                Boolean bool = (Boolean) obj;
                // Loading is dismissed first, so every mode clears it, including unknown ones that
                // do nothing else.
                CommonUtils2.dismissLoading();
                // "local" shows the saved path in a CouponDialog. fileType "word" gives .doc, and
                // anything else, null included, gives .txt.
                if ("local".equals(createResultActivity.storageType)) {
                    // The .txt path is built first and replaced only for "word". For example,
                    // fileName "report" with type "word" ends in "writing/report.doc", and with
                    // type "pdf" ends in "writing/report.txt".
                    path = StringUtils.concat("文件路径：存储卡/Download/com.elbeza.write.melonai/writing/", str2, ".txt");
                    if ("word".equals(str3)) {
                        path = StringUtils.concat("文件路径：存储卡/Download/com.elbeza.write.melonai/writing/", str2, ".doc");
                    }
                    CouponDialog couponDialog = new CouponDialog(createResultActivity.self);
                    couponDialog.message = path;
                    // The dismiss listener wraps the same dialog it is attached to and is built
                    // with kind 0 here and kind 1 in the record branch.
                    couponDialog.setOnClickBottomListener(new DialogDismissListener(couponDialog, 0));
                    couponDialog.show();
                    return;
                } else if ("weChat".equals(createResultActivity.storageType)) {
                    // "word" passes false and every other type passes true. The last argument is 0
                    // for "weChat" and 2 for "QQ", the same in both branches.
                    if ("word".equals(str3)) {
                        ShareUtils.shareFile(createResultActivity.self, createResultActivity.exportPath, false, 0);
                        return;
                    } else {
                        ShareUtils.shareFile(createResultActivity.self, createResultActivity.exportPath, true, 0);
                        return;
                    }
                } else if ("QQ".equals(createResultActivity.storageType)) {
                    if ("word".equals(str3)) {
                        ShareUtils.shareFile(createResultActivity.self, createResultActivity.exportPath, false, 2);
                        return;
                    } else {
                        ShareUtils.shareFile(createResultActivity.self, createResultActivity.exportPath, true, 2);
                        return;
                    }
                } else {
                    return;
                }
            // Every kind other than 0 lands here. This branch reads saveMode and downloadPath
            // where case 0 reads storageType and exportPath.
            default:
                RecordResultActivity recordResultActivity = (RecordResultActivity) this.activity;
                String str4 = this.fileName;
                String str5 = this.fileType;
                Boolean bool2 = (Boolean) obj;
                CommonUtils2.dismissLoading();
                // The comparisons call equals on the literal, so a null saveMode matches no mode
                // and reaches the final return without throwing.
                if ("local".equals(recordResultActivity.saveMode)) {
                    path = StringUtils.concat("文件路径：存储卡/Download/com.elbeza.write.melonai/writing/", str4, ".txt");
                    if ("word".equals(str5)) {
                        path = StringUtils.concat("文件路径：存储卡/Download/com.elbeza.write.melonai/writing/", str4, ".doc");
                    }
                    CouponDialog couponDialog2 = new CouponDialog(recordResultActivity.self);
                    couponDialog2.message = path;
                    couponDialog2.setOnClickBottomListener(new DialogDismissListener(couponDialog2, 1));
                    couponDialog2.show();
                    return;
                } else if ("weChat".equals(recordResultActivity.saveMode)) {
                    if ("word".equals(str5)) {
                        // As in case 0, "word" passes false and every other type, null included,
                        // passes true.
                        ShareUtils.shareFile(recordResultActivity.self, recordResultActivity.downloadPath, false, 0);

                        return;
                    } else {
                        ShareUtils.shareFile(recordResultActivity.self, recordResultActivity.downloadPath, true, 0);
                        return;
                    }
                } else if ("QQ".equals(recordResultActivity.saveMode)) {
                    if ("word".equals(str5)) {
                        ShareUtils.shareFile(recordResultActivity.self, recordResultActivity.downloadPath, false, 2);
                        return;
                    } else {
                        ShareUtils.shareFile(recordResultActivity.self, recordResultActivity.downloadPath, true, 2);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
