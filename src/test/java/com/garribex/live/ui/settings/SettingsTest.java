/*
 * Exercises the settings screens end to end under Robolectric, with each test starting a fresh app
 * signed in as the user whose id is kept in me. Tests seed the fake backend's tables or the local
 * UserInfoDetailDao, then open a screen and drive it with clicks, typing, taps and strokes.
 * Afterwards they read the screen's views or check what the backend recorded for me. Asynchronous
 * results are awaited with settle calls or with bounded loops that stop as soon as the awaited
 * value appears. The account and text helpers build a local account row and read a TextView's
 * text.
 */
package com.garribex.live.ui.settings;

import com.garribex.live.testing.Backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.presenter.LiveRoomPresenter;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.settings.activity.AccountChangeActivity;
import com.garribex.live.ui.settings.activity.AccountSafeActivity;
import com.garribex.live.ui.settings.activity.BlacklistActivity;
import com.garribex.live.ui.settings.activity.SettingActivity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.ui.settings.activity.ChatPaySettingActivity;
import com.garribex.live.ui.settings.activity.ChatSettingActivity;
import com.garribex.live.ui.settings.activity.MsgPrivavyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** Settings: the blacklist, the paid-chat prices and the privacy switches, kept by the backend; switching accounts, logout, password and phone change and cancelling the account. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {

    /**
     * Id of the signed-in user, reassigned before every test; assertions read Backend.record(me)
     * to see what a screen sent.
     */
    private String me;

    @Before
    public void signIn() throws Exception {
        FreshApp.start();
        me = Backend.signedIn("Me");
    }

    @Test
    public void blockedUsersAreListedAndOneIsRemovedBySwipe() throws Exception {
        String bob = Backend.user("Blocked Bob"), ann = Backend.user("Blocked Ann");
        // Bob's card says Lv.6 (his wealth level); Ann has none, and her card says Lv.1
        Backend.table("levels").put(bob, new java.util.HashMap<>(java.util.Map.of("userId", bob, "wealthLevel", 6)));
        // user cards block them, as the live room's card does
        LiveRoomPresenter presenter = new LiveRoomPresenter((BaseView) Screen.open(BlacklistActivity.class, null).activity());
        presenter.blockUser(bob, 1);
        // Real-time sleeps separate the two blocks and come before the list is opened, giving each
        // block request time to reach the backend before the blacklist is read.
        SystemClock.sleep(500);
        presenter.blockUser(ann, 1);
        SystemClock.sleep(800);
        Screen screen = Screen.open(BlacklistActivity.class, null);
        screen.settle(800);
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_nickname_2: Blocked Bob") && screen.texts().contains("tv_nickname_2: Blocked Ann"));
        // each row's level reads as that user's card does
        String bobRow = ((TextView) screen.view("tv_nickname_2#1")).getText().toString().equals("Blocked Bob") ? "#1" : "#2";
        assertEquals("Lv.6", ((TextView) screen.view("tv_blacklist_adapter" + bobRow)).getText().toString());
        assertEquals("Lv.1", ((TextView) screen.view("tv_blacklist_adapter" + (bobRow.equals("#1") ? "#2" : "#1"))).getText().toString());

        // a finger swipes the first row left and taps its remove button
        String first = ((TextView) screen.view("tv_nickname_2#1")).getText().toString();
        // The stroke runs from x 650 to x 150 at y 40, a 500-pixel leftward drag across the first
        // row that uncovers its 移除 button.
        screen.stroke(screen.view("recycler_view"), 650, 40, 150, 40);
        screen.tap("移除");
        screen.settle(800);
        // After the removal, the blacklist stored for me must hold only the user who was not in
        // the first row.
        assertEquals(List.of(first.equals("Blocked Bob") ? ann : bob), Backend.record(me).get("blacklist"));
        // A newly opened list must also lack the removed user, so the removal is checked on fresh
        // data rather than on the swiped adapter.
        screen = Screen.open(BlacklistActivity.class, null);
        screen.settle(800);
        assertFalse(screen.texts().toString().contains(first));
    }

    @Test
    public void aTapBelowTheBlockedRowsClosesTheOpenRemoveButton() throws Exception {
        new LiveRoomPresenter((BaseView) Screen.open(BlacklistActivity.class, null).activity()).blockUser(Backend.user("Blocked Cid"), 1);
        SystemClock.sleep(500);
        Screen screen = Screen.open(BlacklistActivity.class, null);
        screen.settle(800);
        RecyclerView list = (RecyclerView) screen.view("recycler_view");
        screen.stroke(list, 650, 40, 150, 40);
        // The same 500-pixel left drag must leave the first row's menu open before the tap is
        // tried; otherwise the closing check below would pass trivially.
        assertTrue(((com.alrovo.library.widget.SwipeLayoutHelper) list.getChildAt(0)).isMenuOpen());
        // a tap on the list's empty part below the row closes the row's menu
        screen.stroke(list, 300, list.getChildAt(0).getBottom() + 200);
        assertFalse(((com.alrovo.library.widget.SwipeLayoutHelper) list.getChildAt(0)).isMenuOpen());
    }

    @Test
    public void aUsersHomepageBlocksThemFromItsMoreButton() throws Exception {
        String other = Backend.user("Homepage Hal", "faceUrl", "h.png");
        Screen screen = Screen.open(com.garribex.live.ui.community.activity.HomepageActivity.class, new android.content.Intent().putExtra("userId", other));
        // the app signs in to its IM service, as the main screen does
        com.garribex.live.utils.ImSessionUtils.loginIm(null);
        // Waits up to 30 rounds of settle(100) for the IM SDK's login user to become me; if it
        // never does, the loop just ends and the block steps still run.
        for (int i = 0; i < 30 && !me.equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()); i++) screen.settle(100);
        screen.click("iv_more");
        screen.click("tv_dialog_black");
        // android:button1 is the platform's positive dialog button, which here confirms the block.
        screen.click("android:button1");
        screen.settle(800);
        assertTrue(String.valueOf(Backend.record(me)), ((List<?>) Backend.record(me).get("blacklist")).contains(other));
        // the blacklist's row says when (拉黑时间 yyyy-MM-dd HH:mm; it read 拉黑时间 null)
        screen = Screen.open(BlacklistActivity.class, null);
        screen.settle(800);
        // The regex accepts only digits in yyyy-MM-dd HH:mm shape at the end of a text, and
        // anyMatch passes if any one view's text has it.
        assertTrue(screen.texts().toString(), screen.texts().stream().anyMatch(t -> t.matches(".*: 拉黑时间 \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")));
    }

    @Test
    public void theAddressBooksRowOfAFollowedUserOpensTheirHomepage() throws Exception {
        String star = Backend.user("Followed Fay", "faceUrl", "f.png");
        // Follows are keyed as follower>followed, so this entry makes me follow Fay without any
        // screen action.
        Backend.table("follows").put(me + ">" + star, true);
        Screen screen = Screen.open(com.garribex.live.ui.trtc.AddressBookActivity.class, null);
        // Selects the 关注 list of the address book, where Fay's row is expected before her avatar
        // is clicked.
        screen.tap("关注");
        screen.settle(800);
        screen.click("ivAvatar");
        assertEquals("HomepageActivity", screen.activity().getClass().getSimpleName());
    }

    @Test
    public void seededWomanOpensHerPaidChatSettings() throws Exception {
        // Before any seeding, the signed-in test user's chat settings hide the paid-chat entry;
        // the seeded account signed in below must have it.
        assertEquals(android.view.View.GONE, Screen.open(ChatSettingActivity.class, null).view("tvChatPaySetting").getVisibility());
        Backend.seed();
        // Signs in through the password login screen with the seeded account's phone and password,
        // rather than through Backend.signedIn.
        Screen main = Screen.signInWithPassword("13800000005", "123456");
        // the main screen greets her with its dialogs, which she closes
        main.closeDialogs();
        Screen screen = Screen.open(ChatSettingActivity.class, null);
        screen.click("tvChatPaySetting");
        assertEquals("ChatPaySettingActivity", screen.activity().getClass().getSimpleName());
    }

    @Test
    public void chosenChatPriceIsSavedAndShown() throws Exception {
        Screen screen = Screen.open(ChatPaySettingActivity.class, null);
        screen.settle(800);
        // A user with no price set shows 免费 for voice chat.
        assertEquals("免费", text(screen, "tvVoicePayMoney"));
        screen.click("rlVoicePayMoney");
        screen.settle(800);
        RecyclerView prices = (RecyclerView) screen.view("priceList");
        // Waits up to 20 rounds of settle(200) until the price list has at least four rows, so the
        // third row (index 2) exists before it is touched.
        for (int i = 0; i < 20 && prices.getChildCount() < 4; i++) screen.settle(200);
        screen.touch(prices.getChildAt(2));
        screen.click("confirmBtn");
        screen.settle(800);
        assertEquals("20M豆/分钟", text(screen, "tvVoicePayMoney"));

        // A reopened screen must still show the chosen voice price, while the untouched text-chat
        // price stays 免费, so only the voice price changed.
        screen = Screen.open(ChatPaySettingActivity.class, null);
        screen.settle(800);
        assertEquals("20M豆/分钟", text(screen, "tvVoicePayMoney"));
        assertEquals("免费", text(screen, "tvChatPayMoney"));
    }

    @Test
    public void aChatPriceTappedTwiceIsStillSaved() throws Exception {
        Screen screen = Screen.open(ChatPaySettingActivity.class, null);
        screen.settle(800);
        screen.click("rlVoicePayMoney");
        screen.settle(800);
        RecyclerView prices = (RecyclerView) screen.view("priceList");
        for (int i = 0; i < 20 && prices.getChildCount() < 4; i++) screen.settle(200);
        screen.touch(prices.getChildAt(2));
        screen.settle(200);
        // The second touch on the same row, 200 ms after the first, must not undo the choice: the
        // confirmed price is still the third row's.
        screen.touch(prices.getChildAt(2));
        screen.click("confirmBtn");
        screen.settle(800);
        assertEquals("20M豆/分钟", text(screen, "tvVoicePayMoney"));
    }

    @Test
    public void privacySwitchesReachTheBackend() throws Exception {
        Screen screen = Screen.open(MsgPrivavyActivity.class, null);
        // The switch starts unselected, and each click flips both the view's selected state and
        // the backend's privacy1 field between "1" and "0", stored as strings.
        assertFalse(screen.view("ivCloakingStatus").isSelected());
        screen.click("ivCloakingStatus");
        screen.settle(800);
        assertTrue(screen.view("ivCloakingStatus").isSelected());
        assertEquals("1", Backend.record(me).get("privacy1"));

        screen.click("ivCloakingStatus");
        screen.settle(800);
        assertFalse(screen.view("ivCloakingStatus").isSelected());
        assertEquals("0", Backend.record(me).get("privacy1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherAccountOfThisDeviceIsSwitchedTo() throws Exception {
        String other = Backend.user("Other Ola");
        UserInfoDetailDao dao = new UserInfoDetailDao();
        // Both accounts are stored locally with tokens of the form tok-<id>, and the assertions
        // below expect the session's id and token to become exactly Ola's.
        dao.save(account(me, "Me", "tok-" + me));
        dao.save(account(other, "Other Ola", "tok-" + other));
        Screen screen = Screen.open(AccountChangeActivity.class, null);
        screen.settle(800);
        screen.tap("Other Ola");
        screen.settle(2500);
        assertEquals(other, UserSession.getInstance().getUserId2());
        assertEquals("tok-" + other, UserSession.getInstance().getToken());
    }

    @Test
    public void aboutShowsTheAppsVersion() {
        Screen screen = Screen.open(SettingActivity.class, null);
        screen.click("about_view");
        // The about page must show the app version after a V and a space.
        assertEquals("V 1.0.0", text(screen, "version"));
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLogin() throws Exception {
        // Saving me's account locally first lets the last assertion show that logout deletes it.
        new UserInfoDetailDao().save(account(me, "Me", "tok-" + me));
        Screen screen = Screen.open(SettingActivity.class, null);
        screen.tap("退出登录");
        screen.settle(800);
        assertEquals("LoginMainActivity", screen.activity().getClass().getSimpleName());
        // Logout leaves an empty token rather than null, and removes me's row from the local
        // database.
        assertEquals("", UserSession.getInstance().getToken());
        assertEquals(null, new UserInfoDetailDao().findByUserId(me));
    }

    @Test
    public void passwordIsChangedFromAccountSafety() throws Exception {
        // The stored password is set first so that the typed original password matches it.
        Backend.record(me).put("password", "old12345");
        Screen screen = Screen.open(AccountSafeActivity.class, null);
        screen.settle(800);
        screen.click("password_view");
        screen.type("et_original_password", "old12345");
        screen.type("et_new_password", "new12345");
        screen.type("et_confirm_password", "new12345");
        screen.click("btn_confirm");
        screen.settle(1000);
        assertEquals("new12345", Backend.record(me).get("password"));
    }

    @Test
    public void qqAndWeChatAreBoundFromAccountSafety() throws Exception {
        // this phone's QQ and WeChat accounts, tied to no user yet
        Backend.loadAppConfig();
        // Each fake provider table maps the app id read from the loaded config to an open id, here
        // "QQ" + me and "oWx" + me.
        Backend.table("qq_users").put((String) Backend.table("config").get("QQ_APPID"), "QQ" + me);
        Backend.table("wx_users").put((String) Backend.table("config").get("WEIXIN_APPID"), "oWx" + me);
        Screen screen = Screen.open(AccountSafeActivity.class, null);
        screen.settle(800);
        screen.click("qq_name");
        screen.settle(1500);
        // WeChat's user info comes back after the screen has resumed and closed its loading
        screen.click("wx_name");
        for (int i = 0; i < 20 && Backend.table("thirds").get("WX:oWx" + me) == null; i++) screen.settle(300);
        // Bindings are stored under provider:openid keys, QQ:QQ<me> and WX:oWx<me>, each mapping
        // back to me.
        assertEquals(me, Backend.table("thirds").get("QQ:QQ" + me));
        assertEquals(me, Backend.table("thirds").get("WX:oWx" + me));
        // A newly opened account-safety screen must read 已绑定 in wx_name, so the binding is shown
        // and not only stored.
        assertEquals("已绑定", text(Screen.open(AccountSafeActivity.class, null), "wx_name"));
    }

    @Test
    public void phoneIsChangedFromAccountSafetyByTheCodeSentToTheOldOne() throws Exception {
        // (int) (Math.random() * 89999999) lies in 0..89999998, so the suffix is
        // 10000000..99999998, always eight digits, giving an 11-digit number; for example, 0.5
        // gives 44999999, suffix 54999999 and phone 13554999999.
        String phone = "135" + (10000000 + (int) (Math.random() * 89999999));
        String device = "137" + (10000000 + (int) (Math.random() * 89999999));
        // The old phone is put in both the backend record and the local account.
        Backend.record(me).put("phone", phone);
        UserInfoDetailEntity info = account(me, "Me", "tok-" + me);
        info.setPhone(phone);
        new UserInfoDetailDao().save(info);
        // the one-key bind answers with this device's number
        System.setProperty("live.phone", device);
        try {
            Screen screen = Screen.open(AccountSafeActivity.class, null);
            screen.click("phone_view");
            screen.click("view_change_bind_phone");
            screen.click("send_code_btn");
            // The code is read from the backend's codes table under the old phone, the number it
            // was sent to.
            screen.type("et_code", (String) Backend.table("codes").get(phone));
            screen.click("btn_bind");
            screen.settle(1000);
            assertEquals(device, Backend.record(me).get("phone"));
        } finally {
            // System properties are JVM-wide, so clearing this one in finally keeps the device
            // number from reaching later tests, even when an assertion fails.
            System.clearProperty("live.phone");
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void accountIsCancelledAfterTheCodeSentToItsPhone() throws Exception {
        // Same eight-digit suffix construction as in the phone-change test, with prefix 136.
        String phone = "136" + (10000000 + (int) (Math.random() * 89999999));
        Backend.record(me).put("phone", phone);
        UserInfoDetailEntity info = account(me, "Me", "tok-" + me);
        info.setPhone(phone);
        new UserInfoDetailDao().save(info);
        Screen screen = Screen.open(AccountSafeActivity.class, null);
        screen.tap("注销账号");
        screen.click("btnAccountCancel");
        screen.click("ivAgreement");
        screen.click("btnCancelConfirm");
        screen.settle(1000);
        // The code sent to the stored phone is read from the codes table and entered at v_code1.
        screen.keys("v_code1", (String) Backend.table("codes").get(phone));
        screen.click("btnSubmit");
        screen.settle(800);
        screen.click("btnConfirmCancel");
        screen.settle(1000);
        assertEquals("LoginMainActivity", screen.activity().getClass().getSimpleName());
        // Cancelling removes me's backend record entirely and leads back to the login screen.
        assertEquals(null, Backend.record(me));
    }

    private static UserInfoDetailEntity account(String id, String nickname, String token) {
        // Builds a local account row; the room number is simply the user id.
        UserInfoDetailEntity account = new UserInfoDetailEntity();
        account.setUserId(id);
        account.setRoomNo(id);
        account.setNickname(nickname);
        account.setToken(token);
        return account;
    }

    private static String text(Screen screen, String id) {
        // Reads a view's text; it throws ClassCastException if the id does not name a TextView.
        return ((android.widget.TextView) screen.view(id)).getText().toString();
    }
}
