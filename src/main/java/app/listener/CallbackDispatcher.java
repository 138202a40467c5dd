/*
 * Routes callbacks from list adapters, dialogs, a wheel picker and an RxJava stream into one of
 * many screens. Each instance holds a fixed kind number and a target object. Most callback methods
 * switch on kind, cast target to the screen type for that branch, and then change that screen's
 * fields, views, media player or navigation. The instance keeps no state beyond those two final
 * fields, so everything a branch reads (lists, bindings, adapters, players) must already be set on
 * the target when the callback fires. onItemSelected is the exception: it ignores kind and always
 * treats target as a wheel picker.
 */
package app.listener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.wx.wheelview.widget.WheelView;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.bean.BgMusicBean;
import com.elbeza.write.melonai.bean.ChatListBean;
import com.elbeza.write.melonai.bean.CoverBean;
import com.elbeza.write.melonai.bean.CreateTypeResponse;
import com.elbeza.write.melonai.bean.LocalMusicBean;
import com.elbeza.write.melonai.bean.ReportResponse;
import com.elbeza.write.melonai.bean.SpeakerBean;
import com.elbeza.write.melonai.bean.WithdrawResponse;
import com.elbeza.write.melonai.bean.WorksBean;
import com.elbeza.write.melonai.control.activity.BatchChatActivity;
import com.elbeza.write.melonai.control.activity.BatchDubActivity;
import com.elbeza.write.melonai.control.activity.BgMusicActivity;
import com.elbeza.write.melonai.control.activity.CreateAideActivity;
import com.elbeza.write.melonai.control.activity.CreateDetailsActivity;
import com.elbeza.write.melonai.control.activity.PopularizeActivity;
import com.elbeza.write.melonai.control.activity.ReportActivity;
import com.elbeza.write.melonai.control.activity.ReportListActivity;
import com.elbeza.write.melonai.control.activity.SpeakerActivity;
import com.elbeza.write.melonai.control.activity.TextAbbrActivity;
import com.elbeza.write.melonai.control.activity.TextAbstractActivity;
import com.elbeza.write.melonai.control.activity.TextContinueActivity;
import com.elbeza.write.melonai.control.activity.TextModifyActivity;
import com.elbeza.write.melonai.control.activity.TextTranslateActivity;
import com.elbeza.write.melonai.control.activity.WithdrawActivity;
import com.elbeza.write.melonai.control.adapter.ChoiceAdapter;

import java.io.IOException;

import io.reactivex.functions.Consumer;
import app.util.CommonUtils2;
import app.databinding.BatchChatBinding;
import databinding.ConfirmBinding;
import app.binding.ContinueBinding;
import app.databinding.ActivityCreateDetailsBinding;
import app.databinding.WorksListBinding;
import app.databinding.OptionDialogBinding;
import app.databinding.TextAbbrBinding;
import app.databinding.TextAbstractBinding;
import app.databinding.TextModifyBinding;
import app.databinding.TextTranslateBinding;
import app.dialog.AnswerPickerFragment;
import app.dialog.MoreActionSheet;
import app.dialog.NumWordsDialog;
import app.dialog.OpenSucceedDialog;
import app.dialog.ToneSelectFragment;
import app.dialog.WheelPickerFragment;
import app.util.ToastUtils;
import app.ui.AudioToTextFragment;
import app.ui.ChatDeleteCallback;
import app.ui.CreateListFragment;
import app.ui.DubListFragment;
import app.ui.VideoTranscribeFragment;
import app.ui.ImportTxtFragment;
import app.ui.LocalMusicFragment;
import app.ui.MusicListFragment;
import app.ui.MusicOnlineFragment;
import app.ui.RecordChatFragment;
import app.util.AppUtils;
import app.util.DateFormatUtils;
import app.util.StorageUtils;
import app.util.UserPrefs;

/**
 * 共用回调监听器：按 kind 把各回调分发到 target 对应的处理逻辑。
 */
public final class CallbackDispatcher implements OnItemClickListener, OnItemChildClickListener, AnswerPickerFragment.OnAnswerClickListener, OpenSucceedDialog.OpenSucceedListener, Consumer, ToneSelectFragment.ToneClickListener, WheelView.OnWheelItemSelectedListener, ChoiceAdapter.OnChoiceClickListener {

