package com.elbeza.write.melonai.control.activity;

import static com.elbeza.write.melonai.control.activity.InviteTest.bindParent;
import static com.elbeza.write.melonai.control.activity.InviteTest.buyVip;
import static com.elbeza.write.melonai.control.activity.InviteTest.myId;
import static com.elbeza.write.melonai.control.activity.InviteTest.signIn;
import static com.elbeza.write.melonai.control.activity.InviteTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.util.UserPrefs;
import com.elbeza.write.melonai.AppTest;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseApplication;
import com.elbeza.write.melonai.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Withdrawing the commission to WeChat: the WeChat account must be bound first (through WeChat's
 * sign-in answer), then the amount rules, the request, the day limit, the status of a pending
 * withdrawal and the record of a paid one.
 */
public class WithdrawTest extends AppTest {

    /**
     * WeChat's answer to the app's sign-in request, as WeChat hands it to the app's WXEntryActivity
     * after the person agreed: the SendAuth response in the intent, signed as the SDK checks.
     */
    static void weChatAuthorises(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_sdk_login_test";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + BaseApplication.wxAppId;
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue("WXEntryActivity closes after the sign-in", waitFor(entry::isFinishing, 10_000));
    }

    private static String shown(WithdrawActivity a, int id) {
        return ((TextView) a.headerView.findViewById(id)).getText().toString();
    }

    /** Types an amount, taps withdraw and waits for the toast named. */
    private static void withdrawExpectingToast(WithdrawActivity a, String amount, String expected) {
        ShadowToast.reset();
        a.amountEdit.setText(amount);
        a.withdrawText.performClick();
        assertTrue(expected + " / " + toast(), waitFor(() -> toast().equals(expected), 5_000));
    }

    /** Types an amount, taps withdraw and returns the result sheet's title. */
    private static String withdrawExpectingSheet(WithdrawActivity a, String amount) {
        DialogFragment old = dialog(a, "WithdrawResultFragment");
        if (old != null) old.dismiss();
        waitFor(() -> false, 200);
        a.amountEdit.setText(amount);
        a.withdrawText.performClick();
        assertTrue(waitFor(() -> dialog(a, "WithdrawResultFragment") != null, 10_000));
        return screen(a).split("\\[dialog WithdrawStatusSheet]")[1];
    }

    @Test
    public void withdrawToBoundWeChatWithinTheRules() throws Exception {
        signIn("13900000401");
        int me = myId();
        ActivityController<WithdrawActivity> c = Robolectric.buildActivity(WithdrawActivity.class).setup();
        WithdrawActivity a = c.get();
        assertTrue(waitFor(() -> shown(a, R.id.tv_total_wx_amount).equals("可提现：0.0元"), 10_000));

        // WeChat first: withdraw refuses, the bind link asks WeChat to sign in
        assertEquals("微信账户余额（点击绑定微信）", shown(a, R.id.tv_bind_wechat));
        withdrawExpectingToast(a, "5", "请先绑定微信");
        a.bindWechatText.performClick();
        assertEquals("bind", UserPrefs.getStringPref(a, "login_or_bind_wx", ""));
        weChatAuthorises("wx-person-401");
        c.pause().resume();
        assertEquals("微信账户余额", shown(a, R.id.tv_bind_wechat));
        assertEquals(String.valueOf(me), String.valueOf(myId()));   // bound to the same account
        withdrawExpectingToast(a, "5", "暂无可提现金额");

        // an invitee buys a year: 33.60 commission
        signIn("13900000402");
        bindParent(me);
        buyVip("3");
        signIn("13900000401");
        ActivityController<WithdrawActivity> c2 = Robolectric.buildActivity(WithdrawActivity.class).setup();
        WithdrawActivity w = c2.get();
        assertTrue(waitFor(() -> shown(w, R.id.tv_total_wx_amount).equals("可提现：33.6元"), 10_000));
        assertEquals("微信账户余额", shown(w, R.id.tv_bind_wechat));

        withdrawExpectingToast(w, "", "请先输入提现金额");
        withdrawExpectingToast(w, "40", "余额不足，无法提现");
        ((EditText) w.amountEdit).setText("1.999");
        assertEquals("1.99", w.amountEdit.getText().toString());
        assertEquals(View.VISIBLE, w.minAmountText.getVisibility());
        assertTrue(withdrawExpectingSheet(w, "1.5").contains("单次提现金额范围需在2元至500元之间"));
        assertEquals(0, backend.store().calls.stream().filter("withdraw"::equals).count());

        assertTrue(withdrawExpectingSheet(w, "2").contains("提现成功"));
        assertTrue(waitFor(() -> shown(w, R.id.tv_total_wx_amount).equals("可提现：31.6元"), 10_000));
        assertTrue(withdrawExpectingSheet(w, "2.5").contains("提现成功"));
        assertTrue(withdrawExpectingSheet(w, "3").contains("提现成功"));
        assertTrue(withdrawExpectingSheet(w, "2").contains("今日已提现3次"));   // the server's day limit

        // the pending withdrawals are listed below; a tap shows one under review
        dialog(w, "WithdrawResultFragment").dismiss();
        w.onRefresh(null);
        RecyclerView list = w.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4, 10_000));   // header + 3
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(waitFor(() -> dialog(w, "WithdrawStatusFragment") != null, 5_000));
        assertTrue(screen(w), screen(w).contains("3.00元"));

        // once paid out, the withdrawal shows among the records
        backend.store().payWithdrawals("13900000401");
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        assertTrue(screen(records), waitFor(() -> screen(records).contains("2.50"), 10_000));
        assertNotNull(records);
    }
}
