/*
 * Tests of writing a post. The submit button stays disabled with text alone. A picture post made
 * from the mine page ends up in my posts and in the square feed with its image. A video post
 * uploads its file bytes to the backend's file store. Files are chosen through Screen.pick, and
 * the thumbnail drawn into the photo cell is checked before sending.
 */
package com.garribex.live.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.testing.ShadowWorkScheduler;
import com.garribex.live.ui.community.activity.PublishActivity;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.mine.MyPostActivity;

import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** A post needs text and a picture: with text alone it can't be sent; with both it shows in my posts and the feed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PublishScreenTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void textWithoutAPictureCannotBeSent() {
        Screen screen = Screen.open(PublishActivity.class, new Intent());
        // The button is disabled on an empty form and is still disabled after text is typed, since
        // no picture was picked.
        assertFalse(screen.view("btn_dynamic_submit").isEnabled());
        screen.type("etSay", "Moon tonight");
        assertFalse(screen.view("btn_dynamic_submit").isEnabled());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the phone decodes the thumbnail
    public void aPostWithTextAndAnAlbumPictureShowsInMyPostsAndTheFeed() throws Exception {
        Backend.signedIn("Poster");
        Backend.loadAppConfig(); // where the file storage is
        Screen screen = Screen.open(MainActivity.class, null);
        screen.closeDialogs();
        screen.click("tv_main_mine");
        screen.click("view_post");
        // The composer is reached from my posts, so after sending the app returns there.
        screen.click("btn_new_dynamic");
        screen.type("etSay", "Moon over the lake");
        screen.click("photo");
        // Any image file serves here; the app's launcher icon is taken from the project resources.
        screen.pick(new java.io.File("src/main/res/mipmap-xxhdpi/app_ic_launcher.png"));
        // the grid shows the picked picture's thumbnail
        assertTrue(((android.widget.ImageView) screen.view("photo")).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        screen.click("btn_dynamic_submit");
        screen.settle(1500);
        assertTrue(screen.activity() instanceof MyPostActivity);
        // Leaving and reopening my posts makes the list load again, now with the new post.
        screen.back();
        screen.click("view_post");
        assertTrue(screen.texts().toString(), screen.texts().contains("title_text: Moon over the lake"));
        // a tap on the post's row opens the post
        screen.click("title_text");
        assertTrue(screen.activity() instanceof com.garribex.live.ui.community.activity.CommunityDetailActivity);
        screen.back();

        // Goes back to the main screen and then to the square tab, where the feed shows the post
        // under tv_content.
        screen.back();
        screen.click("tv_main_square");
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_content: Moon over the lake"));
        // the card shows the uploaded picture, and so does the gallery that a tap on it opens
        assertTrue(((com.facebook.drawee.view.SimpleDraweeView) screen.view("sdv_image_1")).getHierarchy().hasImage());
        screen.click("sdv_image_1");
        screen.settle(1000);
        assertTrue(((com.github.piasy.biv.view.BigImageView) screen.view("pic")).getSSIV().isImageLoaded());
        // one bar: the gallery's own
        assertFalse(screen.texts().toString(), screen.texts().stream().anyMatch(t -> t.startsWith("layout_actionbar_title_tv")));
    }
    @Test
    @Config(shadows = ShadowWorkScheduler.class)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the phone decodes the thumbnail
    @SuppressWarnings("unchecked")
    public void aVideoFromTheAlbumGoesToTheFileStorageAndShowsInTheFeed() throws Exception {
        String phone = "13800000077";
        // The phones table maps the number to the new user so that the password sign-in below can
        // find her.
        Backend.table("phones").put(phone, Backend.user("Vera", "phone", phone, "password", "secret1", "faceUrl", "vera.png"));
        Screen screen = Screen.signInWithPassword(phone, "secret1");
        screen.closeDialogs();
        screen.click("tv_main_mine");
        screen.click("view_post");
        screen.click("btn_new_dynamic");
        screen.type("etSay", "Clip by the sea");
        screen.click("photo");
        java.io.File clip = java.io.File.createTempFile("clip", ".mp4");
        // The clip holds a few bytes of text, and those same bytes must reach the file store
        // unchanged.
        Files.write(clip.toPath(), "a one-second clip".getBytes());
        screen.pick(clip);
        // the cell shows the clip's thumbnail at the size it asked the phone's media store for (not the add cell's picture)
        assertEquals(200, ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) screen.view("photo")).getDrawable()).getBitmap().getWidth());
        screen.click("btn_dynamic_submit");
        screen.settle(1500);

        // The post is found by its title among all stored posts. Its type "2" marks a video post,
        // and its video field is the key under which the uploaded bytes are stored.
        Map<String, Object> post = (Map<String, Object>) Backend.table("posts").values().stream()
                .filter(p -> "Clip by the sea".equals(((Map<String, Object>) p).get("title"))).findFirst().get();
        assertEquals("2", post.get("type"));
        assertArrayEquals(Files.readAllBytes(clip.toPath()), (byte[]) Backend.table("files").get(post.get("video")));
        screen.back();
        screen.click("tv_main_square");
        screen.settle(1000);
        // Video posts show their title under tv_video_title rather than tv_content.
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_video_title: Clip by the sea"));
    }
}
