/*
 * Routes many callback interfaces through one class, where `kind` picks the screen-specific action
 * and `target` holds the object that action works on, cast to a type that depends on `kind`. Item
 * clicks toggle batch selections, return a chosen speaker, request an aide or reopen a chat. Child
 * clicks copy or regenerate chat replies. Rx results share an image to WeChat, query transcription
 * progress or show local music. Other callbacks handle storage-permission results, OAID delivery,
 * answer picks, FFmpeg completion, saving a response body to a file, and SSE sources. Pairing a
 * `kind` with a `target` of the wrong type raises a ClassCastException at the first cast.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AideResponse;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.bean.ChatInfoBean;
import com.elbeza.write.melonai.bean.ChatListBean;
import com.elbeza.write.melonai.bean.CreateChatResponse;
import com.elbeza.write.melonai.bean.CreateWorksBean;
import com.elbeza.write.melonai.bean.SpeakerBean;
import com.elbeza.write.melonai.bean.WorksBean;
import com.elbeza.write.melonai.bean.event.RefreshChatEvent;
import com.elbeza.write.melonai.control.activity.BatchCreateActivity;
import com.elbeza.write.melonai.control.activity.BatchDubActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.PopularizeActivity;
import com.elbeza.write.melonai.control.activity.SpeakerActivity;
import com.elbeza.write.melonai.control.activity.SplashActivity;
import com.elbeza.write.melonai.control.activity.TextPolishActivity;
import com.elbeza.write.melonai.control.adapter.ChoiceAdapter;
import com.elbeza.write.melonai.control.adapter.InterestV2Adapter;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import app.base.PermissionFragment;
import app.api.ResponseParser;
import app.util.AppUtils;
import app.util.StorageUtils;
import app.util.UserPrefs;
import app.ui.AiChatFragment;
import app.ui.AideListFragment;
import app.ui.AudioToTextFragment;
import app.ui.FileTranscribeFragment;
import app.ui.VideoTranscribeFragment;
import app.ui.LocalMusicFragment;
import app.ui.RecordChatFragment;
import app.dialog.AnswerPickerFragment;
import app.choice.ChoiceView;
import app.dispatch.ActionRunnable;
import app.databinding.BatchChatBinding;
import app.databinding.BatchDubBinding;
import app.databinding.MusicOfflineBinding;
import app.binding.TextPolishBinding;

import app.permission.PermissionHelper;
import callback.GrantCallback;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import grant.PermissionUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import org.greenrobot.eventbus.EventBus;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * 事件分发器
 */
public final class EventDispatcher implements OnItemClickListener, InterestV2Adapter.OnInterestClickListener, Consumer, OnGetOaidListener, AnswerPickerFragment.OnAnswerClickListener, GrantCallback, OnItemChildClickListener, FFmpegSessionCompleteCallback, Function, EventSource.Factory {
    /**
     * Selects the branch each callback takes. Methods that ignore it still assume one fixed
     * `target` type.
     */
    public final int kind;
    /**
     * The object the callback acts on: an activity, fragment, view, OkHttpClient or file path
     * string, depending on `kind` and the method called.
     */
    public final Object target;

