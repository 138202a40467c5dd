/*
 * Drives the app's account screens under Robolectric against a local HTTP backend whose recorded
 * calls, SMS codes and image codes the tests read through backend.store(). Each test builds
 * activities, clicks their bound views, and polls with waitFor until an asynchronous network
 * answer surfaces as a toast, a preference, a started intent or a finishing activity. The call log
 * is emptied before every test, so calls.contains checks see only the current test's requests,
 * while accounts and codes stay in the store for the whole class. The helpers at the end deliver
 * WeChat's authorisation answer through the SDK's own channel and post to the service directly as
 * a second device would.
 */
package com.elbeza.write.melonai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ActivityLoginBinding;
import app.databinding.FragmentMineBinding;
import app.databinding.UserInfoActivityBinding;
import app.ui.MineFragment;
import app.util.UserPrefs;
import backend.Records;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.broadcast.AppRegister;
import com.elbeza.write.melonai.control.activity.AboutActivity;
import com.elbeza.write.melonai.control.activity.AideTest;
import com.elbeza.write.melonai.control.activity.ConsumeRecordActivity;
import com.elbeza.write.melonai.control.activity.InterestActivity;
import com.elbeza.write.melonai.control.activity.LogOffActivity;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import com.elbeza.write.melonai.control.activity.SettingsActivity;
import com.elbeza.write.melonai.control.activity.UserInfoActivity;
import com.elbeza.write.melonai.control.activity.VersionActivity;
import com.elbeza.write.melonai.control.activity.WebViewActivity;
import com.elbeza.write.melonai.control.activity.WorksActivity;
import com.elbeza.write.melonai.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import databinding.LogOffBinding;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import app.binding.SettingsBinding;

/**
 * The account: SMS login (its checks, the image code), one-click login falling back to SMS,
 * WeChat login and binding through WXEntryActivity (WeChat's answer delivered as WeChat sends it),
 * the profile, settings, log-out, log-off, about, the Mine tab, MainActivity's coupon offer and
 * inviter from the clipboard, and the interests picked after sign-in. (Updates: UpdateTest.)
 */
public class AccountTest extends AppTest {

    /**
     * Without this reset, a request recorded by an earlier test would satisfy a later
     * calls.contains check, and the checks that a call was not made would fail.
     */
    @Before
    public void forgetEarlierCalls() {
        backend.store().calls.clear(); // the stand-in lives for the whole class
    }