    /**
     * Handles one emitted value per call and returns at once; nothing is stored on this object.
     * Each branch only reads fields the target set beforehand and passes them on, so the target
     * must fill them before the stream emits.
     */
    @Override
    public void accept(Object o) {
        // Kinds 15 and 16 and the default branch unbox o as a Boolean, so a null result throws
        // here. Kind 5 receives a Throwable.
        switch (kind) {
            // A text import has finished. The loading layout is hidden first, so it disappears
            // whether the import succeeded or not.
            case 15: {
                ImportTxtFragment t = (ImportTxtFragment) target;
                Boolean isSuccess = (Boolean) o;
                ((WorksListBinding) t.binding).loadingLayout.setVisibility(View.GONE);
                // On false the adapter keeps whatever rows it showed before. Only the loading
                // layout changes.
                if (isSuccess) {
                    // fileList is handed to the adapter as its data, so it must already be filled
                    // when true arrives.
                    t.adapter.setNewInstance(t.fileList);
                }
                return;
            }
            // resultText is read at the moment true arrives, not captured earlier. Whatever
            // produced the flag must have stored the text first.
            case 16: {
                VideoTranscribeFragment t = (VideoTranscribeFragment) target;
                Boolean isSuccess2 = (Boolean) o;
                // A false flag does nothing here: no message is shown and no work is submitted.
                if (isSuccess2) {
                    String txt = t.resultText;
                    t.batchViewModel.submit(t, txt);
                }
                return;
            }
            // This kind only fits a consumer wired to an error path. Any value that is not a
            // Throwable fails the cast.
            case 5: {
                PopularizeActivity t = (PopularizeActivity) target;
                Throwable throwable = (Throwable) o;
                // On any error the loading indicator is dismissed and nothing else changes.
                CommonUtils2.dismissLoading();
                return;
            }
            // The same pattern as kind 16: on true, the output path stored on the fragment is
            // submitted to its view model together with the fragment.
            default: {
                AudioToTextFragment t = (AudioToTextFragment) target;
                Boolean isSuccess3 = (Boolean) o;
                // False is dropped with no feedback.
                if (isSuccess3) {
                    String path = t.outputPath;
                    t.flashViewModel.submit(t, path);
                }
                return;
            }
        }
    }

