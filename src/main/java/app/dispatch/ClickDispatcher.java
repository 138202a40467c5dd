/*
 * Sends clicks from one View.OnClickListener class to one of many screen-specific actions, chosen
 * by the integer type fixed at construction. Each branch casts target to the class it expects, so
 * type and target must be paired correctly when the listener is created, or the cast throws
 * ClassCastException on click. Most branches read the target's view binding or fields and then act
 * directly (copy, clear, navigate, dismiss) or open a dialog whose listener does the work later.
 * The class keeps no state between clicks beyond its two final fields.
 */
package app.dispatch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.viewmodel.FlagResultCallback;
import app.viewmodel.InterestViewModel;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.elbeza.write.melonai.bean.ChatListBean;
import com.elbeza.write.melonai.bean.InterestResponse;
import com.elbeza.write.melonai.control.activity.AboutActivity;
import com.elbeza.write.melonai.control.activity.BatchChatActivity;
import com.elbeza.write.melonai.control.activity.BatchCreateActivity;
import com.elbeza.write.melonai.control.activity.BatchDubActivity;
import com.elbeza.write.melonai.control.activity.BgMusicActivity;
import com.elbeza.write.melonai.control.activity.CounterfeitResultActivity;
import com.elbeza.write.melonai.control.activity.CreateAideActivity;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.activity.ImportAudioActivity;
import com.elbeza.write.melonai.control.activity.ImportDocumentActivity;
import com.elbeza.write.melonai.control.activity.InterestActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.RecordResultActivity;
import com.elbeza.write.melonai.control.activity.SensitiveResultActivity;
import com.elbeza.write.melonai.control.activity.TextCompareActivity;
import com.elbeza.write.melonai.control.activity.TextExpandActivity;
import com.elbeza.write.melonai.control.activity.TextKeywordActivity;
import com.elbeza.write.melonai.control.activity.UpdateActivity;
import com.elbeza.write.melonai.control.activity.WebViewActivity;
import com.elbeza.write.melonai.control.activity.WorksActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.listener.ActionDispatcher;
import app.listener.BatchCreateActionListener;
import app.listener.BatchDubSubmitCallback;
import app.listener.TextCompareClearListener;
import app.listener.TextExpandClearListener;
import app.listener.TextKeywordClearCallback;

import app.ui.VipUpgradeCallback;
import app.ui.RecordChatFragment;
import app.ui.AudioToTextFragment;
import app.ui.FileTranscribeFragment;
import app.ui.TextRecognitionFragment;
import app.ui.DubExportFormatListener;
import app.ui.MineFragment;
import app.ui.OptimizedTextFragment;
import app.ui.VideoTranscribeFragment;
import app.ui.LocalMusicFragment;
import app.ui.DubListFragment;
import app.ui.InputClearCallback;

import app.databinding.BatchChatBinding;
import app.binding.SensitiveResultBinding;
import app.binding.ActivityCreateAideBinding;
import app.binding.CompareBinding;
import app.binding.BindPidBinding;
import app.binding.TextExpandBinding;
import app.binding.CounterfeitBinding;
import app.databinding.TextKeywordBinding;
import app.databinding.MusicOfflineBinding;
import app.databinding.AudioToTextBinding;

import app.api.RetrofitProvider;
import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;

import app.util.ToastUtils;

import app.util.AppUtils;
import app.util.StorageUtils;
import app.util.UserPrefs;

import app.util.CommonUtils2;

import app.dialog.TwoButtonDialog;
import app.dialog.BindParentDialog;
import app.dialog.ConfirmDialog;
import app.dialog.ExportOptionsFragment;
import app.dialog.ExportFormatSheet;
import app.dialog.AgreementDialog;
import app.dialog.AuditionNumFragment;
import app.dialog.AuditionTimesZeroFragment;
import app.dialog.CenterTextFragment;

import app.rx.observer.SourceHolder;
import app.rx.observer.ScopedObservable;


