/*
 * LiveData observer shared by several screens; the kind given at construction picks both the owner
 * type and what the value means. Most kinds receive an ErrorBean and show its message, and kinds 3
 * and 5 first pass the error code to handleErrorCode. Kind 1 turns a finished voice work into a
 * launch of TtsWorkActivity, and kind 4 reloads chat records after a delete. The default branch
 * shows the error and ends the login on WXEntryActivity.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;
import app.util.UserPrefs;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.MakeWorksResponse;
import com.elbeza.write.melonai.bean.event.RefreshChatEvent;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;
import com.elbeza.write.melonai.wxapi.WXEntryActivity;

import java.util.List;

/**
 * The owner type depends on kind: 0 CreateListFragment, 1 VoiceMakeFragment, 2 MusicListFragment,
 * 3 FirstLevelListFragment, 4 RecordChatFragment, 5 LevelListFragment, 6 WriteFragment, and any other
 * value WXEntryActivity. A mismatch throws ClassCastException.
 */
public final class MultiCaseObserver implements Observer {

    public final int kind;
    public final Object owner;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                CreateListFragment fragment5 = (CreateListFragment) owner;
                ErrorBean errorBean5 = (ErrorBean) o;
                fragment5.showToast(errorBean5.getErrorMsg());
                break;

            case 1:
                VoiceMakeFragment fragment = (VoiceMakeFragment)owner;
                List<MakeWorksResponse> list = (List)o;
                // Clears the in-progress state of the make flow. oldWorkId is emptied and the
                // saved "make_words" entry is removed with commit, which writes synchronously
                // before the next screen starts.
                fragment.oldWorkId = "";
                SharedPreferences sp = fragment.activity.getSharedPreferences("sp_store_write", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.remove("make_words");
                editor.commit();

                // Only the first response element is read, so the list must hold at least one
                // item; get(0) throws on an empty list.
                String wkid = list.get(0).getWkid();
                // Copies every setting from the make screen into the extras for TtsWorkActivity.
                // wkName comes from worksId, wkUrl from taskResult, and audioUTime records the
                // launch time in epoch milliseconds.
                Bundle bundle = new Bundle();
                bundle.putString("source", "make");
                bundle.putString("wkId", wkid);
                bundle.putString("wkName", fragment.worksId);
                bundle.putString("wkUrl", fragment.taskResult);
                bundle.putString("ttsText", fragment.textContent);
                bundle.putString("speakerHead", fragment.speakerHead);
                bundle.putString("speakerName", fragment.speakerName);
                bundle.putString("speakerCode", fragment.speakerCode);
                bundle.putString("speakerId", fragment.speakerId);
                bundle.putInt("speakerSpeed", fragment.speakerSpeed);
                bundle.putInt("speakerPitch", fragment.speakerPitch);
                bundle.putString("bgMusicName", fragment.bgMusicName);
                bundle.putString("bgMusicUrl", fragment.bgMusicUrl);
                bundle.putDouble("speakerVolume", fragment.speakerVolume);
                bundle.putDouble("bgVolume", fragment.backgroundVolume);
                bundle.putInt("speakerDelayTime", fragment.speakerATime);
                bundle.putInt("bgDelayTime", fragment.backgroundBTime);
                bundle.putString("extType", fragment.vipFlag);
                bundle.putLong("audioUTime", System.currentTimeMillis());

                fragment.startActivityWithExtras(TtsWorkActivity.class, bundle);
                break;

            case 3:
                FirstLevelListFragment fragment3 = (FirstLevelListFragment) owner;
                ErrorBean errorBean3 = (ErrorBean) o;
                // handleErrorCode returns true when it has dealt with the code, so the message
                // toast appears only for codes it does not handle.
                if (!fragment3.handleErrorCode(errorBean3.getErrorCode()))
                    fragment3.showToast(errorBean3.getErrorMsg());
                break;
            case 4:
                RecordChatFragment fragment4 = (RecordChatFragment) owner;
                Boolean r4 = (Boolean) o;
                fragment4.showToast("删除记录成功");
                // When the deleted record is the current chat (pendingText equals chatId and both
                // are non-empty), the current chat is cleared in memory and in the "current_chat"
                // pref, and RefreshChatEvent("") notifies listeners. Otherwise the current chat
                // stays.
                if (!TextUtils.isEmpty(fragment4.pendingText) && !TextUtils.isEmpty(fragment4.chatId)
                        && fragment4.pendingText.equals(fragment4.chatId)) {
                    fragment4.chatId = "";
                    UserPrefs.putStringPref(fragment4.activity, "current_chat", "");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshChatEvent(""));
                }
                // Reloads from the first page. pageNo is reset and records cleared before
                // requestRecords, so the reloaded rows are not appended to stale ones.
                fragment4.pageNo = 1;
                fragment4.records.clear();
                fragment4.requestRecords();
                break;
            case 2:
                MusicListFragment fragment2 = (MusicListFragment)owner;
                ErrorBean errorBean2 = (ErrorBean) o;
                fragment2.showToast(errorBean2.getErrorMsg());
                break;

            case 5:
                LevelListFragment fragment6 = (LevelListFragment) owner;
                ErrorBean errorBean6 = (ErrorBean) o;
                String code = errorBean6.getErrorCode();
                if (!fragment6.handleErrorCode(code))
                    fragment6.showToast(errorBean6.getErrorMsg());
                break;

            case 6:
                WriteFragment fragment7 = (WriteFragment) owner;
                ErrorBean errorBean7 = (ErrorBean) o;
                fragment7.showToast(errorBean7.getErrorMsg());
                break;

            default:
                // Any kind not listed above, negative ones included, lands here and expects a
                // WXEntryActivity owner. The toast goes through ToastUtils with the activity, and
                // finishLogin runs after it, so an error still closes the login.
                WXEntryActivity activity2 = (WXEntryActivity) owner;
                ErrorBean errorBean = (ErrorBean) o;
                ToastUtils.showToast(activity2, errorBean.getErrorMsg());
                activity2.finishLogin();
        }
    }

    public MultiCaseObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
