/*
 * Routes clicks from many unrelated screens and dialogs through one View.OnClickListener: the
 * action number fixed at construction picks a switch branch, and that branch casts target to the
 * exact type it needs. The action and the target type must therefore match, or the cast throws a
 * ClassCastException on click. The branches do several kinds of work. Some check input and show a
 * toast when it fails. Others open confirmation dialogs, start activities or system intents, reset
 * form views, or build RxJava requests that run on the io scheduler and deliver on the main
 * thread. Dialog branches first dismiss the dialog and then pass the click on to a stored
 * listener, if one is set.
 */
package app.listener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.bean.AudioFileBean;
import com.elbeza.write.melonai.control.activity.BatchChatActivity;
import com.elbeza.write.melonai.control.activity.BatchCreateActivity;
import com.elbeza.write.melonai.control.activity.BatchDubActivity;
import com.elbeza.write.melonai.control.activity.BgMusicActivity;
import com.elbeza.write.melonai.control.activity.CounterfeitResultActivity;
import com.elbeza.write.melonai.control.activity.CreateDetailsActivity;
import com.elbeza.write.melonai.control.activity.ImportDocumentActivity;
import com.elbeza.write.melonai.control.activity.LogOffActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import com.elbeza.write.melonai.control.activity.RecordResultActivity;
import com.elbeza.write.melonai.control.activity.TextCompareActivity;
import com.elbeza.write.melonai.control.activity.UpdateActivity;
import com.elbeza.write.melonai.control.activity.VersionActivity;
import com.elbeza.write.melonai.control.activity.WebViewActivity;
import com.elbeza.write.melonai.control.adapter.ChoiceAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.service.ApiService;
import app.choice.ChoiceView;
import app.choice.KeywordInputView;
import app.choice.NumberInputView;
import app.binding.CompareBinding;
import app.binding.CounterfeitBinding;
import app.databinding.ActivityCreateDetailsBinding;
import app.databinding.FileTranscribeBinding;
import app.databinding.FragmentTextRecognitionBinding;
import app.databinding.AudioToTextBinding;
import app.dialog.AgreementDialog;
import app.dialog.AnswerPickerFragment;
import app.dialog.AuditionNumFragment;
import app.dialog.BgStatementDialog;
import app.dialog.ConfirmDialog;
import app.dialog.CouponSheet;
import app.dialog.ExportOptionsFragment;
import app.dialog.MoreActionSheet;
import app.dialog.MoreDialogFragment;
import app.dialog.NoticeDialogFragment;
import app.dialog.PrivacyDialog;
import app.dialog.TwoButtonDialog;
import app.dispatch.ActionRunnable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import app.ui.AudioToTextFragment;
import app.ui.DubListFragment;
import app.ui.ExportCallback;
import app.ui.FileTranscribeFragment;
import app.ui.RecordListFragment;
import app.ui.ShareMenuCallback;
import app.ui.TextRecognitionFragment;
import app.ui.OptimizedTextFragment;
import app.ui.VideoTranscribeFragment;
import app.util.CommonUtils2;
import app.util.MapBuilder;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.StorageUtils;
import app.util.UserPrefs;
import app.viewmodel.AiWriteViewModel;
import app.viewmodel.AppViewModel;
import app.viewmodel.ListCallback;
import app.viewmodel.WatermarkCallback;