    @Test
    public void smsLoginRefusesIncompleteInputAndAsksForTheAgreement() {
        // setup() takes the activity through create, start and resume so its listeners are
        // attached. The generic binding field is cast to the login binding to reach the views.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = (ActivityLoginBinding) activity.binding;

        // Client-side checks run in order: a missing phone, then a malformed phone, then a missing
        // SMS code. Each stage is refused with its own toast.
        b.loginTextView.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // This number has eleven digits and is still refused, so the format check is more than a
        // length test. Both the send-code button and the login button apply it.
        b.phoneEditText.setText("12012345678");
        b.sendCodeTextView.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        b.loginTextView.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        String phone = "13800000001";
        b.phoneEditText.setText(phone);
        b.loginTextView.performClick();
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        b.sendCodeTextView.performClick();
        // Sending a code is asynchronous, so the test polls the backend's store until a code
        // exists for this phone, for up to 10 s.
        assertTrue(waitFor(() -> backend.store().smsCode(phone) != null, 10_000));
        // The wait only needs the countdown to have started. How it ends is covered by the
        // image-code test, which idles past it.
        assertTrue(waitFor(() -> !b.sendCodeTextView.isClickable(), 2_000)); // the 60 s countdown
        String code = backend.store().smsCode(phone);
        // This picks a code certain to differ from the real one: 111111 if the server's code is
        // 000000, otherwise 000000.
        b.smsCodeEditText.setText(code.equals("000000") ? "111111" : "000000");
        b.agreeCheckBox.setChecked(true);
        b.loginTextView.performClick(); // a wrong code: the server's answer
        // The refusal text comes back from the backend and is shown as the latest toast. The login
        // state stays unchanged.
        assertTrue(waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertFalse(UserPrefs.isLoggedIn(activity));

        // The code is now correct but the agreement box is unticked. The call log is cleared just
        // before the click so the check below can show that loginBySms was never sent.
        b.agreeCheckBox.setChecked(false);
        b.smsCodeEditText.setText(code);
        backend.store().calls.clear();
        b.loginTextView.performClick(); // agreement not ticked: the dialog, nothing sent
        // The result of this wait is ignored, and the assertNotNull below gives the readable
        // failure if the dialog never appears.
        waitFor(() -> dialog(activity, "AgreeLoginFragmnet") != null, 2_000);
        DialogFragment agree = dialog(activity, "AgreeLoginFragmnet");
        assertNotNull("agreement dialog", agree);
        assertFalse(backend.store().calls.contains("loginBySms"));
        assertFalse(UserPrefs.isLoggedIn(activity));

        // agreeing ticks the box and goes on with the login
        agree.getDialog().findViewById(R.id.tv_agree).performClick();
        // Agreeing both ticks the box and resumes the pending login, so no second click on the
        // login button is needed.
        assertTrue(b.agreeCheckBox.isChecked());
        // A successful login stores the user in UserPrefs and finishes the login page, and the
        // stored phone matches the one typed.
        assertTrue(waitFor(() -> UserPrefs.isLoggedIn(activity), 10_000));
        assertTrue(activity.isFinishing());
        assertNotNull(UserPrefs.getUserInfo(activity));
        assertEquals(phone, UserPrefs.getUserInfo(activity).getPhone());
    }

    @Test
    public void interestsSaveThePickedLabelsThenOpenMain() {
        String phone = "13800000031";
        // The user must be signed in before the interest page opens, because the labels are saved
        // to this phone's account.
        login(phone);
        // nothing in the app starts it: the manifest registers it, so it is started by intent
        InterestActivity a = Robolectric.buildActivity(InterestActivity.class).setup().get();
        // screen(a) serves as the failure message, so a timeout prints what the page showed. Both
        // a section heading and a label from the server must have loaded.
        assertTrue(screen(a), waitFor(() -> screen(a).contains("内容方向") && screen(a).contains("营销"), 10_000));

        // Confirming with nothing picked is refused locally, and saveInterests never reaches the
        // backend.
        a.findViewById(R.id.confirmButton).performClick();
        assertEquals("请至少选择一个感兴趣的写作类型", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.store().calls.contains("saveInterests"));

        // Each row of the outer list is a group whose quickView holds that group's labels. The two
        // clicks pick label 1 of group 0 and label 2 of group 1.
        RecyclerView groups = a.findViewById(R.id.interest_v2_recycler);
        AideTest.row(AideTest.row(groups, 0).findViewById(R.id.quickView), 1).performClick();   // 营销
        AideTest.row(AideTest.row(groups, 1).findViewById(R.id.quickView), 2).performClick();   // 自媒体
        a.findViewById(R.id.confirmButton).performClick();
        assertTrue(waitFor(a::isFinishing, 10_000));
        // Records.labels reads the saved list of the account registered to this phone. The two
        // picks arrive as 102 and 203, in picking order.
        assertEquals(java.util.Arrays.asList("102", "203"), Records.labels(backend, phone));
        // After the save, InterestActivity finishes and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondCodeRequestNeedsTheImageCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = (ActivityLoginBinding) activity.binding;
        String phone = "13800000002";
        b.phoneEditText.setText(phone);
        b.sendCodeTextView.performClick();
        assertTrue(waitFor(() -> backend.store().smsCode(phone) != null, 10_000));
        // The first code is kept so the last step can prove that a fresh one was issued.
        String firstCode = backend.store().smsCode(phone);
        assertTrue(waitFor(() -> !b.sendCodeTextView.isClickable(), 2_000));
        // This advances the main looper's clock one second past the countdown so the timer's final
        // tick makes the button clickable again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertTrue(b.sendCodeTextView.isClickable()); // countdown over

        // the next request first fetches the image code and shows it
        b.sendCodeTextView.performClick();
        // The second request waits for the image-code row to become visible, and the backend now
        // holds an image code for this phone.
        assertTrue(waitFor(() -> b.layoutImageCode.getVisibility() == View.VISIBLE, 10_000));
        assertNotNull(backend.store().captchaCode(phone));
        // Clicking again with the image-code field empty is refused locally, with a toast.
        b.sendCodeTextView.performClick();
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());

        String captcha = backend.store().captchaCode(phone);
        // As with the SMS code, this picks a value sure to differ: 1111 if the real one is 0000,
        // otherwise 0000.
        b.imageCodeEditText.setText(captcha.equals("0000") ? "1111" : "0000");
        b.sendCodeTextView.performClick();
        assertTrue(waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10_000));

