/*
 * Robolectric tests that drive the app's web screens through the shared testing helpers. Each test
 * starts with FreshApp.start and sets up backend state with Backend before it opens its first
 * screen through Screen. It then taps, types or runs page script, and checks toasts, loaded or
 * evaluated JavaScript URLs, or backend tables. Two private helpers are shared across tests.
 * mePage opens the main screen on the "mine" tab with its dialogs closed. scan pushes a scan
 * result and returns the script the page last evaluated.
 */
package com.garribex.live.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.mine.AuthStatusActivity;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Web pages of the app's web screen: a shared banner's page is shared through WeChat with what the backend says of the banner;
 * the me page's invite page, whose script hands the share dialog the invite; the me page's feedback page and anchor application
 * (the native form, where every entry of the app leads). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebPagesTest {

    @Test
    public void aShareBannerOpensItsPageWhoseShareButtonSharesIt() throws Exception {
        FreshApp.start();
        // the plaza shows its banners above the live rooms, which the start command's data holds
        Backend.seed();
        Backend.signedIn("Sharer");
        // the config the splash loads: the WeChat keys among it
        Backend.loadAppConfig();
        // EXTRA_TAB_ID "live" opens the main screen on the plaza, where the seeded banners sit
        // above the rooms.
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "live"));
        screen.settle(2000);
        // Arrival dialogs are closed so that the banner click lands on the plaza rather than on a
        // dialog on top of it.
        screen.closeDialogs();
        screen.click("banner_image_pic");
        screen.settle(1000);
        // The banner tap must have moved to WebActivity; otherwise the share taps below would act
        // on the main screen.
        assertTrue(screen.activity() instanceof WebActivity);

        // The share action is found by its text from the chat UI library's string resource, so the
        // check follows that resource's wording.
        screen.tap(screen.activity().getString(com.tencent.qcloud.tim.uikit.R.string.share));
        // ivWechat picks WeChat in the share dialog; the 1500 ms settle gives the share time to
        // finish and show its toast.
        screen.click("ivWechat");
        screen.settle(1500);
        // The toast carries a custom view, so its text is read from the tv_toast TextView inside
        // that view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.garribex.lib.base.R.id.tv_toast);
        assertEquals(screen.activity().getString(com.garremex.live.R.string.share_success_text), toast.getText().toString());
    }

    @Test
    public void theInvitePagesScriptSharesTheInviteToWeChat() throws Exception {
        FreshApp.start();
        Backend.signedIn("Inviter");
        Backend.loadAppConfig();
        Screen screen = mePage();
        screen.click("vLayoutInvite");
        screen.settle(1000);
        // what the page's share button does
        com.garribex.live.testing.StartProgram.js(screen, "JavaScriptInterface.enterShare({\"title\":\"Inviter邀请你来玩\",\"targetUrl\":\"http://127.0.0.1/h5/register?shareUserId=1\"})");
        screen.click("ivWechat");
        screen.settle(1500);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.garribex.lib.base.R.id.tv_toast);
        assertEquals(screen.activity().getString(com.garremex.live.R.string.share_success_text), toast.getText().toString());
    }

    /**
     * Opens MainActivity on the "mine" tab, waits 1500 ms and closes dialogs, so callers can click
     * me-page entries at once; callers sign in and load config before calling it.
     */
    private static Screen mePage() {
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "mine"));
        screen.settle(1500);
        screen.closeDialogs();
        return screen;
    }

    /** The title bars that show. */
    private static java.util.List<String> bars(Screen screen) {
        // Screen.texts entries are prefixed by a view's id name, as in "layout_actionbar_title_tv:
        // 我的等级". Keeping those of the title bar gives one entry per bar shown, so a one-element
        // list proves that a single bar is on screen.
        return screen.texts().stream().filter(t -> t.startsWith("layout_actionbar_title_tv")).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void aWebScreenShowsOneBarWithItsTitle() throws Exception {
        FreshApp.start();
        Backend.signedIn("Reader");
        Backend.loadAppConfig();
        Screen screen = mePage();
        // the levels page shows no bar of its own: the screen's bar reads the title handed in
        screen.click("view_user_level");
        screen.settle(500);
        // The levels page must leave exactly one bar, holding the title handed to the web screen.
        assertEquals(java.util.List.of("layout_actionbar_title_tv: 我的等级"), bars(screen));
        // Back returns to the me page so that the invite entry can be clicked next.
        screen.back();
        // the invite page shows its own bar, the screen's alone
        screen.click("vLayoutInvite");
        screen.settle(500);
        // The invite page, too, must leave exactly one bar and not two.
        assertEquals(java.util.List.of("layout_actionbar_title_tv: 邀请好友"), bars(screen));
    }

    @Test
    public void anAddressWithAQueryKeepsItAndGetsTheToken() throws Exception {
        FreshApp.start();
        Backend.signedIn("Reader");
        // The web screen is opened directly with a webUrl extra that already carries a query.
        Screen screen = Screen.open(WebActivity.class, new Intent().putExtra("webUrl", "http://127.0.0.1/h5/banner/1?id=1"));
        screen.settle(500);
        String loaded = org.robolectric.Shadows.shadowOf((android.webkit.WebView) screen.view("normal_web_view")).getLastLoadedUrl();
        // The query must stay and the token must be joined with "&": "…/banner/1?id=1" must become
        // "…/banner/1?id=1&token=…", not gain a second "?".
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1/h5/banner/1?id=1&token="));
    }

    @Test
    public void aScannedTextReachesThePageAsItReads() throws Exception {
        FreshApp.start();
        Backend.signedIn("Scanner");
        Screen screen = Screen.open(WebActivity.class, new Intent().putExtra("webUrl", "http://127.0.0.1/h5/banner/1"));
        // The scanned text holds an apostrophe; the expected call wraps it in double quotes, so it
        // must reach callScan unchanged.
        assertEquals("callScan(\"Joe's shop\")", scan(screen, screen.view("normal_web_view")));
        // The feedback screen takes its address in "webUrl2" rather than "webUrl", and its web
        // view is found by the id in the com.tencent.jg resources.
        screen = Screen.open(GiveFeedBackActivity.class, new Intent().putExtra("webUrl2", "http://127.0.0.1/h5/feedback"));
        assertEquals("callScan(\"Joe's shop\")", scan(screen, screen.activity().findViewById(com.tencent.jg.R.id.normal_web_view)));
    }

    /** The page's scan: the scanner reads "Joe's shop"; the script that the page then runs. The screens close after. */
    private static String scan(Screen screen, android.view.View page) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.garribex.live.event.MarkerE());
        // The text goes straight into ScanManager's result subject, which the open page's scan
        // must be listening to; no scanner screen is opened.
        com.garribex.live.utils.ScanManager.getInstance().getResultSubject().onNext("Joe's shop");
        // settle(0) runs the pending main-thread work, so the page evaluates callScan before the
        // screen is closed.
        screen.settle(0);
        screen.close();
        // The web view's shadow still holds its last evaluated script after the screen has closed.
        return org.robolectric.Shadows.shadowOf((android.webkit.WebView) page).getLastEvaluatedJavascript();
    }

    @Test
    public void feedbackFromTheMePageIsKept() throws Exception {
        FreshApp.start();
        String me = Backend.signedIn("Feeder");
        Backend.loadAppConfig();
        Screen screen = mePage();
        screen.click("view_feed_back");
        screen.type("et_question", "直播间卡顿");
        screen.click("tv_commit");
        screen.settle(1500);
        // the second tab's page lists what this user sent
        String list = org.robolectric.Shadows.shadowOf((android.webkit.WebView) screen.activity().findViewById(com.tencent.jg.R.id.normal_web_view)).getLastLoadedUrl();
        try (java.io.InputStream page = new java.net.URL(list).openStream()) {
            assertTrue(list, new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<p>直播间卡顿</p>"));
        }
        // Tapping "知道了" must leave the feedback screen and return to MainActivity.
        screen.tap("知道了");
        assertTrue(screen.activity() instanceof MainActivity);
        // Feedback rows are maps. One row must pair the typed text with the id that signedIn
        // returned, which proves the row was stored for this user.
        assertTrue(Backend.table("feedback").values().stream().map(f -> (Map<?, ?>) f)
                .anyMatch(f -> "直播间卡顿".equals(f.get("problemDescription")) && me.equals(f.get("userId"))));
    }

    @Test
    public void anAnchorApplicationFromTheMePageIsInReview() throws Exception {
        FreshApp.start();
        String me = Backend.signedIn("Applicant");
        Screen screen = mePage();
        screen.click("mFlAnchorCenter");
        screen.settle(1000);
        screen.click("tv_free_anchor_auth");
        screen.click("btn_auth_submit");
        screen.type("et_apply_name", "李雷");
        screen.type("et_apply_id", "110101199001011234");
        screen.type("et_apply_phone", "13800138000");
        // Each of the three photo slots goes through the album choice and then two picks: the
        // first for the album's picture, the second for the crop screen's result.
        for (String slot : new String[]{"iv_take_photo1", "iv_take_photo2", "iv_take_user"}) {
            screen.click(slot);
            screen.tap("从相册选择");
            // the album's picture, then the crop screen's cut
            screen.pick(new File("src/main/res/mipmap-xxhdpi/app_ic_launcher.png"));
            screen.pick(new File("src/main/res/mipmap-xxhdpi/app_ic_launcher.png"));
        }
        screen.click("btn_apply_host");
        // Polls up to 50 times with 100 ms settles, about 5 seconds, until the success message
        // shows; it then falls through so that the assertions report the failure.
        for (int i = 0; i < 50 && !screen.texts().contains("message: 申请成功!"); i++) screen.settle(100);
        // android:button1 is the success dialog's positive button, which leads on to the status
        // screen.
        screen.click("android:button1");
        screen.settle(1000);
        assertTrue(screen.activity() instanceof AuthStatusActivity);
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_auth_status: 您已提交认证资料\n请耐心等待工作人员审核"));
        // anchor_applies is keyed by user id, and its "card" field must hold the ID number exactly
        // as typed.
        assertEquals("110101199001011234", ((Map<?, ?>) Backend.table("anchor_applies").get(me)).get("card"));
    }

    @Test
    @org.robolectric.annotation.Config(shadows = com.garribex.live.testing.ShadowWorkScheduler.class)
    public void theWebAnchorApplicationsScriptHasThePhotoUploadedForItsPage() throws Exception {
        FreshApp.start();
        // Builds an 11-digit number starting with 136. (int)(Math.random() * 89999999) is 0 to
        // 89999998, so adding 10000000 gives eight digits from 10000000 to 99999998.
        String phone = "136" + (10000000 + (int) (Math.random() * 89999999));
        // The phones table maps the number to a user with this password, so the password sign-in
        // below finds that user.
        Backend.table("phones").put(phone, Backend.user("Web Applicant", "phone", phone, "password", "secret1", "faceUrl", "a.png"));
        // signed in on the login screen, which fetches the file storage's upload token
        Screen.signInWithPassword(phone, "secret1").closeDialogs();
        // The page address uses the host from the "live.backend" system property, so the upload
        // and the page go to the same backend.
        Screen screen = Screen.open(WebAnchorApplyActivity.class, new Intent().putExtra("webUrl", "http://" + System.getProperty("live.backend") + "/h5/anchor_apply"));
        // the page's photo button, then the album's picture
        com.garribex.live.testing.StartProgram.js(screen, "JavaScriptInterface.applyAnchorPic()");
        screen.pick(new File("src/main/res/mipmap-xxhdpi/app_ic_launcher.png"));
        // Waits up to 30 × 100 ms for the upload to land in the files table before reading what
        // the page was handed.
        for (int i = 0; i < 30 && Backend.table("files").isEmpty(); i++) screen.settle(100);
        screen.settle(500);
        String handed = org.robolectric.Shadows.shadowOf((android.webkit.WebView) screen.view("web_view")).getLastLoadedUrl();
        assertTrue(handed, handed.startsWith("javascript:savePic('"));
        // The handed URL has the form "javascript:savePic('KEY')". substring(20, length − 2) drops
        // the 20-character "javascript:savePic('" and the trailing "')", so KEY must be a key of
        // the files table.
        assertTrue(handed, Backend.table("files").containsKey(handed.substring(20, handed.length() - 2)));
    }
}
