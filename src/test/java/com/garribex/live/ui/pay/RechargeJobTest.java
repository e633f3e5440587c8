package com.garribex.live.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/** Recharge and bills from the me page: WeChat's answer is unpaid, so no diamonds come; the bills list what was spent and withdrawn. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RechargeJobTest {

    @Test
    public void rechargeByWeChatFromTheMePageStaysUnpaid() throws Exception {
        FreshApp.start();
        Backend.seed();
        String user = Backend.user("充值");
        Backend.signIn(user);
        Backend.table("wealth").put(user, 200L);
        Backend.table("gift_orders").put("bill-" + user, new LinkedHashMap<>(Map.of("userId", user, "receiveUserId", "1", "value", 88L, "time", System.currentTimeMillis())));
        // the app's WeChat id, as its config load hands it to the SDK wrapper
        com.brivirix.config.AppConfig.setWeixinConfig((String) Backend.table("config").get("WEIXIN_APPID"), "", "");
        Screen screen = payFromTheMePage(2);
        Map<?, ?> order = orderOf(user);
        assertEquals("WEIXIN", order.get("channel"));
        assertEquals(false, order.get("paid"));
        String texts = screen.texts().toString();
        assertTrue(texts, screen.activity() instanceof com.garribex.live.ui.mine.AccountActivity && texts.contains("tv_account_total: 200") && !texts.contains("[dialog]"));

        // the bills: what was spent, no unpaid recharge
        screen.click("tv_right_action");
        screen.settle(1500);
        assertEquals("[tv_income_value: -88M豆]", screen.texts().stream().filter(t -> t.startsWith("tv_income_value")).collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the pay-type dialog's pictures are decoded
    public void rechargeByAlipayComesBackCancelledAndStaysUnpaid() throws Exception {
        FreshApp.start();
        Backend.seed();
        String user = Backend.user("支付宝充值");
        Backend.signIn(user);
        Backend.table("wealth").put(user, 200L);
        // the config the splash loads: the key of the pay orders among it
        Backend.loadAppConfig();
        Screen screen = payDialogFromTheMePage();
        // each channel shows its own picture (the pay-type dialog has no words): Alipay blue, WeChat green
        assertColour(0x1677ff, screen.view("draweeView#1"));
        assertColour(0x07c160, screen.view("draweeView#2"));
        screen.click("draweeView#1");
        screen.settle(2000);
        // Alipay answers from its own thread; a loaded machine answers late
        for (int i = 0; i < 20 && screen.texts().contains("[dialog]"); i++) screen.settle(500);
        Map<?, ?> order = orderOf(user);
        assertEquals("ALIPAY", order.get("channel"));
        assertEquals(false, order.get("paid"));
        // the pay dialog closes on Alipay's cancelled answer; no diamonds come
        String texts = screen.texts().toString();
        assertTrue(texts, texts.contains("tv_account_total: 200") && !texts.contains("[dialog]"));
    }

    /** The me page's balance, its recharge dialog, and the pay channel of that row (1 Alipay, 2 WeChat) for the first package. */
    private static Screen payFromTheMePage(int channel) {
        Screen screen = payDialogFromTheMePage();
        screen.click("draweeView#" + channel);
        screen.settle(2000);
        return screen;
    }

    /** The me page's balance and the pay-type dialog of its first package. */
    private static Screen payDialogFromTheMePage() {
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "mine"));
        screen.settle(1500);
        screen.closeDialogs();
        screen.click("view_overage");
        screen.settle(1500);
        screen.click("ivAgreement");
        screen.click("btn_recharge");
        screen.settle(500);
        return screen;
    }

    /** The view draws that colour (0xRRGGBB, each channel within 24) at its middle. */
    private static void assertColour(int rgb, android.view.View view) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        int shown = bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        for (int shift = 0; shift < 24; shift += 8)
            assertEquals(Integer.toHexString(shown), rgb >> shift & 0xff, shown >> shift & 0xff, 24);
    }

    private static Map<?, ?> orderOf(String user) throws Exception {
        return (Map<?, ?>) Backend.table("recharge_orders").values().stream()
                .filter(o -> user.equals(((Map<?, ?>) o).get("userId"))).findFirst().get();
    }

    @Test
    public void aWithdrawalOpensItsBillDetailFromTheIncomePage() throws Exception {
        FreshApp.start();
        String user = Backend.user("账单", "income", 150L, "phone", "13811112222", "real", new LinkedHashMap<>(Map.of("name", "李小雷")));
        Backend.signIn(user);
        Backend.as("13811112222", "/settlement/settlewithdrawapply/addWithdrawApply?withdrawMealId=2&channel=ZFB");
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "mine"));
        screen.settle(1500);
        screen.closeDialogs();
        screen.click("mine_reward");
        screen.settle(1500);
        screen.tap("收益明细");
        screen.settle(1500);
        screen.tap("提现");
        screen.settle(1500);
        String texts = screen.texts().toString();
        assertTrue(texts, screen.activity() instanceof BillDetailActivity && texts.contains("tv_money: ¥100") && texts.contains("tv_top_title: 零钱提现-到支付宝(李*雷)") && !texts.contains("null"));
        // its bar's back returns to the income page
        screen.click("view_close_2");
        screen.settle(500);
        assertTrue(screen.activity().toString(), screen.activity() instanceof com.garribex.live.ui.mine.MySecretIncomeActivity);
    }
}