        // With the right image code the backend issues a new SMS code, detected as any change from
        // firstCode.
        b.imageCodeEditText.setText(captcha);
        b.sendCodeTextView.performClick();
        assertTrue(waitFor(() -> !firstCode.equals(backend.store().smsCode(phone)), 10_000));
    }

    @Test
    public void oneClickLoginUnavailableLeavesSmsLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = (ActivityLoginBinding) activity.binding;
        b.agreeCheckBox.setChecked(true);
        b.oneClickLoginTextView.performClick();
        // A condition that never holds turns waitFor into a plain pause of 500 ms, which lets
        // background work finish before the checks. The same pattern appears in mineTab and in the
        // cancelled WeChat answer.
        waitFor(() -> false, 500);
        // showedToast searches every toast shown, not only the latest, so a later toast cannot
        // hide this one.
        assertTrue(ShadowToast.showedToast("一键登录暂不可用，请使用验证码登录"));
        // No loginByToken request reaches the backend, the page stays open, and the SMS fields
        // remain visible as the fallback.
        assertFalse(backend.store().calls.contains("loginByToken"));
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, b.phoneEditText.getVisibility());
        assertEquals(View.VISIBLE, b.loginTextView.getVisibility());
    }

    @Test
    public void weChatLoginSignsInWithTheAuthorisationCode() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = (ActivityLoginBinding) activity.binding;
        b.wechatLoginLayout.performClick(); // agreement first
        // A first click without the agreement only opens the agreement dialog.
        assertNotNull(waitDialog(activity, "AgreeLoginFragmnet"));
        b.agreeCheckBox.setChecked(true);
        b.wechatLoginLayout.performClick();
        // Before handing over to WeChat, the app records in prefs whether the coming answer is for
        // a login or a bind. The refused-bind case later sets this key by hand to steer
        // WXEntryActivity.
        assertEquals("login", UserPrefs.getStringPref(activity, "login_or_bind_wx", ""));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast()); // WeChat is not on this device

        // WeChat answers the SendAuth request: an authorised code comes to WXEntryActivity
        WXEntryActivity entry = weChatAnswers("wx-code-1", 0);
        // The entry activity sends the code to the backend, which logs the user in. The stored
        // openid is the code with wx- in front, hence wx-wx-code-1.
        assertTrue(waitFor(() -> UserPrefs.isLoggedIn(entry), 10_000));
        assertTrue(backend.store().calls.contains("loginByWeChat"));
        assertTrue(entry.isFinishing());
        assertTrue(activity.isFinishing()); // the login page closes
        assertEquals("wx-wx-code-1", UserPrefs.getUserInfo(entry).getWechatopenid());

        // a cancelled authorisation sends nothing and closes
        backend.store().calls.clear();
        // errCode -2 marks a cancelled authorisation. With an empty code the activity finishes
        // without calling the backend.
        WXEntryActivity cancelled = weChatAnswers("", -2);
        waitFor(() -> false, 500);
        assertTrue(cancelled.isFinishing());
        assertFalse(backend.store().calls.contains("loginByWeChat"));
    }

    @Test
    public void loginPageLinksOpenThePolicyPages() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = (ActivityLoginBinding) activity.binding;
        // Each link starts WebViewActivity, and the two links differ only in their url and title
        // extras.
        b.policyTextView.performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://service.example/agreement/privacy.html", policy.getStringExtra("url"));
        assertEquals("隐私政策", policy.getStringExtra("title"));
        b.agreementTextView.performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://service.example/agreement/user.html", agreement.getStringExtra("url"));
        assertEquals("用户协议", agreement.getStringExtra("title"));

        // Feeding the agreement intent back in shows its title on the page and loads its url into
        // the WebView, which is found by a raw resource id.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, agreement).setup().get();
        assertTrue(screen(web).contains("用户协议"));
        assertEquals("https://service.example/agreement/user.html",
                shadowOf((android.webkit.WebView) web.findViewById(2131231796)).getLastLoadedUrl());
    }

    @Test
    public void skippedBindClosesWithTheUserLoggedOut() {
        login("13800000016");
        // isBind together with isSkip opens the login page as an optional bind step for a user who
        // is already signed in.
        Intent skippable = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("isBind", true).putExtra("isSkip", true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, skippable).setup().get();
        // The user is still signed in before the close, so the logout checked at the end is caused
        // by the close itself.
        assertTrue(UserPrefs.isLoggedIn(activity));
        ((ActivityLoginBinding) activity.binding).closeImageView.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(UserPrefs.isLoggedIn(activity));
    }

    @Test
    public void profileChangesTheNicknameAndMainReloadsTheUser() {
        login("13800000011");
        // MainActivity is created first and kept alive, so the final check can read the user it
        // reloads after the save.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = screen.get();
        UserInfoActivityBinding b = (UserInfoActivityBinding) info.binding;
        String old = UserPrefs.getUserInfo(info).getNickname();
        assertEquals(old, b.nicknameEdit.getText().toString());
        assertEquals("13800000011", b.phoneText.getText().toString());
        // A user registered by phone has no WeChat bound, so the row offers binding.
        assertEquals("去绑定", b.wechatText.getText().toString());
        TextView save = info.findViewById(R.id.tv_action);
        assertEquals("保存", save.getText().toString());

        save.performClick(); // unchanged
        // Saving an unchanged nickname or an empty one is refused on the client, and the check
        // below shows that updateUserInfo never went out.
        assertEquals(info.getString(R.string.nickname_cannot_same), ShadowToast.getTextOfLatestToast());
        b.nicknameEdit.setText("");
        save.performClick();
        assertEquals(info.getString(R.string.nickname_cannot_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(backend.store().calls.contains("updateUserInfo"));

        b.nicknameEdit.setText("新昵称");
        screen.pause().resume(); // e.g. back from binding: the typed name stays
        assertEquals("新昵称", b.nicknameEdit.getText().toString());
        save.performClick();
        // A successful save closes the profile and shows the success toast. The reload in
        // MainActivity follows asynchronously.
        assertTrue(waitFor(info::isFinishing, 10_000));
        assertEquals(info.getString(R.string.tip_nick_modify_success), ShadowToast.getTextOfLatestToast());
        // MainActivity hears UpdateUserInfoEvent and reloads the user from the server
        assertTrue(waitFor(() -> "新昵称".equals(UserPrefs.getUserInfo(main).getNickname()), 10_000));
    }

    @Test
    public void profileShowsTheServersRefusal() {
        login("13800000017");
        // The uid is read from the default prefs where login stored it, and is needed to delete
        // the same account through post.
        String uid = UserPrefs.getStringPref(RuntimeEnvironment.getApplication(), "uid", "");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // meanwhile the account is deleted from another device
        post("logOff", "{\"uid\":\"" + uid + "\"}");

        ((UserInfoActivityBinding) info.binding).nicknameEdit.setText("另一个昵称");
        info.findViewById(R.id.tv_action).performClick();
        // The app still holds the deleted uid, so the save gets the server's not-logged-in
        // refusal. The page stays open instead of closing as it does on success.
        assertTrue(waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertFalse(info.isFinishing());
    }

    @Test
    public void profileBindsWeChatThenShowsItBound() {
        login("13800000012");
        String uid = UserPrefs.getStringPref(RuntimeEnvironment.getApplication(), "uid", "");
        ActivityController<UserInfoActivity> shown = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = shown.get();
        UserInfoActivityBinding b = (UserInfoActivityBinding) info.binding;
        // The bind arrow is visible while WeChat is unbound.
        assertEquals(View.VISIBLE, b.wechatBindIcon.getVisibility());
        b.wechatText.performClick();
        // Tapping the WeChat row marks the coming WeChat answer as a bind rather than a login.
        assertEquals("bind", UserPrefs.getStringPref(info, "login_or_bind_wx", ""));

        WXEntryActivity entry = weChatAnswers("wx-code-12", 0);
        assertTrue(waitFor(() -> entry.isFinishing(), 10_000));
        // Binding keeps the signed-in account's uid and only attaches the openid.
        assertEquals(uid, UserPrefs.getStringPref(entry, "uid", "")); // the same account
        assertEquals("wx-wx-code-12", UserPrefs.getUserInfo(entry).getWechatopenid());
        assertFalse(info.isFinishing());

        shown.pause().resume(); // back on the profile
        assertEquals("已绑定", b.wechatText.getText().toString());
        // Once bound, the arrow hides, and tapping the row again changes nothing.
        assertEquals(View.INVISIBLE, b.wechatBindIcon.getVisibility());
        b.wechatText.performClick(); // bound: nothing more
        assertEquals(View.INVISIBLE, b.wechatBindIcon.getVisibility());

        // another account cannot bind the same WeChat: the server's refusal is shown, the screen closes
        UserPrefs.clearUserData(info);
        // The second account never tapped a bind row, so the key is set directly to make the
        // coming answer a bind.
        login("13800000018");
        String other = UserPrefs.getStringPref(info, "uid", "");
        UserPrefs.putStringPref(info, "login_or_bind_wx", "bind");
        // This reuses the first account's code, so the backend finds the openid wx-wx-code-12
        // already attached and refuses.
        WXEntryActivity refused = weChatAnswers("wx-code-12", 0);
        assertTrue(waitFor(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertTrue(refused.isFinishing());
        assertEquals(other, UserPrefs.getStringPref(info, "uid", ""));
        // The refusal leaves the second account signed in but unbound, and its stored openid is
        // "0" rather than the WeChat one.
        assertEquals("0", UserPrefs.getUserInfo(info).getWechatopenid());
    }

    @Test
    public void weChatUserBindsAPhoneNumber() {
        // A WeChat-only sign-in creates an account without a phone, so the profile offers to bind
        // a phone while showing WeChat as bound.
        WXEntryActivity entry = weChatAnswers("wx-code-13", 0);
        assertTrue(waitFor(() -> UserPrefs.isLoggedIn(entry), 10_000));
        String uid = UserPrefs.getStringPref(entry, "uid", "");
        ActivityController<UserInfoActivity> shown = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = shown.get();
        UserInfoActivityBinding ib = (UserInfoActivityBinding) info.binding;
        assertEquals("去绑定", ib.phoneText.getText().toString());
        assertEquals("已绑定", ib.wechatText.getText().toString());
        ib.phoneText.performClick();
        // The phone row opens LoginActivity with isBind set, and that intent is reused below to
        // build the bind page.
        Intent bind = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isBind", false));

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, bind).setup().get();
        ActivityLoginBinding b = (ActivityLoginBinding) activity.binding;
        // In bind mode the main button carries a different string, given by raw id, and the other
        // login options are hidden.
        assertEquals(activity.getString(2131755077), b.loginTextView.getText().toString());
        assertEquals(View.GONE, b.otherLoginGroup.getVisibility());
        String phone = "13800000013";
        b.phoneEditText.setText(phone);
        b.agreeCheckBox.setChecked(true);
        b.sendCodeTextView.performClick();
        assertTrue(waitFor(() -> backend.store().smsCode(phone) != null, 10_000));
        // The real code is read from the backend's store and typed in.
        b.smsCodeEditText.setText(backend.store().smsCode(phone));
        b.loginTextView.performClick();
        assertTrue(waitFor(activity::isFinishing, 10_000));
        // Binding keeps the WeChat account's uid and adds the phone to it.
        assertEquals(uid, UserPrefs.getStringPref(activity, "uid", ""));
        assertEquals(phone, UserPrefs.getUserInfo(activity).getPhone());
        // Pausing and resuming makes the profile reread the stored user, so it now shows the
        // phone.
        shown.pause().resume();
        assertEquals(phone, ib.phoneText.getText().toString());
    }

    @Test
    public void settingsLogsOutAndHidesAccountRowsWhenLoggedOut() throws Exception {
        SettingsActivity loggedOut = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsBinding ob = (SettingsBinding) loggedOut.binding;
        // While logged out, the log-off row and the logout button are both gone.
        assertEquals(View.GONE, ob.logOffLayout.getVisibility());
        assertEquals(View.GONE, ob.logoutText.getVisibility());
        // A file created in the cache directory proves that clearing the cache really deletes
        // files.
        java.io.File cached = new java.io.File(loggedOut.getCacheDir(), "cached.tmp");
        assertTrue(cached.createNewFile());
        ob.cacheLayout.performClick(); // clear the cache
        // image_01 is the confirm button of the app's confirmation dialog, and R.id.no is its
        // cancel button.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_01).performClick();
        assertFalse(cached.exists());
        assertEquals(loggedOut.getString(R.string.cache_data), ShadowToast.getTextOfLatestToast());

        login("13800000014");
        // A new SettingsActivity is built after login to see the rows a signed-in user gets.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsBinding b = (SettingsBinding) settings.binding;
        assertEquals(View.VISIBLE, b.logOffLayout.getVisibility());
        // Each click queues one started intent, and getNextStartedActivity takes them in click
        // order, so each check reads the intent of the row just clicked.
        b.versionLayout.performClick();
        assertEquals(VersionActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        b.aboutLayout.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        b.logOffLayout.performClick();
        assertEquals(LogOffActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        b.privacyLayout.performClick();
        assertEquals("https://service.example/agreement/privacy.html", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));

        b.logoutText.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.no).performClick(); // cancel keeps the user
        assertTrue(UserPrefs.isLoggedIn(settings));
        b.logoutText.performClick();
        // Confirmed logout clears the stored user and closes settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_01).performClick();
        assertFalse(UserPrefs.isLoggedIn(settings));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void logOffDeletesTheAccount() {
        String phone = "13800000015";
        login(phone);
        String uid = UserPrefs.getStringPref(RuntimeEnvironment.getApplication(), "uid", "");
        LogOffActivity activity = Robolectric.buildActivity(LogOffActivity.class).setup().get();
        ((LogOffBinding) activity.binding).logOffLayout.performClick();
        // Confirming the dialog sends logOff, and the page finishes once the backend answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_01).performClick();
        assertTrue(waitFor(activity::isFinishing, 10_000));
        // The request reached the backend and the local login is cleared.
        assertTrue(backend.store().calls.contains("logOff"));
        assertFalse(UserPrefs.isLoggedIn(activity));

        // the server forgot the account: the same phone makes a new one
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        login(phone);
        // A different uid for the same phone shows the old account was removed rather than reused.
        assertFalse(uid.equals(UserPrefs.getStringPref(activity, "uid", "")));
    }

    @Test
    public void mineTabLoggedOutSendsAccountEntriesToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // mineTab switches the bottom navigation and returns the Mine page once it exists.
        MineFragment mine = mineTab(main);
        FragmentMineBinding b = (FragmentMineBinding) mine.binding;
        String shown = screen(main);
        // The whole screen text is the failure message, so a failing check shows what was
        // displayed.
        assertTrue(shown, shown.contains("未登录"));
        assertTrue(shown, shown.contains("开通会员，解锁全部AI功能"));
        assertEquals(View.GONE, b.userIdText.getVisibility());
        // Every account entry sends a logged-out user to LoginActivity. Each click's intent is
        // taken from the queue before the next click.
        for (View entry : new View[]{b.avatarView, b.consumeRecordLayout, b.exchangeVipLayout, b.popularizeLayout,
                b.aiWritingLayout, b.bindParentLayout}) {
            entry.performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        b.settingsLayout.performClick(); // open to anyone
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The VIP card opens the purchase page even for a logged-out user.
        b.vipCardView.performClick();
        assertEquals(OpenVipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineTabLoggedInShowsTheUserAndOpensItsEntries() {
        login("13800000021");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = mineTab(main);
        FragmentMineBinding b = (FragmentMineBinding) mine.binding;
        LoginResponse.UserInfoBean user = UserPrefs.getUserInfo(main);
        String id = String.valueOf(user.getId());
        // The ID line appears once the tab's user refresh returns, and the getLogin check below
        // confirms that request went out.
        assertTrue(waitFor(() -> screen(main).contains("ID：" + id), 10_000));
        assertTrue(screen(main).contains(user.getNickname()));
        assertTrue(backend.store().calls.contains("getLogin"));

        b.copyIdView.performClick();
        assertEquals("复制ID成功", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copying puts the bare numeric id on the clipboard, without the label shown on screen.
        assertEquals(id, clip.getPrimaryClip().getItemAt(0).getText().toString());

        b.nicknameText.performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        b.aiDubbingLayout.performClick();
        Intent works = shadowOf(main).getNextStartedActivity();
        assertEquals(WorksActivity.class.getName(), works.getComponent().getClassName());
        // The dubbing entry opens WorksActivity on tab index 2. The default of -1 makes a missing
        // extra fail the check.
        assertEquals(2, works.getIntExtra("index", -1));
        b.consumeRecordLayout.performClick();
        assertEquals(ConsumeRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        b.bindParentLayout.performClick();
        // Bind parent opens a dialog fragment in the Mine page's child fragment manager, not the
        // activity's.
        assertTrue(waitFor(() -> mine.getChildFragmentManager().findFragmentByTag("BindParentFragment") != null, 2_000));

        // a month of VIP redeemed elsewhere shows after a refresh
        backend.store().addRedeemCode("MINE-VIP-1", "1", 30);
        post("exchangeVip", "{\"uid\":\"" + UserPrefs.getStringPref(main, "uid", "") + "\",\"keyno\":\"MINE-VIP-1\"}");
        assertTrue(screen(main).contains("开通会员，解锁全部AI功能"));
        b.refreshView.performClick();
        assertTrue(waitFor(() -> screen(main).contains("会员有效期至"), 10_000));
        // After the refresh the tab shows the expiry date, and the button turns into renewal.
        assertEquals("立即续费", b.vipButton.getText().toString());
    }

    @Test
    public void mainBindsTheInviterFromTheClipboard() {
        login("13800000031");
        // The first login only supplies a real user id to act as the inviter. Its data is then
        // cleared and a second user signs in.
        String inviterId = String.valueOf(UserPrefs.getUserInfo(RuntimeEnvironment.getApplication()).getId());
        UserPrefs.clearUserData(RuntimeEnvironment.getApplication());
        login("13800000032");
        android.content.ClipboardManager clip = (android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // MainActivity reads the aiwriteid= prefix followed by the inviter's id from the clipboard
        // when it starts.
        clip.setPrimaryClip(android.content.ClipData.newPlainText(null, "aiwriteid=" + inviterId));
        // The log is cleared so the getBindPid check sees only the request MainActivity makes.
        backend.store().calls.clear();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> backend.store().calls.contains("getBindPid"), 10_000));
        // bound: the clipboard and the stored inviter are cleared
        assertTrue(waitFor(() -> "".equals(UserPrefs.getStringPref(main, "parent_uid", null)), 10_000));
        // String.valueOf keeps the check from throwing if the clip's text is null after clearing.
        assertFalse(String.valueOf(clip.getPrimaryClip().getItemAt(0).getText()).contains("aiwriteid="));
    }

    @Test
    public void mainOffersTheNewUserCouponAndClaimsIt() {
        login("13800000041");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh account gets the new-user coupon dialog when MainActivity starts.
        assertTrue(waitFor(() -> dialog(main, "NewCouponFragment") != null, 10_000));
        DialogFragment coupon = dialog(main, "NewCouponFragment");
        assertTrue(screen(main), screen(main).contains("新人专享券"));
        // The claim button is found by a raw resource id.
        coupon.getDialog().findViewById(2131231552).performClick();
        assertTrue(waitFor(() -> "恭喜您，领取成功".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertTrue(backend.store().calls.contains("operateCoupon"));
        Intent vip = shadowOf(main).getNextStartedActivity();
        // Other activities may have been started first, so the loop drains the queue until it
        // finds OpenVipActivity or runs out.
        while (vip != null && !OpenVipActivity.class.getName().equals(vip.getComponent().getClassName())) {
            vip = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(vip);
    }

    @Test
    public void aboutAndSettingsRowsOpenThePagesTheyName() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(screen(about).contains("关于我们"));
        // For each row, the first child TextView holds the title that the started WebViewActivity
        // intent must carry.
        for (int row : new int[]{R.id.website_layout, R.id.phone_layout, R.id.user_agreement_layout, R.id.about_privacy_layout}) {
            android.view.ViewGroup layout = about.findViewById(row);
            layout.performClick();
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(((TextView) layout.getChildAt(0)).getText().toString(), page.getStringExtra("title"));
            assertTrue(page.getStringExtra("url").startsWith("https://"));
        }
        // Long-pressing the logo shows the channel number as a toast.
        about.findViewById(R.id.logo_image).performLongClick();
        assertEquals("渠道号：129110", ShadowToast.getTextOfLatestToast());
        // Tapping the record number and confirming the dialog both opens a browser view and copies
        // the record number to the clipboard.
        about.findViewById(R.id.record_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_01).performClick();
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) about.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(about.getString(R.string.icp_record_number), clip.getPrimaryClip().getItemAt(0).getText().toString());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (int row : new int[]{R.id.privacy_layout, R.id.agreement_layout}) {
            android.view.ViewGroup layout = settings.findViewById(row);
            layout.performClick();
            Intent page = shadowOf(settings).getNextStartedActivity();
            assertEquals(((TextView) layout.getChildAt(0)).getText().toString(), page.getStringExtra("title"));
        }
    }

    @Test
    public void weChatRefreshBroadcastReachesAppRegister() {
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // Resolving the action within this package must find exactly one receiver, AppRegister, as
        // the manifest declares it.
        java.util.List<android.content.pm.ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(refresh.setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        assertEquals(1, receivers.size());
        assertEquals(AppRegister.class.getName(), receivers.get(0).activityInfo.name);
        new AppRegister().onReceive(RuntimeEnvironment.getApplication(), refresh); // registers the app id with the SDK
    }

    // ---- helpers ----

    /** Selects the Mine tab of the bottom navigation and returns its page. */
    static MineFragment mineTab(MainActivity main) {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation))
                .setSelectedItemId(R.id.nav_mine);
        // The pause lets the tab switch and its fragment transaction complete before the fragment
        // is read.
        waitFor(() -> false, 500);
        assertNotNull(main.mineFragment);
        return main.mineFragment;
    }

    /**
     * Delivers WeChat's answer to a SendAuth request to the app's WXEntryActivity the way WeChat
     * does: the SDK's message channel builds the intent (checksum included), WeChat adds its token.
     */
    static WXEntryActivity weChatAnswers(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // 0 means authorised, and callers pass -2 for a cancelled authorisation.
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_login_test";
        Bundle bundle = new Bundle();
        // toBundle writes the answer's fields under the SDK's own keys, so WXEntryActivity's
        // handler can parse them.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        // The content names this app's WeChat app id so the SDK treats the message as an answer to
        // this app.
        args.content = "weixin://sendresp?appid=" + com.elbeza.write.melonai.control.base.BaseApplication.wxAppId;
        // send builds the checksummed intent and starts the app's WXEntryActivity. Robolectric
        // only records that start, so the activity is then built from the recorded intent.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    /** Calls a service method of the stand-in directly, as another device of the same user would. */
    static void post(String method, String json) {
        try {
            // The request goes straight to /api/<method> on the backend, outside the app's own
            // client.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.baseUrl() + "/api/" + method).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes("UTF-8"));
            // Reading the response both completes the request and waits for the reply.
            String answer = new String(c.getInputStream().readAllBytes(), "UTF-8");
            // Any answer without rc "0" fails the test, with the answer as the message.
            assertTrue(answer, answer.contains("\"rc\":\"0\""));
        } catch (java.io.IOException e) {
            // IO errors are wrapped as unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Waits up to 2 s for the dialog fragment with this tag and returns it, or null if it never
     * appeared.
     */
    static DialogFragment waitDialog(androidx.fragment.app.FragmentActivity activity, String tag) {
        waitFor(() -> dialog(activity, tag) != null, 2_000);
        return dialog(activity, tag);
    }
}
