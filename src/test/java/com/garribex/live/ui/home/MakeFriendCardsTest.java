package com.garribex.live.ui.home;

import static org.junit.Assert.assertTrue;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.LookForTaActivity;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/** The make-friend tab heads its list with the backend's cards; the look-for-ta card opens the swipe cards of other users. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MakeFriendCardsTest {

    @Test
    public void theLookForTaCardOpensItsScreen() throws Exception {
        FreshApp.start();
        Backend.signedIn("Seeker");
        Backend.table("make_friend_cards").put("5011", new LinkedHashMap<>(Map.of("goodsId", "5011", "name", "寻TA")));
        Backend.user("Swiped", "signature", "hi");

        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        screen.tap("寻TA");
        screen.settle(1500);
        String shown = screen.texts().toString();
        assertTrue(shown, screen.activity() instanceof LookForTaActivity && shown.contains("tv_name: Swiped"));
    }
}
