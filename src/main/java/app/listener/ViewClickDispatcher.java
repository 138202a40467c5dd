/*
 * One click listener shared by many activities, fragments and dialogs, with the branch chosen by
 * the type passed at construction. Each branch casts target to the class it expects, so a
 * mismatched pair throws ClassCastException on the first click. Most branches follow one of a few
 * patterns: select-all toggles over an activity's items and selectedItems, storage-permission
 * gates that either show a permission dialog or start a picker, clear-input prompts that hand the
 * clearing to a per-screen dialog listener, and dialog buttons that dismiss first and then call an
 * optional listener. All state changed here belongs to the target objects.
 */
package app.listener;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.CreateWorksBean;
import com.elbeza.write.melonai.bean.WorksBean;
import com.elbeza.write.melonai.control.activity.BatchChatActivity;
import com.elbeza.write.melonai.control.activity.BatchCreateActivity;
import com.elbeza.write.melonai.control.activity.BatchDubActivity;
import com.elbeza.write.melonai.control.activity.CreateAideActivity;
import com.elbeza.write.melonai.control.activity.CreateDetailsActivity;
import com.elbeza.write.melonai.control.activity.ImportAudioActivity;
import com.elbeza.write.melonai.control.activity.ImportDocumentActivity;
import com.elbeza.write.melonai.control.activity.InterestActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import com.elbeza.write.melonai.control.activity.RecordResultActivity;
import com.elbeza.write.melonai.control.activity.SensitiveCheckActivity;
import com.elbeza.write.melonai.control.activity.SensitiveResultActivity;
import com.elbeza.write.melonai.control.activity.TextAbbrActivity;
import com.elbeza.write.melonai.control.activity.TextAbstractActivity;
import com.elbeza.write.melonai.control.activity.TextContinueActivity;
import com.elbeza.write.melonai.control.activity.WebViewActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import app.dialog.AgreementDialog;
import app.dialog.AnswerPickerFragment;
import app.dialog.ArticleTitleEditFragment;
import app.dialog.AuditionTimesZeroFragment;
import app.dialog.BindParentDialog;
import app.dialog.CenterWindowFragment;
import app.dialog.ConfirmDialog;
import app.dialog.CouponDialogFragment;
import app.dialog.CouponSheet;
import app.dialog.ExportOptionsFragment;
import app.dialog.MoreDialogFragment;
import app.dialog.PermissionRequester;
import app.dialog.PrivacyDialog;
import app.dialog.ShareDialogFragment;
import app.dialog.WithdrawStatusSheet;

import app.ui.ExportCallback;
import app.ui.FileTranscribeFragment;
import app.ui.VideoTranscribeFragment;
import app.ui.TextRecognitionFragment;

import app.util.AppUtils;
import app.util.UserPrefs;

import app.util.ToastUtils;
import app.util.CommonUtils2;

import java.util.ArrayList;
import java.util.HashMap;

import app.binding.ContinueBinding;
import databinding.ActivityOpenVipBinding;
import app.databinding.BatchChatBinding;
import app.databinding.BatchDubBinding;
import app.databinding.TextAbbrBinding;
import app.databinding.TextAbstractBinding;
import app.binding.SensitiveCheckBinding;
import app.binding.SensitiveResultBinding;

