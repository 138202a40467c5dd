/*
 * Exercises the VIP purchase screen, the redeem screen, the WeChat pay callback and the bill under
 * Robolectric against the backend held by AppTest. Its call log is shared across the class's
 * tests, so tests snapshot counts with calls before acting and compare afterwards. consent runs
 * first in each test so that the start-up config with the plans is stored. Purchases then create
 * an order on the backend; payResult delivers a WeChat response to WXPayEntryActivity, and VIP is
 * granted only after payOrder has marked the order paid. Assertions poll with waitFor because the
 * screens update from asynchronous responses.
 */
package com.elbeza.write.melonai.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.CouponBinding;
import app.util.UserPrefs;
import com.elbeza.write.melonai.AppTest;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import databinding.ActivityOpenVipBinding;
import databinding.ExchangeVipBinding;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * VIP: buying a plan (WeChat Pay, Alipay) through the order calls, the purchase gates (login,
 * agreement, lifetime VIP), redeem codes, coupons (the offer on leaving, the price threshold) and
 * the bill. Payments are never made here: an order is settled only by test code, as the payment
 * provider and WeChat's callback would.
 */
public class VipTest extends AppTest {

    @Test
    public void weChatPurchaseMakesVipOnlyOnceTheOrderIsSettled() throws Exception {
        consent();
        login("13800000101");
        OpenVipActivity vip = openVip("开通会员卡片");
        ActivityOpenVipBinding b = binding(vip);
        // Before purchase the screen shows 暂无会员 and lists the monthly plan.
        assertTrue(waitFor(() -> "暂无会员".contentEquals(b.tvVipTime.getText()), 10_000));
        assertTrue(screen(vip).contains("月度会员"));
        b.cbAgree.performClick();
        b.tvImmediatePurchase.performClick();   // WeChat Pay is the default channel
        // orderId is set only once the order call has answered.
        assertTrue(waitFor(() -> vip.orderId != null, 10_000));
        // WeChat Pay orders carry payType 2, Alipay orders 1.
        assertEquals("2", vip.payType);

        // WeChat answers "paid" but the server has not settled the order: no VIP
        payResult(0);
        assertTrue(waitFor(() -> ShadowToast.showedToast("正在处理中,请稍后进入查看"), 10_000));
        assertNull(dialog(vip, "OpenSucceedDialogFragment"));

        // Settles the order on the backend; the same WeChat answer must now lead to success.
        backend.store().payOrder(vip.orderId);
        payResult(0);
        assertTrue(waitFor(() -> dialog(vip, "OpenSucceedDialogFragment") != null, 10_000));
        assertTrue(waitFor(() -> b.tvVipTime.getText().toString().startsWith("有效期至 ")
                && "立即续费".contentEquals(b.tvOpenVip.getText()), 10_000));
        assertTrue(UserPrefs.isVip(vip));
        dialog(vip, "OpenSucceedDialogFragment").getDialog().findViewById(R.id.btnConfirm).performClick();
        // Confirming the success dialog closes the VIP screen.
        assertTrue(waitFor(vip::isFinishing, 5_000));

        // the bill lists the paid order
        Activity bill = Robolectric.buildActivity(ConsumeRecordActivity.class).setup().get();
        // The paid order appears at 29.90, the price of the default monthly plan, as a cash
        // payment.
        assertTrue(waitFor(() -> screen(bill).contains("¥29.90"), 10_000));
        assertTrue(screen(bill).contains("现金消费"));
    }

    @Test
    public void purchaseNeedsLoginAndTheAgreement() throws Exception {
        consent();
        // Snapshots of the shared call log; each step below must leave the counts it does not
        // expect to change as they are.
        int orders = calls("createOrder"), cancels = calls("updateOrderStatus"), confirms = calls("confirmOrder");
        OpenVipActivity guest = openVip("开通会员卡片");
        binding(guest).cbAgree.performClick();
        binding(guest).tvImmediatePurchase.performClick();
        // A guest is sent to login and no order is created, even with the agreement ticked.
        Intent next = shadowOf(guest).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orders, calls("createOrder"));

