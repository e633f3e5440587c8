package com.garribex.live.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.live.activity.LiveRoomActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** A room made private at a level turns away a viewer below it; its anchor goes live in it and ends it through the private room's close dialog. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrivateRoomTest {

    @Test
    public void aViewerBelowTheRoomsLevelIsTurnedAwayAndItsAnchorEndsItThroughThePrivateRoomDialog() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Su", "phone", "13800000083", "password", "pw83", "roomNo", "88483", "userType", "ANCHOR", "faceUrl", "su.png");
        String viewer = Backend.user("Viewer Qi", "phone", "13800000084", "password", "pw84", "faceUrl", "qi.png");
        Backend.table("phones").putAll(Map.of("13800000083", anchor, "13800000084", viewer));
        Backend.table("levels").put(viewer, Map.of("userId", viewer, "wealthLevel", 3));
        Backend.table("rooms").put(anchor, new LinkedHashMap<>(Map.of("userId", anchor, "roomNo", "88483", "anchorCover", "cover.png")));

        Screen viewerPhone = Screen.launch();
        viewerPhone.settle(3000);
        viewerPhone.click("iv_agree_rule");
        viewerPhone.click("btn_password");
        viewerPhone.type("login_phone_et", "13800000084");
        viewerPhone.type("password_et", "pw84");
        viewerPhone.click("iv_agree_rule");
        viewerPhone.click("login_btn");
        viewerPhone.settle(2500);
        // her other phone makes the room private: level 6 and above
        Backend.as("13800000083", "/main/anchor/updatetosecret?secret_level=6");
        LiveRoomActivity.launchAudience(viewerPhone.activity(), anchor, "", "88483");
        viewerPhone.settle(2000);
        assertEquals("等级达到6级才能进入该私密直播间", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.garribex.lib.base.R.id.tv_toast)).getText().toString());
        assertFalse(viewerPhone.activity() instanceof LiveRoomActivity);
        viewerPhone.close();

        Screen screen = Screen.signInWithPassword("13800000083", "pw83");
        screen.closeDialogs();
        screen.click("tv_main_mine");
        screen.click("mFlAnchorCenter");
        screen.click("my_live_start_now");
        screen.click("agree");
        screen.settle(2000);
        screen.click("tv_create_live");
        screen.settle(3000);
        screen.click("iv_close");
        assertTrue(screen.texts().toString(), screen.texts().toString().contains("btn_secret_close_room"));
        screen.click("btn_secret_close_room");
        screen.settle(1500);
        assertTrue(screen.texts().toString(), screen.texts().toString().contains("直播已结束"));
        // the app is left (its screens end, the live with them) and the room goes off the air: other tests enter any room on air
        screen.close();
        Backend.table("rooms").remove(anchor);
    }
}
