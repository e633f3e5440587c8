package com.garribex.live.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.live.session.UserSession;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.ui.vip.VipBuyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Wallet jobs run as a user runs them: bank cards, Alipay binding and a VIP purchase that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletJobsTest {
    private String userId;

    /** The backend stand-in's table, from the server the test run started (outside Robolectric's class loader). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> table(String name) throws Exception {
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("backend.BackendServer");
        return (Map<String, Object>) server.getMethod("table", String.class).invoke(server.getMethod("start").invoke(null), name);
    }

    @Before
    public void signIn() throws Exception {
        FreshApp.start();
        userId = String.valueOf(900000 + (int) (Math.random() * 99999));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", userId);
        user.put("nickname", "钱包测试");
        Map<String, Object> real = new LinkedHashMap<>();
        real.put("name", "李雷");
        user.put("real", real);
        table("users").put(userId, user);
        String token = UUID.randomUUID().toString();
        table("tokens").put(token, userId);
        UserSession session = UserSession.getInstance();
        session.setToken(token);
        HeaderHelper.getInstance().setLoginToken(true);
        HeaderHelper.getInstance().setToken(token);
        UserInfoDetailEntity info = new UserInfoDetailEntity();
        info.setUserId(userId);
        session.setUserInfo(info);
    }

    private Map<String, Object> card(String number) throws Exception {
        Map<String, Object> card = new LinkedHashMap<>();
        String id = "c" + number;
        card.put("id", id);
        card.put("userId", userId);
        card.put("openCardNo", number);
        card.put("bankName", "工商银行");
        table("bank_cards").put(id, card);
        return card;
    }

    @Test
    public void bankCardIsListedAndUnboundAfterConfirming() throws Exception {
        card("6222020012345678");
        Screen screen = Screen.open(MyBankCardActivity.class, null);
        screen.settle(1500);
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_bank_card_adapter2: 6222****5678"));

        RecyclerView list = (RecyclerView) screen.view("rv_my_bank_card");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.settle(300);
        screen.click("btn_confirm");
        screen.settle(1500);

        assertNull(table("bank_cards").get("c6222020012345678"));
    }

    @Test
    public void alipayAccountIsBoundUnderTheRealName() throws Exception {
        Screen screen = Screen.open(BindAlipayActivity.class, null);
        screen.settle(1000);
        screen.type("et_bank_no", "13800138000");
        screen.type("et_bank_card_name", "李雷");
        screen.click("btn_submit");
        screen.settle(1500);

        @SuppressWarnings("unchecked")
        Map<String, Object> bound = (Map<String, Object>) table("third_accounts").get(userId + "/ZFB");
        assertNotNull(bound);
        assertEquals("13800138000", bound.get("thirdAccount"));
    }

    @Test
    public void vipPurchaseMakesAnOrderThatStaysUnpaid() throws Exception {
        Screen screen = Screen.open(VipBuyActivity.class, null);
        screen.settle(1500);
        String texts = screen.texts().toString();
        assertTrue(texts, texts.contains("月卡"));

        RecyclerView plans = (RecyclerView) screen.view("lv_vip_package");
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.settle(1500);

        assertEquals(1, table("vip_orders").values().stream()
                .filter(o -> userId.equals(((Map<?, ?>) o).get("userId")) && Boolean.FALSE.equals(((Map<?, ?>) o).get("paid"))).count());
        assertFalse(UserSession.getInstance().getUserInfo().isVip());
    }
}
