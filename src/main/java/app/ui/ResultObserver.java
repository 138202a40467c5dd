/*
 * LiveData observer whose kind selects the owner and the payload. Kind 1 takes a list for
 * WriteFragment, kind 0 a page of invite records for LevelListFragment, and any other kind a login
 * response for WXEntryActivity. The write branch either shows SensitiveWordsDialog or opens a
 * result screen with extras from WriteFragment's state. The login branch stores user data in
 * preferences. It then either just finishes, for "bind", or also reports the sign-in and closes
 * any open login screens.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.dialog.SensitiveWordsDialog;
import app.util.ActivityStack;
import app.util.UserPrefs;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.bean.InviteResponse;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.bean.event.MarketReportRegEvent;
import com.elbeza.write.melonai.bean.event.UpdateUserInfoEvent;
import com.elbeza.write.melonai.control.activity.CounterfeitResultActivity;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.wxapi.WXEntryActivity;

import java.util.List;

public final class ResultObserver implements Observer {

    public final Object owner;
    public final int kind;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 1:
                WriteFragment fragment = (WriteFragment)owner;
                List list = (List)o;
                // A non-empty list only shows SensitiveWordsDialog and opens no result page. A null or
                // empty list goes on to the result screen.
                if (list != null && list.size() > 0) {
                    new SensitiveWordsDialog(fragment.activity).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("template", fragment.inputText);
                    // Whichever screen opens, template carries inputText and aiType carries the
                    // raw writeMode.
                    bundle.putString("aiType", fragment.writeMode);
                    // Only writeMode "1" opens CreateResultActivity with inputText. Any other value,
                    // including null, opens CounterfeitResultActivity with strength.
                    if ("1".equals(fragment.writeMode)) {
                        bundle.putString("inputText", fragment.inputText);
                        bundle.putString("title", "智能写作");
                        bundle.putString("doMainId", "000001");
                        bundle.putString("source", "AI写作-智能写作");
                        fragment.startActivityWithExtras(CreateResultActivity.class, bundle);
                    } else {
                        bundle.putString("title", "智能改写");
                        bundle.putString("doMainId", "000002");
                        bundle.putString("strength", fragment.selectedTab);
                        bundle.putString("source", "AI写作-智能改写");
                        fragment.startActivityWithExtras(CounterfeitResultActivity.class, bundle);
                    }
                }
                break;
            case 0:
                LevelListFragment fragment1 = (LevelListFragment) owner;

                InviteResponse response = (InviteResponse) o;

                // noMoreData is taken from this response and read by onLoadMore on the next pull.
                boolean lastPage = response.isLastPage();
                fragment1.noMoreData = lastPage;

                // Page 1 is a first load or a refresh, so the list is replaced; later pages
                // append. For example, when page 2 arrives its rows are added after page 1's.
                if (fragment1.page == 1) {
                    fragment1.adapter.setNewInstance(response.getList());
                }
                else {
                    fragment1.adapter.addData(response.getList());
                }
                break;

            default:
                WXEntryActivity activity2 = (WXEntryActivity) owner;

                LoginResponse response2 = (LoginResponse) o;

                // getUserinfo() is dereferenced directly, so the response must carry user info.
                // Gson writes a null userrich as the text "null", which is why it is null-checked
                // separately before saving.
                String userInfo = new Gson().toJson(response2.getUserinfo());
                String userRich = new Gson().toJson(response2.getUserrich());
                String uid = response2.getUserinfo().getUid();
                String did = response2.getUserinfo().getDid();
                String isnew = response2.getUserinfo().getIsnew();
                // Each pref is written only when the value is non-empty, so a missing field keeps
                // the value stored earlier.
                if (!TextUtils.isEmpty(userInfo)) {
                    UserPrefs.putStringPref(activity2.context, "user_info", userInfo);
                }
                if (response2.getUserrich() != null && !TextUtils.isEmpty(userRich)) {
                    UserPrefs.putStringPref(activity2.context, "user_rich", userRich);
                }
                if (!TextUtils.isEmpty(uid)) {
                    UserPrefs.putStringPref(activity2.context, "uid", uid);
                }
                if (!TextUtils.isEmpty(did)) {
                    UserPrefs.putStringPref(activity2.context, "did", did);
                }
                // For actionType "bind" the activity only finishes after saving. No registration
                // event, sign-in report, login-screen cleanup or UpdateUserInfoEvent follows.
                if ("bind".equals(activity2.actionType)) {
                    activity2.finishLogin();
                } else {
                    // isnew "1" posts MarketReportRegEvent before MobclickAgent records the
                    // sign-in under uid.
                    if ("1".equals(isnew)) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MarketReportRegEvent(true));
                    }
                    MobclickAgent.onProfileSignIn(uid);
                    ActivityStack.getInstance();
                    // close any open login page
                    try {
                        // Removes and finishes every LoginActivity found in the static stack. The
                        // two catches stop any exception from this loop from preventing the login
                        // from completing.
                        for (Activity activity : ActivityStack.activities) {
                            if (activity.getClass().equals(LoginActivity.class)) {
                                try {
                                    ActivityStack.activities.remove(activity);
                                    activity.finish();
                                } catch (Exception e) {}
                            }
                        }
                    } catch (Exception e) {}
                    // UpdateUserInfoEvent is posted only after the prefs above are written and
                    // finishLogin has run.
                    activity2.finishLogin();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateUserInfoEvent(true));
                }
        }
    }

    public ResultObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
