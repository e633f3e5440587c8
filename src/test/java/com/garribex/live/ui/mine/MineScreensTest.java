/*
 * Each test starts from a fresh app with seeded backend tables, signed in as user 100001 through
 * the token table. It then reaches one me-area screen from the main screen's me tab, by a route,
 * or by opening the activity directly. Most tests seed or alter backend tables first, then drive
 * the screen with clicks by view id and taps by visible text, waiting with settle. They compare
 * the "viewId: text" strings that texts() gives, and some also check the type of the activity they
 * land in. The mePage helper fixes the order the me-tab tests rely on: open, settle, then close
 * the dialogs.
 */
package com.garribex.live.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;

/** The me part's screens as the seeded user 小林 (100001) finds them: the me page, my lives, my guards. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineScreensTest {

    /**
     * Runs before each test, so every test begins signed in as 100001 on freshly seeded tables; a
     * test that needs another user signs in again on top of this.
     */
    @Before
    public void signInTheSeededUser() throws Exception {
        FreshApp.start();
        Backend.seed();
        Backend.table("tokens").put("tok-100001", "100001");
        Backend.signIn("100001");
    }

    /** The main screen on the me tab, its arrival dialogs closed as the user closes them. */
    private static Screen mePage() {
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "mine"));
        screen.settle(1500);
        screen.closeDialogs();
        return screen;
    }

    @Test
    public void mePageShowsProfileLevelBalanceAndMedals() throws Exception {
        Screen screen = mePage();
        String texts = screen.texts().toString();
        // These are the seeded values; the spending test expects the balance line to drop from
        // 1000 to 800 after one gift order.
        assertTrue(texts, texts.contains("mNameTv: 小林") && texts.contains("mTvID: 100001") && texts.contains("mGradeTv: LV.3")
                && texts.contains("mOverageTv: 1000 钻石") && texts.contains("mIncomeTv: 300 收益"));

        screen.click("vMedal");
        screen.settle(1000);
        String medals = screen.texts().toString();
        // The medal page must count one medal earned and one of two achievement medals, with both
        // names listed; tapping a name then opens its dialog.
        assertTrue(medals, medals.contains("tvTotal: 已获得 1 枚") && medals.contains("tv_medal_adapter: 成就勋章(1/2)")
                && medals.contains("tv_name_2: 初次开播") && medals.contains("tv_name_2: 人气之星"));
        screen.tap("人气之星");
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.List.of("[dialog]", "text_count: 已有0人获得", "text_name: 人气之星")));
    }

    @Test
    public void theAnchorCenterListsGiftsReceivedAndLivesOnATabAMonth() throws Exception {
        Backend.table("live_times").clear();
        // The table is cleared first, so the one record dated today, which falls in the current
        // month's tab, is the only one listed.
        Backend.table("live_times").put("live-today", new java.util.LinkedHashMap<>(java.util.Map.of("userId", "100001", "date", LocalDate.now().toString(), "time", "20:00-21:00", "totalTime", "1小时")));
        Screen screen = mePage();
        screen.click("mFlAnchorCenter");
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.activity() instanceof AnchorCenterActivity && screen.texts().contains("tv_name: 小林"));
        screen.click("layout_receive_gift_record");
        screen.settle(1000);
        String gifts = screen.texts().toString();
        assertTrue(gifts, gifts.contains("tv_info: 阿雅 送你") && gifts.contains("tv_total_price: 120"));
        // Back returns from the gift record to the anchor center, where the live record is opened
        // next.
        screen.back();
        screen.click("iv_live_record");
        screen.settle(1000);
        String texts = screen.texts().toString();
        int month = LocalDate.now().getMonthValue();
        // The previous month wraps at January: in March the tabs read 3月 and 2月, in January 1月 and
        // 12月.
        assertTrue(texts, texts.contains("tabChild: " + month + "月") && texts.contains("tabChild: " + (month > 1 ? month - 1 : 12) + "月")
                && texts.contains("tv_date: " + LocalDate.now() + ", tv_time: 20:00-21:00"));
    }

    @Test
    public void myGuardsListTheAnchorsIGuardLiveAndATapEntersTheRoom() throws Exception {
        Screen screen = mePage();
        screen.click("mFlGuardRank");
        screen.settle(1500);
        String texts = screen.texts().toString();
        // The guarded anchor's row must pair the live badge with her name in one row string.
        assertTrue(texts, texts.contains("item_my_guard_living_tv: 直播中, item_my_guard_name_tv: 阿雅"));
        screen.tap("阿雅");
        screen.settle(1500);
        // Tapping the name enters her live room, identified by room number 100002.
        assertTrue(screen.texts().toString(), screen.activity() instanceof com.garribex.live.ui.live.activity.LiveRoomActivity && screen.texts().contains("tv_number_id: 房间号 100002"));
    }

    @Test
    public void theMePageAndTheWalletShowOneBalanceAfterSpending() throws Exception {
        // A gift order (goodsId 19 for user 100002) is placed through the backend as phone
        // 13800000001 before the me page opens, so both pages must show the balance that is left
        // after it.
        Backend.as("13800000001", "/order/api/generate?receiveUserId=100002&goodsId=19");
        Screen screen = mePage();
        assertTrue(screen.texts().toString(), screen.texts().contains("mOverageTv: 800 钻石"));
        screen.click("view_overage");
        screen.settle(1500);
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_account_total: 800"));
    }

    @Test
    public void myLettersOpenedByIntentListTheLetterWhoseTapOpensItsMessages() throws Exception {
        // Opened with no intent at all; tapping the letter's text must lead to the interaction
        // messages page, showing that same text as its notice content.
        Screen screen = Screen.open(MyLetterActivity.class, null);
        screen.settle(1500);
        screen.tap("欢迎来到直播，完善资料可领取奖励");
        screen.settle(1500);
        assertTrue(screen.texts().toString(), screen.activity() instanceof InteractionMessageActivity
                && screen.texts().contains("tv_notice_content: 欢迎来到直播，完善资料可领取奖励"));
    }

    @Test
    public void myLettersListTheirKindsInTypeOrder() throws Exception {
        // a notice (type 2) that the backend lists before the seeded type-1 letter
        Backend.table("letters").put("letter-0", new java.util.LinkedHashMap<>(java.util.Map.of("userId", "100001", "msgType", 2,
                "msgContent", "系统维护通知", "pushTime", "2026-12-16 10:00:00", "read", false)));
        Screen screen = Screen.open(MyLetterActivity.class, null);
        screen.settle(1500);
        String texts = screen.texts().toString();
        // The >= 0 check keeps a missing first letter from passing, since indexOf then gives -1,
        // which is less than any found index.
        assertTrue(texts, texts.indexOf("欢迎来到直播，完善资料可领取奖励") >= 0 && texts.indexOf("欢迎来到直播，完善资料可领取奖励") < texts.indexOf("系统维护通知"));
    }

    @Test
    public void myLevelOpenedByItsRouteShowsTheLevelAndTheProgressToTheNext() throws Exception {
        Screen screen = mePage();
        com.garribex.live.utils.route.Router.open(screen.activity(), "ms://mylevel", "", 3);
        screen.settle(1500);
        assertTrue(screen.texts().toString(), screen.activity() instanceof UserLevelActivity && screen.texts().containsAll(java.util.List.of(
                "levelTextView: LV.3", "tv_user_name: 小林", "tv_next_level: 距下一级还需800经验", "unlockNumView: 已解锁2项特权", "tv_process: 200")));
    }

    @Test
    public void myFansAndFollowingOpenedByIntentListTheirRowsAndATapOpensTheHomepage() throws Exception {
        // Both list activities get the same isMine extra and the same check, and the failure
        // message names the class that failed.
        for (Class<? extends android.app.Activity> list : java.util.List.of(MyFansActivity.class, MyAttentionActivity.class)) {
            Screen screen = Screen.open(list, new Intent().putExtra("isMine", true));
            screen.settle(1500);
            screen.tap("阿雅");
            screen.settle(1500);
            assertTrue(list + " " + screen.texts(), screen.activity() instanceof com.garribex.live.ui.community.activity.HomepageActivity);
        }
    }

    @Test
    public void theVipPurchasePageOpenedByIntentListsThePlansAndPayWays() throws Exception {
        Screen screen = Screen.open(com.garribex.live.ui.vip.VipBuyActivity.class, null);
        screen.settle(1500);
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.List.of("desc_tv: 月卡", "price_tv: 30", "desc_tv: 季卡",
                "price_tv: 80", "text: 支付宝支付", "tvRemainTime: 未开通")));
        // the second plan is a finger's row: its tap orders that plan
        screen.click("desc_tv#2");
        screen.settle(1000);
        // The plans are listed at 30 and then 80, so ordering the second plan must store
        // change_rmb=80.0 in the VIP orders table.
        assertTrue(Backend.table("vip_orders").toString(), Backend.table("vip_orders").toString().contains("change_rmb=80.0"));
    }

    @Test
    public void theCheckoutShowsTheOrderItsStartIsHanded() throws Exception {
        Screen screen = mePage();
        com.garribex.live.ui.mine.entity.OrderEntity order = new com.garribex.live.ui.mine.entity.OrderEntity();
        order.setChange_rmb("30");
        order.setVirtual_count("300");
        // The order entity is built by hand and passed to PayActivity.start with an empty list;
        // its 30 and 300 must show as ¥30, as the pay button's amount and as 300钻石.
        com.garribex.live.ui.pay.PayActivity.start(screen.activity(), order, new java.util.ArrayList<>());
        screen.settle(500);
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.List.of("tv_money: ¥30", "btn_pay_money: 确认支付¥30", "tv_diamond_num: 300钻石")));
    }

    /** The rows of the gift details' list that shows on screen. */
    private static java.util.List<String> giftRowsShown(Screen screen) {
        // Keeps only the tv_msg rows, in list order, so index 0 is the top row and the last index
        // is the bottom one.
        return Screen.textsOf(screen.view("rv")).stream().filter(t -> t.startsWith("tv_msg: ")).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void myInteractionsGiftsAndSpendingOpenedByIntentListTheirRecords() throws Exception {
        // Phone 13800000002 likes dynamic 901 first, adding a like beside the seeded comment,
        // which is why exactly two times are expected.
        Backend.as("13800000002", "/nodejs/dynamic/doDynamicLike/901");
        Screen screen = Screen.open(MyInterActActivity.class, null);
        screen.settle(1500);
        // the comment's time as the seed has it (2026-12-15 09:40), and the like's when it was made; neither the epoch
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.List.of("tv_name: 阿雅", "tv_comment: 带上我"))
                && screen.texts().stream().anyMatch(t -> t.startsWith("tv_time: ") && t.endsWith("09:40"))
                && screen.texts().stream().filter(t -> t.startsWith("tv_time: ")).count() == 2 && !screen.texts().toString().contains("1970"));
        screen = Screen.open(MyGiftActivity.class, null);
        screen.settle(1500);
        assertTrue(screen.texts().toString(), screen.texts().contains("item_mine_gift_title: 送给 阿雅 66钻石"));
        // 明细: the first tab (收礼明细) lists the gifts received, the second (送礼明细) those sent, newest first; each tab's rows
        // are read from the list that shows (the pager keeps the tab beside it laid out off screen)
        screen.tap("明细");
        screen.settle(1500);
        java.util.List<String> rows = giftRowsShown(screen);
        // With the newest first, the received 120 gift must top its tab, and on the sent tab the
        // 66 gift must be the bottom row.
        assertEquals(rows.toString(), "tv_msg: 收到 阿雅 120钻石", rows.get(0));
        screen.tap("送礼明细");
        screen.settle(1000);
        rows = giftRowsShown(screen);
        assertEquals(rows.toString(), "tv_msg: 送给 阿雅 66钻石", rows.get(rows.size() - 1));
        screen = Screen.open(MyAccountDetailActivity.class, null);
        screen.settle(1500);
        // The spending record names the gift's receiver and totals 66.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.List.of("tv_info: 送给 阿雅 礼物", "tv_total_price: 66")));
    }

    @Test
    public void theIdentificationCenterOpensTheRealNameAndRealPersonChecks() throws Exception {
        Screen screen = mePage();
        screen.click("view_identification_center");
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.List.of("tv_status_real_name: 未认证", "tv_status_real_person: 未认证")));
        // The real-name page is checked with no settle; after back, the center is clicked open
        // again before the real-person check.
        screen.click("layout_identify_real_name");
        assertTrue(screen.activity() instanceof RealNameIdentificationActivity);
        screen.back();
        screen.click("view_identification_center");
        screen.settle(1000);
        screen.click("layout_identify_real_person");
        assertTrue(screen.activity() instanceof RealPersonIdentificationActivity);
    }

    @Test
    public void aNonAnchorFindsAUnionFromTheMePage() throws Exception {
        // A newly made user replaces the seeded 100001 as the signed-in user for this test.
        Backend.signIn(Backend.user("新主播"));
        Screen screen = mePage();
        screen.click("mFlAnchorCenter");
        screen.settle(1000);
        screen.click("tv_union_anchor_auth");
        screen.settle(500);
        // no union of that name: the search's empty state
        screen.type("et_union_search", "月亮");
        screen.click("tv_union_search");
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_union_emtpy: 未找到该公会"));
        // A search for 星光 must leave the empty state and land in the union search results showing
        // 星光公会.
        screen.type("et_union_search", "星光");
        screen.click("tv_union_search");
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.activity() instanceof UnionSearchActivity && screen.texts().toString().contains("星光公会"));
    }

    @Test
    public void theMessageTabsAddressBookListsWhomIFollowAndMyFans() throws Exception {
        String fan = Backend.user("新粉丝");
        // The key reads follower>followed, so 新粉丝 follows 100001; the checks expect that name
        // under 粉丝 and not under 关注.
        Backend.table("follows").put(fan + ">100001", true);
        // Opened with no tab extra, so the message tab is reached by clicking tv_main_message.
        Screen screen = Screen.open(MainActivity.class, new Intent());
        screen.settle(1500);
        screen.closeDialogs();
        screen.click("tv_main_message");
        screen.settle(500);
        screen.click("fl_new_friend");
        screen.settle(1000);
        screen.tap("关注");
        screen.settle(1000);
        String following = screen.texts().toString();
        assertTrue(following, following.contains("tv_name: 阿雅") && !following.contains("新粉丝"));
        screen.tap("粉丝");
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().toString().contains("tv_name: 新粉丝"));
    }
}
