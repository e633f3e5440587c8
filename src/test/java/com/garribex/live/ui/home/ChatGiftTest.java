package com.garribex.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.ChatDetailSettingActivity;
import com.garribex.live.ui.home.activity.IntimacyAwardActivity;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** In the chat with 阿雅 the user chooses a gift of the panel and sends it, paid from his diamonds, then opens the intimacy page (更多), claims the reward it reached, and opens the chat settings. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatGiftTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void sendsAGiftAndOpensTheSettings() throws Exception {
        Backend.seed();
        Backend.table("tokens").put("tok-100001", "100001");
        Backend.signIn("100001");
        Backend.table("intimacy_reward_records").clear(); // no reward claimed yet
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "message"));
        screen.settle(1500);
        screen.closeDialogs(); // the user closes the arrival dialogs
        screen.click("conversation_item");
        screen.settle(1500);
        screen.closeDialogs(); // and the card of 阿雅's profile
        screen.click("chat_gift_btn");
        screen.settle(3000);
        // a gift to draw (棒棒糖) shows 点击画礼物 over the gift pages; the balance and 赠送 stay below them
        screen.tap("棒棒糖");
        assertTrue(screen.view("mTvTouchScreen").isShown() && screen.view("btn_send_gift").getHeight() > 0);
        // the user chooses the panel's second gift and sends it
        screen.click("gift_name#2");
        String chosen = ((TextView) screen.view("gift_name#2")).getText().toString();
        long price = Long.parseLong(((TextView) screen.view("gift_price#2")).getText().toString());
        screen.click("btn_send_gift");
        screen.settle(1500);
        String shown = screen.texts().toString();
        assertTrue(shown, shown.contains("tv_content: 送你1个" + chosen + ",") && shown.contains("tv_coin_num: " + (1000 - price)));
        assertEquals(1000 - price, ((Number) Backend.table("wealth").get("100001")).longValue());

        // 更多 opens the intimacy with 阿雅: the rewards it unlocks and the privileges, from the backend
        screen.click("more");
        screen.settle(1500);
        String intimacy = screen.texts().toString();
        assertTrue(intimacy, screen.activity() instanceof IntimacyAwardActivity && intimacy.contains("tvAwardLevel: 3")
                && intimacy.contains("tvPrivilegeTitle: 免费语音") && intimacy.contains("tvPrivilegeTitle: 专属昵称"));
        // the first level's reward is reached: 领取 claims it once, and the row reads as claimed
        assertEquals("领取", ((TextView) screen.view("tvReceiveStatus#1")).getText().toString());
        screen.click("tvReceiveStatus#1");
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().contains("giftCountText: 聊天卡x5"));
        screen.click("awardConfirmButton");
        assertEquals("已领取", ((TextView) screen.view("tvReceiveStatus#1")).getText().toString());
        assertTrue(Backend.table("intimacy_reward_records").containsKey("100001>100002>ir-1"));
        screen.back();
        screen.click("more");
        screen.settle(1500);
        assertEquals("已领取", ((TextView) screen.view("tvReceiveStatus#1")).getText().toString());
        screen.back();

        screen.click("actionBar");
        screen.settle(1000);
        assertEquals(ChatDetailSettingActivity.class, screen.activity().getClass());
    }
}