// Shared click listener; the type index selects which screen's action runs on the target.
public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 28 have their own cases, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int type;
    /**
     * The screen, dialog or module the click acts on; its runtime class must match the cast in the
     * branch for type, for example an AboutActivity for type 1.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a mismatched pair fails only when the view is clicked.
     */
    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Every case ends with return, so exactly one action runs per click and no case falls
        // through.
        switch (this.type) {
            case 0:
                BaseLoadMoreModule baseLoadMoreModule = (BaseLoadMoreModule) this.target;
                // Hands the module and the clicked view to the module's static helper.
                BaseLoadMoreModule.d(baseLoadMoreModule, v);
                return;
            case 1:
                AboutActivity aboutActivity = (AboutActivity) this.target;
                // Opens the web view screen from the about screen, passing two strings read from
                // app resources and using the activity's self reference as context.
                WebViewActivity.start2(aboutActivity.self, aboutActivity.getResources().getString(2131755393), aboutActivity.getResources().getString(2131755395));
                return;
            case 2:
                BatchChatActivity batchChatActivity = (BatchChatActivity) this.target;
                // Toggles select-all: the select-all view's current selected state decides the
                // direction, and that state is flipped first.
                if (((BatchChatBinding) batchChatActivity.binding).selectAllView.isSelected()) {
                    ((BatchChatBinding) batchChatActivity.binding).selectAllView.setSelected(false);
                    // Deselecting empties displayList and unmarks every chat, so no row stays
                    // selected.
                    batchChatActivity.displayList.clear();
                    Iterator it = batchChatActivity.chatList.iterator();
                    while (it.hasNext()) {
                        ((ChatListBean) it.next()).setSelected(false);
                    }
                } else {
                    ((BatchChatBinding) batchChatActivity.binding).selectAllView.setSelected(true);
                    // Selecting also empties displayList before adding back the whole chatList,
                    // which keeps it free of duplicates; with three chats it ends with exactly
                    // those three.
                    batchChatActivity.displayList.clear();
                    Iterator it2 = batchChatActivity.chatList.iterator();
                    while (it2.hasNext()) {
                        ((ChatListBean) it2.next()).setSelected(true);
                    }
                    batchChatActivity.displayList.addAll(batchChatActivity.chatList);
                }
                // One full refresh after either branch redraws the checked state of every row.
                batchChatActivity.adapter.notifyDataSetChanged();
                return;
            case 3:
                BatchCreateActivity batchCreateActivity = (BatchCreateActivity) this.target;
                ArrayList arrayList = batchCreateActivity.selectedItems;
                // A null or empty selection only shows a toast asking the user to choose records
                // to delete, and no dialog opens.
                if (arrayList == null || arrayList.size() <= 0) {
                    ToastUtils.showToast(batchCreateActivity, "请选择需要删除的记录");
                    return;
                }
                // Deletion is deferred: BatchCreateActionListener, set as the dialog's bottom
                // listener, acts on the activity once the user presses a button.
                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(batchCreateActivity.self);
                twoButtonDialog.titleText = batchCreateActivity.getResources().getString(2131755433);
                twoButtonDialog.rightButtonText = batchCreateActivity.getResources().getString(2131755119);
                twoButtonDialog.leftButtonText = batchCreateActivity.getResources().getString(2131755432);
                twoButtonDialog.setOnClickBottomListener(new BatchCreateActionListener(batchCreateActivity));
                twoButtonDialog.show();
                return;
            case 4:
                BatchDubActivity batchDubActivity = (BatchDubActivity) this.target;
                ArrayList arrayList2 = batchDubActivity.selectedItems;
                // Same guard and dialog as the batch-create case, except the dialog listener is
                // BatchDubSubmitCallback.
                if (arrayList2 == null || arrayList2.size() <= 0) {
                    ToastUtils.showToast(batchDubActivity, "请选择需要删除的记录");
                    return;
                }
                TwoButtonDialog twoButtonDialog2 = new TwoButtonDialog(batchDubActivity.self);
                twoButtonDialog2.titleText = batchDubActivity.getResources().getString(2131755433);
                twoButtonDialog2.rightButtonText = batchDubActivity.getResources().getString(2131755119);
                twoButtonDialog2.leftButtonText = batchDubActivity.getResources().getString(2131755432);
                twoButtonDialog2.setOnClickBottomListener(new BatchDubSubmitCallback(batchDubActivity));
                twoButtonDialog2.show();
                return;
            case 5:
                // Leaves the screen through BaseActivity.removeAndFinish.
                BaseActivity baseActivity = (BgMusicActivity) this.target;
                baseActivity.removeAndFinish();
                return;
            case 6:
                // Copies the text of the counterfeit result screen's optimized fragment; if that
                // fragment is null, the click does nothing.
                OptimizedTextFragment writeFragment2 = ((CounterfeitResultActivity) this.target).optimizedFragment;
                // The editor text is stored in exportType as part of the empty check, so
                // exportType is updated even when the text is empty and the method returns.
                if (writeFragment2 == null || TextUtils.isEmpty(writeFragment2.exportType = ((CounterfeitBinding) writeFragment2.binding).inputEdit.getText().toString())) {
                    return;
                }
                // The toast reports whether the clipboard copy succeeded or failed.
                if (AppUtils.copyToClipboard(writeFragment2.activity, writeFragment2.exportType)) {
                    writeFragment2.showToast("复制成功");
                    return;
                } else {
                    writeFragment2.showToast("复制失败");
                    return;
                }
            case 7:
                // Swaps the upload placeholder (View.GONE, 8) for the cover list (View.VISIBLE,
                // 0).
                CreateAideActivity createAideActivity = (CreateAideActivity) this.target;
                ((ActivityCreateAideBinding) createAideActivity.binding).uploadPlaceholder.setVisibility(8);
                ((ActivityCreateAideBinding) createAideActivity.binding).coverRecycler.setVisibility(0);
                // Assumes covers holds at least one entry; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                createAideActivity.covers.get(0).setSelected(true);
                // avatarPath takes the first cover's getCurl value, matching the cover just marked
                // as selected.
                createAideActivity.avatarPath = createAideActivity.covers.get(0).getCurl();
                createAideActivity.coverAdapter.notifyDataSetChanged();
                return;
            case 8:
                InterestActivity interestActivity = (InterestActivity) this.target;
                // An empty selection is refused with a toast asking for at least one writing type,
                // before any request is made.
                if (interestActivity.items.size() == 0) {
                    ToastUtils.showToast(interestActivity, "请至少选择一个感兴趣的写作类型");
                    return;
                }
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = interestActivity.items;
                if (arrayList4 != null && arrayList4.size() > 0) {
                    // Collects the labelid of each selected InterestResponse, in list order.
                    for (int i3 = 0; i3 < interestActivity.items.size(); i3++) {
                        arrayList3.add(((InterestResponse) interestActivity.items.get(i3)).getLabelid());
                    }
                }
                // AppUtils.joinList merges the label ids into one string, which is sent under the
                // "labelid" key.
                String joinList = AppUtils.joinList(arrayList3);
                // A loading indicator with text from resources appears before the request starts.
                CommonUtils2.showLoading(interestActivity, interestActivity.getResources().getString(2131755247));
                InterestViewModel interestViewModel = interestActivity.viewModel;
                HashMap map = new HashMap();
                map.put("labelid", joinList);
                Observable saveInterests = RetrofitProvider.getApiService().saveInterests(map);
                ResponseMapper mapper = new ResponseMapper(16);
                // The response goes through ResponseMapper, the call runs on the IO scheduler, and
                // results arrive on the Android main thread, so the callback can touch views.
                Observable observeOn = saveInterests.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                SourceHolder forActivity = AutoDisposeProvider.from(interestActivity);
                FlagResultCallback flagResultCallback = new FlagResultCallback(interestViewModel, interestViewModel);
                // The subscription is wrapped in a ScopedObservable built from the activity's
                // SourceHolder source, and FlagResultCallback receives the outcome together with
                // the view model.
                new ScopedObservable(observeOn, forActivity.source).subscribe(flagResultCallback);
                return;
            case 9:
                RecordResultActivity recordResultActivity = (RecordResultActivity) this.target;
                // With no recorded content there is nothing to edit, so the click is ignored.
                if (TextUtils.isEmpty(recordResultActivity.recordContent)) {
                    return;
                }
                // The bundle carries the title "编辑" (edit), the record title as template, the
                // domain and work identifiers, and the content as article.
                Bundle bundle = new Bundle();
                bundle.putString("title", "编辑");
                bundle.putString("template", recordResultActivity.recordTitle);
                bundle.putString("doMainId", recordResultActivity.doMainId);
                bundle.putString("wkId", recordResultActivity.wkId);
                bundle.putString("wkName", recordResultActivity.wkName);
                bundle.putString("article", recordResultActivity.recordContent);
                // Only domain id "000002" opens CounterfeitResultActivity. Every other value,
                // including null, opens CreateResultActivity, because equals is called on the
                // constant. For example, doMainId "000001" opens CreateResultActivity.
                if ("000002".equals(recordResultActivity.doMainId)) {
                    recordResultActivity.launchActivityWithBundle(CounterfeitResultActivity.class, bundle);
                    return;
                } else {
                    recordResultActivity.launchActivityWithBundle(CreateResultActivity.class, bundle);
                    return;
                }
            case 10:
                SensitiveResultActivity sensitiveResultActivity = (SensitiveResultActivity) this.target;
                // Copies the result editor's text; if the text is empty, no toast is shown at all.
                String obj = ((SensitiveResultBinding) sensitiveResultActivity.binding).contentEdit.getText().toString();
                if (!TextUtils.isEmpty(obj)) {
                    if (AppUtils.copyToClipboard(sensitiveResultActivity.self, obj)) {
                        ToastUtils.showToast(sensitiveResultActivity, "复制文案成功");
                        return;
                    } else {
                        ToastUtils.showToast(sensitiveResultActivity, "复制文案失败");
                        return;
                    }
                }
                return;
            case 11:
                TextCompareActivity textCompareActivity = (TextCompareActivity) this.target;
                // Clearing asks for confirmation only when there is text; empty input is ignored.
                if (TextUtils.isEmpty(((CompareBinding) textCompareActivity.binding).inputEdit.getText().toString())) {
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(textCompareActivity.self);
                confirmDialog.titleText = "提示";
                confirmDialog.messageText = "确定清空内容？";
                // TextCompareClearListener receives the activity and the value 2, and it does the
                // clearing once the user confirms.
                confirmDialog.setOnClickBottomListener(new TextCompareClearListener(textCompareActivity, 2));
                confirmDialog.show();
                return;
            case 12:
                TextExpandActivity textExpandActivity = (TextExpandActivity) this.target;
                // The input text is stored in unusedText before the empty check runs.
                textExpandActivity.unusedText = ((TextExpandBinding) textExpandActivity.binding).inputEdit.getText().toString();
                if (TextUtils.isEmpty(textExpandActivity.unusedText)) {
                    return;
                }
                ConfirmDialog confirmDialog2 = new ConfirmDialog(textExpandActivity.self);
                confirmDialog2.titleText = "提示";
                confirmDialog2.messageText = "确定清空内容？";
                confirmDialog2.setOnClickBottomListener(new TextExpandClearListener(textExpandActivity));
                confirmDialog2.show();
                return;
            case 13:
                TextKeywordActivity textKeywordActivity = (TextKeywordActivity) this.target;
                // Same confirm-before-clear flow as the compare screen, with
                // TextKeywordClearCallback doing the clearing.
                if (TextUtils.isEmpty(((TextKeywordBinding) textKeywordActivity.binding).inputEdit.getText().toString())) {
                    return;
                }
                ConfirmDialog confirmDialog3 = new ConfirmDialog(textKeywordActivity.self);
                confirmDialog3.titleText = "提示";
                confirmDialog3.messageText = "确定清空内容？";
                confirmDialog3.setOnClickBottomListener(new TextKeywordClearCallback(textKeywordActivity));
                confirmDialog3.show();
                return;
            case 14:
                UpdateActivity updateActivity = (UpdateActivity) this.target;
                // Creates the download directory first when it does not exist, so startDownload
                // runs with the directory in place.
                if (!StorageUtils.fileExists(updateActivity.downloadDir)) {
                    StorageUtils.createDir(updateActivity.downloadDir);
                }
                updateActivity.startDownload();
                return;
            case 15:
                // Same removeAndFinish exit as the background music screen.
                BaseActivity baseActivity2 = (WorksActivity) this.target;
                baseActivity2.removeAndFinish();
                return;
            case 16:
                OptimizedTextFragment writeFragment22 = (OptimizedTextFragment) this.target;
                // Export reads the current editor text into exportType, which is then passed on to
                // exportDoc.
                writeFragment22.exportType = ((CounterfeitBinding) writeFragment22.binding).inputEdit.getText().toString();
                if (TextUtils.isEmpty(writeFragment22.exportType)) {
                    // An empty result shows a toast saying so, and nothing is exported.
                    writeFragment22.showToast("创作结果为空");
                    return;
                } else {
                    // exportDoc receives the fragment, domain id, template, text, the literal "0"
                    // and companyType; how they are used is decided in the view model.
                    writeFragment22.worksViewModel.exportDoc(writeFragment22, writeFragment22.doMainId, writeFragment22.template, writeFragment22.exportType, "0", writeFragment22.companyType);
                    return;
                }
            case 17:
                FileTranscribeFragment fileTranscribeFragment = (FileTranscribeFragment) this.target;
                // Without storage permission, the "refuse_storage" preference picks the dialog. If
                // it is true, the authorization dialog shows a message from resources; if it is
                // false or unset, the permission request dialog appears. In both cases the import
                // screen does not open on this click.
                if (!AppUtils.hasStoragePermission(fileTranscribeFragment.activity)) {
                    if (UserPrefs.getBooleanPref(fileTranscribeFragment.activity, "refuse_storage", false)) {
                        fileTranscribeFragment.showAuthorizationDialog(fileTranscribeFragment.getResources().getString(2131755057));
                        return;
                    } else {
                        fileTranscribeFragment.showStoragePermissionDialog();
                        return;
                    }
                }
                // With permission, opens ImportAudioActivity under request code 400.
                fileTranscribeFragment.startActivityForResult(400, ImportAudioActivity.class);
                return;
            case 18:
                TextRecognitionFragment textRecognitionFragment = (TextRecognitionFragment) this.target;
                // Same permission gate as audio import; with permission it opens
                // ImportDocumentActivity under request code 500.
                if (!AppUtils.hasStoragePermission(textRecognitionFragment.activity)) {
                    if (UserPrefs.getBooleanPref(textRecognitionFragment.activity, "refuse_storage", false)) {
                        textRecognitionFragment.showAuthorizationDialog(textRecognitionFragment.getResources().getString(2131755057));
                        return;
                    } else {
                        textRecognitionFragment.showStoragePermissionDialog();
                        return;
                    }
                }
                textRecognitionFragment.startActivityForResult(500, ImportDocumentActivity.class);
                return;
            case 19:
                VideoTranscribeFragment fileTranscribeFragment2 = (VideoTranscribeFragment) this.target;
                // Same permission gate; with permission the fragment's own video picker runs.
                if (!AppUtils.hasStoragePermission(fileTranscribeFragment2.activity)) {
                    if (UserPrefs.getBooleanPref(fileTranscribeFragment2.activity, "refuse_storage", false)) {
                        fileTranscribeFragment2.showAuthorizationDialog(fileTranscribeFragment2.getResources().getString(2131755057));
                        return;
                    } else {
                        fileTranscribeFragment2.showStoragePermissionDialog();
                        return;
                    }
                }
                fileTranscribeFragment2.pickVideo();
                return;
            case 20:
                LocalMusicFragment localMusicFragment = (LocalMusicFragment) this.target;
                // Resetting the search stops any playback first, then empties the search box and
                // hides the clear button.
                localMusicFragment.stopPlayback();
                ((MusicOfflineBinding) localMusicFragment.binding).searchEdit.setText("");
                ((MusicOfflineBinding) localMusicFragment.binding).clearButton.setVisibility(8);
                // Puts the full musicList back into the adapter, replacing any filtered results.
                localMusicFragment.musicAdapter.setNewInstance(localMusicFragment.musicList);
                return;
            case 21:
                RecordChatFragment recordChatFragment = (RecordChatFragment) this.target;
                // Returns to MainActivity with "position" set to 3 in the extras.
                Bundle positionBundle = new Bundle();
                positionBundle.putInt("position", 3);
                recordChatFragment.startActivityWithExtras(MainActivity.class, positionBundle);
                return;
            case 22:
                AudioToTextFragment audioToTextFragment = (AudioToTextFragment) this.target;
                // Same confirm-before-clear flow, using the fragment's activity as the dialog
                // context and InputClearCallback to clear.
                if (TextUtils.isEmpty(((AudioToTextBinding) audioToTextFragment.binding).inputEdit.getText().toString())) {
                    return;
                }
                ConfirmDialog confirmDialog4 = new ConfirmDialog(audioToTextFragment.activity);
                confirmDialog4.titleText = "提示";
                confirmDialog4.messageText = "确定清空内容？";
                confirmDialog4.setOnClickBottomListener(new InputClearCallback(audioToTextFragment));
                confirmDialog4.show();
                return;
            case 23:
                AgreementDialog agreementDialog = (AgreementDialog) this.target;
                // Only dismisses the dialog.
                agreementDialog.dismiss();
                return;
            case 24:
                AuditionNumFragment auditionNumFragment = (AuditionNumFragment) this.target;
                // Dismisses first. A listener, when set, must be a VipUpgradeCallback, and it
                // opens the VIP page.
                auditionNumFragment.dismiss();
                AuditionNumFragment.OnAuditionNumClickListener onAuditionNumClickListener = auditionNumFragment.auditionNumListener;
                if (onAuditionNumClickListener != null) {
                    ((VipUpgradeCallback) onAuditionNumClickListener).openVipPage();
                    return;
                }
                return;
            case 25:
                AuditionTimesZeroFragment auditionTimesZeroFragment = (AuditionTimesZeroFragment) this.target;
                auditionTimesZeroFragment.dismiss();
                // After dismissing, records a tracking event labelled "取消" (cancel).
                ToastUtils.trackEvent("取消");
                return;
            case 26:
                BindParentDialog bindParentDialog = (BindParentDialog) this.target;
                // The invite code is trimmed, so "  ab12 " becomes "ab12". A code of only spaces
                // counts as empty and shows a prompt toast while the dialog stays open.
                String trim = ((BindPidBinding) bindParentDialog.binding).inputEdit.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    bindParentDialog.showToast("请输入邀请码");
                    return;
                }
                // The dialog closes only once a non-empty code has been entered.
                bindParentDialog.dismiss();
                BindParentDialog.BindPidListener bindPidListener = bindParentDialog.listener;
                if (bindPidListener != null) {
                    // The listener must be an ActionDispatcher whose target is a MineFragment.
                    // That fragment shows a progress message and asks its view model to bind the
                    // parent with the trimmed code.
                    MineFragment mineFragment = (MineFragment) ((ActionDispatcher) bindPidListener).target;
                    mineFragment.showMessage("绑定上级...");
                    mineFragment.viewModel.bindParent(mineFragment, trim);
                    return;
                }
                return;
            case 27:
                CenterTextFragment centerTextFragment = (CenterTextFragment) this.target;
                // Only dismisses.
                centerTextFragment.dismiss();
                return;
            case 28:
                ExportOptionsFragment exportOptionsFragment = (ExportOptionsFragment) this.target;
                // dismiss runs before the listener, which is optional.
                exportOptionsFragment.dismiss();
                ExportOptionsFragment.ExportListener exportListener = exportOptionsFragment.exportListener;
                if (exportListener != null) {
                    // Image export is left entirely to the listener.
                    exportListener.onExportImage();
                    return;
                }
                return;
            default:
                // Reached by any type not listed above, so the target must be an
                // ExportFormatSheet.
                ExportFormatSheet exportFormatSheet = (ExportFormatSheet) this.target;
                exportFormatSheet.dismiss();
                ExportFormatSheet.ExportFormatListener exportFormatListener = exportFormatSheet.exportListener;
                if (exportFormatListener != null) {
                    // The listener must be a DubExportFormatListener. Its owning DubListFragment
                    // gets export type "mp4" before the share dialog opens, so the dialog sees the
                    // new type.
                    DubListFragment dubListFragment = ((DubExportFormatListener) exportFormatListener).owner;
                    dubListFragment.exportType = "mp4";
                    DubListFragment.showShareDialog(dubListFragment);
                    return;
                }
                return;
        }
    }
}