/**
 * The click view v is ignored, and all behaviour comes from type and target.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Chosen once at construction, so each instance always performs the same action.
     */
    public final int type;
    /**
     * Stored as Object because its class differs per branch, and each case casts it.
     */
    public final Object target;

    public ViewClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        // Any type outside 0 to 27, including negative values, reaches the default branch, which
        // expects a WithdrawStatusSheet target.
        switch (type) {
            case 0: {
                BaseActivity activity = (BatchChatActivity) target;
                int i = BatchChatActivity.DEFAULT_CODE;
                // Leaves the batch chat screen using removeAndFinish from the base activity.
                activity.removeAndFinish();
            }
            break;

            case 1: {
                BatchCreateActivity batchCreateActivity = (BatchCreateActivity) target;
                int j = BatchCreateActivity.DEFAULT_CODE;
                // Select-all toggle: with 3 items and the button off, all 3 are marked and
                // selectedItems becomes those 3; a second click unmarks them and empties it.
                if (((BatchChatBinding) batchCreateActivity.binding).selectAllButton.isSelected()) {
                    ((BatchChatBinding) batchCreateActivity.binding).selectAllButton.setSelected(false);
                    batchCreateActivity.selectedItems.clear();
                    for (CreateWorksBean item : (ArrayList<CreateWorksBean>) batchCreateActivity.items) {
                        item.setSelected(false);
                    }
                } else {
                    ((BatchChatBinding) batchCreateActivity.binding).selectAllButton.setSelected(true);
                    // Clearing before addAll keeps selectedItems equal to items, rather than added
                    // on top of whatever was picked one by one.
                    batchCreateActivity.selectedItems.clear();
                    for (CreateWorksBean item : (ArrayList<CreateWorksBean>) batchCreateActivity.items) {
                        item.setSelected(true);
                    }
                    batchCreateActivity.selectedItems.addAll(batchCreateActivity.items);
                }
                // The full notify redraws every row, because each item's selected flag may have
                // changed.
                batchCreateActivity.adapter.notifyDataSetChanged();
            }
            break;
            case 2: {
                BatchDubActivity batchDubActivity = (BatchDubActivity) target;
                int k = BatchDubActivity.DEFAULT_CODE;
                // Same toggle as case 1, applied to the dub screen's WorksBean list.
                if (((BatchDubBinding) batchDubActivity.binding).selectAllButton.isSelected()) {
                    ((BatchDubBinding) batchDubActivity.binding).selectAllButton.setSelected(false);
                    batchDubActivity.selectedItems.clear();
                    for (WorksBean item : batchDubActivity.items) {
                        item.setSelected(false);
                    }
                } else {
                    ((BatchDubBinding) batchDubActivity.binding).selectAllButton.setSelected(true);
                    batchDubActivity.selectedItems.clear();
                    for (WorksBean item : batchDubActivity.items) {
                        item.setSelected(true);
                    }
                    batchDubActivity.selectedItems.addAll(batchDubActivity.items);
                }
                batchDubActivity.adapter.notifyDataSetChanged();
            }
            break;
            case 3: {
                CreateAideActivity createAideActivity = (CreateAideActivity) target;
                int l = CreateAideActivity.ZERO_INDEX;
                // Storage gate: without permission, the "refuse_storage" flag (default false)
                // picks the authorization dialog or the storage dialog, and the picker does not
                // open on that click.
                if (!AppUtils.hasStoragePermission(createAideActivity.self)) {
                    boolean boolean2 = UserPrefs.getBooleanPref(createAideActivity.self, "refuse_storage", false);
                    if (boolean2) {
                        createAideActivity.showAuthorizationDialog(createAideActivity.getResources().getString(R.string.storage));
                    } else {
                        createAideActivity.showStorageDialog();
                    }
                } else {
                    // Image picker over external media; the result comes back to the activity with
                    // request code 100.
                    Intent intent = new Intent(Intent.ACTION_PICK,null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
                    createAideActivity.startActivityForResult(intent, 100);
                }
            }
            break;
            case 4: {
                CreateDetailsActivity createDetailsActivity = (CreateDetailsActivity) target;
                // A null or empty answerList means the click shows nothing. A chosen answer goes
                // to a CallbackDispatcher of type 3 bound to this activity.
                if (createDetailsActivity.answerList != null && createDetailsActivity.answerList.size() > 0) {
                    AnswerPickerFragment fragment = AnswerPickerFragment.newInstance(createDetailsActivity.companyType);
                    fragment.setOnAnswerClickListener(new CallbackDispatcher(3, createDetailsActivity));
                    fragment.show(createDetailsActivity.getSupportFragmentManager(), "AnswerDialogFragment");
                }
            }
            break;
            case 5: {
                ImportAudioActivity importAudioActivity = (ImportAudioActivity) target;
                int m = ImportAudioActivity.defaultIndex;
                // This branch has no storage check. The wildcard type combined with
                // EXTRA_MIME_TYPES limits the document picker to the two listed audio types, and
                // the result returns with request code 100.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"audio/mpeg", "audio/x-wav"});
                importAudioActivity.startActivityForResult(intent, 100);
            }
            break;
            case 6: {
                InterestActivity interestActivity = (InterestActivity) target;
                int n = InterestActivity.DEFAULT_CODE;
                // The flag is written before MainActivity starts and this screen finishes, so it
                // is already stored when the next screen runs.
                UserPrefs.putBooleanPref(interestActivity.self, "config_interest", true);
                interestActivity.launchActivity(MainActivity.class);
                interestActivity.removeAndFinish();
            }
            break;
            case 7: {
                RecordResultActivity recordResultActivity = (RecordResultActivity) target;
                int p = RecordResultActivity.DEFAULT_CODE;
                if (!AppUtils.hasStoragePermission(recordResultActivity.self)) {
                    boolean boolean5 = UserPrefs.getBooleanPref(recordResultActivity.self, "refuse_storage", false);
                    if (boolean5) {
                        recordResultActivity.showAuthorizationDialog(recordResultActivity.getResources().getString(R.string.storage));
                    } else {
                        recordResultActivity.showStorageDialog();
                    }
                } else if (!TextUtils.isEmpty(recordResultActivity.recordContent)) {
                    ExportOptionsFragment fragment = ExportOptionsFragment.newInstance();
                    // The export choice is handled by a RecordShareCallback bound to this
                    // activity.
                    fragment.setOnExportClickListener(new RecordShareCallback(recordResultActivity));
                    fragment.show(recordResultActivity.getSupportFragmentManager(), "ExportDialogFragment");
                }
            }
            break;
            case 8: {
                SensitiveCheckActivity act2 = (SensitiveCheckActivity) target;
                int q = SensitiveCheckActivity.POSITION_FIRST;
                // Toggles firstCheckIcon, which pairs with secondCheckIcon in
                // SensitiveCheckClickListener.
                if (((SensitiveCheckBinding) act2.binding).firstCheckIcon.isSelected()) {
                    ((SensitiveCheckBinding) act2.binding).firstCheckIcon.setSelected(false);
                } else {
                    ((SensitiveCheckBinding) act2.binding).firstCheckIcon.setSelected(true);
                }
            }
            break;

            case 9: {
                SensitiveResultActivity sensitiveResultActivity = (SensitiveResultActivity) target;
                int r = SensitiveResultActivity.MAX_LENGTH_DEFAULT;
                String content = ((SensitiveResultBinding) sensitiveResultActivity.binding).editText.getText().toString();
                // Empty input shows a fixed message and returns before any loading indicator
                // appears.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(sensitiveResultActivity, "检测文案文案不能为空");
                    return;
                }
                // Length is counted after whitespace is removed, so "a b\n" counts as 2. Exactly
                // 5000 passes and 5001 is rejected, with 5000 formatted into the at_least_str
                // message.
                sensitiveResultActivity.textLength = AppUtils.removeWhitespace(content).length();
                if (sensitiveResultActivity.textLength > 5000) {
                    ToastUtils.showToast(sensitiveResultActivity, String.format(sensitiveResultActivity.getResources().getString(R.string.at_least_str), 5000));
                    return;
                }
                // The raw text, whitespace included, is stored and sent to checkText along with
                // the activity's type.
                sensitiveResultActivity.content = content;

                CommonUtils2.showLoading(sensitiveResultActivity, "正在检测...");
                sensitiveResultActivity.viewModel.checkText(sensitiveResultActivity, sensitiveResultActivity.content, sensitiveResultActivity.type);
            }
            break;
            case 10: {
                TextAbbrActivity textAbbrActivity = (TextAbbrActivity) target;
                int s = TextAbbrActivity.DEFAULT_INDEX;
                // The input is copied into companyName before the empty check, so the field is
                // updated even when no dialog is shown.
                textAbbrActivity.companyName = ((TextAbbrBinding) textAbbrActivity.binding).inputText.getText().toString();
                if (!TextUtils.isEmpty(textAbbrActivity.companyName)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(textAbbrActivity.self);
                    confirmDialog.titleText = "提示";
                    confirmDialog.messageText = "确定清空内容？";
                    // Only the confirm button's TextAbbrDialogListener clears the input; this
                    // branch just asks.
                    confirmDialog.setOnClickBottomListener(new TextAbbrDialogListener(textAbbrActivity));
                    confirmDialog.show();
                }
            }
            break;
            case 11: {
                TextAbstractActivity textAbstractActivity = (TextAbstractActivity) target;
                int u = TextAbstractActivity.DEFAULT_INDEX;
                // Same prompt as case 10, with clearing handed to TextAbstractClearListener.
                textAbstractActivity.companyName = ((TextAbstractBinding) textAbstractActivity.binding).inputText.getText().toString();
                if (!TextUtils.isEmpty(textAbstractActivity.companyName)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(textAbstractActivity.self);
                    confirmDialog.titleText = "提示";
                    confirmDialog.messageText = "确定清空内容？";
                    confirmDialog.setOnClickBottomListener(new TextAbstractClearListener(textAbstractActivity));
                    confirmDialog.show();
                }
            }
            break;
            case 12: {
                TextContinueActivity textContinueActivity = (TextContinueActivity) target;
                int t = TextContinueActivity.DEFAULT_COUNT;
                // Same prompt again, storing the text in unusedText and clearing through
                // TextContinueDialogListener.
                textContinueActivity.unusedText = ((ContinueBinding) textContinueActivity.binding).inputText.getText().toString();
                if (!TextUtils.isEmpty(textContinueActivity.unusedText)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(textContinueActivity.self);
                    confirmDialog.titleText = "提示";
                    confirmDialog.messageText = "确定清空内容？";
                    confirmDialog.setOnClickBottomListener(new TextContinueDialogListener(textContinueActivity));
                    confirmDialog.show();
                }
            }
            break;
            case 13: {
                BaseActivity baseActivity = (BaseActivity) target;
                int f1 = BaseActivity.defaultFlag;
                // Works for any BaseActivity subclass, unlike the other activity branches.
                baseActivity.exitPage();
            }
            break;
            case 14: {
                FileTranscribeFragment transcribeFragment = (FileTranscribeFragment) target;
                String TAG = FileTranscribeFragment.TAG;
                // Fragment form of the storage gate: permission and the stored flag are checked
                // against the fragment's activity field.
                if (!AppUtils.hasStoragePermission(transcribeFragment.activity)) {
                    boolean boolean1 = UserPrefs.getBooleanPref(transcribeFragment.activity, "refuse_storage", false);
                    if (boolean1) {
                        transcribeFragment.showAuthorizationDialog(transcribeFragment.getResources().getString(R.string.storage));
                    } else {
                        transcribeFragment.showStoragePermissionDialog();
                    }
                } else {
                    // Starts ImportAudioActivity through the fragment's own startActivityForResult
                    // with request code 400.
                    transcribeFragment.startActivityForResult(400, ImportAudioActivity.class);
                }
            }
            break;
            case 15: {
                TextRecognitionFragment textRecognitionFragment = (TextRecognitionFragment) target;
                int pos = TextRecognitionFragment.DEFAULT_STATE;
                if (!AppUtils.hasStoragePermission(textRecognitionFragment.activity)) {
                    boolean flag = UserPrefs.getBooleanPref(textRecognitionFragment.activity, "refuse_storage", false);
                    if (flag) {
                        textRecognitionFragment.showAuthorizationDialog(textRecognitionFragment.getResources().getString(R.string.storage));
                    } else {
                        textRecognitionFragment.showStoragePermissionDialog();
                    }
                } else {
                    // Same gate; starts ImportDocumentActivity with request code 500.
                    textRecognitionFragment.startActivityForResult(500, ImportDocumentActivity.class);
                }
            }
            break;
            case 16: {
                VideoTranscribeFragment transcribeFragment2 = (VideoTranscribeFragment) target;
                String TAG = VideoTranscribeFragment.TAG;
                if (!AppUtils.hasStoragePermission(transcribeFragment2.activity)) {
                    boolean boolean1 = UserPrefs.getBooleanPref(transcribeFragment2.activity, "refuse_storage", false);
                    if (boolean1) {
                        transcribeFragment2.showAuthorizationDialog(transcribeFragment2.getResources().getString(R.string.storage));
                    } else {
                        transcribeFragment2.showStoragePermissionDialog();
                    }
                } else {
                    // With permission granted, video selection goes to the fragment's pickVideo.
                    transcribeFragment2.pickVideo();
                }
            }
            break;
            case 17: {
                AgreementDialog agreementDialog = (AgreementDialog) target;
                int pos = AgreementDialog.DEFAULT_STATE;

                // The dialog closes even when no agreeListener is set.
                agreementDialog.dismiss();

                if (agreementDialog.agreeListener != null) {
                    // agreeListener must be an OpenVipCouponClickListener, whose activity is the
                    // VIP screen acted on here.
                    OpenVipCouponClickListener listenerDialog = (OpenVipCouponClickListener) agreementDialog.agreeListener;

                    OpenVipActivity activity1 = listenerDialog.activity;
                    int code = OpenVipActivity.DEFAULT_CODE;

                    // Ticks the agreement checkbox (cbAgree) before ordering, so the checkbox is set even when no order
                    // is created.
                    ((ActivityOpenVipBinding) activity1.binding).cbAgree.setChecked(true);

                    // A null vipLevel is not equal to "4", so it proceeds to createOrder with the
                    // stored vipTypeCode and duration.
                    if (!"4".equals(activity1.vipLevel)) {
                        activity1.createOrder(activity1.vipTypeCode, activity1.duration);
                    } else {
                        ToastUtils.showToast(activity1, "您已是永久VIP");
                    }
                    // The click is tracked in both branches, whether or not an order was
                    // requested.
                    ToastUtils.trackClick("立即开通");
                }
            }
            break;
            case 18: {
                PrivacyDialog privacyDialog = (PrivacyDialog) target;
                int i = PrivacyDialog.DEFAULT_MODE;

                String title = privacyDialog.getResources().getString(R.string.private_policy);
                String url = privacyDialog.getResources().getString(R.string.private_url);

                // Both the URL and the title come from string resources and open from the dialog's
                // activity; the dialog stays open.
                WebViewActivity.start2(privacyDialog.activity, url, title);
            }
            break;
            case 19: {
                AuditionTimesZeroFragment auditionTimesZeroFragment = (AuditionTimesZeroFragment) target;
                int i = AuditionTimesZeroFragment.DEFAULT_TIMES;

                // Dismiss runs first, then openVipPage runs only when a listener is set.
                auditionTimesZeroFragment.dismiss();
                if (auditionTimesZeroFragment.auditionZeroListener != null) {
                    auditionTimesZeroFragment.auditionZeroListener.openVipPage();
                }
            }
            break;
            case 20: {
                BindParentDialog bindParentDialog = (BindParentDialog) target;
                int pos = BindParentDialog.DEFAULT_FLAG;
                // Close button only: nothing else is notified.
                bindParentDialog.dismiss();
            }
            break;
            case 21: {
                CenterWindowFragment windowFragment = (CenterWindowFragment) target;
                int flag = CenterWindowFragment.DEFAULT_FLAG;

                // Close button only, like case 20.
                windowFragment.dismiss();
            }
            break;
            case 22: {
                ExportOptionsFragment exportOptionsFragment = (ExportOptionsFragment) target;
                int i = ExportOptionsFragment.DEFAULT_FLAG;

                // dismiss runs before the callback, and runs even when exportListener is null.
                exportOptionsFragment.dismiss();
                if (exportOptionsFragment.exportListener != null) {
                    exportOptionsFragment.exportListener.onExportWord();
                }
            }
            break;

            case 23: {
                CouponSheet couponSheet = (CouponSheet) target;
                int flag = CouponSheet.DEFAULT_MODE;

                couponSheet.dismiss();
                // Only the analytics event depends on bottomClickListener; the listener itself is
                // not called here.
                if (couponSheet.bottomClickListener != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("btnName", "取消");
                    // MobclickAgent records the event against the application context with btnName
                    // as its only attribute.
                    MobclickAgent.onEventObject(BaseApplication.appContext, "vip_center_coupon_dialog_click", map);
                }
            }
            break;
            case 24: {
                MoreDialogFragment moreDialogFragment = (MoreDialogFragment) target;
                int i = MoreDialogFragment.DEFAULT_VALUE;

                moreDialogFragment.dismiss();

                if (moreDialogFragment.moreListener != null) {
                    // moreListener must be an ExportCallback, which supplies the owner fragment,
                    // the text and the title for the rename dialog.
                    ExportCallback exportCallback = (ExportCallback) moreDialogFragment.moreListener;

                    Fragment owner = exportCallback.owner;
                    String text = exportCallback.text;
                    String title = exportCallback.title;

                    ArticleTitleEditFragment articleTitleEditFragment = new ArticleTitleEditFragment();

                    Bundle bundle = new Bundle();
                    // The current title reaches the new dialog as the "title" argument.
                    bundle.putString("title", title);

                    articleTitleEditFragment.setArguments(bundle);
                    // The dialog's confirm action goes to a QrCodeSaveTask built from the owner
                    // fragment and the text.
                    articleTitleEditFragment.setOnClickBottomListener(new QrCodeSaveTask(owner, text));
                    // The fragment manager comes from owner.getChildFragmentManager(), and the tag
                    // is "RenameDialogFragment".
                    articleTitleEditFragment.show(owner.getChildFragmentManager(), "RenameDialogFragment");
                }
            }
            break;
            case 25: {
                CouponDialogFragment couponDialogFragment = (CouponDialogFragment) target;

                int i = CouponDialogFragment.DEFAULT_VALUE;
                couponDialogFragment.dismiss();

                if (couponDialogFragment.bottomClickListener != null) {
                    // bottomClickListener must be a MainActivity.CouponClickListener, which
                    // carries the activity and the couponId.
                    MainActivity.CouponClickListener clickListener = (MainActivity.CouponClickListener) couponDialogFragment.bottomClickListener;

                    MainActivity mainActivity = clickListener.mainActivity;
                    int j = MainActivity.TAB_HOME;

                    // A logged-out user is sent to login, with no claim made and no event
                    // recorded.
                    if (!UserPrefs.isLoggedIn(mainActivity)) {
                        clickListener.mainActivity.goToLogin();
                    } else {
                        MainActivity mainActivity1 = clickListener.mainActivity;
                        String couponId = clickListener.couponId;
                        mainActivity1.showToast();
                        // Claiming goes through appViewModel with the listener's couponId, after
                        // showToast.
                        mainActivity1.appViewModel.claimCoupon(mainActivity1, couponId);
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("btnName","领取");
                        MobclickAgent.onEventObject(BaseApplication.appContext, "new_coupon_dialog_click", map);
                    }
                }
            }
            break;
            case 26: {
                ShareDialogFragment shareDialogFragment = (ShareDialogFragment) target;
                int pos = ShareDialogFragment.DEFAULT_FLAG;

                shareDialogFragment.dismiss();

                if (shareDialogFragment.listener != null) {
                    // The WeChat share callback fires only when a listener is set. The earlier
                    // dismiss call runs regardless.
                    shareDialogFragment.listener.onShareWechat();
                }
            }
            break;
            case 27: {
                PermissionRequester permissionRequester = (PermissionRequester) target;
                int flag = PermissionRequester.DEFAULT_FLAG;

                // Dismiss runs first, then onAgree runs only when a listener is set.
                permissionRequester.dismiss();
                if (permissionRequester.listener != null) {
                    permissionRequester.listener.onAgree();
                }
            }
            break;
            default: {
                WithdrawStatusSheet withdrawStatusSheet = (WithdrawStatusSheet) target;
                int flag = WithdrawStatusSheet.DEFAULT_MODE;

                // Fallback branch: it only closes the sheet.
                withdrawStatusSheet.dismiss();
            }
            break;
        }
    }
}
