/*
 * Runs share, sign-in and pay flows through the app's wrappers for WeChat, QQ, one-key login and
 * Alipay inside Robolectric. setUp sets app keys, registers this instance on the default EventBus
 * and opens a plain Activity. ShareResultEvent and ValueHolder posts then land in the events list,
 * while direct callbacks fill local arrays or lists. Tests settle the screen, some in bounded
 * loops, then check the recorded results and the latest toast's text. tearDown unregisters from
 * the bus and puts PayTask.resultStatus back to "6001", so a changed status does not reach the
 * next test.
 */
package com.brivirix;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brivirix.config.AppConfig;
import com.brivirix.holder.ResultCode;
import com.brivirix.interfaces.OneKeyLoginCallback;
import com.brivirix.interfaces.QQLoginCallback;
import com.brivirix.model.QQLoginInfo;
import com.brivirix.model.ShareContent;
import com.brivirix.model.WeiChatPayInfo;
import com.brivirix.onekeylogin.OneKeyLoginManager;
import com.brivirix.pay.PayManager;
import com.brivirix.pay.weichatpay.WeiChatPay;
import com.brivirix.qq.QQLoginManager;
import com.brivirix.share.ShareResultEvent;
import com.brivirix.share.UmengShareHelper;
import com.brivirix.share.weichat.WeiChatAuthService;
import com.brivirix.share.weichat.WeiChatLoginManager;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.pay.holder.ValueHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The share, sign-in and pay jobs through the wrappers, answered by the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WrappersTest {
    /**
     * Filled by the two subscriber methods in posting order; tests read it from index 0.
     */
    public final List<Object> events = new ArrayList<>();
    private Screen screen;

    /**
     * EventBus picks subscriber methods by the annotation and the parameter type, so each event
     * type goes to its own method.
     */
    @Subscribe
    public void on(ShareResultEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(ValueHolder event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Must run before any toast, since toast() reads the toast's custom view.
        ToastUtils.init(RuntimeEnvironment.getApplication());
        // "wx-app" is the app id the pay tests match and mismatch against.
        AppConfig.setWeixinConfig("wx-app", "wx-app", "wx-secret");
        AppConfig.setQqConfig("qq-app", "qq-key");
        UmengShareHelper.initPlatforms();
        // Unregistered in tearDown; otherwise this instance would stay on the default bus and
        // collect events from later tests.
        EventBus.getDefault().register(this);
        screen = Screen.open(Activity.class, null);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // resultStatus is a static field, so the "9000" set by the Alipay test would otherwise
        // carry over into the tests that follow.
        PayTask.resultStatus = "6001";
    }

    private static String toast() {
        // Reads the text view by tv_toast inside the latest toast's view.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.garribex.lib.base.R.id.tv_toast);
        return text.getText().toString();
    }

    private ShareContent content() {
        ShareContent content = new ShareContent();
        content.setTitle("room");
        content.setContent("come");
        content.setTargetUrl("http://share.example/room/1");
        content.setImageUrl("http://share.example/room/1.png");
        return content;
    }

    @Test
    public void wechatShareComesBackThroughWXEntryActivity() {
        UmengShareHelper.shareWebPage(screen.activity(), content(), SHARE_MEDIA.WEIXIN);
        screen.settle(0);
        assertEquals(1, events.size());
        // Status 1 goes with the success text here, and 3 with the cancel text in the next test.
        assertEquals(1, ((ShareResultEvent) events.get(0)).getStatus());
        assertEquals(screen.activity().getString(com.garremex.live.R.string.share_success_text), toast());
    }

    @Test
    public void cancelledWechatShareComesBackAsCancelled() {
        // Opening WXEntryActivity with these extras plays a cancelled share's reply. The event is
        // read right away with no settle.
        Screen.open(com.garremex.live.wxapi.WXEntryActivity.class, new Intent().putExtra("wx_type", "2").putExtra("wx_err", "-2"));
        assertEquals(3, ((ShareResultEvent) events.get(0)).getStatus());
        assertEquals(screen.activity().getString(com.garremex.live.R.string.share_cancel_text), toast());
    }

    @Test
    public void shareToPlatformWithoutKeysFails() {
        UmengShareHelper.shareWebPage(screen.activity(), content(), SHARE_MEDIA.SINA);
        screen.settle(0);
        // The first event is read through ResultCode.getCode, expecting 2 for a platform that was
        // not given keys in setUp.
        assertEquals(2, ((ResultCode) events.get(0)).getCode());
    }

    @Test
    public void wechatSignInReachesTheUserInfoCallback() throws Exception {
        String[] got = new String[3];
        WeiChatAuthService.getInstance().setCallback(new WeiChatAuthService.UserInfoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onUserInfo(String openId, String refreshToken, String userInfo) {
                got[0] = openId;
                got[1] = refreshToken;
                got[2] = userInfo;
            }

            @Override
            public void onError() {
            }
        });
        new WeiChatLoginManager(RuntimeEnvironment.getApplication()).login();
        // Up to 100 settles of 50 ms, about 5 seconds, ending as soon as user info arrives.
        for (int i = 0; i < 100 && got[2] == null; i++) screen.settle(50);
        assertNotNull(got[2]);
        assertNotNull(got[1]);
        // The openId passed on its own must equal the openid field inside the user info JSON.
        assertEquals(got[0], com.alibaba.fastjson.JSON.parseObject(got[2]).getString("openid"));
        // After sign-in, the screen's activity is still the plain Activity opened in setUp.
        assertEquals(Activity.class, screen.activity().getClass());
    }

    @Test
    public void qqSignInDeliversTheAccount() {
        QQLoginInfo[] got = new QQLoginInfo[1];
        new QQLoginManager(RuntimeEnvironment.getApplication(), screen.activity()).login(new QQLoginCallback() {
            @Override
            public void onSuccess(QQLoginInfo info) {
                got[0] = info;
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError() {
            }
        });
        for (int i = 0; i < 100 && got[0] == null; i++) screen.settle(50);
        // Only presence is checked for the ids, while gender must be exactly "1".
        assertNotNull(got[0].getOpenId());
        assertNotNull(got[0].getAccess_token());
        assertEquals("1", got[0].getGender());
    }

    @Test
    public void oneKeySignInAnswersWithAToken() {
        Activity activity = screen.activity();
        OneKeyLoginManager.getInstance().showLoginPage(activity, new TextView(activity), new TextView(activity),
                new TextView(activity), "http://privacy.example", "http://rules.example");
        List<String> answers = new ArrayList<>();
        // The first callback records the login page's answer and the second the token result,
        // parsed from JSON.
        OneKeyLoginManager.getInstance().requestToken((code, result) -> answers.add("page " + code),
                (code, result) -> answers.add(code + " " + com.alibaba.fastjson.JSON.parseObject(result).getString("token")));
        screen.settle(0);
        assertEquals("page 1000", answers.get(0));
        // A 36-character run of lowercase hex digits and hyphens, the length of a UUID's text
        // form.
        assertTrue(answers.get(1).matches("1000 [0-9a-f-]{36}"));
    }

    @Test
    public void wechatPayAnswersCancelledThroughWXPayEntryActivity() {
        WeiChatPayInfo info = new WeiChatPayInfo();
        info.setAppid("wx-app");
        info.setPrepayid("prepay-1");
        new WeiChatPay(screen.activity()).pay(info);
        screen.settle(0);
        // Value 2 is what a cancelled pay delivers through WXPayEntryActivity.
        assertEquals(2, ((ValueHolder) events.get(0)).getValue());
        assertEquals(Activity.class, screen.activity().getClass());
    }

    @Test
    public void wechatPayForAnotherAppIsNotSent() {
        WeiChatPayInfo info = new WeiChatPayInfo();
        info.setAppid("other-app");
        new WeiChatPay(screen.activity()).pay(info);
        screen.settle(0);
        // With a different app id, no event is posted and a toast is shown instead.
        assertTrue(events.isEmpty());
        assertEquals("微信支付信息不正确", toast());
    }

    @Test
    public void alipayUnpaidAndPaidTakeTheirBranches() throws Exception {
        List<String> answers = new ArrayList<>();
        // The labels are attached by this test: onFailure records "paid" and onSuccess2 records
        // "cancelled". The expected order below follows those labels.
        OneKeyLoginCallback listener = new OneKeyLoginCallback() {
            @Override
            public void onClose() {
                answers.add("close");
            }

            @Override
            public void onFailure() {
                answers.add("paid");
            }

            @Override
            public void onSuccess2() {
                answers.add("cancelled");
            }
        };
        PayManager manager = new PayManager(screen.activity());
        manager.setPayListener(listener);
        // Runs with whatever PayTask.resultStatus holds at this point; tearDown sets it to "6001"
        // after every test.
        manager.startPay("order=1");
        for (int i = 0; i < 40 && answers.isEmpty(); i++) screen.settle(50);
        // Changed between the two payments, so the second one takes the other branch.
        PayTask.resultStatus = "9000";
        manager.startPay("order=2");
        // Waits for a second answer, up to 40 settles of 50 ms.
        for (int i = 0; i < 40 && answers.size() < 2; i++) screen.settle(50);
        assertEquals("[cancelled, paid]", answers.toString());
    }
}
