package com.elbeza.write.melonai.control.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.api.RetrofitProvider;
import app.dialog.BindParentDialog;
import app.ui.MineFragment;
import app.util.UserPrefs;
import com.elbeza.write.melonai.AppTest;
import com.elbeza.write.melonai.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Invites: binding an inviter from the "mine" page, the promotion centre's figures and its entries
 * (invitees of two levels, credited commissions), and the share button's agent gate with the QR
 * poster of the invite link.
 */
public class InviteTest extends AppTest {

    /** The signed-in user's invite code (user id). */
    static int myId() {
        return UserPrefs.getUserInfo(RuntimeEnvironment.getApplication()).getId();
    }

    /** The signed-in user orders a VIP plan; the payment provider's answer is the test's (payOrder). */
    static void buyVip(String viptype) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("viptype", viptype);
        params.put("paytype", "2");
        ResponseBody body = (ResponseBody) RetrofitProvider.getApi().createOrder(params).blockingFirst();
        backend.store().payOrder(JsonParser.parseString(body.string()).getAsJsonObject()
                .getAsJsonObject("model").get("crgid").getAsString());
    }

    /** The signed-in user binds an inviter by the service call alone (setup of the other tests). */
    static void bindParent(int parentId) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("parentid", String.valueOf(parentId));
        ((ResponseBody) RetrofitProvider.getApi().getBindPid(params).blockingFirst()).close();
    }

    /** Signs out (as the settings page's logout clears the user) and signs in with another phone. */
    static void signIn(String phone) {
        UserPrefs.clearUserData(RuntimeEnvironment.getApplication());
        login(phone);
    }

    static MainActivity mainOnMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_mine);
        waitFor(() -> false, 500);
        return main;
    }

    static MineFragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return (MineFragment) f;
        throw new AssertionError("no MineFragment");
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Types a code into the bind-inviter sheet opened from the "mine" page and taps bind; waits for the toast. */
    private static void bindFromMine(MainActivity main, String code, String expectedToast) {
        main.findViewById(R.id.bind_parent_layout).performClick();
        waitFor(() -> false, 200);
        BindParentDialog dialog = (BindParentDialog) mine(main).getChildFragmentManager().findFragmentByTag("BindParentFragment");
        assertNotNull(dialog);
        ShadowToast.reset();
        ((EditText) dialog.getDialog().findViewById(R.id.et_pid)).setText(code);
        dialog.getDialog().findViewById(R.id.txt_bind).performClick();
        assertTrue(expectedToast + " / " + toast(), waitFor(() -> toast().equals(expectedToast), 10_000));
    }

    @Test
    public void bindInviterFromMinePage() throws Exception {
        signIn("13900000101");
        int inviter = myId();
        signIn("13900000102");
        MainActivity main = mainOnMine();

        bindFromMine(main, "  ", "请输入邀请码");
        bindFromMine(main, String.valueOf(myId()), "绑定失败，不能绑定自己哦");
        bindFromMine(main, "99999999", "绑定失败，您输入的邀请码有误");
        bindFromMine(main, String.valueOf(inviter), "绑定成功");
        bindFromMine(main, String.valueOf(inviter), "绑定失败，您已绑定id为" + inviter + "的用户");

        // the inviter cannot bind back to the invitee
        int invitee = myId();
        signIn("13900000101");
        bindFromMine(mainOnMine(), String.valueOf(invitee), "绑定失败，不能相互绑定哦");
    }

    @Test
    public void promotionCentreShowsEarningsInviteesAndCredits() throws Exception {
        signIn("13900000201");
        int inviter = myId();
        signIn("13900000202");
        bindParent(inviter);
        int son = myId();
        buyVip("2");                       // 69.90 paid: 20% to the inviter, 13.98
        signIn("13900000203");
        bindParent(son);
        buyVip("3");                       // 168.00 paid: 5% to the inviter, two levels up, 8.40

        signIn("13900000201");
        MainActivity main = mainOnMine();
        main.findViewById(R.id.popularize_layout).performClick();
        Activity pop = followStart(main);
        assertTrue(pop instanceof PopularizeActivity);
        // the balance (13.98 + 8.40) from the user's account, the rates from the server
        assertTrue(screen(pop), waitFor(() -> "22.38".equals(((TextView) pop.findViewById(R.id.cash_amount_text)).getText().toString())
                && screen(pop).contains("一级好友佣金20%，二级好友佣金5%") && ((PopularizeActivity) pop).incomeDetail != null, 10_000));
        pop.findViewById(R.id.tab_all).performClick();
        assertTrue(screen(pop), screen(pop).contains("邀请人数：2") && screen(pop).contains("获得佣金：22.38")
                && screen(pop).contains("今日佣金：22.38"));   // each level at its own rate

        pop.findViewById(R.id.tab_one_level).performClick();
        assertTrue(screen(pop), screen(pop).contains("邀请人数：1") && screen(pop).contains("获得佣金：13.98"));
        assertTrue(pop.findViewById(R.id.tab_one_level).isSelected());
        pop.findViewById(R.id.tab_two_level).performClick();
        assertTrue(screen(pop), screen(pop).contains("邀请人数：1") && screen(pop).contains("消费金额：168.00"));
        assertTrue(pop.findViewById(R.id.tab_two_level).isSelected());
        assertFalse(pop.findViewById(R.id.tab_one_level).isSelected());

        // invitees, one tab a level
        pop.findViewById(R.id.inviteEntry).performClick();
        Activity invite = followStart(pop);
        assertTrue(invite instanceof InviteActivity);
        assertTrue(screen(invite), waitFor(() -> screen(invite).contains("用户0202") && screen(invite).contains("用户0203"), 10_000));

        // credited commissions
        pop.findViewById(R.id.enterAccountEntry).performClick();
        Activity account = followStart(pop);
        assertTrue(account instanceof EnterAccountActivity);
        assertTrue(screen(account), waitFor(() -> screen(account).contains("+13.98元") && screen(account).contains("+8.4元")
                && screen(account).contains("下下级") && screen(account).contains("用户0203"), 10_000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the poster is a real PNG, read back below
    public void shareNeedsAnAgentThenMakesTheInvitePoster() throws Exception {
        signIn("13900000301");
        int me = myId();
        MainActivity main = mainOnMine();
        main.findViewById(R.id.popularize_layout).performClick();
        PopularizeActivity pop = (PopularizeActivity) followStart(main);

        pop.findViewById(R.id.share_button).performClick();
        waitFor(() -> false, 300);
        assertNotNull("agent application", dialog(pop, "OpenAgentFragment"));
        assertNull(dialog(pop, "PopularizeDialogFragment"));
        // applying goes to WeChat's customer service, as far as the app goes here
        ShadowToast.reset();
        dialog(pop, "OpenAgentFragment").getDialog().findViewById(R.id.ll_contact).performClick();
        assertTrue(toast(), waitFor(() -> toast().equals("请安装最新版微信后再联系客服"), 5_000));

        // the operator makes the user an agent; the page re-reads the user when it shows
        backend.store().makeAgent("13900000301");
        main.findViewById(R.id.popularize_layout).performClick();
        PopularizeActivity page = (PopularizeActivity) followStart(main);
        assertTrue(waitFor(() -> "1".equals(UserPrefs.getUserInfo(page).getAgent()), 10_000));
        pop = page;
        pop.findViewById(R.id.share_button).performClick();
        waitFor(() -> false, 300);
        assertNotNull("share choices", dialog(pop, "PopularizeDialogFragment"));

        // with WeChat on the phone the poster is drawn: a QR code of the invite link with the user's code
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        dialog(pop, "PopularizeDialogFragment").getDialog().findViewById(R.id.layoutQrcode).performClick();
        File poster = new File(pop.pageTag, "二维码.png");
        assertTrue(waitFor(() -> poster.length() > 0, 10_000));
        BufferedImage image = ImageIO.read(poster);
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertTrue(link, link.endsWith("?aiwriteid=" + me));
        // handing the picture to WeChat stops here: the SDK finds no signed WeChat app
        assertTrue(toast(), waitFor(() -> toast().equals("您还没有安装微信"), 10_000));
    }
}