    public EventDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Needs an OkHttpClient as `target`. A new SSE factory is built on every call, so changes to
     * that client apply to later sources.
     */
    @Override // okhttp3.sse.EventSource.Factory
    public final EventSource newEventSource(Request request, EventSourceListener eventSourceListener) {
        return EventSources.createFactory((OkHttpClient) this.target).newEventSource(request, eventSourceListener);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Cases 0, 1, 4, 9 and 14 match their own `kind` even though they come after `default`.
        // Any other `kind` runs the ChoiceView branch.
        switch (this.kind) {
            case 0:
                BatchCreateActivity batchCreateActivity = (BatchCreateActivity) this.target;
                // An empty list or an out-of-range position leaves the selection unchanged. The
                // check uses the activity's `items`, but the bean comes from the adapter data, so
                // the two lists must hold the same entries.
                if (batchCreateActivity.items.size() == 0 || i < 0 || i >= batchCreateActivity.items.size()) {
                    return;
                }
                CreateWorksBean createWorksBean = (CreateWorksBean) baseQuickAdapter.getData().get(i);
                // Tapping toggles both the bean's flag and its place in `selectedItems`. The
                // `contains` check keeps removal to beans that were actually added.
                if (createWorksBean.isSelected()) {
                    createWorksBean.setSelected(false);
                    if (batchCreateActivity.selectedItems.contains(createWorksBean)) {
                        batchCreateActivity.selectedItems.remove(createWorksBean);
                    }
                } else {
                    createWorksBean.setSelected(true);
                    batchCreateActivity.selectedItems.add(createWorksBean);
                }
                // The select-all control mirrors whether every item is selected. For example, with
                // 3 items and 2 selected, tapping the third gives 3 == 3 and marks select-all.
                if (batchCreateActivity.selectedItems.size() == batchCreateActivity.items.size()) {
                    ((BatchChatBinding) batchCreateActivity.binding).selectAll.setSelected(true);
                } else {
                    ((BatchChatBinding) batchCreateActivity.binding).selectAll.setSelected(false);
                }
                // Redraws every row so each toggled check state shows.
                batchCreateActivity.adapter.notifyDataSetChanged();
                return;
            // Same toggle and select-all rule as case 0, applied to WorksBean entries of the
            // dubbing batch.
            case 1:
                BatchDubActivity batchDubActivity = (BatchDubActivity) this.target;
                if (batchDubActivity.items.size() == 0 || i < 0 || i >= batchDubActivity.items.size()) {
                    return;
                }
                WorksBean worksBean = (WorksBean) baseQuickAdapter.getData().get(i);
                if (worksBean.isSelected()) {
                    worksBean.setSelected(false);
                    if (batchDubActivity.selectedItems.contains(worksBean)) {
                        batchDubActivity.selectedItems.remove(worksBean);
                    }
                } else {
                    worksBean.setSelected(true);
                    batchDubActivity.selectedItems.add(worksBean);
                }
                if (batchDubActivity.selectedItems.size() == batchDubActivity.items.size()) {
                    ((BatchDubBinding) batchDubActivity.binding).selectAll.setSelected(true);
                } else {
                    ((BatchDubBinding) batchDubActivity.binding).selectAll.setSelected(false);
                }
                batchDubActivity.adapter.notifyDataSetChanged();
                return;
            default:
                // No bounds check here. The tapped string becomes the view's choice and is copied
                // into the adapter so the adapter can draw the highlight.
                ChoiceView choiceView = (ChoiceView) this.target;
                choiceView.selectedEle = (String) baseQuickAdapter.getData().get(i);
                ChoiceAdapter choiceAdapter = choiceView.adapter;
                choiceAdapter.selectedItem = choiceView.selectedEle;
                choiceAdapter.notifyDataSetChanged();
                return;
            case 4:
                // The bounds check runs against `speakers`, and the speaker is also read from
                // `speakers` rather than from the adapter.
                SpeakerActivity speakerActivity = (SpeakerActivity) this.target;
                if (speakerActivity.speakers.size() == 0 || i < 0 || i >= speakerActivity.speakers.size()) {
                    return;
                }
                speakerActivity.playingPosition = i;
                speakerActivity.selectedSpeaker = (SpeakerBean) speakerActivity.speakers.get(i);
                // Playback stops before the activity finishes. The caller gets result -1 with the
                // chosen speaker as JSON under "speaker".
                speakerActivity.stopPlaying();
                Intent intent = new Intent();
                intent.putExtra("speaker", new Gson().toJson(speakerActivity.selectedSpeaker));
                speakerActivity.setResult(-1, intent);
                speakerActivity.finish();
                return;
            case 9:
                AideListFragment aideListFragment = (AideListFragment) this.target;
                int i2 = AideListFragment.DEFAULT_ZERO;
                String smartid = ((AideResponse) baseQuickAdapter.getData().get(i)).getSmartid();
                // The thinking tip shows before the request starts. The aide is looked up by the
                // tapped entry's smartid together with the fragment's current `catTypeId`.
                aideListFragment.showMessage(aideListFragment.getResources().getString(R.string.tip_thinking));
                aideListFragment.viewModel.requestAide(aideListFragment, smartid, aideListFragment.catTypeId);
                return;
            case 14:
                RecordChatFragment recordChatFragment = (RecordChatFragment) this.target;
                if (recordChatFragment.records.size() == 0 || i < 0 || i >= recordChatFragment.records.size()) {
                    return;
                }
                // Copies the chat's id, opposite id, avatar, nickname and type into a
                // CreateChatResponse. That response is serialized and carried by the event.
                ChatListBean chatListBean = (ChatListBean) baseQuickAdapter.getData().get(i);
                String chatid = chatListBean.getChatid();
                String oppositeid = chatListBean.getOppositeid();
                String aiavatar = chatListBean.getAiavatar();
                String ainickname = chatListBean.getAinickname();
                String aitype = chatListBean.getAitype();
                CreateChatResponse createChatResponse = new CreateChatResponse(chatid, oppositeid, aiavatar, ainickname, aitype);
                String g = new Gson().toJson(createChatResponse);
                Bundle bundle = new Bundle();
                // Opens MainActivity with "position" 3 first, then posts the chat JSON so
                // subscribers can switch to that chat.
                bundle.putInt("position", 3);
                recordChatFragment.startActivityWithExtras(MainActivity.class, bundle);
                EventBus.getDefault().post(new RefreshChatEvent(g));
                return;
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Needs an AiChatFragment as `target`. The clicked child view's id picks copy or
        // regenerate, and other ids do nothing.
        AiChatFragment aiChatFragment = (AiChatFragment) this.target;
        int i2 = AiChatFragment.NO_FLAG;
        int id = view.getId();
        if (id == R.id.action_copy) {
            String msgtext = ((ChatInfoBean) baseQuickAdapter.getData().get(i)).getMsgtext();
            // An empty message is never copied. Otherwise the toast reports whether the clipboard
            // write succeeded.
            if (TextUtils.isEmpty(msgtext)) {
                return;
            }
            if (AppUtils.copyToClipboard(aiChatFragment.activity, msgtext)) {
                aiChatFragment.showToast("复制成功");
                return;
            } else {
                aiChatFragment.showToast("复制失败");
                return;
            }
        }
        // Regeneration works only on the last entry of a non-empty list.
        if (id == R.id.action_regen && aiChatFragment.chatList != null && aiChatFragment.chatList.size() > 0) {
            ArrayList<ChatInfoBean> arrayList = aiChatFragment.chatList;
            ChatInfoBean chatInfoBean = arrayList.get(arrayList.size() - 1);
            if (chatInfoBean != null) {
                // The removed entry's msgid is kept in `draftContent` before removal. For example,
                // with 5 entries the entry at index 4 is dropped and the list scrolls to position
                // 4.
                aiChatFragment.draftContent = chatInfoBean.getMsgid();
                aiChatFragment.chatList.remove(chatInfoBean);
                aiChatFragment.showThinking();
                aiChatFragment.chatAdapter.notifyDataSetChanged();
                aiChatFragment.scrollToPosition(aiChatFragment.chatList.size());
                // Messages are rebuilt after the removal, and the current input text is sent again
                // so a fresh reply can replace the dropped one.
                aiChatFragment.prepareMessages();
                aiChatFragment.sendQuestion(aiChatFragment.inputText);
                app.util.ToastUtils.logChatEvent("重新生成");
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        // Kind 3 shares an image to WeChat, kind 11 queries transcription progress, and any other
        // kind fills the local music list.
        switch (this.kind) {
            case 3:
                PopularizeActivity popularizeActivity = (PopularizeActivity) this.target;
                int i = PopularizeActivity.DEFAULT_INDEX;
                try {
                    // The loading indicator closes before the WeChat check, so it is dismissed
                    // even when WeChat is missing.
                    app.util.CommonUtils2.dismissLoading();
                    BaseActivity baseActivity = popularizeActivity.self;
                    String str = BaseApplication.wxAppId;
                    String str2 = popularizeActivity.lastValue;
                    IWXAPI createWXAPI = WXAPIFactory.createWXAPI(baseActivity, str);
                    if (!createWXAPI.isWXAppInstalled()) {
                        app.util.ToastUtils.showToast(baseActivity, "您还没有安装微信");
                        return;
                    }
                    // lastValue is the image file path. A missing file is logged, and the user
                    // sees a tip.
                    Bitmap decodeStream = BitmapFactory.decodeStream(new FileInputStream(str2));
                    // The image object is built and the 150x150 thumbnail is scaled before the
                    // decoded bitmap is recycled, because both read from it.
                    WXImageObject wXImageObject = new WXImageObject(decodeStream);
                    WXMediaMessage wXMediaMessage = new WXMediaMessage();
                    wXMediaMessage.mediaObject = wXImageObject;
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeStream, 150, 150, true);
                    decodeStream.recycle();
                    wXMediaMessage.setThumbImage(createScaledBitmap);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "img";
                    req.message = wXMediaMessage;
                    req.scene = 0;
                    createWXAPI.sendReq(req);
                    return;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    app.util.ToastUtils.showToast(popularizeActivity.self, "分享失败");
                    return;
                }
            case 11:
                FileTranscribeFragment fileTranscribeFragment = (FileTranscribeFragment) this.target;
                String str3 = FileTranscribeFragment.TAG;
                // `obj` must be a Boolean. Only true starts the progress query for
                // `extractedText`, and false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    fileTranscribeFragment.ttsViewModel.queryProcess(fileTranscribeFragment, fileTranscribeFragment.extractedText);
                    return;
                }
                return;
            default:
                LocalMusicFragment localMusicFragment = (LocalMusicFragment) this.target;
                int i2 = LocalMusicFragment.INITIAL_INDEX;
                ((MusicOfflineBinding) localMusicFragment.binding).loadingView.setVisibility(8);
                if (((Boolean) obj).booleanValue()) {
                    localMusicFragment.musicAdapter.playingPath = localMusicFragment.bgMusicPath;
                    localMusicFragment.musicAdapter.setNewInstance(localMusicFragment.musicList);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        // `z` starts true and is cleared only when the loop checks every permission without
        // breaking. The list argument is not read.
        int i = this.kind;
        boolean z = true;
        switch (i) {
            case 7:
                BaseActivity baseActivity = (BaseActivity) this.target;
                List list = (List) obj;
                int i2 = BaseActivity.defaultFlag;
                BaseActivity baseActivity2 = baseActivity.self;
                String[] strArr = baseActivity.storagePermissions;
                PermissionHelper create = PermissionUtils.with(baseActivity2);
                int length = strArr.length;
                int i3 = 0;
                // Breaks as soon as a storage permission has no rationale to show, so `z` stays
                // true. For example, with two permissions where only the second lacks a rationale,
                // the loop breaks at index 1 and refusal is recorded. An empty array clears `z`.
                while (true) {
                    if (i3 >= length) {
                        z = false;
                        break;
                    } else if (!create.shouldShowRationale(strArr[i3])) {
                        break;
                    } else {
                        i3++;
                    }
                }
                if (z) {
                    // Records storage as refused under "refuse_storage".
                    UserPrefs.putBooleanPref(baseActivity.self, "refuse_storage", true);
                    return;
                }
                return;
            default:
                PermissionFragment permissionFragment = (PermissionFragment) this.target;
                List list2 = (List) obj;
                int i4 = PermissionFragment.FLAG_NONE;
                Activity activity = permissionFragment.activity;
                String[] strArr2 = permissionFragment.storagePermissions;
                int length2 = strArr2.length;
                int i5 = 0;
                while (true) {
                    if (i5 >= length2) {
                        z = false;
                        break;
                    } else if (Build.VERSION.SDK_INT < 23 || !activity.shouldShowRequestPermissionRationale(strArr2[i5])) {
                        break;
                    } else {
                        i5++;
                    }
                }
                if (z) {
                    int i6 = PermissionFragment.FLAG_NONE;
                    UserPrefs.putBooleanPref(permissionFragment.activity, "refuse_storage", true);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onGetOaid(String str) {
        SplashActivity splashActivity = (SplashActivity) this.target;
        int i = SplashActivity.DEFAULT_INDEX;
        // Passes the OAID to ActionRunnable action 2, run on the splash activity's UI thread.
        splashActivity.runOnUiThread(new ActionRunnable(2, splashActivity, str));
    }

    @Override // app.dialog.AnswerPickerFragment.OnAnswerClickListener
    public final void onAnswerClick(AnswerResponse answerResponse) {
        TextPolishActivity textPolishActivity = (TextPolishActivity) this.target;
        // The picked answer becomes current, and its max word count is used in the count text
        // below.
        textPolishActivity.currentAnswer = answerResponse;
        textPolishActivity.maxWords = answerResponse.getMaxword();
        ((TextPolishBinding) textPolishActivity.binding).companyNameText.setText(textPolishActivity.currentAnswer.getCompanyname());
        String companytype = textPolishActivity.currentAnswer.getCompanytype();
        textPolishActivity.companyType = companytype;
        // The company type is kept in the activity and also saved under "company_type".
        UserPrefs.putStringPref(textPolishActivity.self, "company_type", companytype);
        String obj = ((TextPolishBinding) textPolishActivity.binding).contentEdit.getText().toString();
        if (!TextUtils.isEmpty(obj)) {
            // Whitespace is left out of the count, and the limit shown is half of `maxWords`. For
            // example, "a b c" with maxword 1000 shows 3 against 500.
            textPolishActivity.wordCount = AppUtils.removeWhitespace(obj).length();
            ((TextPolishBinding) textPolishActivity.binding).wordCountText.setText(String.format(textPolishActivity.getResources().getString(R.string.tip_word_count), Integer.valueOf(textPolishActivity.wordCount), Integer.valueOf(textPolishActivity.maxWords / 2)));
        }
        // An empty icon URL shows the default avatar directly. Otherwise Glide uses that avatar as
        // both placeholder and error image, and caches the fetched data on disk.
        if (TextUtils.isEmpty(answerResponse.getIcon())) {
            ((TextPolishBinding) textPolishActivity.binding).companyIconImage.setImageResource(R.drawable.icon_avatar);
        } else {
            Glide.with(textPolishActivity.self).load(answerResponse.getIcon()).centerCrop().placeholder(R.drawable.icon_avatar).error(R.drawable.icon_avatar).diskCacheStrategy(DiskCacheStrategy.DATA).into(((TextPolishBinding) textPolishActivity.binding).companyIconImage);
        }
    }

    @Override
    public final void apply(FFmpegSession audioTask) {
        // Kind 12 updates VideoTranscribeFragment and any other kind updates AudioToTextFragment.
        // Both go through runOnUiThread because the task result touches views.
        switch (this.kind) {
            case 12:
                VideoTranscribeFragment fileTranscribeFragment2 = (VideoTranscribeFragment) this.target;
                String str2 = VideoTranscribeFragment.TAG;
                // The session goes to MultiTaskRunnable action 3 for the video fragment. The audio
                // fragment below uses action 6.
                fileTranscribeFragment2.activity.runOnUiThread(new MultiTaskRunnable(3, fileTranscribeFragment2, audioTask));
                return;
            default:
                AudioToTextFragment audioToTextFragment = (AudioToTextFragment) this.target;
                String str = AudioToTextFragment.TAG;
                audioToTextFragment.activity.runOnUiThread(new MultiTaskRunnable(6, audioToTextFragment, audioTask));
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // `target` is the destination path and `obj` the downloaded body. The body's stream is
        // written to that path, and the helper's return value becomes the mapped result.
        String str = (String) this.target;
        ResponseBody responseBody = (ResponseBody) obj;
        int i = ResponseParser.DEFAULT_VALUE;
        responseBody.byteStream();
        return StorageUtils.writeStreamToFile(responseBody.byteStream(), str);
    }
}