/**
 * Holds nothing but its two final fields, so every branch reads the state it needs from target at
 * the moment of the click.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick: values 0 to 27 have their own case, and any other value
     * falls to the default branch, which expects a MoreDialogFragment.
     */
    public final int action;

    /**
     * The screen or dialog the branch works on; its runtime type must be the one the chosen case
     * casts to, for example a TextCompareActivity for action 9.
     */
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case ends with return, so no branch falls through into the next one.
        switch (this.action) {
            case 0: {
                BatchChatActivity batchChatActivity = (BatchChatActivity) this.target;
                ArrayList<?> displayList = batchChatActivity.displayList;
                // Asks for delete confirmation only when displayList holds at least one entry; a
                // null or empty list shows a toast asking the user to pick records instead.
                if (displayList != null && displayList.size() > 0) {
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(batchChatActivity.self);
                    twoButtonDialog.titleText = batchChatActivity.getResources().getString(2131755433);
                    twoButtonDialog.rightButtonText = batchChatActivity.getResources().getString(2131755119);
                    twoButtonDialog.leftButtonText = batchChatActivity.getResources().getString(2131755432);
                    // The records are not removed here; BatchChatDeleteListener handles the
                    // dialog's buttons.
                    twoButtonDialog.setOnClickBottomListener(new BatchChatDeleteListener(batchChatActivity));
                    twoButtonDialog.show();
                } else {
                    ToastUtils.showToast(batchChatActivity, "请选择需要删除的记录");
                }
                return;
            }
            case 1:
                ((BatchCreateActivity) this.target).removeAndFinish();
                return;
            case 2:
                ((BatchDubActivity) this.target).removeAndFinish();
                return;
            case 3: {
                BgMusicActivity bgMusicActivity = (BgMusicActivity) this.target;
                BgStatementDialog bgStatementDialog = new BgStatementDialog();
                // An empty Bundle is set as the arguments, so the dialog's getArguments() returns
                // a Bundle rather than null.
                bgStatementDialog.setArguments(new Bundle());
                bgStatementDialog.show(bgMusicActivity.getSupportFragmentManager(), "BgStatementFragment");
                return;
            }
            case 4: {
                OptimizedTextFragment resultFragment = ((CounterfeitResultActivity) this.target).optimizedFragment;
                // If the activity has no optimizedFragment yet, the click does nothing at all.
                if (resultFragment != null) {
                    // The current result text is stored in the fragment's exportType; an empty
                    // result stops here with a toast and no export dialog.
                    resultFragment.exportType = ((CounterfeitBinding) resultFragment.binding).etResult.getText().toString();
                    if (TextUtils.isEmpty(resultFragment.exportType)) {
                        resultFragment.showToast("创作结果为空");
                    } else {
                        // The export title is the plain result text, cut to at most 12 characters.
                        resultFragment.wkName = AppUtils.removeSymbolsAndTabs(resultFragment.exportType);
                        // Worked case: a cleaned text of 20 characters keeps its first 12, while
                        // one of 8 characters stays whole.
                        if (resultFragment.wkName.length() > 12) {
                            resultFragment.wkName = resultFragment.wkName.substring(0, 12);
                        }
                        ExportOptionsFragment exportOptionsFragment = ExportOptionsFragment.newInstance();
                        // The user's choice of export format is handled by ShareMenuCallback,
                        // built around the result fragment.
                        exportOptionsFragment.setOnExportClickListener(new ShareMenuCallback(resultFragment));
                        exportOptionsFragment.show(resultFragment.getChildFragmentManager(), "ExportDialogFragment");
                    }
                }
                return;
            }
            case 5: {
                CreateDetailsActivity createDetailsActivity = (CreateDetailsActivity) this.target;
                // Reset every option view back to its default value.
                for (int i = 0; i < ((ActivityCreateDetailsBinding) createDetailsActivity.binding).llOptions.getChildCount(); i++) {
                    View childAt = ((ActivityCreateDetailsBinding) createDetailsActivity.binding).llOptions.getChildAt(i);
                    // Each child is reset by its own type, and children of any other type are left
                    // untouched.
                    if (childAt instanceof ChoiceView) {
                        ChoiceView choiceView = (ChoiceView) childAt;
                        // The choice view's selectedEle and the adapter's selectedItem are both
                        // set to the hint, and notifyDataSetChanged redraws the list so the
                        // highlighted item matches.
                        String selected = choiceView.selectedEle = choiceView.hint;
                        ChoiceAdapter adapter = choiceView.adapter;
                        adapter.selectedItem = selected;
                        adapter.notifyDataSetChanged();
                    } else if (childAt instanceof KeywordInputView) {
                        KeywordInputView keywordInputView = (KeywordInputView) childAt;
                        keywordInputView.inputField.setText(keywordInputView.initialValue);
                        EditText editText = keywordInputView.inputField;
                        // Puts the cursor at the end of the restored text; the number input below
                        // does the same.
                        editText.setSelection(editText.getText().length());
                    } else if (childAt instanceof NumberInputView) {
                        NumberInputView numberInputView = (NumberInputView) childAt;
                        numberInputView.inputField.setText(numberInputView.hint);
                        EditText editText = numberInputView.inputField;
                        editText.setSelection(editText.getText().length());
                    }
                }
                return;
            }
            case 6: {
                ImportDocumentActivity importDocumentActivity = (ImportDocumentActivity) this.target;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.MIME_TYPES",
                        new String[]{"text/plain", "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"});
                // Request code 100 is the value the activity's result handling must match to
                // receive the chosen document.
                importDocumentActivity.startActivityForResult(intent, 100);
                return;
            }
            case 7: {
                LogOffActivity logOffActivity = (LogOffActivity) this.target;
                ConfirmDialog confirmDialog = new ConfirmDialog(logOffActivity.self);
                confirmDialog.titleText = logOffActivity.getResources().getString(2131755261);
                confirmDialog.messageText = logOffActivity.getResources().getString(2131755262);
                confirmDialog.cancelText = logOffActivity.getResources().getString(2131755119);
                confirmDialog.confirmText = logOffActivity.getResources().getString(2131755430);
                // Nothing happens to the account until a dialog button is pressed; LogOffCallback
                // receives that click.
                confirmDialog.setOnClickBottomListener(new LogOffCallback(logOffActivity));
                confirmDialog.show();
                return;
            }
            case 8: {
                RecordResultActivity recordResultActivity = (RecordResultActivity) this.target;
                // A null or empty recordContent does nothing and shows no toast; otherwise the
                // toast reports whether the clipboard copy succeeded.
                if (!TextUtils.isEmpty(recordResultActivity.recordContent)) {
                    if (AppUtils.copyToClipboard(recordResultActivity.self, recordResultActivity.recordContent)) {
                        ToastUtils.showToast(recordResultActivity, "复制文本成功");
                    } else {
                        ToastUtils.showToast(recordResultActivity, "复制文本失败");
                    }
                }
                return;
            }
            case 9: {
                TextCompareActivity textCompareActivity = (TextCompareActivity) this.target;
                String before = ((CompareBinding) textCompareActivity.binding).etBefore.getText().toString();
                // The before text is checked first for emptiness, then for length, and then the
                // after text is checked the same way; the first failure shows a toast and no
                // request is sent.
                if (TextUtils.isEmpty(before)) {
                    ToastUtils.showToast(textCompareActivity, textCompareActivity.getResources().getString(2131755320));
                } else if (AppUtils.removeWhitespace(before).length() > textCompareActivity.maxWords) {
                    // maxWords is passed as the format argument, so the message can show the
                    // limit; the after text uses a different resource string for the same check.
                    ToastUtils.showToast(textCompareActivity, String.format(textCompareActivity.getResources().getString(2131755135), Integer.valueOf(textCompareActivity.maxWords)));
                } else {
                    String after = ((CompareBinding) textCompareActivity.binding).etAfter.getText().toString();
                    if (TextUtils.isEmpty(after)) {
                        ToastUtils.showToast(textCompareActivity, textCompareActivity.getResources().getString(2131755320));
                    } else if (AppUtils.removeWhitespace(after).length() > textCompareActivity.maxWords) {
                        ToastUtils.showToast(textCompareActivity, String.format(textCompareActivity.getResources().getString(2131755134), Integer.valueOf(textCompareActivity.maxWords)));
                    } else {
                        CommonUtils2.showLoading(textCompareActivity, textCompareActivity.getResources().getString(2131755240));
                        AiWriteViewModel compareViewModel = textCompareActivity.viewModel;
                        // The request body sends the before text under "altbe" and the after text
                        // under "altaf".
                        HashMap map = MapBuilder.of("altbe", before, "altaf", after);
                        Observable call = RetrofitProvider.getApi().compareText(map);
                        ResponseMapper mapper = new ResponseMapper(2);
                        // The response goes through ResponseMapper(2), the network call runs on
                        // the io scheduler, and results come back on the Android main thread for
                        // UI work.
                        Observable observable = call.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        SourceHolder holder = AutoDisposeProvider.from(textCompareActivity);
                        ListCallback observer = new ListCallback(compareViewModel, compareViewModel);
                        // The subscription is wrapped in ScopedObservable with the source that
                        // AutoDisposeProvider supplies for this activity, and ListCallback
                        // receives the result for the view model.
                        new ScopedObservable<>(observable, holder.source).subscribe(observer);
                    }
                }
                return;
            }
            case 10: {
                VersionActivity chatActivity = (VersionActivity) this.target;
                // Without storage permission, the refuse_storage preference picks the branch: true
                // shows the authorization dialog, and false or unset shows the storage dialog.
                if (!AppUtils.hasStoragePermission(chatActivity.self)) {
                    if (UserPrefs.getBooleanPref(chatActivity.self, "refuse_storage", false)) {
                        chatActivity.showAuthorizationDialog(chatActivity.getResources().getString(2131755057));
                    } else {
                        chatActivity.showStorageDialog();
                    }
                } else if (chatActivity.versionInfo != null) {
                    Bundle bundle = new Bundle();
                    // UpdateActivity receives the apk url, the value of getDespimgurl under
                    // "updateInfo", and isAuto set to false.
                    bundle.putString("url", chatActivity.versionInfo.getApkurl());
                    bundle.putString("updateInfo", chatActivity.versionInfo.getDespimgurl());
                    bundle.putBoolean("isAuto", false);
                    chatActivity.launchActivityWithBundle(UpdateActivity.class, bundle);
                }
                return;
            }
            case 11:
                ((BaseActivity) this.target).exitPage();
                return;
            case 12: {
                // Unlike action 4, this export makes no title and shows no format dialog; it
                // passes the result text straight to worksViewModel.exportDoc together with the
                // fragment's ids, its template and the literal "1".
                OptimizedTextFragment resultFragment = (OptimizedTextFragment) this.target;
                resultFragment.exportType = ((CounterfeitBinding) resultFragment.binding).etResult.getText().toString();
                if (TextUtils.isEmpty(resultFragment.exportType)) {
                    resultFragment.showToast("创作结果为空");
                } else {
                    resultFragment.worksViewModel.exportDoc(resultFragment, resultFragment.doMainId, resultFragment.template, resultFragment.exportType, "1", resultFragment.companyType);
                }
                return;
            }
            case 13: {
                FileTranscribeFragment fileTranscribeFragment = (FileTranscribeFragment) this.target;
                // This check applies only when the speech_vender preference equals "volcano"; in
                // that case, if hasStoragePermission returns false, goLogin is called and
                // recognition does not start.
                if ("volcano".equals(UserPrefs.getStringPref(fileTranscribeFragment.activity, "speech_vender", "")) && !fileTranscribeFragment.hasStoragePermission()) {
                    fileTranscribeFragment.goLogin();
                } else if (((FileTranscribeBinding) fileTranscribeFragment.binding).selectLayout.getVisibility() != 0 && fileTranscribeFragment.audioFile != null) {
                    // There are two recognition paths. When isAliSpeech is true, the file goes to
                    // an ActionRunnable posted on the fragment's handler and isRecognizing is set.
                    // Otherwise the file path is uploaded through ttsViewModel.
                    if (UserPrefs.isAliSpeech(fileTranscribeFragment.activity)) {
                        AudioFileBean audioFile = fileTranscribeFragment.audioFile;
                        fileTranscribeFragment.showMessage("文案识别中...");
                        fileTranscribeFragment.isRecognizing = true;
                        fileTranscribeFragment.handler.post(new ActionRunnable(4, fileTranscribeFragment, audioFile));
                    } else {
                        // retryCount goes back to 0, so each new upload starts its retries from
                        // zero.
                        fileTranscribeFragment.retryCount = 0;
                        String filePath = fileTranscribeFragment.audioFile.getFilePath();
                        fileTranscribeFragment.showMessage("音频上传中...");
                        fileTranscribeFragment.ttsViewModel.uploadAudio(fileTranscribeFragment, filePath);
                    }
                } else {
                    fileTranscribeFragment.showToast("请先选择音频");
                }
                return;
            }
            case 14: {
                TextRecognitionFragment textRecognitionFragment = (TextRecognitionFragment) this.target;
                // 0 is View.VISIBLE: a visible empty layout or a null fileBean means no file has
                // been chosen yet.
                if (((FragmentTextRecognitionBinding) textRecognitionFragment.binding).layoutEmpty.getVisibility() == 0 || textRecognitionFragment.fileBean == null) {
                    textRecognitionFragment.showToast("请先选择TXT文件");
                    return;
                }
                String fileName = textRecognitionFragment.fileBean.getFileName();
                String filePath = textRecognitionFragment.fileBean.getFilePath();
                // The format is picked from the file name: isTxtFile is checked first, then the
                // endings .doc and .docx, ignoring case, so "Notes.DOCX" is sent as "docx"; any
                // other name does nothing and shows no message.
                if (AppUtils.isTxtFile(fileName)) {
                    textRecognitionFragment.recognizeText(filePath, "txt");
                    return;
                } else if (fileName.toLowerCase().endsWith(".doc")) {
                    textRecognitionFragment.recognizeText(filePath, "doc");
                    return;
                } else if (fileName.toLowerCase().endsWith(".docx")) {
                    textRecognitionFragment.recognizeText(filePath, "docx");
                    return;
                } else {
                    return;
                }
            }
            case 15: {
                VideoTranscribeFragment videoTranscribeFragment = (VideoTranscribeFragment) this.target;
                if ("volcano".equals(UserPrefs.getStringPref(videoTranscribeFragment.activity, "speech_vender", "")) && !videoTranscribeFragment.hasStoragePermission()) {
                    videoTranscribeFragment.goLogin();
                } else if (((FileTranscribeBinding) videoTranscribeFragment.binding).selectLayout.getVisibility() != 0 && !TextUtils.isEmpty(videoTranscribeFragment.filePath)) {
                    // rootDir is created if it is missing, so the audio output has a folder to be
                    // written to.
                    if (!StorageUtils.fileExists(videoTranscribeFragment.rootDir)) {
                        StorageUtils.createDir(videoTranscribeFragment.rootDir);
                    }
                    String videoPath = videoTranscribeFragment.filePath;
                    // secretKey takes the video's file name, and accessKey is built from rootDir,
                    // a slash, that name and ".mp3"; accessKey is the output path of the
                    // conversion.
                    videoTranscribeFragment.secretKey = new File(videoPath).getName();
                    videoTranscribeFragment.accessKey = app.util.StringUtils.append(new StringBuilder().append(videoTranscribeFragment.rootDir).append("/"), videoTranscribeFragment.secretKey,
                            ".mp3");
                    videoTranscribeFragment.showMessage(videoTranscribeFragment.getResources().getString(2131755247));
                    // Extract the audio track of the chosen video into an mp3 file.
                    CommonUtils2.executeAsync(String.format(" -y -i \"%s\" -f mp3 -acodec libmp3lame -vn \"%s\"", videoPath, videoTranscribeFragment.accessKey), new EventDispatcher(12, videoTranscribeFragment),
                            new GenericCallback(7), new MultiCallback(6));
                } else {
                    videoTranscribeFragment.showToast("请先选择视频");
                }
                return;
            }
            case 16: {
                RecordListFragment recordListFragment = (RecordListFragment) this.target;
                Bundle bundle = new Bundle();
                // Opens MainActivity with "position" 0, while the dub list below passes 1;
                // MainActivity reads that extra.
                bundle.putInt("position", 0);
                recordListFragment.startActivityWithExtras(MainActivity.class, bundle);
                return;
            }
            case 17: {
                DubListFragment dubListFragment = (DubListFragment) this.target;
                Bundle bundle = new Bundle();
                bundle.putInt("position", 1);
                dubListFragment.startActivityWithExtras(MainActivity.class, bundle);
                return;
            }
            case 18: {
                AudioToTextFragment audioToTextFragment = (AudioToTextFragment) this.target;
                // Follows the same permission flow as action 10. Once permission is held, it
                // applies the same "volcano" check as actions 13 and 15, and then creates
                // defaultDir and cacheDir if they are missing.
                if (!AppUtils.hasStoragePermission(audioToTextFragment.activity)) {
                    if (UserPrefs.getBooleanPref(audioToTextFragment.activity, "refuse_storage", false)) {
                        audioToTextFragment.showAuthorizationDialog(audioToTextFragment.getResources().getString(2131755057));
                    } else {
                        audioToTextFragment.showStoragePermissionDialog();
                    }
                } else if ("volcano".equals(UserPrefs.getStringPref(audioToTextFragment.activity, "speech_vender", "")) && !audioToTextFragment.hasStoragePermission()) {
                    audioToTextFragment.goLogin();
                } else {
                    if (!StorageUtils.fileExists(audioToTextFragment.defaultDir)) {
                        StorageUtils.createDir(audioToTextFragment.defaultDir);
                    }
                    if (!StorageUtils.fileExists(audioToTextFragment.cacheDir)) {
                        StorageUtils.createDir(audioToTextFragment.cacheDir);
                    }
                    String string = ((AudioToTextBinding) audioToTextFragment.binding).etUrl.getText().toString();
                    if (TextUtils.isEmpty(string)) {
                        // An empty link field shows a toast and sends no request.
                        audioToTextFragment.showToast(audioToTextFragment.getResources().getString(2131755505));
                    } else {
                        // Takes only the first URL-like substring, so words around a pasted link
                        // are ignored. The last character must come from the second class, which
                        // lacks '.', ',', ';', ':', '!' and '?', so "…/abc123." matches up to
                        // "abc123". Text with no "://" gives an empty match and the error toast.
                        Matcher matcher = Pattern.compile("(https|http)?://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]").matcher(string);
                        String group = matcher.find() ? matcher.group() : "";
                        if (TextUtils.isEmpty(group)) {
                            audioToTextFragment.showToast("短视频链接有误");
                        } else {
                            // The app id and secret come from stored preferences and are sent in
                            // the request body together with the extracted url.
                            String appId = UserPrefs.getStringPref(audioToTextFragment.activity, "qsy_app_id", "");
                            String appSecret = UserPrefs.getStringPref(audioToTextFragment.activity, "qsy_app_secret", "");
                            audioToTextFragment.showMessage(audioToTextFragment.getResources().getString(2131755247));
                            AppViewModel appViewModel = audioToTextFragment.asrViewModel;
                            HashMap map = MapBuilder.of("appid", appId, "appsecret", appSecret);
                            map.put("url", group);
                            // Lazily create the shared client for the video parse service.
                            Retrofit videoRetrofit = RetrofitProvider.videoParseRetrofit;
                            // Double-checked creation: the field is read once without the lock as
                            // a fast path, then read again inside synchronized, so concurrent
                            // callers cannot both build a client.
                            if (videoRetrofit == null) {
                                synchronized (RetrofitProvider.class) {
                                    videoRetrofit = RetrofitProvider.videoParseRetrofit;
                                    if (videoRetrofit == null) {
                                        Retrofit.Builder restBuilder = new Retrofit.Builder();
                                        // The base address goes through RetrofitProvider.hostUrl
                                        // before it is set on the builder.
                                        restBuilder.baseUrl(RetrofitProvider.hostUrl("https://api-sv.videoparse.cn"));
                                        Gson gson = new Gson();
                                        restBuilder.addConverterFactory(GsonConverterFactory.create(gson));
                                        restBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                                        TimeUnit unit = TimeUnit.SECONDS;
                                        // Connect, read and write timeouts are 60 seconds each,
                                        // and OkHttp retries on connection failure.
                                        OkHttpClient client = builder.connectTimeout(60L, unit)
                                                .readTimeout(60L, unit).writeTimeout(60L, unit)
                                                .retryOnConnectionFailure(true)
                                                .build();
                                        Objects.requireNonNull(client, "client == null");
                                        restBuilder.client(client);
                                        videoRetrofit = restBuilder.build();
                                        // Stored on RetrofitProvider, so later clicks reuse this
                                        // instance and skip the builder.
                                        RetrofitProvider.videoParseRetrofit = videoRetrofit;
                                    }
                                }
                            }
                            Observable call = videoRetrofit.create(ApiService.class).parseVideo(map);
                            ResponseParser parser = new ResponseParser(8);
                            // Parsed by ResponseParser(8), run on the io scheduler and delivered
                            // on the main thread to WatermarkCallback for asrViewModel, with the
                            // same ScopedObservable wrapping as action 9.
                            Observable observable = call.map(parser).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            SourceHolder holder = AutoDisposeProvider.from(audioToTextFragment);
                            WatermarkCallback callback = new WatermarkCallback(appViewModel, appViewModel);
                            new ScopedObservable<>(observable, holder.source).subscribe(callback);
                        }
                    }
                }
                return;
            }
            case 19: {
                AgreementDialog agreementDialog = (AgreementDialog) this.target;
                String string = agreementDialog.getResources().getString(2131755512);
                // Opens the agreement page from a string resource in WebViewActivity, titled
                // "会员服务协议" (membership service agreement).
                WebViewActivity.start2(agreementDialog.activity, string, "会员服务协议");
                return;
            }
            case 20: {
                PrivacyDialog privacyDialog = (PrivacyDialog) this.target;
                // Both the page address and the title come from string resources.
                String string = privacyDialog.getResources().getString(2131755494);
                String title = privacyDialog.getResources().getString(2131755497);
                WebViewActivity.start2(privacyDialog.activity, string, title);
                return;
            }
            case 21:
                ((AnswerPickerFragment) this.target).dismiss();
                return;
            case 22: {
                AuditionNumFragment auditionNumFragment = (AuditionNumFragment) this.target;
                auditionNumFragment.dismiss();
                // After dismissing, an event labelled "取消" (cancel) is recorded through
                // ToastUtils.trackEvent.
                ToastUtils.trackEvent("取消");
                return;
            }
            case 23: {
                BgStatementDialog bgStatementDialog = (BgStatementDialog) this.target;
                bgStatementDialog.dismiss();
                // Dismissing also saves bg_statement as true in the user preferences.
                UserPrefs.putBooleanPref(bgStatementDialog.activity, "bg_statement", true);
                return;
            }
            case 24:
                ((NoticeDialogFragment) this.target).dismiss();
                return;
            case 25: {
                ExportOptionsFragment exportOptionsFragment = (ExportOptionsFragment) this.target;
                // The sheet is dismissed before any listener runs, so it closes even when no
                // exportListener is set.
                exportOptionsFragment.dismiss();
                ExportOptionsFragment.ExportListener exportListener = exportOptionsFragment.exportListener;
                if (exportListener != null) {
                    exportListener.onExportTxt();
                }
                return;
            }
            case 26: {
                CouponSheet couponSheet = (CouponSheet) this.target;
                couponSheet.dismiss();
                CouponSheet.BottomClickListener bottomClickListener = couponSheet.bottomClickListener;
                if (bottomClickListener != null) {
                    // The listener is cast to OpenVipPayCallback, so any other implementation set
                    // here would fail the cast; its activity and its type field, used as the
                    // coupon id, drive the claim.
                    OpenVipPayCallback openVipPayCallback = (OpenVipPayCallback) bottomClickListener;
                    OpenVipActivity openVipActivity = openVipPayCallback.activity;
                    String couponId = openVipPayCallback.type;
                    openVipActivity.showToast();
                    openVipActivity.userViewModel.claimCoupon(openVipActivity, couponId);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("btnName", "领取");
                    // Records an analytics event with btnName "领取" (claim) after the claim request
                    // is started.
                    MobclickAgent.onEventObject(BaseApplication.appContext, "vip_center_coupon_dialog_click", map);
                }
                return;
            }
            case 27: {
                MoreActionSheet moreActionSheet = (MoreActionSheet) this.target;
                moreActionSheet.dismiss();
                MoreActionSheet.MoreClickListener moreClickListener = moreActionSheet.moreClickListener;
                // With no moreClickListener the sheet only closes.
                if (moreClickListener != null) {
                    moreClickListener.onSecondAction();
                }
                return;
            }
            default: {
                // Handles every action outside 0 to 27.
                MoreDialogFragment moreDialogFragment = (MoreDialogFragment) this.target;
                moreDialogFragment.dismiss();
                MoreDialogFragment.OnMoreClickListener onMoreClickListener = moreDialogFragment.moreListener;
                // The listener is cast to ExportCallback, and its owner opens BatchCreateActivity.
                if (onMoreClickListener != null) {
                    ((ExportCallback) onMoreClickListener).owner.startActivity(BatchCreateActivity.class);
                }
                return;
            }
        }
    }
}