        login("13800000102");
        OpenVipActivity vip = openVip("开通会员卡片");
        ActivityOpenVipBinding b = binding(vip);
        // Alipay is chosen and the agreement box is left unticked, so purchase opens the agreement
        // dialog instead of ordering.
        b.rlAlipayOrder.performClick();
        b.tvImmediatePurchase.performClick();
        waitFor(() -> dialog(vip, "AgreeAutoFragment") != null, 3_000);
        DialogFragment agreement = dialog(vip, "AgreeAutoFragment");
        assertNotNull("agreement dialog", agreement);
        agreement.getDialog().findViewById(R.id.tv_disagree).performClick();   // the member agreement
        assertEquals(WebViewActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        // Closing the dialog neither ticks the agreement nor creates an order.
        agreement.getDialog().findViewById(R.id.closeButton).performClick();
        waitFor(() -> false, 300);
        assertNull(dialog(vip, "AgreeAutoFragment"));
        assertFalse(b.cbAgree.isChecked());
        assertEquals(orders, calls("createOrder"));

        b.tvImmediatePurchase.performClick();
        waitFor(() -> dialog(vip, "AgreeAutoFragment") != null, 3_000);
        // Agreeing ticks the box and continues straight into the purchase.
        dialog(vip, "AgreeAutoFragment").getDialog().findViewById(R.id.tv_agree).performClick();
        assertTrue(b.cbAgree.isChecked());
        // the Alipay order is made; Alipay's stand-in answers "cancelled", so the order is cancelled
        assertTrue(waitFor(() -> ShadowToast.showedToast("支付取消")
                && calls("updateOrderStatus") > cancels, 15_000));
        assertEquals(orders + 1, calls("createOrder"));
        assertEquals("1", vip.payType);
        // A cancelled payment is never confirmed and grants no VIP.
        assertEquals(confirms, calls("confirmOrder"));
        assertFalse(UserPrefs.isVip(vip));
    }

    @Test
    public void redeemCodeGivesLifetimeVipWhichCannotBuyAgain() throws Exception {
        consent();
        // Registers a redeem code on the backend with its type and day count.
        backend.store().addRedeemCode("LIFE-2024-0001", "4", 36500);
        ExchangeVipActivity guest = Robolectric.buildActivity(ExchangeVipActivity.class).setup().get();
        ExchangeVipBinding g = (ExchangeVipBinding) guest.binding;
        g.input.setText("LIFE-2024-0001");
        g.submitButton.performClick();
        // As a guest the redemption is refused with an empty-user-id toast.
        assertTrue(ShadowToast.showedToast("用户id为空"));

        login("13800000103");
        int redeems = calls("exchangeVip"), orders = calls("createOrder");
        ExchangeVipActivity redeem = Robolectric.buildActivity(ExchangeVipActivity.class).setup().get();
        ExchangeVipBinding e = (ExchangeVipBinding) redeem.binding;
        // A code of only spaces counts as empty: the toast appears and exchangeVip is not called.
        e.input.setText("   ");
        e.submitButton.performClick();
        assertTrue(ShadowToast.showedToast("请输入会员卡密"));
        assertEquals(redeems, calls("exchangeVip"));
        e.input.setText("LIFE-2024-9999");
        e.submitButton.performClick();
        assertTrue(waitFor(() -> ShadowToast.showedToast("兑换码无效或已使用"), 10_000));
        // An unknown code is refused and the screen stays open for another try.
        assertFalse(redeem.isFinishing());
        e.input.setText("LIFE-2024-0001");
        e.submitButton.performClick();
        assertTrue(waitFor(() -> ShadowToast.showedToast("兑换成功") && redeem.isFinishing(), 10_000));

        OpenVipActivity vip = openVip("开通会员卡片");
        ActivityOpenVipBinding b = binding(vip);
        // After redemption the VIP screen shows 永久会员.
        assertTrue(waitFor(() -> "永久会员".contentEquals(b.tvVipTime.getText()), 10_000));
        b.cbAgree.performClick();
        b.tvImmediatePurchase.performClick();
        // Lifetime VIP blocks purchase with a toast; the 500 ms pause lets any stray order call
        // arrive before the count is compared.
        assertTrue(ShadowToast.showedToast("您已是永久VIP"));
        waitFor(() -> false, 500);
        assertEquals(orders, calls("createOrder"));
    }

