package com.garribex.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    @Test
    @SuppressWarnings("unchecked")
    public void aBackpackGiftSentFromTheNextPageStaysTheOneThatLooksChosen() throws Exception {
        Backend.seed();
        Backend.table("tokens").put("tok-100001", "100001");
        Backend.signIn("100001");
        // nine gifts in the backpack, five of each: two pages of the panel
        List<Map<String, Object>> backpack = new ArrayList<>();
        for (Object gift : Backend.table("gifts").values()) {
            if (backpack.size() < 9) backpack.add(new LinkedHashMap<>(Map.of("goodsId", ((Map<String, Object>) gift).get("goodsId"),
                    "name", ((Map<String, Object>) gift).get("name"), "goodsPrice", "10", "showFlag", "1", "goodsCount", "5")));
        }
        Backend.table("backpacks").put("100001", backpack);
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "message"));
        screen.settle(1500);
        screen.closeDialogs();
        screen.click("conversation_item");
        screen.settle(1500);
        screen.closeDialogs();
        screen.click("chat_gift_btn");
        screen.settle(3000);
        // the backpack opens on its first gift, chosen; the user turns to the second page and sends it
        screen.click("rb_box");
        screen.settle(500);
        View pager = screen.view("vp_gift");
        screen.stroke(pager, pager.getWidth() * 0.8f, pager.getHeight() / 2f, pager.getWidth() * 0.1f, pager.getHeight() / 2f);
        screen.click("btn_send_gift");
        screen.settle(1500);
        assertEquals("4", backpack.get(0).get("goodsCount"));
        // the second page's gift doesn't look chosen: the first page's first gift still does
        assertNull(screen.view("forward").getBackground());
        screen.stroke(pager, pager.getWidth() * 0.1f, pager.getHeight() / 2f, pager.getWidth() * 0.8f, pager.getHeight() / 2f);
        assertEquals(backpack.get(0).get("name"), ((android.widget.TextView) screen.view("gift_name")).getText().toString());
        assertTrue(screen.view("forward").getBackground() != null);
    }
}
