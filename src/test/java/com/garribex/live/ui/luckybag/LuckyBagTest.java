package com.garribex.live.ui.luckybag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.user.entity.ActivityListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** In the chat with 阿雅 the user sends ten lucky bags from the chat's activity: their price is paid and a card comes out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LuckyBagTest {

    @Test
    public void tenLuckyBagsCostTenPricesAndGiveACard() throws Exception {
        FreshApp.start();
        Backend.seed();
        Backend.table("tokens").put("tok-100001", "100001");
        Backend.signIn("100001");
        Backend.table("wealth").put("100001", 1000);
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "message"));
        screen.settle(1500);
        screen.closeDialogs(); // the user closes the arrival dialogs
        screen.click("conversation_item");
        screen.settle(2000);
        screen.click("closeView");
        // the activity banner turns its pages by itself: the lucky bag's page comes round
        for (int i = 0; i < 20 && !"XIN_CHUN".equals(((ActivityListEntity) ((View) screen.view("sdv_motion_img").getParent()).getTag()).getCode()); i++) {
            screen.settle(500);
        }
        screen.click("sdv_motion_img");
        screen.settle(1000);
        screen.click("tv_num_2");
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_total_price: 200"));
        screen.click("iv_luckybag_send");
        screen.settle(1500);
        assertEquals(800, Backend.table("wealth").get("100001"));
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_card_count: X10"));
    }
}
