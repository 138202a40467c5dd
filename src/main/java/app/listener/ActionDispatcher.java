/*
 * Routes many unrelated callbacks through one class: each instance stores a kind number and a
 * target object, and every callback casts the target to the screen, dialog or listener type it
 * expects. Three callbacks serve several screens and use kind to choose the branch: row taps,
 * answer picks and row child-button taps. The other callbacks ignore kind and always treat the
 * target as one fixed type. An instance whose target does not match the callback it is registered
 * for fails with a ClassCastException on the first call. Most branches write the result straight
 * into the target's public fields and then refresh its adapter, binding or dialog.
 */
package app.listener;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elbeza.write.melonai.bean.AideResponse;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.bean.CouponResponse;
import com.elbeza.write.melonai.bean.CreateWorksBean;
import com.elbeza.write.melonai.bean.InterestResponse;
import com.elbeza.write.melonai.bean.ReportTagBean;
import com.elbeza.write.melonai.bean.SmartInfoResponse;
import com.elbeza.write.melonai.bean.VipPriceModel;
import com.elbeza.write.melonai.control.activity.InterestActivity;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import com.elbeza.write.melonai.control.activity.RecordResultActivity;
import com.elbeza.write.melonai.control.activity.ReportActivity;
import com.elbeza.write.melonai.control.activity.SpeakerActivity;
import com.elbeza.write.melonai.control.activity.TextConvertActivity;
import com.elbeza.write.melonai.control.activity.TextExpandActivity;
import com.elbeza.write.melonai.control.activity.TextKeywordActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import com.elbeza.write.melonai.control.activity.TextTranslateActivity;
import app.base.PermissionFragment;
import app.util.CommonUtils2;
import databinding.InterestBinding;
import app.binding.ConvertBinding;
import app.binding.TextExpandBinding;
import app.databinding.TextKeywordBinding;
import app.binding.TtsSettingBinding;
import app.databinding.TextTranslateBinding;
import app.dialog.AnswerPickerFragment;
import app.dialog.BindParentDialog;
import app.dialog.CouponDialog;
import app.dialog.CouponSheet;
import app.dialog.ExportOptionsFragment;
import app.dialog.MoreDialogFragment;
import app.dialog.TwoButtonDialog;
import app.dialog.WheelPickerFragment;
import app.ui.AiChatFragment;
import app.ui.AideListFragment;
import app.ui.ChatSmartIdCallback;
import app.ui.ExportCallback;
import app.ui.ExportChoiceListener;
import app.ui.LocalMusicFragment;
import app.ui.RecordListFragment;
import app.ui.VoiceMakeFragment;
import app.ui.WriteFragment;
import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.api.VideoWatermarkMapper;
import okhttp3.Call;
import okhttp3.EventListener;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.DayHourTimer;
import app.util.UserPrefs;
import app.viewmodel.AiWriteViewModel;
import app.viewmodel.AssistantTextCallback;

public final class ActionDispatcher implements OnItemClickListener, Consumer, AnswerPickerFragment.OnAnswerClickListener, WheelPickerFragment.WheelPickerListener, OnItemChildClickListener, CouponDialog.BottomClickListener, FFmpegSessionCompleteCallback, BindParentDialog.BindPidListener, ObservableOnSubscribe, DayHourTimer.OnTimerFinishListener, EventListener.Factory {
    /**
     * Chooses the branch in onItemClick, onAnswerClick and onItemChildClick; every other callback
     * ignores it.
     */
    public final int kind;
    /**
     * The screen, dialog or listener a callback acts on; it is held as Object and cast inside each
     * method, so the kind/target pairing must match the interface the instance is handed to.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Emits exactly one Boolean, TRUE when the music list ends up non-empty and FALSE otherwise,
     * and never calls onComplete or onError, so a subscriber must act on the first value.
     */
    @Override
    public final void subscribe(ObservableEmitter callback) {
        LocalMusicFragment fragment = (LocalMusicFragment) this.target;
        int initialIndex = LocalMusicFragment.INITIAL_INDEX;
        fragment.getClass();
        try {
            // Scanning happens only when the storage state is "mounted"; otherwise musicList is
            // neither cleared nor rescanned, and the size check below reports whatever it already
            // held.
            if (Environment.getExternalStorageState().equals("mounted")) {
                // Entries from an earlier scan are dropped before the two fixed paths and the
                // storage root are scanned again.
                fragment.musicList.clear();
                // File.listFiles returns null for a missing or unreadable directory, so the scan
                // helpers can receive null here.
                fragment.scanFiles(new File(fragment.wechatPathForInit).listFiles());
                fragment.scanFiles(new File(fragment.qqPathForInit).listFiles());
                fragment.scanDirectory(Environment.getExternalStorageDirectory().listFiles());
            }
            if (fragment.musicList.size() > 0) {
                callback.onNext(Boolean.TRUE);
            } else {
                callback.onNext(Boolean.FALSE);
            }
        } catch (Exception e) {
            // A failed scan is printed and not rethrown; FALSE still ends the loading state.
            e.printStackTrace();
            callback.onNext(Boolean.FALSE);
        }
    }

