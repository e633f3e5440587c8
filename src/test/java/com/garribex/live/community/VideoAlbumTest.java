/*
 * Walks one user from a password sign-in through profile editing into the app's video album, picks
 * a clip placed in the phone's media and checks that the bytes stored by the backend match the
 * file.
 */
package com.garribex.live.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.testing.ShadowWorkScheduler;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The app's own album lists the phone's videos with their length; the 3 s clip chosen there goes out with the profile. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoAlbumTest {

    @Test
    @Config(shadows = ShadowWorkScheduler.class)
    public void aClipOnThePhoneIsChosenInTheAlbumAndSavedWithTheProfile() throws Exception {
        // The app starts inside the test rather than in a @Before, so the @Config shadow on this
        // method is in place when it starts.
        FreshApp.start();
        File clip = new File("src/test/resources/clip3s.mp4");
        Screen.media(clip);
        String me = Backend.user("Vic", "phone", "13800000078", "password", "secret1", "faceUrl", "vic.png");
        // The phones table maps the number to the user id, which lets the password sign-in find
        // this user.
        Backend.table("phones").put("13800000078", me);
        Screen screen = Screen.signInWithPassword("13800000078", "secret1");
        screen.closeDialogs();
        screen.click("tv_main_mine");
        screen.click("iv_mine_edit");
        screen.settle(500);
        // This head slot opens the album, where the clip must be listed with its 3 s length as
        // "00:03".
        screen.click("iv_user_head5");
        assertTrue(screen.texts().toString(), screen.texts().contains("duration: 00:03"));
        screen.tap("00:03");
        screen.click("btn_top_action");
        screen.settle(1500);
        // The user's auditVideo field names the entry in the files table; its bytes must equal the
        // clip on disk.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), (byte[]) Backend.table("files").get(Backend.record(me).get("auditVideo")));
    }
}