    /**
     * Applies a picked answer to one of several text screens. Each branch stores the answer, shows
     * its company name, copies its company type into the screen and the preference, and loads its
     * icon. The word-limit branches also recount the current text. For example, a maxword of 3000
     * is shown as 1500, and integer division also shows 3001 as 1500.
     */
    @Override
    public void onAnswerClick(AnswerResponse answer) {
        // This switch is the target when an AnswerPickerFragment's listener is one of these
        // dispatchers. The kind of that dispatcher, not of the picker's own dispatcher, picks the
        // branch.
        switch (kind) {
            // The details screen has no word counter, so this branch sets neither maxWords nor
            // wordCount.
            case 3: {
                CreateDetailsActivity t = (CreateDetailsActivity) target;
                // The answer is kept on the screen so its later steps can read the chosen entry.
                // The following lines read from it rather than from the parameter.
                t.selectedAnswer = answer;
                ((ActivityCreateDetailsBinding)t.binding).tvCompanyName.setText(t.selectedAnswer.getCompanyname());
                t.companyType = t.selectedAnswer.getCompanytype();
                // The chosen company type is saved under "company_type", so the next screen that
                // reads this preference starts from it.
                UserPrefs.putStringPref(t.self, "company_type", t.companyType);
                // TextUtils.isEmpty is true for both null and "", so a missing icon shows the
                // fixed resource image instead of starting a Glide load.
                if (!TextUtils.isEmpty(answer.getIcon())) {
                    ((com.bumptech.glide.RequestBuilder) app.util.GlideUtils.circleCrop((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(t.self).load(answer.getIcon()).centerCrop()).placeholder(2131558421)).error(2131558421)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(((ActivityCreateDetailsBinding)t.binding).ivCompanyIcon);
                } else {
                    ((ActivityCreateDetailsBinding)t.binding).ivCompanyIcon.setImageResource(2131558421);
                }
                return;
            }
            // Besides the name, type and icon, this screen's word limit comes from the answer. The
            // existing text is recounted against that new limit.
            case 8: {
                TextAbbrActivity t = (TextAbbrActivity) target;
                t.selectedAnswer = answer;
                // maxWords must be set before the counter line below, which formats maxWords / 2.
                t.maxWords = t.selectedAnswer.getMaxword();
                ((TextAbbrBinding)t.binding).tvCompanyName.setText(t.selectedAnswer.getCompanyname());
                t.companyType = t.selectedAnswer.getCompanytype();
                UserPrefs.putStringPref(t.self, "company_type", t.companyType);
                // The current editor text is recounted here, so switching answers updates the
                // shown limit without the user typing.
                String editStr = ((TextAbbrBinding)t.binding).etContent.getText().toString();
                // With an empty editor, wordCount and tvWordCount keep their earlier values, even
                // though maxWords has just changed.
                if (!TextUtils.isEmpty(editStr)) {
                    // The count is the length of the string returned by AppUtils.removeWhitespace,
                    // not the raw editor length.
                    t.wordCount = AppUtils.removeWhitespace(editStr).length();
                    ((TextAbbrBinding)t.binding).tvWordCount.setText(String.format(t.getResources().getString(2131755531), t.wordCount, t.maxWords / 2));
                }
                // Same icon rule as kind 3: the network icon is used when present, otherwise the
                // fixed resource.
                if (!TextUtils.isEmpty(answer.getIcon())) {
                    ((com.bumptech.glide.RequestBuilder) app.util.GlideUtils.circleCrop((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(t.self).load(answer.getIcon()).centerCrop()).placeholder(2131558421)).error(2131558421)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(((TextAbbrBinding)t.binding).ivCompanyIcon);
                } else {
                    ((TextAbbrBinding)t.binding).ivCompanyIcon.setImageResource(2131558421);
                }
                return;
            }
            // Same steps as kind 8, applied to the abstract screen through its own binding class.
            case 9: {
                TextAbstractActivity t2 = (TextAbstractActivity) target;
                t2.selectedAnswer = answer;
                // maxWords is again set before the counter is formatted with maxWords / 2.
                t2.maxWords = t2.selectedAnswer.getMaxword();
                ((TextAbstractBinding)t2.binding).tvCompanyName.setText(t2.selectedAnswer.getCompanyname());
                t2.companyType = t2.selectedAnswer.getCompanytype();
                UserPrefs.putStringPref(t2.self, "company_type", t2.companyType);
                String editStr2 = ((TextAbstractBinding)t2.binding).etContent.getText().toString();
                // An empty editor leaves the old count on screen.
                if (!TextUtils.isEmpty(editStr2)) {
                    t2.wordCount = AppUtils.removeWhitespace(editStr2).length();
                    ((TextAbstractBinding)t2.binding).tvWordCount.setText(String.format(t2.getResources().getString(2131755531), t2.wordCount, t2.maxWords / 2));
                }
                if (!TextUtils.isEmpty(answer.getIcon())) {
                    ((com.bumptech.glide.RequestBuilder) app.util.GlideUtils.circleCrop((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(t2.self).load(answer.getIcon()).centerCrop()).placeholder(2131558421)).error(2131558421)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(((TextAbstractBinding)t2.binding).ivCompanyIcon);
                } else {
                    ((TextAbstractBinding)t2.binding).ivCompanyIcon.setImageResource(2131558421);
                }
                return;
            }
            // Same steps as kind 8 on the continue screen. This screen keeps the answer in
            // currentAnswer rather than selectedAnswer.
            case 10: {
                TextContinueActivity t3 = (TextContinueActivity) target;
                t3.currentAnswer = answer;
                // The new limit is read before the counter line uses it.
                t3.maxWords = t3.currentAnswer.getMaxword();
                ((ContinueBinding)t3.binding).tvCompanyName.setText(t3.currentAnswer.getCompanyname());
                t3.companyType = t3.currentAnswer.getCompanytype();
                UserPrefs.putStringPref(t3.self, "company_type", t3.companyType);
                String editStr3 = ((ContinueBinding)t3.binding).etContent.getText().toString();
                // As in the other branches, an empty editor skips the recount.
                if (!TextUtils.isEmpty(editStr3)) {
                    t3.wordCount = AppUtils.removeWhitespace(editStr3).length();
                    ((ContinueBinding)t3.binding).tvWordCount.setText(String.format(t3.getResources().getString(2131755531), t3.wordCount, t3.maxWords / 2));
                }
                if (!TextUtils.isEmpty(answer.getIcon())) {
                    ((com.bumptech.glide.RequestBuilder) app.util.GlideUtils.circleCrop((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(t3.self).load(answer.getIcon()).centerCrop()).placeholder(2131558421)).error(2131558421)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(((ContinueBinding)t3.binding).ivCompanyIcon);
                } else {
                    ((ContinueBinding)t3.binding).ivCompanyIcon.setImageResource(2131558421);
                }
                return;
            }
            // Same steps as kind 8 on the modify screen, again storing into currentAnswer.
            case 11: {
                TextModifyActivity t4 = (TextModifyActivity) target;
                t4.currentAnswer = answer;
                // The limit comes from the answer before the counter is formatted.
                t4.maxWords = t4.currentAnswer.getMaxword();
                ((TextModifyBinding)t4.binding).tvCompanyName.setText(t4.currentAnswer.getCompanyname());
                t4.companyType = t4.currentAnswer.getCompanytype();
                UserPrefs.putStringPref(t4.self, "company_type", t4.companyType);
                String editStr4 = ((TextModifyBinding)t4.binding).etContent.getText().toString();
                // The recount runs only for non-empty text.
                if (!TextUtils.isEmpty(editStr4)) {
                    t4.wordCount = AppUtils.removeWhitespace(editStr4).length();
                    ((TextModifyBinding)t4.binding).tvWordCount.setText(String.format(t4.getResources().getString(2131755531), t4.wordCount, t4.maxWords / 2));
                }
                if (!TextUtils.isEmpty(answer.getIcon())) {
                    ((com.bumptech.glide.RequestBuilder) app.util.GlideUtils.circleCrop((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(t4.self).load(answer.getIcon()).centerCrop()).placeholder(2131558421)).error(2131558421)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(((TextModifyBinding)t4.binding).ivCompanyIcon);
                } else {
                    ((TextModifyBinding)t4.binding).ivCompanyIcon.setImageResource(2131558421);
                }
                return;
            }
            // Every kind other than 3 and 8–11 lands here and is treated as the translate screen.
            default: {
                // The translate screen stores the pick in a field named answer. Apart from that,
                // the steps match kind 8.
                TextTranslateActivity t5 = (TextTranslateActivity) target;
                t5.answer = answer;
                // maxWords is set first because the counter line divides it by 2.
                t5.maxWords = t5.answer.getMaxword();
                ((TextTranslateBinding)t5.binding).tvCompanyName.setText(t5.answer.getCompanyname());
                t5.companyType = t5.answer.getCompanytype();
                UserPrefs.putStringPref(t5.self, "company_type", t5.companyType);
                String editStr5 = ((TextTranslateBinding)t5.binding).etContent.getText().toString();
                // Empty text leaves the previous counter untouched.
                if (!TextUtils.isEmpty(editStr5)) {
                    t5.wordCount = AppUtils.removeWhitespace(editStr5).length();
                    ((TextTranslateBinding)t5.binding).tvWordCount.setText(String.format(t5.getResources().getString(2131755531), t5.wordCount, t5.maxWords / 2));
                }
                if (!TextUtils.isEmpty(answer.getIcon())) {
                    ((com.bumptech.glide.RequestBuilder) app.util.GlideUtils.circleCrop((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(t5.self).load(answer.getIcon()).centerCrop()).placeholder(2131558421)).error(2131558421)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(((TextTranslateBinding)t5.binding).ivCompanyIcon);
                } else {
                    ((TextTranslateBinding)t5.binding).ivCompanyIcon.setImageResource(2131558421);
                }
                return;
            }
        }
    }

    /**
     * Every list branch first checks that position lies inside the fragment's or activity's own
     * list, and ignores the tap if it does not.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child-view taps inside a row. Every branch reads view.getId() to tell the row's controls
        // apart, and a control a branch does not list falls through to a plain return.
        switch (kind) {
            // Online background music rows. itemPlay toggles a preview. ivSelected closes the
            // picker with an empty result. tvSelected uses a cached copy of the track, or starts
            // downloading it, before closing.
            case 18: {
                MusicOnlineFragment t = (MusicOnlineFragment) target;
                if (t.musicList.size() == 0 || position < 0 || position >= t.musicList.size()) {
                    return;
                }
                // The row comes from musicList, which is the same list the bounds check above
                // tested.
                BgMusicBean music = t.musicList.get(position);
                String musicName = music.getBgname();
                String musicUrl = music.getBgmusicurl();
                // The name and URL were read before this switch, so every control below sees the
                // same row's values.
                switch (view.getId()) {
                    case R.id.itemPlay:
                        // playingPosition is updated before the toggle, so it also changes when
                        // the tap stops playback.
                        t.playingPosition = position;
                        // Any non-zero play status counts as playing, so a second tap on the
                        // playing row stops it instead of restarting.
                        if (music.getPlayStatus() != 0) {
                            t.stopPlayback();
                        } else {
                            // Exactly one row ends with play status 1, the tapped one. The adapter
                            // is refreshed after the player call so the icons redraw.
                            int i = 0;
                            // Walks the whole list so that a row left playing from an earlier tap
                            // is switched off in the same pass.
                            while (i < t.musicList.size()) {
                                if (i == position) {
                                    t.musicList.get(i).setPlayStatus(1);
                                } else {
                                    t.musicList.get(i).setPlayStatus(0);
                                }
                                i++;
                            }
                            try {
                                // The player is created lazily on the first play and then reused
                                // for later rows.
                                if (t.mediaPlayer == null) {
                                    t.initMediaPlayer();
                                }
                                // setDataSource is only accepted by a MediaPlayer in its idle
                                // state. reset puts the player back there even if it was already
                                // playing.
                                t.mediaPlayer.reset();
                                t.mediaPlayer.setDataSource(musicUrl);
                                // prepareAsync returns before preparation is done, and start is
                                // not called here.
                                t.mediaPlayer.prepareAsync();
                            } catch (IOException e) {
                                e.printStackTrace();
                                // The loop already set every other row to 0. Resetting the tapped
                                // row too means no row stays marked as playing after a failed
                                // load.
                                music.setPlayStatus(0);
                                ToastUtils.showToast(t.getActivity(), "播放失败");
                            }
                        }
                        // Runs after both the stop path and the start path, so the play icons
                        // redraw either way.
                        t.adapter.notifyDataSetChanged();
                        return;
                    // Passes empty strings for name, path and URL, which is what the closing
                    // screen receives when no track is chosen.
                    case R.id.ivSelected:
                        if (t.clickListener != null) {
                            // clickListener must be a MusicListFragment and its shareListener a
                            // BgMusicActivity. Any other types fail these casts at the first tap.
                            MusicListFragment.MusicShareClickListener listener = ((MusicListFragment) t.clickListener).shareListener;
                            if (listener != null) {
                                ((BgMusicActivity) listener).finishWithResult("", "", "");
                            }
                            return;
                        }
                        return;
                    // Choosing a track stores its name and URL on the activity first, so they are
                    // set even when the method then returns without closing.
                    case R.id.tvSelected:
                        if (t.clickListener != null) {
                            MusicListFragment.MusicShareClickListener listener = ((MusicListFragment) t.clickListener).shareListener;
                            if (listener == null) {
                                return;
                            }
                            BgMusicActivity self = (BgMusicActivity) listener;
                            self.musicName = musicName;
                            self.musicUrl = musicUrl;
                            // The folder is created before the file path is built on it. For
                            // example, with defaultMusicPath "/a/bgm" and name "Rain", the cache
                            // file is "/a/bgm/Rain.mp3".
                            if (!StorageUtils.fileExists(self.defaultMusicPath)) {
                                StorageUtils.createDir(self.defaultMusicPath);
                            }
                            // The cache file name is built from the music name alone. Two tracks
                            // with the same name share one file, and the second is never
                            // downloaded.
                            self.selectedName = self.defaultMusicPath + "/" + self.musicName + ".mp3";
                            // The download check and the close both sit inside this test, so a row
                            // without a URL neither downloads nor closes.
                            if (!TextUtils.isEmpty(musicUrl)) {
                                // 本地未缓存时先下载，已存在则直接使用
                                if (!StorageUtils.fileExists(self.selectedName)) {
                                    // The loading indicator is shown before the download starts.
                                    // This branch returns without closing, so the screen stays
                                    // open while downloadFile runs.
                                    CommonUtils2.showLoading(self, "下载中...");
                                    self.viewModel.downloadFile(self, musicUrl, self.selectedName);
                                    return;
                                }
                                // When the file already exists it is reused as is, and the URL is
                                // still passed as the third value.
                                self.finishWithResult(self.musicName, self.selectedName, musicUrl);
                                return;
                            }
                            // An empty URL does nothing, not even closing the screen.
                            return;
                        }
                        return;
                    // Other child views in the row are ignored.
                    default:
                        return;
                }
            }
            // Batch dubbing work rows. Only the play control reacts, and a work is playable only
            // while DateFormatUtils.isExpired reports false for its audioutime.
            case 1: {
                BatchDubActivity t5 = (BatchDubActivity) target;
                if (t5.items.size() == 0 || position < 0 || position >= t5.items.size()) {
                    return;
                }
                // The bounds check uses t5.items, but the item is read from the adapter data. Both
                // must hold the same rows in the same order.
                WorksBean item = (WorksBean) adapter.getData().get(position);
                // Both values come from the adapter row. The time decides whether the work may
                // play, and the path becomes the player's data source.
                long time = item.getAudioutime();
                String path = item.getMusicpath();
                // Any other child view of the row falls through and does nothing.
                if (view.getId() == R.id.itemPlay) {
                    // An expired work shows a toast and leaves play status and playingIndex
                    // untouched.
                    if (DateFormatUtils.isExpired(time)) {
                        ToastUtils.showToast(t5, "该作品保留时长已过期，不可播放。");
                    } else {
                        // playingIndex is set before the toggle, so it also moves when the tap
                        // stops playback.
                        t5.playingIndex = position;
                        // A non-zero status means this work is playing, so the tap stops it.
                        if (item.getPlayStatus() != 0) {
                            t5.stopPlayback();
                        } else {
                            // Only the tapped row ends with status 1; the others are cleared in
                            // the same pass.
                            int i3 = 0;
                            while (i3 < t5.items.size()) {
                                if (i3 == position) {
                                    ((WorksBean) t5.items.get(i3)).setPlayStatus(1);
                                } else {
                                    ((WorksBean) t5.items.get(i3)).setPlayStatus(0);
                                }
                                i3++;
                            }
                            try {
                                // The player is built on first use and reused afterwards.
                                if (t5.mediaPlayer == null) {
                                    t5.initPlayer();
                                }
                                t5.mediaPlayer.reset();
                                // The path is used as stored on the work, with no check that it is
                                // non-empty.
                                t5.mediaPlayer.setDataSource(path);
                                t5.mediaPlayer.prepareAsync();
                            } catch (IOException e2) {
                                // On failure only the status is reset. Unlike kind 18, no toast is
                                // shown.
                                e2.printStackTrace();
                                ((WorksBean) t5.items.get(position)).setPlayStatus(0);
                            }
                        }
                        // The refresh sits inside the not-expired branch, so an expired tap leaves
                        // the list as it was.
                        t5.adapter.notifyDataSetChanged();
                    }
                    return;
                }
                // Taps on other child views are ignored.
                return;
            }
            // Local music rows: a play toggle, an empty-result close, and a choose action that
            // refuses tracks over five hours.
            case 17: {
                LocalMusicFragment t6 = (LocalMusicFragment) target;
                if (t6.musicList.size() == 0 || position < 0 || position >= t6.musicList.size()) {
                    return;
                }
                // The row is read from the adapter data, but the play index is found in musicList
                // by equals. If several entries are equal, all are marked playing and playingIndex
                // keeps the last one.
                LocalMusicBean localMusicBean = (LocalMusicBean) adapter.getData().get(position);
                // The name and path come from the adapter row and feed both the player and the
                // result passed back.
                String musicName2 = localMusicBean.getMusicName();
                String musicPath = localMusicBean.getMusicPath();
                switch (view.getId()) {
                    case R.id.itemPlay:
                        // A non-zero status on the tapped row stops playback instead of restarting
                        // it.
                        if (localMusicBean.getPlayStatus() != 0) {
                            t6.stopPlayback();
                        } else {
                            // Unlike the index loops in the other branches, this loop matches rows
                            // by equals. The play flag follows equal entries rather than the
                            // tapped position.
                            int i4 = 0;
                            while (true) {
                                if (i4 >= t6.musicList.size()) {
                                    break;
                                } else {
                                    LocalMusicBean itemData = (LocalMusicBean) t6.musicList.get(i4);
                                    if (localMusicBean.equals(itemData)) {
                                        t6.playingIndex = i4;
                                        itemData.setPlayStatus(1);
                                    } else {
                                        itemData.setPlayStatus(0);
                                    }
                                    i4++;
                                }
                            }
                            try {
                                // The player is created on the first play and reused afterwards.
                                if (t6.player == null) {
                                    t6.setupPlayer();
                                }
                                t6.player.reset();
                                // The source is a local file path, not a URL.
                                t6.player.setDataSource(musicPath);
                                t6.player.prepareAsync();
                            } catch (IOException e3) {
                                // Only the tapped bean is reset to 0. Other beans equal to it keep
                                // the 1 the loop gave them.
                                e3.printStackTrace();
                                localMusicBean.setPlayStatus(0);
                            }
                        }
                        // Refreshes the icons after either the stop or the start path.
                        t6.musicAdapter.notifyDataSetChanged();
                        return;
                    // musicClickListener must be a BgMusicActivity. The empty strings close the
                    // picker without a choice.
                    case R.id.ivSelected:
                        if (t6.musicClickListener != null) {
                            ((BgMusicActivity) t6.musicClickListener).finishWithResult("", "", "");
                            return;
                        }
                        return;
                    // The duration is measured only when the user chooses a track, not when it is
                    // previewed.
                    case R.id.tvSelected:
                        // 时长以秒计，上限 5 小时
                        if (AppUtils.getAudioDuration(musicPath) / 1000 > 18000) {
                            t6.showToast("背景音乐时长不能超过5小时");
                            return;
                        } else if (t6.musicClickListener != null) {
                            ((BgMusicActivity) t6.musicClickListener).finishWithResult(musicName2, musicPath, "");
                            return;
                        } else {
                            return;
                        }
                    default:
                        return;
                }
            }
            // Voice speaker rows. Any child tap records the position and speaker, but only the
            // play control starts or stops a sample.
            case 7: {
                SpeakerActivity t7 = (SpeakerActivity) target;
                if (t7.speakers.size() == 0 || position < 0 || position >= t7.speakers.size()) {
                    return;
                }
                // The tapped speaker becomes selectedSpeaker on any child tap, not only on play.
                t7.playingPosition = position;
                // The speaker is read from the activity's own list, the same one the bounds check
                // tested.
                t7.selectedSpeaker = (SpeakerBean) t7.speakers.get(position);
                // Other child views stop here, after playingPosition and selectedSpeaker have
                // already changed.
                if (view.getId() == R.id.itemPlay) {
                    // A non-zero status on the tapped speaker means it is playing, so this tap
                    // stops it.
                    if (t7.selectedSpeaker.getPlayStatus() != 0) {
                        t7.stopPlaying();
                    } else {
                        // The selected flag moves together with the play status, so the playing
                        // speaker is also the selected one.
                        int i5 = 0;
                        // One pass sets both the play status and the selected flag of every
                        // speaker.
                        while (i5 < t7.speakers.size()) {
                            if (i5 == position) {
                                ((SpeakerBean) t7.speakers.get(i5)).setPlayStatus(1);
                                ((SpeakerBean) t7.speakers.get(i5)).setSelected(true);
                            } else {
                                ((SpeakerBean) t7.speakers.get(i5)).setPlayStatus(0);
                                ((SpeakerBean) t7.speakers.get(i5)).setSelected(false);
                            }
                            i5++;
                        }
                        // The sample URL is read after the loop. The loop's changes to status and
                        // selection do not affect it.
                        String url = t7.selectedSpeaker.getZbmusicurl();
                        try {
                            if (t7.player == null) {
                                // The player is created lazily and reused for later samples.
                                t7.initPlayer();
                            }
                            t7.player.reset();
                            t7.player.setDataSource(url);
                            t7.player.prepareAsync();
                        } catch (IOException e4) {
                            // Only the play status is reset. The speaker stays selected after a
                            // failed load.
                            e4.printStackTrace();
                            t7.selectedSpeaker.setPlayStatus(0);
                        }
                    }
                    // One refresh redraws both the play icons and the selection marks.
                    t7.speakerAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // Every kind not listed above is handled as the chat record list. The only control it
            // reacts to is the more button, which opens an action sheet for that chat.
            default: {
                RecordChatFragment t8 = (RecordChatFragment) target;
                if (t8.records.size() == 0 || position < 0 || position >= t8.records.size()) {
                    return;
                }
                // The row is read from the adapter data after the bounds check on records.
                ChatListBean chatList = (ChatListBean) adapter.getData().get(position);
                // pendingText holds the chat id, and the delete callback from the sheet is
                // expected to read it.
                t8.pendingText = chatList.getChatid();
                // The flag is read now and captured in the callback, so later changes to the row
                // do not reach the sheet.
                String ismzsmart = chatList.getIsmzsmart();
                // Other child views only update pendingText and open nothing.
                if (view.getId() == R.id.iv_more) {
                    // A new sheet is built on each tap, so no listener or state carries over from
                    // an earlier sheet.
                    MoreActionSheet actionSheet = new MoreActionSheet();
                    // The sheet is shown with an empty argument bundle.
                    actionSheet.setArguments(new Bundle());
                    // The callback receives the fragment and the captured flag. pendingText stays
                    // on the fragment for it to read.
                    actionSheet.setOnMoreClickListener(new ChatDeleteCallback(t8, ismzsmart));
                    // The sheet is shown through the child fragment manager, so it belongs to this
                    // fragment.
                    actionSheet.show(t8.getChildFragmentManager(), "MoreDialogFragment");
                    return;
                }
                return;
            }
        }
    }

    /**
     * Taps with an index outside the owner's list are ignored, except for kinds 13, 6 and 14,
     * which read the adapter data directly.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Whole-row taps. The branches cover multi-select, single-choice pickers, simple selection
        // and opening other screens with a Bundle of the row's fields.
        switch (kind) {
            // Multi-select on chats. Each tap flips one chat between selected and unselected and
            // keeps displayList in step with the flags. For example, with 3 chats and 2 selected,
            // tapping the third makes displayList 3 long and lights select-all.
            case 0: {
                BatchChatActivity t = (BatchChatActivity) target;
                if (t.chatList.size() == 0 || position < 0 || position >= t.chatList.size()) {
                    return;
                }
                // The selected flag and displayList must agree. Adding without a contains check
                // relies on an unselected item never being in the list.
                t.currentChat = (ChatListBean) adapter.getData().get(position);
                // The flag on the bean decides the direction of the toggle, not whether
                // displayList contains it.
                if (t.currentChat.isSelected()) {
                    t.currentChat.setSelected(false);
                    if (t.displayList.contains(t.currentChat)) {
                        t.displayList.remove(t.currentChat);
                    }
                } else {
                    t.currentChat.setSelected(true);
                    // The chat is appended, so displayList keeps the order in which chats were
                    // picked.
                    t.displayList.add(t.currentChat);
                }
                // Select-all is lit only when every chat is selected. An empty chat list never
                // reaches this point because of the guard above.
                if (t.displayList.size() == t.chatList.size()) {
                    ((BatchChatBinding)t.binding).selectAllView.setSelected(true);
                } else {
                    ((BatchChatBinding)t.binding).selectAllView.setSelected(false);
                }
                // The refresh comes after both the bean flag and the select-all view have changed.
                t.adapter.notifyDataSetChanged();
                return;
            }
            // Opens a saved dubbing work for editing. The row's id, name, time and audio path are
            // copied onto the fragment before the request.
            case 20: {
                DubListFragment t2 = (DubListFragment) target;
                if (t2.works.size() == 0 || position < 0 || position >= t2.works.size()) {
                    return;
                }
                // Each field below is read from this one row, so they all describe the same work.
                t2.selectedWork = (WorksBean) adapter.getData().get(position);
                t2.worksId = t2.selectedWork.getWkid();
                t2.fileName = t2.selectedWork.getWkname();
                t2.createTime = t2.selectedWork.getAudioutime();
                t2.audioUrl = t2.selectedWork.getMusicpath();
                // reeditOperation is set to "1" before the request, so requestWorkData sees it.
                t2.reeditOperation = "1";
                // The request runs synchronously after the fields are set, so it can read all of
                // them.
                t2.requestWorkData();
                return;
            }
            // Single-choice answer picker. It marks the tapped answer, closes, and then reports
            // the choice.
            case 23: {
                AnswerPickerFragment t3 = (AnswerPickerFragment) target;
                if (t3.answers.size() == 0 || position < 0 || position >= t3.answers.size()) {
                    return;
                }
                // The answer is taken before the loop changes any flags. The listener receives
                // this row object.
                AnswerResponse company = (AnswerResponse) adapter.getData().get(position);
                // Single choice: only the tapped answer keeps selected == true.
                int i = 0;
                while (i < t3.answers.size()) {
                    if (i == position) {
                        t3.answers.get(i).setSelected(true);
                    } else {
                        t3.answers.get(i).setSelected(false);
                    }
                    i++;
                }
                // The adapter passed in is refreshed, not a field of the fragment, so it must be
                // the adapter that shows answers.
                adapter.notifyDataSetChanged();
                // The picker is dismissed before the listener runs, after the list shows the new
                // selection.
                t3.dismiss();
                // With no listener, the tap only marks the answer and closes the picker.
                if (t3.answerClickListener != null) {
                    t3.answerClickListener.onAnswerClick(company);
                    return;
                }
                return;
            }
            // A withdrawal history row opens a status dialog built from the row's amount, time and
            // description.
            case 13: {
                WithdrawActivity t4 = (WithdrawActivity) target;
                // This branch has no bounds check, unlike the list branches.
                WithdrawResponse.WithdrawBean withdrawBean = (WithdrawResponse.WithdrawBean) adapter.getData().get(position);
                // All four strings come from the same row and are passed unchanged to the dialog.
                String status = withdrawBean.getStatus();
                String money = withdrawBean.getRmb();
                String timeStr = withdrawBean.getCtime();
                String msgStr = withdrawBean.getDesp();
                // Status "1" opens no dialog. Status "2" opens the failure dialog. Any other
                // value, including null, opens the review dialog.
                if (!"1".equals(status)) {
                    if ("2".equals(status)) {
                        // "fail" is the mode string the dialog receives for status "2".
                        t4.showStatusDialog("fail", money, timeStr, msgStr);
                        return;
                    } else {
                        // "review" is also used when the status is null or unexpected.
                        t4.showStatusDialog("review", money, timeStr, msgStr);
                        return;
                    }
                } else {
                    return;
                }
            }
            // Cover picker. The tapped cover becomes the only selected one, and its URL becomes
            // avatarPath.
            case 2: {
                CreateAideActivity t5 = (CreateAideActivity) target;
                if (t5.covers.size() == 0 || position < 0 || position >= t5.covers.size()) {
                    return;
                }
                // For example, with 4 covers and a tap on index 2, only covers[2] ends with
                // selected == true.
                int i2 = 0;
                while (i2 < t5.covers.size()) {
                    if (i2 == position) {
                        t5.covers.get(i2).setSelected(true);
                    } else {
                        t5.covers.get(i2).setSelected(false);
                    }
                    i2++;
                }
                // The list redraws before avatarPath is set. Nothing in between reads avatarPath.
                adapter.notifyDataSetChanged();
                // avatarPath is read from the adapter data, while the selection loop walks
                // t5.covers. Both must hold the same rows.
                t5.avatarPath = ((CoverBean) adapter.getData().get(position)).getCurl();
                return;
            }
            // Word-count picker. A listed value replaces any custom entry.
            case 24: {
                NumWordsDialog t6 = (NumWordsDialog) target;
                if (t6.wordList.size() == 0 || position < 0 || position >= t6.wordList.size()) {
                    return;
                }
                // The adapter data must hold Strings, or this cast fails.
                t6.selectedNum = (String) adapter.getData().get(position);
                ((ConfirmBinding)t6.binding).customLayout.setVisibility(View.GONE);
                // The adapter is told the chosen value so it can mark the matching row.
                t6.adapter.setSelectedValue(t6.selectedNum);
                return;
            }
            // Opens the report screen for a tapped report row.
            case 6: {
                ReportListActivity t7 = (ReportListActivity) target;
                ReportResponse data = (ReportResponse) adapter.getData().get(position);
                // The whole report row is passed as a JSON string under "reportStr", so the
                // receiving screen must parse it back into the same type.
                String dataString = new Gson().toJson(data);
                Bundle bundle = new Bundle();
                // wkId and reportType come from the list screen itself, not from the row, so every
                // row passes the same two values.
                bundle.putString("wkId", t7.workId);
                bundle.putString("reportType", t7.reportType);
                bundle.putString("reportStr", dataString);
                // The Bundle is built fresh for each tap and handed over together with the target
                // class.
                t7.launchActivityWithBundle(ReportActivity.class, bundle);
                return;
            }
            // Opens the creation details screen for a tapped category.
            case 14: {
                CreateListFragment t8 = (CreateListFragment) target;
                CreateTypeResponse typeBean = (CreateTypeResponse) adapter.getData().get(position);
                // A null row opens nothing.
                if (typeBean != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("catName", typeBean.getCname());
                    bundle2.putString("catIcon", typeBean.getIcon());
                    // The key is spelled "doMainId" here, so the receiving screen must read that
                    // exact key.
                    bundle2.putString("doMainId", typeBean.getDomainid());
                    // The category name is sent both as "catName" and as "source".
                    bundle2.putString("source", typeBean.getCname());
                    // The details screen opened here is the one kind 3 above updates when an
                    // answer is picked.
                    t8.startActivityWithExtras(CreateDetailsActivity.class, bundle2);
                    return;
                }
                return;
            }
            // Every other kind is treated as the tone picker. It follows the same pattern as kind
            // 24: a String row, the custom layout hidden, and the adapter told the value.
            default: {
                ToneSelectFragment t9 = (ToneSelectFragment) target;
                if (t9.tones.size() == 0 || position < 0 || position >= t9.tones.size()) {
                    return;
                }
                // The adapter data must hold Strings, or this cast fails.
                t9.selectedTone = (String) adapter.getData().get(position);
                ((OptionDialogBinding)t9.binding).customLayout.setVisibility(View.GONE);
                // The adapter is given the chosen value so it can mark the matching row.
                t9.toneAdapter.setSelectedValue(t9.selectedTone);
                return;
            }
        }
    }
    /**
     * The wheel of a WheelPickerFragment: the option under the centre becomes its selected value.
     */
    @Override
    public void onItemSelected(int position, Object item) {
        // No kind check is made here. Any dispatcher registered as a wheel listener treats its
        // target as a WheelPickerFragment, whatever its kind.
        WheelPickerFragment t = (WheelPickerFragment) target;
        // The position indexes options directly with no bounds check. selectedValue is overwritten
        // on every selection event, so it holds the option the wheel last reported.
        t.selectedValue = t.options.get(position);
    }

    /**
     * Chooses the branch in every switch. It is final, so one instance serves one screen role for
     * its whole life.
     */
    public final int kind;
    /**
     * The screen or dialog the branches cast to and change. It is final, so one instance cannot be
     * pointed at another object.
     */
    public final Object target;

    /**
     * The kind selects one branch in every callback method, and target must be of the type that
     * branch casts to. Each switch ends in a default branch that takes every unlisted kind, so a
     * kind paired with the wrong target fails with a ClassCastException at the first callback, not
     * here.
     */
    public CallbackDispatcher(int kind, Object target) {
        // Both values are stored as given. No check ties the kind to the target's type at this
        // point.
        this.kind = kind;
        this.target = target;
    }
}
