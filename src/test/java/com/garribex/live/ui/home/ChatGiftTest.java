package com.garribex.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.ChatDetailSettingActivity;
import com.garribex.live.ui.home.activity.IntimacyAwardActivity;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** In the chat with 阿雅 the user sends the first gift of the panel, paid from his diamonds, then opens the intimacy page (更多) and the chat settings. */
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
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "message"));
        screen.settle(1500);
        screen.click("conversation_item");
        screen.settle(1500);
        screen.click("chat_gift_btn");
        screen.settle(3000);
        screen.click("btn_send_gift");
        screen.settle(1500);
        String shown = screen.texts().toString();
        // the panel's first gift goes: the catalogue holds the seed's gifts and those other tests add
        long price = Backend.table("gifts").values().stream().map(g -> (Map<?, ?>) g)
                .filter(g -> shown.contains("tv_content: 送你1个" + g.get("name") + ","))
                .mapToLong(g -> Long.parseLong(String.valueOf(g.get("goodsPrice")))).findFirst().orElseThrow(() -> new AssertionError(shown));
        assertTrue(shown, shown.contains("tv_coin_num: " + (1000 - price)));
        assertEquals(1000 - price, ((Number) Backend.table("wealth").get("100001")).longValue());

        // 更多 opens the intimacy with 阿雅: the rewards it unlocks and the privileges, from the backend
        screen.click("more");
        screen.settle(1500);
        String intimacy = screen.texts().toString();
        assertTrue(intimacy, screen.activity() instanceof IntimacyAwardActivity && intimacy.contains("tvAwardLevel: 3")
                && intimacy.contains("tvPrivilegeTitle: 免费语音") && intimacy.contains("tvPrivilegeTitle: 专属昵称"));
        screen.back();

        screen.click("actionBar");
        screen.settle(1000);
        assertEquals(ChatDetailSettingActivity.class, screen.activity().getClass());
    }
}
