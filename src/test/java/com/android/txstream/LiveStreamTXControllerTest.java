/*
 * Tests LiveStreamTXController and PlayerController directly, without a backend. Each listener and
 * processor callback appends a string to the shared calls list, and tests assert the exact order
 * of those strings. controller() returns a controller with its stream listener and video processor
 * already in place for room1. Idling the main looper runs the posted callbacks before the checks.
 * livePlayer reads the TXLivePlayer field by reflection, so tests can check whether the inner
 * player is playing.
 */
package com.android.txstream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The host's stream through LiveStreamTXController and the audience's player, with LiteAV's pusher and player stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveStreamTXControllerTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    private LiveStreamTXController controller() {
        LiveStreamTXController controller = new LiveStreamTXController();
        controller.setListener(new StreamListener() {
            @Override
            public void onPushStarted() {
                calls.add("started");
            }

            @Override
            public void onError(int code) {
                calls.add("error " + code);
            }
        });
        controller.initPusher(context, "room1", new LiveStreamTXController.VideoProcessor() {
            @Override
            public int processTexture(int texId, int width, int height) {
                calls.add("frame " + width + "x" + height);
                // Returning the same texture id passes the frame through unchanged.
                return texId;
            }

            @Override
            public void onTextureDestroyed() {
                calls.add("destroyed");
            }
        });
        return controller;
    }

    @Test
    public void theHostsStreamStartsAndStops() {
        LiveStreamTXController controller = controller();
        controller.startPushingToUrl("rtmp://push.example/live/room1", new TXCloudVideoView(context));
        // Callbacks posted to the main looper, such as the frame and started reports, run only
        // when it idles.
        shadowOf(Looper.getMainLooper()).idle();
        controller.release(context);
        // Expected order: one 720x1280 frame, then started, then destroyed once release runs.
        assertEquals("[frame 720x1280, started, destroyed]", calls.toString());
    }

    @Test
    public void aRefusedPushUrlIsReportedAsAnError() {
        // An empty push URL is the refused case.
        controller().startPushingToUrl("", new TXCloudVideoView(context));
        shadowOf(Looper.getMainLooper()).idle();
        // The error with code -1 comes before the frame callback, and no started entry appears.
        assertEquals("[error -1, frame 720x1280]", calls.toString());
    }

    @Test
    public void theAudiencesPlayerPlaysAndStops() throws Exception {
        android.widget.RelativeLayout loading = new android.widget.RelativeLayout(context);
        com.garribex.live.presenter.PlayerController player = new com.garribex.live.presenter.PlayerController(context, new TXCloudVideoView(context), loading, true);
        player.setCallback(new com.garribex.live.presenter.PlayerController.PlayerCallback() {
            @Override
            public void onPlayStart() {
                calls.add("playing");
            }

            @Override
            public void onPlayStop() {
                calls.add("stopped");
            }

            @Override
            public void onVideoSizeChanged(int w, int h, float ratio) {
            }

            @Override
            public void onPlayError() {
                calls.add("error");
            }
        });
        player.playLive("rtmp://play.example/live/room1", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        // The loading layout passed to the player is hidden once play has started.
        assertEquals(android.view.View.GONE, loading.getVisibility());
        player.stopLive();
        // The inner TXLivePlayer is checked directly rather than through PlayerController.
        assertFalse(livePlayer(player).isPlaying());
        // Only "playing" is expected: the stop produces no onPlayStop entry, and no error is
        // recorded.
        assertEquals("[playing]", calls.toString());
    }

    private static com.tencent.rtmp.TXLivePlayer livePlayer(Object owner) throws Exception {
        // Only fields declared on the owner's own class are searched, and the type must be exactly
        // TXLivePlayer. The first match is returned.
        for (java.lang.reflect.Field field : owner.getClass().getDeclaredFields()) {
            if (field.getType() == com.tencent.rtmp.TXLivePlayer.class) {
                field.setAccessible(true);
                return (com.tencent.rtmp.TXLivePlayer) field.get(owner);
            }
        }
        throw new AssertionError("no live player");
    }

    @Test
    public void thePkOpponentsStreamPlaysAndStops() throws Exception {
        LiveStreamTXController controller = controller();
        controller.startPk("room1", "room2", "http://play.example/live/room2.flv", new TXCloudVideoView(context));
        // The PK opponent's player is found as a field of the controller itself.
        com.tencent.rtmp.TXLivePlayer player = livePlayer(controller);
        assertTrue(player.isPlaying());
        // Stopping the PK with the host's own room id is expected to stop that same player.
        controller.stopPk("room1");
        assertFalse(player.isPlaying());
    }
}
