package com.garribex.live.ui.home;

import static org.junit.Assert.assertTrue;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.RankActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The charm list ranks anchors by the gifts they received today, highest first; the third (段位) ranks the givers with their grade and level, and opens the rules. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RankingTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void ranksAnchorsByGiftsReceived() throws Exception {
        String fan = Backend.signedIn("Fan");
        String small = Backend.user("SmallStar"), big = Backend.user("BigStar");
        long now = System.currentTimeMillis();
        Backend.table("gift_orders").put("rk1" + now, new LinkedHashMap<>(Map.of("userId", fan, "receiveUserId", small, "value", 20000L, "time", now)));
        Backend.table("gift_orders").put("rk2" + now, new LinkedHashMap<>(Map.of("userId", fan, "receiveUserId", big, "value", 50000L, "time", now)));

        Screen screen = Screen.open(RankActivity.class, null);
        screen.settle(1500);
        // (other tests' gifts of today are far smaller) the podium: first place stands in the "yesterday" slot, second in the "now" slot
        List<String> shown = screen.texts();
        assertTrue(shown.toString(), shown.contains("rank_yesterday_name: BigStar") && shown.contains("rank_now_name: SmallStar"));
        // the third tab, the 段位 ranking, ranks the givers with their grade of the PK ladder and their level
        Backend.record(fan).put("grading", 3);
        Backend.table("levels").put(fan, Map.of("userId", fan, "wealthLevel", 5));
        screen.tap("段位");
        screen.settle(1500);
        shown = screen.texts();
        assertTrue(shown.toString(), shown.contains("grade_yesterday: 黄金 70000") && shown.contains("rank_yesterday_level: LV.5"));
        // and its rules
        screen.click("tv_view_click_rule");
        screen.settle(500);
        assertTrue(screen.texts().toString(), screen.activity() instanceof com.garribex.live.ui.home.activity.HomeRankRuleActivity
                && screen.texts().contains("tv_view_click_rule: 榜单每小时刷新一次。"));
    }
}
