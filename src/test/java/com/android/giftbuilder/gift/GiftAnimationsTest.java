/*
 * Plays each gift builder (Lottie, SVGA, Spine atlas, drawn, GIF, car) in a Robolectric activity
 * and checks it through a shared listener that records start and end, and through what is left in
 * the container afterwards. setUp hosts a fragment whose FrameLayout root carries the fl_content
 * id, which the atlas builder is given for its child fragment. Each test writes any asset files
 * under the activity's files directory, starts the builder, then pumps the looper with
 * playUntilEnd until the end event appears. A working gift reports exactly start then end and
 * leaves the container empty.
 */
package com.android.giftbuilder.gift;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.gamegift.GiftAnimationFragment;
import com.android.giftbuilder.R;
import com.android.giftbuilder.common.LiveSettings;
import com.alibaba.fastjson.JSON;
import com.android.giftbuilder.entity.DrawGiftInfo;
import com.android.giftbuilder.entity.DrawGiftPlayInfo;
import com.android.giftbuilder.entity.GiftInfo;
import com.android.giftbuilder.view.GiftLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A gift plays by its kind (Lottie, SVGA, Spine atlas, built-in) and reports start and end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftAnimationsTest {

    /** Hosts the gift container, as the live room's gift fragment does. */
    public static class HostFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            // The atlas test passes this same id to AtlasGiftBuilder along with the host fragment.
            root.setId(R.id.fl_content);
            return root;
        }
    }

    private FragmentActivity activity;
    private HostFragment host;
    private ViewGroup container;
    /**
     * Order matters: tests compare the whole list as a string, so "[start, end]" also proves that
     * nothing was reported twice.
     */
    private final List<String> events = new ArrayList<>();
    private final GiftAnimation.GiftAnimatorListener listener = new GiftAnimation.GiftAnimatorListener() {
        @Override
        public void onAnimationStart() {
            events.add("start");
        }

        @Override
        public void onAnimationEnd() {
            events.add("end");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        content.setId(View.generateViewId());
        activity.setContentView(content);
        host = new HostFragment();
        // commitNow runs the transaction synchronously, so host.getView() in the next step already
        // returns the created root.
        activity.getSupportFragmentManager().beginTransaction().add(content.getId(), host).commitNow();
        container = (ViewGroup) host.getView();
        LiveSettings.reset(activity, "u1");
    }

    /** Runs the main looper (and background parsing) until the gift has ended. */
    private void playUntilEnd() throws InterruptedException {
        // Runs up to 300 rounds of 100 ms of looper time (30 s simulated). The short real sleep
        // lets background parsing threads post their results to the main looper. If end never
        // arrives, the loop just stops and the test's assertions fail.
        for (int i = 0; i < 300 && !events.contains("end"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    private File file(String name, byte[] data) throws Exception {
        File f = new File(activity.getFilesDir(), name);
        // Creates nested folders such as gift/304 that the name may contain.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return f;
    }

    @Test
    public void lottieGiftPlaysFromItsZipAndLeaves() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            // A minimal Lottie composition: frames 0 to 30 at 30 fps, about one second, with no
            // layers.
            z.putNextEntry(new ZipEntry("data.json"));
            z.write("{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"layers\":[]}".getBytes(StandardCharsets.UTF_8));
        }
        GiftInfo info = new GiftInfo("md5", "1", "url", "301", file("gift/301.zip", zip.toByteArray()).getPath(), 5);
        LottieGiftBuilder gift = new LottieGiftBuilder(container, info);
        gift.setGiftAnimatorListener(listener);
        gift.start();
        playUntilEnd();
        assertEquals("[start, end]", events.toString());
        assertEquals(0, container.getChildCount());
    }

    private static byte[] svga(int fps, int frames) throws Exception {
        // MovieEntity { version = "2.0"; params { viewBoxWidth 100; viewBoxHeight 50; fps; frames } }
        ByteArrayOutputStream params = new ByteArrayOutputStream();
        // fps and frames are each cast to a single byte, so callers must pass values that fit in
        // one byte.
        params.write(new byte[]{0x0d, 0, 0, (byte) 0xc8, 0x42, 0x15, 0, 0, 0x48, 0x42, 0x18, (byte) fps, 0x20, (byte) frames});
        ByteArrayOutputStream movie = new ByteArrayOutputStream();
        // The params length is written as one byte, which holds because params is always 14 bytes.
        movie.write(new byte[]{0x0a, 3, '2', '.', '0', 0x12, (byte) params.size()});
        params.writeTo(movie);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the DeflaterOutputStream finishes the compressed stream before out is read.
        try (DeflaterOutputStream d = new DeflaterOutputStream(out)) {
            movie.writeTo(d);
        }
        return out.toByteArray();
    }

    @Test
    public void svgaGiftPlaysItsFramesAndLeaves() throws Exception {
        GiftInfo info = new GiftInfo();
        // 40 frames at 20 fps make a two-second animation.
        info.setSvgaName(file("gift/302.svga", svga(20, 40)).getPath());
        SvgaGiftBuilder gift = new SvgaGiftBuilder(container, info);
        gift.setGiftAnimatorListener(listener);
        gift.start();
        playUntilEnd();
        assertEquals("[start, end]", events.toString());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void unreadableSvgaGiftStillEnds() throws Exception {
        GiftInfo info = new GiftInfo();
        // Plain text that cannot be parsed as a movie. The builder must still report end and empty
        // the container; whether start was reported is not checked.
        info.setSvgaName(file("gift/303.svga", "not a movie".getBytes(StandardCharsets.UTF_8)).getPath());
        SvgaGiftBuilder gift = new SvgaGiftBuilder(container, info);
        gift.setGiftAnimatorListener(listener);
        gift.start();
        playUntilEnd();
        assertTrue(events.contains("end"));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void atlasGiftRunsItsSpineAnimationInAChildFragment() throws Exception {
        GiftInfo info = new GiftInfo();
        // A one-region atlas and a skeleton whose only animation, named "animation", rotates the
        // root bone by 90 degrees over 1.5 s.
        info.setAltas_file_path(file("gift/304/g.atlas", "g.png\nsize: 64,64\nstar\n  xy: 0, 0\n".getBytes(StandardCharsets.UTF_8)).getPath());
        info.setJson_Path(file("gift/304/g.json", ("{\"skeleton\":{},\"animations\":{\"animation\":{\"bones\":{\"root\":"
                + "{\"rotate\":[{\"time\":0,\"angle\":0},{\"time\":1.5,\"angle\":90}]}}}}}").getBytes(StandardCharsets.UTF_8)).getPath());
        AtlasGiftBuilder gift = new AtlasGiftBuilder(host, info, R.id.fl_content);
        gift.setGiftAnimatorListener(listener);
        gift.start();
        // Half a second in, the animation is still running, so the child fragment should be
        // attached and only start reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(host.getChildFragmentManager().findFragmentByTag("AtlasFrg") instanceof GiftAnimationFragment);
        assertEquals("[start]", events.toString());
        playUntilEnd();
        assertEquals("[start, end]", events.toString());
        // Once the gift ends, the builder has removed its child fragment again.
        assertNull(host.getChildFragmentManager().findFragmentByTag("AtlasFrg"));
    }

    @Test
    public void drawnGiftPlaysBackPointByPointAndLeaves() throws Exception {
        // One line for gift 5 with three points 40 px apart along y = 10.
        DrawGiftPlayInfo play = JSON.parseObject("{\"screenWidth\":360,\"screenHeigh\":640,\"lineList\":[{\"giftId\":\"5\","
                + "\"drawGiftImage\":\"file:///missing.png\",\"price\":10,\"linePointList\":[{\"x\":10,\"y\":10},{\"x\":50,\"y\":10},{\"x\":90,\"y\":10}]}]}",
                DrawGiftPlayInfo.class);
        DrawGiftBuilder gift = new DrawGiftBuilder(container, play);
        gift.setGiftAnimatorListener(listener);
        gift.start();
        playUntilEnd();
        assertEquals("[start, end]", events.toString());
        for (DrawGiftInfo.LinePointListBean point : play.getLineList().get(0).getLinePointList()) {
            // After playback, every point of the line must hold a bitmap.
            assertTrue(point.getBitmap() != null);
        }
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void gifGiftShowsItsAnimatedImageThenLeaves() throws Exception {
        // This builder shows its image through a Fresco drawee view, so Fresco is initialised
        // here.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(activity);
        LiveGifBuilder gift = new LiveGifBuilder(container, "128");
        gift.setGiftAnimatorListener(listener);
        gift.start();
        com.facebook.drawee.view.SimpleDraweeView image = container.findViewById(R.id.live_gift_gif_iv);
        assertEquals(View.VISIBLE, image.getVisibility());
        // A controller on the view shows that the image request was made right at start, before
        // any looper time passes.
        assertTrue(image.getController() != null);
        playUntilEnd();
        assertEquals("[start, end]", events.toString());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void lamboDrivesAcrossThenBackMirroredAndLeaves() throws Exception {
        LiveLamboGiftBuilder gift = new LiveLamboGiftBuilder(container);
        gift.setGiftAnimatorListener(listener);
        gift.start();
        GiftLayout car = container.findViewById(R.id.carLamborghini);
        // Before any looper time passes, the car faces its normal direction.
        assertEquals(1f, car.getScaleX(), 0);
        playUntilEnd();
        // The repeat pass drives back mirrored; only then does the gift end.
        assertEquals(-1f, car.getScaleX(), 0);
        assertEquals("[start, end]", events.toString());
        assertEquals(0, container.getChildCount());
    }
}
