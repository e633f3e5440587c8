/*
 * Each test starts a fresh app, creates users through the Backend helper, signs one in, drives a
 * screen through Screen, and then checks a backend table or the current activity. The inviter is
 * recorded in two ways: from the invite code page, and from the code dialog a new user meets when
 * tapping a live room. The invite page test reads the activity's private inviteContent field by
 * reflection to see the code and share link it loaded. The task center test follows the invite
 * task through the me tab to a web page and checks only how its address ends.
 */
package com.garribex.live.ui.home;

import com.garribex.live.testing.Backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.InviteCodeActivity;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.home.entity.AnchorInfo;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.activity.InviteUserActivity;
import com.garribex.live.ui.user.entity.InviteContentEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/** The invite page loads the user's own code and the link a share carries; a new user enters the code of the user who invited them; the backend records the inviter. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InviteCodeTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theInviterIsRecorded() throws Exception {
        String inviter = Backend.user("Inviter");
        String me = Backend.user("Newcomer");
        Backend.signIn(me);

        Screen screen = Screen.open(InviteCodeActivity.class, null);
        // The code is typed with spaces around it, yet the assertion below compares the stored
        // value to the bare id, so the page must trim its input before sending it.
        screen.type("dialogInviteCodeEt", " " + inviter + " ");
        screen.click("dialogInviteCodeDetermineIv");
        screen.settle(1500);

        assertEquals(inviter, ((Map<String, Object>) Backend.table("users").get(me)).get("invitedBy"));
    }

    @Test
    public void theInvitePageCarriesTheUsersOwnCode() throws Exception {
        String me = Backend.user("Host");
        Backend.signIn(me);

        Screen screen = Screen.open(InviteUserActivity.class, null);
        screen.settle(1500);

        // inviteContent is private, so it is read by reflection, and setAccessible lifts the
        // access check before the read.
        java.lang.reflect.Field shown = InviteUserActivity.class.getDeclaredField("inviteContent");
        shown.setAccessible(true);
        InviteContentEntity content = (InviteContentEntity) shown.get(screen.activity());
        assertEquals(me, content.getInviteCode());
        // The greedy pattern strips everything up to the last question mark, so a link such as
        // /register?shareUserId=7 leaves shareUserId=7, and that id must be the signed-in user's.
        assertEquals("shareUserId=" + me, content.getInviteRegisterUrl().replaceAll(".*\\?", ""));
    }

    @Test
    public void theTaskCentersInviteTaskOpensTheInvitePage() throws Exception {
        Backend.seed();
        Backend.signedIn("Invitee Host");

        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        screen.closeDialogs(); // the user closes the arrival dialogs
        screen.click("tv_main_mine");
        screen.settle(1500);
        screen.click("mMissionView");
        screen.settle(1500);
        screen.tap("立即邀请");

        assertTrue(screen.activity() instanceof WebActivity);
        // The page address travels in the webUrl extra of the started intent, and only its ending
        // is checked, not the host in front of it.
        String page = screen.activity().getIntent().getStringExtra("webUrl");
        assertTrue(page, page.endsWith("/h5/invite"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNewUserGivesAnInviteCodeBeforeEnteringARoomAndIsAskedOnce() throws Exception {
        String inviter = Backend.user("Referrer");
        // Only this user is created with signedUp set to true; the inviter and the anchor are
        // created without it.
        String me = Backend.user("Signed Up", "signedUp", true);
        Backend.signIn(me);
        new UserInfoDetailDao().save(UserSession.getInstance().getUserInfo()); // as the login stores the user
        String anchor = Backend.user("InviteAnchor");
        // The room row is keyed by the anchor id, which gives the live tab this anchor's room to
        // list.
        Backend.table("rooms").put(anchor, new LinkedHashMap<>(Map.of("userId", anchor, "roomNo", "R" + anchor, "liveChannel", 0)));

        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "live"));
        screen.settle(2000);
        screen.closeDialogs(); // the user closes the arrival dialogs
        // This first tap must not open the room: the activity stays MainActivity while the code
        // dialog is in front.
        tapALiveRoom(screen);
        screen.settle(500);
        // the room asks for the code first
        assertTrue(screen.activity() instanceof MainActivity);
        screen.type("et_code", inviter);
        screen.click("dialog_invite_code_determine_iv");
        screen.settle(1500);
        assertEquals(inviter, ((Map<String, Object>) Backend.table("users").get(me)).get("invitedBy"));

        // Once the code is recorded, the same tap goes straight to LiveRoomActivity, which shows
        // the dialog is asked only once.
        tapALiveRoom(screen);
        screen.settle(500);
        assertEquals(LiveRoomActivity.class, screen.activity().getClass());
    }

    /** Taps the first card of a room on air (the plaza lists the rooms of other tests too). */
    private static void tapALiveRoom(Screen screen) {
        // Only the children laid out at the moment are scanned, so a room card scrolled out of
        // view is not found.
        RecyclerView list = (RecyclerView) screen.view("recycler_view");
        for (int i = 0; i < list.getChildCount(); i++) {
            Object card = list.getChildAt(i).getTag();
            // A card counts only when its tag is an AnchorInfo whose anchorState equals the string
            // "1"; a null state or another tag type just skips the card.
            if (card instanceof AnchorInfo && "1".equals(((AnchorInfo) card).getAnchorState())) {
                screen.touch(list.getChildAt(i));
                return;
            }
        }
        // The screen's texts go into the message, so a failure shows what the plaza held when no
        // card matched.
        throw new AssertionError("no room on air: " + screen.texts());
    }
}
