/*
 * Robolectric tests for helpers that start another screen or service and hand its outcome back to
 * the caller. ImageCropper and ScanManager return streams the test subscribes to. ChatHelper sends
 * a custom IM message and then starts the chat screen. LocationHelper calls back with a location
 * fix. startTheApp gives every test a fresh app and a bare Activity as the caller. The picker and
 * scanner screens are built by hand from the intent the caller started, and await polls a
 * condition while draining the main looper.
 */
package com.garribex.live.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.garribex.live.testing.FreshApp;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

/** The helpers that screens hand a user's pick, scan, chat or location to. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HelpersTest {

    /**
     * Held for granting permissions and for reaching the location service in the location test.
     */
    private Application app;
    /**
     * The bare caller Activity; its shadow records the intents the helpers start from it.
     */
    private Activity page;

    @Before
    public void startTheApp() throws Exception {
        app = FreshApp.start();
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs at most 100 rounds, each idling the main looper and then sleeping 50 ms, so about 5
     * seconds in all. Callbacks posted to the main looper only run when it is idled, so waiting
     * alone would not be enough. If the condition still fails, the assertion fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aPickedPhotoComesBackToThePage() {
        List<Uri> picked = new ArrayList<>();
        // The subscription is made before the picker screen exists, so the Uri it later delivers
        // reaches the list.
        ImageCropper.getInstance().pickImage(page, "p.jpg").subscribe(picked::add);
        // Robolectric records started activities without launching them, so the picker is built
        // from this intent.
        Intent open = shadowOf(page).getNextStartedActivity();
        PhotoActivityUtil picker = Robolectric.buildActivity(PhotoActivityUtil.class, open).setup().get();

        // The picker must ask the system for content with ACTION_GET_CONTENT.
        ShadowActivity.IntentForResult ask = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, ask.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // RESULT_OK with the photo as data plays the gallery's answer to that request.
        shadowOf(picker).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().setData(photo));

        assertEquals(1, picked.size());
        assertEquals(photo, picked.get(0));
        // After handing the photo on, the picker must finish itself.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aScannedCodeComesBackToThePage() {
        List<String> scanned = new ArrayList<>();
        ScanManager.getInstance().startScan(page).subscribe(scanned::add);
        Intent open = shadowOf(page).getNextStartedActivity();
        ZXingActivity scanner = Robolectric.buildActivity(ZXingActivity.class, open).setup().get();

        // The success callback is called directly, as the scanner would call it on a decode.
        scanner.onScanQRCodeSuccess("https://example.org/invite/42");

        assertEquals(1, scanned.size());
        assertEquals("https://example.org/invite/42", scanned.get(0));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aGiftMessageIsSentAndThenTheChatOpens() throws Exception {
        List<String> loggedIn = new ArrayList<>();
        // The IM login must succeed before sending, so that the message gets a sender; await
        // blocks until onSuccess adds the id.
        V2TIMManager.getInstance().login("3001", "sig", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loggedIn.add("3001");
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        await(() -> !loggedIn.isEmpty());
        ChatInfo chat = new ChatInfo("3002");
        MessageInfo gift = MessageInfoUtil.buildCustomMessage("10", "{\"goodsId\":5}");

        // With true as the third argument, the chat screen is expected to open once the send
        // succeeds.
        new ChatHelper(page).sendCustomMessage(gift, chat, true);
        await(() -> gift.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS);

        // The sender must be the user logged in above, 3001.
        assertEquals("3001", gift.getFromUser());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("com.garribex.live.ui.home.activity.ChatActivity", next.getComponent().getClassName());
        // The started chat must carry the ChatInfo as the "chatInfo" extra with the peer id 3002.
        assertEquals("3002", ((ChatInfo) next.getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void theLocationReachesTheCallerOnceGranted() throws Exception {
        // Both location permissions are granted up front, so the helper can locate without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The GPS provider is enabled and given a fix at 31.23, 121.47 before the request is made.
        shadowOf(manager).simulateLocation(fix);
        List<AMapLocation> located = new ArrayList<>();

        LocationHelper.getInstance().requestLocation(page, new LocationHelper.LocationHelperCallback() {
            @Override
            public void onLocated(AMapLocation location) {
                located.add(location);
            }

            @Override
            public void onError(int code, String errorInfo) {
            }
        }, false);
        await(() -> !located.isEmpty());

        assertEquals(31.23, located.get(0).getLatitude(), 1e-6);
        // The longitude is also kept on the helper's longitude field.
        assertEquals(121.47, LocationHelper.getInstance().longitude, 1e-6);
        // Advancing the looper clock 30 seconds would deliver any further updates, so the count of
        // one shows the helper stopped after its first fix.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        assertEquals("one fix per request: the helper stops after it", 1, located.size());
    }
}