    @Test
    public void retentionCouponOnBackAppliesOnlyAboveItsThreshold() throws Exception {
        consent();
        login("13800000104");
        int lists = calls("getAvailableCoupons");
        OpenVipActivity vip = openVip("开通会员卡片");
        ActivityOpenVipBinding b = binding(vip);
        // Opening the screen requests the available coupons.
        assertTrue(waitFor(() -> calls("getAvailableCoupons") > lists, 10_000));
        waitFor(() -> false, 300);
        // The account has no coupons yet, so the coupon row stays hidden.
        assertEquals(View.GONE, b.couponLayout.getVisibility());

        // the first back offers the member coupon instead of leaving
        vip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(waitFor(() -> dialog(vip, "FullCouponFragment") != null, 10_000));
        assertFalse(vip.isFinishing());
        // The sheet found under FullCouponFragment is a CouponSheet; its binding exposes the
        // amount and validity texts.
        CouponBinding sheet = (CouponBinding) ((app.dialog.CouponSheet) dialog(vip, "FullCouponFragment")).binding;
        assertEquals("5", sheet.amountText.getText().toString());
        assertTrue(waitFor(() -> "6天".contentEquals(sheet.dayText.getText()), 3_000));   // valid for a week
        // Claiming adds the coupon to the page's coupon list.
        sheet.useText.performClick();
        assertTrue(waitFor(() -> ShadowToast.showedToast("恭喜您，领取成功")
                && b.couponLayout.getVisibility() == View.VISIBLE && b.couponLayout.getChildCount() > 0, 10_000));

        // the offer is made once: back on a new VIP page leaves it
        OpenVipActivity again = openVip("开通会员卡片");
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second screen's back press finishes it without offering the sheet again.
        assertTrue(waitFor(again::isFinishing, 10_000));
        assertNull(dialog(again, "FullCouponFragment"));

        // the monthly plan (29.9) is below the coupon's threshold (30): no discount
        assertEquals("立即开通", b.tvImmediatePurchase.getText().toString());
        // Tapping the coupon under the monthly plan is refused: 29.9 is below the threshold of 30.
        clickRow(b.couponLayout, 0, R.id.tv_coupon);
        assertTrue(ShadowToast.showedToast("优惠券需要满30元才能使用"));
        assertEquals("立即开通", b.tvImmediatePurchase.getText().toString());

        // the quarterly plan (69.9) takes it
        clickRow(b.rvVipPrice, 1, 0);
        // Row 1 is the quarterly plan, whose type code is 2.
        assertEquals("2", vip.vipTypeCode);
        // 69.9 minus the 5 coupon gives the 64.9 discounted price, shown in the button and later
        // in the bill.
        assertTrue(b.tvImmediatePurchase.getText().toString().startsWith("以64元开通（优惠5元"));
        b.cbAgree.performClick();
        b.tvImmediatePurchase.performClick();
        assertTrue(waitFor(() -> vip.orderId != null, 10_000));
        backend.store().payOrder(vip.orderId);
        payResult(0);
        assertTrue(waitFor(() -> dialog(vip, "OpenSucceedDialogFragment") != null, 10_000));
        Activity bill = Robolectric.buildActivity(ConsumeRecordActivity.class).setup().get();
        assertTrue(waitFor(() -> screen(bill).contains("¥64.90"), 10_000));
    }

    /** First launch through the privacy dialog, so the start-up config (the VIP plans) is stored. */
    private static void consent() throws Exception {
        // launchApp shows the privacy dialog on first launch.
        Activity splash = launchApp();
        DialogFragment privacy = dialog((FragmentActivity) splash, "AgreementDialogFragment");
        privacy.getDialog().findViewById(R.id.btnUsed).performClick();
        // Accepting the dialog leads to the config being fetched and stored as app_config; waiting
        // until it is non-empty ensures the plans are available.
        assertTrue(waitFor(() -> !UserPrefs.getStringPref(splash, "app_config", "").isEmpty(), 20_000));
    }

    /** How many times the stand-in has served this method (all tests of the class share it). */
    private static int calls(String method) {
        // Holds the list's monitor while counting, as in the tools tests.
        synchronized (backend.store().calls) {
            return (int) backend.store().calls.stream().filter(method::equals).count();
        }
    }

    private static OpenVipActivity openVip(String source) {
        // The analytics source is the value that the VIP screen receives from its callers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenVipActivity.class);
        intent.putExtra("analytics_source", source);
        return Robolectric.buildActivity(OpenVipActivity.class, intent).setup().get();
    }

    private static ActivityOpenVipBinding binding(OpenVipActivity activity) {
        return (ActivityOpenVipBinding) activity.binding;
    }

    /** WeChat's answer to a payment, delivered to the app's WeChat callback screen as WeChat does. */
    private static void payResult(int errCode) {
        // Only create() is run, and onResp is called directly instead of going through the WeChat
        // SDK.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        // errCode 0 is the WeChat SDK's success code; the screen still waits on the order's state
        // on the backend.
        resp.errCode = errCode;
        entry.onResp(resp);
    }

    /** Taps a list row (childId 0) or a view inside it. */
    private static void clickRow(RecyclerView list, int position, int childId) {
        // Scrolling lets the row be laid out, since findViewHolderForAdapterPosition only finds
        // bound rows.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 3_000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        // A short pause lets the click's effects settle before the caller asserts.
        waitFor(() -> false, 200);
    }
}
