package com.garribex.live.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.lib.base.mvp.BasePresenter;

import com.garribex.live.session.UserSession;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.mine.MyIncomeActivity;
import com.garribex.live.ui.mine.entity.MySecretIncomeEntity;
import com.garribex.live.ui.pay.entity.FindOpenChannelEntity;
import com.garribex.live.ui.pay.entity.RequestAliPayEntity;
import com.garribex.live.ui.pay.entity.RequestCashBankEntity;
import com.garribex.live.ui.pay.entity.WithdrawApplyEntity;
import com.garribex.live.ui.pay.mvp.WithdrawPresenter;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.garribex.live.ui.vip.VipBuyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Wallet jobs run as a user runs them: bank cards, Alipay binding and a VIP purchase that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletJobsTest {
    private String userId;

    @Before
    public void signIn() throws Exception {
        FreshApp.start();
        Backend.seed();
        Map<String, Object> real = new LinkedHashMap<>();
        real.put("name", "李雷");
        userId = Backend.user("钱包测试", "real", real);
        Backend.signIn(userId);
    }

    private Map<String, Object> card(String number) throws Exception {
        Map<String, Object> card = new LinkedHashMap<>();
        String id = "c" + number;
        card.put("id", id);
        card.put("userId", userId);
        card.put("openCardNo", number);
        card.put("bankName", "工商银行");
        Backend.table("bank_cards").put(id, card);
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

        assertNull(Backend.table("bank_cards").get("c6222020012345678"));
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
        Map<String, Object> bound = (Map<String, Object>) Backend.table("third_accounts").get(userId + "/ZFB");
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

        assertEquals(1, Backend.table("vip_orders").values().stream()
                .filter(o -> userId.equals(((Map<?, ?>) o).get("userId")) && Boolean.FALSE.equals(((Map<?, ?>) o).get("paid"))).count());
        assertFalse(UserSession.getInstance().getUserInfo().isVip());
    }

    @Test
    public void giftsReceivedAreListedWithTheirTotal() throws Exception {
        long now = System.currentTimeMillis();
        Backend.table("gift_orders").put("g1", new LinkedHashMap<>(Map.of("userId", "1", "receiveUserId", userId, "value", 120L, "time", now - 60000)));
        Backend.table("gift_orders").put("g2", new LinkedHashMap<>(Map.of("userId", "1", "receiveUserId", userId, "value", 30L, "time", now)));
        Screen screen = Screen.open(MyIncomeActivity.class, null);
        screen.settle(1500);
        String texts = screen.texts().toString();
        assertTrue(texts, texts.contains("f_withdraw_btn: 150"));
        assertTrue(texts, texts.indexOf("tv_value: 30") >= 0 && texts.indexOf("tv_value: 30") < texts.indexOf("tv_value: 120"));
    }

    @Test
    public void cashOverTheBalanceIsRefusedAndWithinItIsApplied() throws Exception {
        Backend.record(userId).put("income", 60L);
        List<String> seen = new ArrayList<>();
        WithdrawPresenter presenter = new WithdrawPresenter(new WithdrawPresenter.WithdrawView() {
            public void showWithdrawResult(WithdrawApplyEntity result) { seen.add("applied " + result.getMoney()); }
            public void setLoading(boolean loading) { if (!loading) seen.add("answered"); }
            public void showCashBank(RequestCashBankEntity result) { }
            public void showAliPayInfo(RequestAliPayEntity result) { }
            public void showWithdrawCount(Integer result) { }
            public void showOpenChannels(List<FindOpenChannelEntity> result) { }
            public void showCashBankList(List<RequestCashBankEntity> result) { }
            public void setPresenter(BasePresenter p) { }
            public <D> LifecycleTransformer<D> getLifecycleProvider() { return null; }
        });
        MySecretIncomeEntity.MealsBean meal = new MySecretIncomeEntity.MealsBean();
        meal.setId("2");
        presenter.applyAliPayWithdraw(meal);
        waitFor(seen, 1);
        meal.setId("1");
        presenter.applyAliPayWithdraw(meal);
        waitFor(seen, 3);

        assertEquals("[answered, answered, applied 50]", seen.toString());
        assertEquals(10L, Backend.record(userId).get("income"));
    }

    private static void waitFor(List<String> seen, int count) throws InterruptedException {
        for (int i = 0; i < 100 && seen.size() < count; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
