/*
 * Each test signs in a fresh user who has a real-name record, then runs one wallet job through the
 * me page, by opening a wallet activity directly, or by calling the withdraw presenter with a
 * hand-made view. Results are checked on two sides. One side is the rows left in backend tables
 * such as bank_cards, third_accounts and vip_orders, or the user's income. The other is the texts,
 * toasts or callbacks the app produces. The table filters match rows on userId, which is set
 * before each test.
 */
package com.garribex.live.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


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
    /**
     * Filled by signIn before each test; the lambdas in the table filters compare against it.
     */
    private String userId;

    @Before
    public void signIn() throws Exception {
        FreshApp.start();
        Backend.seed();
        Map<String, Object> real = new LinkedHashMap<>();
        real.put("name", "李雷");
        // The "real" map gives the user a real-name record named 李雷; the cash test removes it so
        // that it has to go through identification.
        userId = Backend.user("钱包测试", "real", real);
        Backend.signIn(userId);
    }

    private Screen mePage() {
        Screen screen = Screen.open(com.garribex.live.ui.home.activity.MainActivity.class,
                new android.content.Intent().putExtra(com.garribex.live.ui.home.activity.MainActivity.EXTRA_TAB_ID, "mine"));
        screen.settle(1500);
        screen.closeDialogs();
        return screen;
    }

    @Test
    public void bankCardAddedFromTheMePageIsListedAndUnbound() throws Exception {
        Screen screen = mePage();
        screen.click("view_mine_bank_card");
        screen.settle(1000);
        screen.click("tv_add_bank_card");
        screen.settle(1000);
        screen.type("et_bank_no", "6222020012345678");
        screen.type("et_bank_card_city", "杭州");
        screen.click("tv_chose_bank");
        screen.settle(1000);
        screen.tap("工商银行");
        screen.click("cv_submit");
        screen.settle(1500);
        // The card number is shown masked, with the first and last four digits kept:
        // 6222020012345678 becomes 6222****5678.
        assertTrue(screen.texts().toString(), screen.activity() instanceof MyBankCardActivity && screen.texts().contains("tv_bank_card_adapter2: 6222****5678"));

        screen.click("tv_bank_card_adapter2");
        screen.click("btn_confirm");
        screen.settle(1500);
        // Unbinding from the list must leave no card of this user in the table.
        assertFalse(Backend.table("bank_cards").values().stream().anyMatch(c -> userId.equals(((Map<?, ?>) c).get("userId"))));
    }

    @Test
    public void theTappedCardIsUnboundWhenTheListReloadsUnderTheDialog() throws Exception {
        Backend.table("bank_cards").put("1", new LinkedHashMap<>(Map.of("id", "1", "userId", userId, "openCardNo", "6222000011111111")));
        Backend.table("bank_cards").put("2", new LinkedHashMap<>(Map.of("id", "2", "userId", userId, "openCardNo", "6222000022222222")));
        Screen screen = Screen.open(MyBankCardActivity.class, null);
        screen.settle(1000);
        // The tap picks the card with id 2 while the list holds only ids 1 and 2.
        screen.tap("6222****2222");
        // a card bound meanwhile comes first in the reloaded list
        Backend.table("bank_cards").put("0", new LinkedHashMap<>(Map.of("id", "0", "userId", userId, "openCardNo", "6222000000000000")));
        // Posting a RequestCashBankEntity on the default EventBus reloads the list under the open
        // dialog, now with id 0 first.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RequestCashBankEntity());
        screen.settle(1000);
        screen.click("btn_confirm");
        screen.settle(1500);
        // Only the tapped id 2 must be gone, even though a card was added ahead of it; the TreeSet
        // sorts the keys so the string reads [0, 1] whatever the table's order.
        assertEquals("[0, 1]", new java.util.TreeSet<>(Backend.table("bank_cards").keySet()).toString());
    }

    @Test
    public void aFailedBindingsDialogKeepsItsMessageWhenTheScreenIsMadeAgain() throws Exception {
        Screen screen = Screen.open(AddBankCardActivity.class, null);
        screen.settle(1000);
        // the dialog that a refused binding shows, then a rotation
        new com.garribex.live.ui.live.dialog.AddBankFailureDialog("银行卡号有误").show(((AddBankCardActivity) screen.activity()).getSupportFragmentManager(), "AddBankFailureDialog");
        screen.settle(500);
        // The dialog is shown through the fragment manager, so after recreate its content text
        // must still read the message it was made with.
        screen.recreate();
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_content: 银行卡号有误"));
    }

    @Test
    public void cashOverTheIncomeIsRefusedAfterRealNameAndAlipayBinding() throws Exception {
        // With income 60 and no real-name record, the 100元 choice is over the income, and
        // identification is asked for before the cash step.
        Backend.record(userId).put("income", 60L);
        Backend.record(userId).remove("real");
        Screen screen = mePage();
        screen.click("mine_reward");
        screen.settle(1500);
        screen.tap("100元");
        screen.click("btn_income_recharge");
        screen.settle(500);
        screen.type("edName", "李雷");
        screen.type("edCard", "110101199001011234");
        screen.click("btn_go_to_identification");
        screen.settle(1000);
        screen.click("btn_income_recharge");
        screen.settle(1500);
        screen.click("btn_least_time_text_des");
        screen.settle(1000);
        screen.click("btn_dlg_bind_alipay_sure");
        screen.settle(1000);
        // The Alipay account typed here must be stored under userId/ZFB in third_accounts.
        screen.type("et_bank_no", "13800138000");
        screen.click("btn_submit");
        screen.settle(1500);
        screen.click("btn_least_time_text_des");
        screen.settle(1000);
        screen.click("cancel");
        screen.settle(1500);

        assertEquals("13800138000", ((Map<?, ?>) Backend.table("third_accounts").get(userId + "/ZFB")).get("thirdAccount"));
        // The refusal leaves the income at 60, and the latest toast's tv_toast text must read
        // 余额不足.
        assertEquals(60L, Backend.record(userId).get("income"));
        assertEquals("余额不足", ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()
                .findViewById(com.garribex.lib.base.R.id.tv_toast)).getText().toString());
    }

    @Test
    public void vipPurchaseMakesAnOrderThatStaysUnpaid() throws Exception {
        Screen screen = mePage();
        screen.click("view_vip");
        screen.settle(1500);
        // the VIP page's button: its script calls the app's bridge
        com.garribex.live.testing.StartProgram.js(screen, "JavaScriptInterface.vipRecharge()");
        String texts = screen.texts().toString();
        // a month bought today ends 29 days on (the page counts the plan's days from the start the stand-in gives)
        assertTrue(texts, texts.contains("tv_title: 月卡") && texts.contains("tv_countdown: 有效期至" + java.time.LocalDate.now().plusDays(29)));

        screen.tap("月卡");
        screen.tap("支付宝");
        screen.click("btn_recharge");
        screen.settle(1500);

        // Exactly one order of this user must stay unpaid, and the session user must still not be
        // VIP afterwards.
        assertEquals(1, Backend.table("vip_orders").values().stream()
                .filter(o -> userId.equals(((Map<?, ?>) o).get("userId")) && Boolean.FALSE.equals(((Map<?, ?>) o).get("paid"))).count());
        assertFalse(UserSession.getInstance().getUserInfo().isVip());
    }

    @Test
    public void giftsReceivedAddToTheIncomeThatTheMePageOpens() throws Exception {
        Backend.user("送礼", "phone", "13811110000");
        // The sender gets 500 in wealth and sends goodsId 19 to this user through the backend; the
        // me page then shows income 200, and the income page shows the same 200.
        Backend.table("wealth").put(Backend.byPhone("13811110000"), 500);
        Backend.as("13811110000", "/order/api/generate?receiveUserId=" + userId + "&goodsId=19");
        Screen screen = mePage();
        assertTrue(screen.texts().toString(), screen.texts().contains("mIncomeTv: 200 收益"));
        screen.click("mine_reward");
        screen.settle(1500);
        assertTrue(screen.texts().toString(), screen.activity() instanceof com.garribex.live.ui.mine.MySecretIncomeActivity && screen.texts().contains("tv_income: 200"));
    }

    @Test
    public void giftsReceivedAreListedWithTheirTotal() throws Exception {
        long now = System.currentTimeMillis();
        // Two received gifts, 120 a minute ago and 30 now: the withdraw button shows their sum of
        // 150, and the newer 30 row must come first.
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
        // A bare view records "answered" each time loading turns off and "applied <money>" for
        // each accepted application; the other callbacks do nothing, and getLifecycleProvider
        // returns null.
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
        // Meal id 2 goes first, and at income 60 only "answered" comes back, with no application.
        presenter.applyAliPayWithdraw(meal);
        waitFor(seen, 1);
        meal.setId("1");
        // Meal id 1 is applied: loading ends before the result arrives, giving [answered,
        // answered, applied 50], and the income drops from 60 to 10.
        presenter.applyAliPayWithdraw(meal);
        waitFor(seen, 3);

        assertEquals("[answered, answered, applied 50]", seen.toString());
        assertEquals(10L, Backend.record(userId).get("income"));
    }

    /**
     * Runs up to 100 rounds, each idling the main looper for 100 ms of clock time and sleeping 50
     * ms of real time so that other threads can answer; it returns quietly if the count is not
     * reached, leaving the assertion to fail.
     */
    private static void waitFor(List<String> seen, int count) throws InterruptedException {
        for (int i = 0; i < 100 && seen.size() < count; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