    @Override
    public final void apply(FFmpegSession audioTask) {
        // Posts the follow-up to the activity's UI thread as MultiTaskRunnable selector 4,
        // carrying the fragment and the finished FFmpeg session.
        PermissionFragment fragment = (VoiceMakeFragment) this.target;
        int defaultMode = VoiceMakeFragment.DEFAULT_MODE;
        fragment.activity.runOnUiThread(new MultiTaskRunnable(4, fragment, audioTask));
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int kind = this.kind;
        int index = 0;
        switch (kind) {
            case 0:
                InterestActivity activity = (InterestActivity) this.target;
                // The bounds check against interests skips taps on an empty or shorter list; the
                // row object itself is taken from the adapter's data at the same position.
                if (activity.interests.size() != 0 && position >= 0 && position < activity.interests.size()) {
                    InterestResponse interestResponse = (InterestResponse) baseQuickAdapter.getData().get(position);
                    // Toggling keeps items equal to the set of selected interests: deselecting
                    // removes the object if present, selecting appends it.
                    if (interestResponse.isSelected()) {
                        interestResponse.setSelected(false);
                        if (activity.items.contains(interestResponse)) {
                            activity.items.remove(interestResponse);
                        }
                    } else {
                        interestResponse.setSelected(true);
                        activity.items.add(interestResponse);
                    }
                    activity.interestAdapter.notifyDataSetChanged();
                    // The next button gets one background while at least one interest is selected
                    // and another when none is.
                    if (activity.items.size() > 0) {
                        ((InterestBinding) activity.binding).btnNext.setBackgroundResource(2131165485);
                        return;
                    } else {
                        ((InterestBinding) activity.binding).btnNext.setBackgroundResource(2131165392);
                        return;
                    }
                }
                return;
            case 1:
                OpenVipActivity openVipActivity = (OpenVipActivity) this.target;
                int defaultIndex = OpenVipActivity.DEFAULT_INDEX;
                openVipActivity.getClass();
                // The tapped plan becomes the current selection; getRmb must parse as a double, or
                // parseDouble throws NumberFormatException, or NullPointerException if it is null.
                VipPriceModel vipPriceModel = (VipPriceModel) baseQuickAdapter.getData().get(position);
                openVipActivity.duration = vipPriceModel.getTime();
                openVipActivity.vipTypeCode = vipPriceModel.getViptype();
                openVipActivity.rmbPrice = Double.parseDouble(vipPriceModel.getRmb());
                vipPriceModel.getRmb();
                // Single selection: only the row at position stays selected and every other plan
                // in vipPriceList is cleared.
                while (index < openVipActivity.vipPriceList.size()) {
                    if (index == position) {
                        openVipActivity.vipPriceList.get(index).setSelected(true);
                    } else {
                        openVipActivity.vipPriceList.get(index).setSelected(false);
                    }
                    index++;
                }
                baseQuickAdapter.notifyDataSetChanged();
                // Plan codes "1" to "4" each log an event naming their plan; any other code logs
                // none.
                if ("1".equals(openVipActivity.vipTypeCode)) {
                    ToastUtils.trackClick("包月会员");
                } else if ("2".equals(openVipActivity.vipTypeCode)) {
                    ToastUtils.trackClick("包季会员");
                } else if ("3".equals(openVipActivity.vipTypeCode)) {
                    ToastUtils.trackClick("包年会员");
                } else if ("4".equals(openVipActivity.vipTypeCode)) {
                    ToastUtils.trackClick("永久会员");
                }
                // The pay button text is only recomputed when a coupon is already chosen; with
                // none, the text is left as it was.
                CouponResponse couponResponse = openVipActivity.selectedCoupon;
                if (couponResponse != null) {
                    double price = openVipActivity.rmbPrice;
                    // The coupon applies only when the plan price is at least both originalPrice
                    // and currentPrice, the discount amount shown on the button.
                    if (price >= openVipActivity.originalPrice && price >= openVipActivity.currentPrice) {
                        couponResponse.setSelected(true);
                        // Example: rmbPrice 68.0 and currentPrice 10.0 give 58.0, cast to 58; the
                        // cast truncates, so 68.5 minus 10.0 also gives 58.
                        int payPrice = (int) (openVipActivity.rmbPrice - openVipActivity.currentPrice);
                        // Members get renewal wording and non-members opening wording; a member
                        // whose vipLevel is "4" gets a fixed text with no price at all.
                        if (UserPrefs.isVip(openVipActivity.self)) {
                            if ("4".equals(openVipActivity.vipLevel)) {
                                openVipActivity.setPayButtonText("永久会员");
                            } else {
                                // The button reads the amount to pay, payPrice, followed by the
                                // discount, with currentPrice also truncated to an int.
                                StringBuilder renewText = app.util.StringUtils.builder("以", payPrice, "元续费（优惠");
                                renewText.append((int) openVipActivity.currentPrice);
                                renewText.append("元)");
                                openVipActivity.setPayButtonText(renewText.toString());
                            }
                        } else {
                            StringBuilder openText = app.util.StringUtils.builder("以", payPrice, "元开通（优惠");
                            openText.append((int) openVipActivity.currentPrice);
                            openText.append("元)");
                            openVipActivity.setPayButtonText(openText.toString());
                        }
                    } else {
                        // When the plan is too cheap for the coupon, the coupon is deselected and
                        // the button falls back to plain wording with no amounts.
                        couponResponse.setSelected(false);
                        if (UserPrefs.isVip(openVipActivity.self)) {
                            if ("4".equals(openVipActivity.vipLevel)) {
                                openVipActivity.setPayButtonText("永久会员");
                            } else {
                                openVipActivity.setPayButtonText("立即续费");
                            }
                        } else {
                            openVipActivity.setPayButtonText("立即开通");
                        }
                    }
                    // Only the coupon list is refreshed here, because the plan list was already
                    // refreshed after the selection loop.
                    openVipActivity.couponAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 3:
                ReportActivity reportActivity = (ReportActivity) this.target;
                int maxDescLength = ReportActivity.DEFAULT_CODE;
                reportActivity.getClass();
                // Report tags allow several selections at once: the tapped tag flips, then
                // selectedTags is rebuilt from every selected tag's id in tagList order.
                ReportTagBean reportTagBean = (ReportTagBean) baseQuickAdapter.getData().get(position);
                if (reportTagBean.isSelected()) {
                    reportTagBean.setSelected(false);
                } else {
                    reportTagBean.setSelected(true);
                }
                // A new list is assigned on each tap, so a reference kept to the previous
                // selectedTags does not see this change.
                reportActivity.selectedTags = new ArrayList<>();
                // The flipped bean comes from the adapter's data while this scan reads tagList, so
                // the new state is only counted when both hold the same objects.
                while (index < reportActivity.tagList.size()) {
                    if (reportActivity.tagList.get(index).isSelected()) {
                        reportActivity.selectedTags.add(reportActivity.tagList.get(index).getStagid());
                    }
                    index++;
                }
                baseQuickAdapter.notifyDataSetChanged();
                return;
            case 4:
                SpeakerActivity speakerActivity = (SpeakerActivity) this.target;
                // The bounds check is against tags, the list of category tabs; an empty list or an
                // out-of-range position does nothing.
                if (speakerActivity.tags.size() != 0 && position >= 0 && position < speakerActivity.tags.size()) {
                    // Any preview playing from the old category is stopped before the category
                    // changes.
                    speakerActivity.stopPlaying();
                    speakerActivity.category = speakerActivity.tags.get(position).getCattype();
                    for (int i = 0; i < speakerActivity.tags.size(); i++) {
                        if (i == position) {
                            speakerActivity.tags.get(i).setSelected(true);
                        } else {
                            speakerActivity.tags.get(i).setSelected(false);
                        }
                    }
                    speakerActivity.tabAdapter.notifyDataSetChanged();
                    // The chosen tab position is stored under the key selected_speaker_position.
                    UserPrefs.putIntPref(speakerActivity.self, position, "selected_speaker_position");
                    // Paging is reset to page 1 with an empty lastId and a cleared speakers list
                    // before loadSpeakers runs, so the call starts from the first page and
                    // speakers from the old category are not kept.
                    speakerActivity.page = 1;
                    speakerActivity.lastId = "";
                    speakerActivity.speakers.clear();
                    speakerActivity.loadSpeakers();
                    return;
                }
                return;
            default:
                AiChatFragment aiChatFragment = (AiChatFragment) this.target;
                int noFlag = AiChatFragment.NO_FLAG;
                aiChatFragment.getClass();
                // Any other kind treats the row as a SmartInfoResponse; a message is shown first,
                // then createChat is asked for a chat with that smartid and the fragment's
                // smartType.
                String smartid = ((SmartInfoResponse) baseQuickAdapter.getData().get(position)).getSmartid();
                aiChatFragment.showMessage(aiChatFragment.getResources().getString(2131755245));
                aiChatFragment.chatViewModel.createChat(aiChatFragment, smartid, aiChatFragment.smartType);
                return;
        }
    }

    @Override
    public final void onConfirm() {
        ((CouponDialog) this.target).dismiss();
    }

    @Override
    public final void accept(Object obj) {
        // Expects a Throwable, and any other value fails the cast; the error is not inspected, and
        // the only effect is hiding the loading indicator.
        RecordResultActivity activity = (RecordResultActivity) this.target;
        Throwable th = (Throwable) obj;
        int defaultCode = RecordResultActivity.DEFAULT_CODE;
        activity.getClass();
        CommonUtils2.dismissLoading();
    }

    @Override
    public final EventListener create(Call call) {
        // OkHttp asks this factory for a listener per call, and every call gets the same target
        // instance, so that one listener receives events from all calls built with it.
        return (EventListener) this.target;
    }

    @Override
    public final void onTimerFinish() {
        ((CouponSheet) this.target).dismiss();
    }

    /**
     * Kind 8: the language picked in the wheel becomes the translation target and is shown.
     */
    @Override
    public final void onClickBottomListener(String data) {
        TextTranslateActivity textTranslateActivity = (TextTranslateActivity) this.target;
        // The field and the visible label get the same value, so the screen shows exactly the
        // language that is stored.
        textTranslateActivity.targetLanguage = data;
        ((TextTranslateBinding) textTranslateActivity.binding).targetLanguageText.setText(data);
    }

    @Override
    public final void onAnswerClick(AnswerResponse answerResponse) {
        // Applies a picked answer profile to one of four editors: kind 5 text convert, 6 text
        // expand, 7 keyword, and any other kind the write fragment. Each branch stores the answer
        // and its maxword limit, shows the company name, saves companytype, recounts the input and
        // shows the icon.
        int kind = this.kind;
        if (kind == 5) {
            TextConvertActivity textConvertActivity = (TextConvertActivity) this.target;
            textConvertActivity.currentAnswer = answerResponse;
            // maxWords is replaced before the recount below, so the label is rebuilt against the
            // new limit.
            textConvertActivity.maxWords = answerResponse.getMaxword();
            ((ConvertBinding) textConvertActivity.binding).tvCompanyName.setText(textConvertActivity.currentAnswer.getCompanyname());
            String companytype = textConvertActivity.currentAnswer.getCompanytype();
            textConvertActivity.companyType = companytype;
            // All four branches write the same company_type preference, so the last answer picked
            // on any of these screens overwrites it.
            UserPrefs.putStringPref(textConvertActivity.self, "company_type", companytype);
            String content = ((ConvertBinding) textConvertActivity.binding).etContent.getText().toString();
            // The count is the input length with whitespace removed, shown against maxWords / 2; a
            // maxword of 1000 shows a limit of 500, and 1001 also gives 500 through integer
            // division. Empty input leaves wordCount and the label unchanged.
            if (!TextUtils.isEmpty(content)) {
                int length = AppUtils.removeWhitespace(content).length();
                textConvertActivity.wordCount = length;
                ((ConvertBinding) textConvertActivity.binding).tvWordCount.setText(String.format(textConvertActivity.getResources().getString(2131755531), Integer.valueOf(textConvertActivity.wordCount), Integer.valueOf(textConvertActivity.maxWords / 2)));
            }
            // With an icon URL, Glide center-crops and then circle-crops it and keeps the fetched
            // data in its disk cache, using one drawable as both placeholder and error image;
            // without a URL that drawable is set directly.
            if (!TextUtils.isEmpty(answerResponse.getIcon())) {
                ((com.bumptech.glide.RequestBuilder) app.util.GlideUtils.circleCrop((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(textConvertActivity.self).load(answerResponse.getIcon()).centerCrop()).placeholder(2131558421)).error(2131558421)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(((ConvertBinding) textConvertActivity.binding).ivCompanyIcon);
            } else {
                ((ConvertBinding) textConvertActivity.binding).ivCompanyIcon.setImageResource(2131558421);
            }
        } else if (kind == 6) {
            TextExpandActivity textExpandActivity = (TextExpandActivity) this.target;
            textExpandActivity.selectedAnswer = answerResponse;
            textExpandActivity.maxWords = answerResponse.getMaxword();
            ((TextExpandBinding) textExpandActivity.binding).tvCompanyName.setText(textExpandActivity.selectedAnswer.getCompanyname());
            String companytype2 = textExpandActivity.selectedAnswer.getCompanytype();
            textExpandActivity.companyType = companytype2;
            UserPrefs.putStringPref(textExpandActivity.self, "company_type", companytype2);
            String content2 = ((TextExpandBinding) textExpandActivity.binding).etContent.getText().toString();
            if (!TextUtils.isEmpty(content2)) {
                int length2 = AppUtils.removeWhitespace(content2).length();
                textExpandActivity.wordCount = length2;
                ((TextExpandBinding) textExpandActivity.binding).tvWordCount.setText(String.format(textExpandActivity.getResources().getString(2131755531), Integer.valueOf(textExpandActivity.wordCount), Integer.valueOf(textExpandActivity.maxWords / 2)));
            }
            if (!TextUtils.isEmpty(answerResponse.getIcon())) {
                ((com.bumptech.glide.RequestBuilder) app.util.GlideUtils.circleCrop((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(textExpandActivity.self).load(answerResponse.getIcon()).centerCrop()).placeholder(2131558421)).error(2131558421)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(((TextExpandBinding) textExpandActivity.binding).ivCompanyIcon);
            } else {
                ((TextExpandBinding) textExpandActivity.binding).ivCompanyIcon.setImageResource(2131558421);
            }
        } else if (kind != 7) {
            // Any kind other than 5, 6 and 7 arrives here; this branch uses the fragment's
            // activity as context and shows the icon before recounting the input.
            WriteFragment writeFragment = (WriteFragment) this.target;
            writeFragment.selectedAnswer = answerResponse;
            writeFragment.maxWords = answerResponse.getMaxword();
            ((TtsSettingBinding) writeFragment.binding).tvCompanyName.setText(writeFragment.selectedAnswer.getCompanyname());
            String companytype3 = writeFragment.selectedAnswer.getCompanytype();
            writeFragment.companyType = companytype3;
            UserPrefs.putStringPref(writeFragment.activity, "company_type", companytype3);
            if (!TextUtils.isEmpty(answerResponse.getIcon())) {
                ((com.bumptech.glide.RequestBuilder) app.util.GlideUtils.circleCrop((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(writeFragment.activity).load(answerResponse.getIcon()).centerCrop()).placeholder(2131558421)).error(2131558421)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(((TtsSettingBinding) writeFragment.binding).ivCompanyIcon);
            } else {
                ((TtsSettingBinding) writeFragment.binding).ivCompanyIcon.setImageResource(2131558421);
            }
            String content3 = ((TtsSettingBinding) writeFragment.binding).etContent.getText().toString();
            if (!TextUtils.isEmpty(content3)) {
                int length3 = AppUtils.removeWhitespace(content3).length();
                writeFragment.wordCount = length3;
                ((TtsSettingBinding) writeFragment.binding).tvWordCount.setText(String.format(writeFragment.getResources().getString(2131755531), Integer.valueOf(writeFragment.wordCount), Integer.valueOf(writeFragment.maxWords / 2)));
            }
        } else {
            // Kind 7 behaves like kinds 5 and 6 but writes into the keyword screen's binding.
            TextKeywordActivity textKeywordActivity = (TextKeywordActivity) this.target;
            textKeywordActivity.selectedAnswer = answerResponse;
            textKeywordActivity.maxWords = answerResponse.getMaxword();
            ((TextKeywordBinding) textKeywordActivity.binding).tvCompanyName.setText(textKeywordActivity.selectedAnswer.getCompanyname());
            String companytype4 = textKeywordActivity.selectedAnswer.getCompanytype();
            textKeywordActivity.companyType = companytype4;
            UserPrefs.putStringPref(textKeywordActivity.self, "company_type", companytype4);
            String content4 = ((TextKeywordBinding) textKeywordActivity.binding).etContent.getText().toString();
            if (!TextUtils.isEmpty(content4)) {
                int length4 = AppUtils.removeWhitespace(content4).length();
                textKeywordActivity.wordCount = length4;
                ((TextKeywordBinding) textKeywordActivity.binding).tvWordCount.setText(String.format(textKeywordActivity.getResources().getString(2131755531), Integer.valueOf(textKeywordActivity.wordCount), Integer.valueOf(textKeywordActivity.maxWords / 2)));
            }
            if (!TextUtils.isEmpty(answerResponse.getIcon())) {
                ((com.bumptech.glide.RequestBuilder) app.util.GlideUtils.circleCrop((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(textKeywordActivity.self).load(answerResponse.getIcon()).centerCrop()).placeholder(2131558421)).error(2131558421)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(((TextKeywordBinding) textKeywordActivity.binding).ivCompanyIcon);
            } else {
                ((TextKeywordBinding) textKeywordActivity.binding).ivCompanyIcon.setImageResource(2131558421);
            }
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (this.kind != 9) {
            RecordListFragment recordListFragment = (RecordListFragment) this.target;
            // The row's work id, name and source id are stored on the fragment before the view id
            // is checked, so they are updated even when the tapped view matches neither button.
            if (recordListFragment.recordList.size() != 0 && position >= 0 && position < recordListFragment.recordList.size()) {
                CreateWorksBean createWorksBean = (CreateWorksBean) baseQuickAdapter.getData().get(position);
                recordListFragment.worksBean = createWorksBean;
                // worksTitle holds the work id, not its name, so the export listener receives the
                // id, and the more-options callback gets both the id and the name from
                // fileNamePrefix.
                recordListFragment.worksTitle = createWorksBean.getWkid();
                recordListFragment.fileNamePrefix = recordListFragment.worksBean.getWkname();
                recordListFragment.sourceId = recordListFragment.worksBean.getPhysiid();
                int viewId = view.getId();
                // Which dialog opens depends only on the tapped view id: one id opens the export
                // options and the other the more menu; any other child view does nothing beyond
                // the field updates above.
                if (viewId == 2131231104) {
                    String str = recordListFragment.worksTitle;
                    ExportChoiceListener exportListener = new ExportChoiceListener(recordListFragment, str);
                    ExportOptionsFragment exportFragment = ExportOptionsFragment.newInstance();
                    exportFragment.setOnExportClickListener(exportListener);
                    exportFragment.show(recordListFragment.getChildFragmentManager(), "ExportDialogFragment");
                } else if (viewId == 2131231112) {
                    String str2 = recordListFragment.worksTitle;
                    String str3 = recordListFragment.fileNamePrefix;
                    ExportCallback callback = new ExportCallback(recordListFragment, str2, str3);
                    MoreDialogFragment moreDialogFragment = new MoreDialogFragment();
                    moreDialogFragment.setArguments(new Bundle());
                    moreDialogFragment.setOnMoreClickListener(callback);
                    moreDialogFragment.show(recordListFragment.getChildFragmentManager(), "MoreDialogFragment");
                }
            }
        } else {
            AideListFragment aideListFragment = (AideListFragment) this.target;
            int defaultZero = AideListFragment.DEFAULT_ZERO;
            aideListFragment.getClass();
            AideResponse aideResponse = (AideResponse) baseQuickAdapter.getData().get(position);
            String smartid = aideResponse.getSmartid();
            int viewId = view.getId();
            // Both buttons first require hasStoragePermission; without it goLogin is called and
            // nothing else happens.
            if (viewId == 2131231099) {
                if (!aideListFragment.hasStoragePermission()) {
                    aideListFragment.goLogin();
                    return;
                }
                // The confirm dialog takes its title and both button labels from string resources,
                // and its callback receives smartid through ChatSmartIdCallback.
                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(aideListFragment.activity);
                twoButtonDialog.titleText = aideListFragment.getResources().getString(2131755433);
                twoButtonDialog.rightButtonText = aideListFragment.getResources().getString(2131755119);
                twoButtonDialog.leftButtonText = aideListFragment.getResources().getString(2131755432);
                twoButtonDialog.setOnClickBottomListener(new ChatSmartIdCallback(aideListFragment, smartid));
                twoButtonDialog.show();
            } else if (viewId == 2131231109) {
                if (!aideListFragment.hasStoragePermission()) {
                    aideListFragment.goLogin();
                    return;
                }
                // The message shown depends on the row's like state at the moment of the tap;
                // isLike on the row is not changed here.
                if (aideResponse.isLike()) {
                    aideListFragment.showMessage(aideListFragment.getResources().getString(2131755238));
                } else {
                    aideListFragment.showMessage(aideListFragment.getResources().getString(2131755250));
                }
                AiWriteViewModel aiWriteViewModel = aideListFragment.viewModel;
                aiWriteViewModel.getClass();
                int defaultValue = ResponseParser.DEFAULT_VALUE;
                // likeSmart is sent with smartid as its only parameter; the response passes
                // through VideoWatermarkMapper selector 15, runs on the io scheduler and is
                // delivered on the main thread.
                HashMap params = app.util.MapBuilder.of("smartid", smartid);
                Observable request = RetrofitProvider.getApiService().likeSmart(params);
                VideoWatermarkMapper mapper = new VideoWatermarkMapper(15);
                request.getClass();
                Observable observable = request.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // The observable is wrapped with the scope source that AutoDisposeProvider.from
                // returns for the fragment, and AssistantTextCallback receives the view model in
                // both of its arguments.
                SourceHolder scope = AutoDisposeProvider.from(aideListFragment);
                AssistantTextCallback callback = new AssistantTextCallback(aiWriteViewModel, aiWriteViewModel);
                new ScopedObservable<>(observable, scope.source).subscribe(callback);
            }
        }
    }
}
