/*
 * Drives the beauty settings screen under Robolectric through its permission round trip. The
 * screen starts PermissionsActivity for a result; the test builds that activity from the same
 * intent, answers its permission request and hands its result code back to the screen. Each test
 * first puts a signed-in user into UserSession. The allow and deny cases differ only in whether
 * the application holds the camera and microphone permissions when the answer arrives. The cancel
 * case never builds the permission activity and returns RESULT_CANCELED straight to the screen.
 */
package com.garribex.lib.base.permissions;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galreren.live.R;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.activity.BeautySettingActivity;
import com.garribex.live.ui.live.dialog.FaceUNewDialog;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The beauty screen asks for the camera and microphone first, and goes on by the user's answer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BeautySettingPermissionsTest {
    /**
     * The same pair is granted on the application and reported as answered in
     * onRequestPermissionsResult, so the two lists always match.
     */
    static final String[] ASKED = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * Set in signIn from FreshApp.start and used to grant permissions on the application's shadow.
     */
    Application app;

    @Before
    public void signIn() throws Exception {
        app = FreshApp.start();
        // Put into the UserSession singleton after the fresh start, so a user with id 2002 is in
        // place before any screen is built.
        UserInfoDetailEntity me = new UserInfoDetailEntity();
        me.setUserId("2002");
        UserSession.getInstance().setUserInfo(me);
    }

    /** Opens the beauty screen; the permission screen it starts answers after the user's choice. */
    private BeautySettingActivity openAndAnswer(boolean allow) {
        BeautySettingActivity screen = Robolectric.buildActivity(BeautySettingActivity.class).setup().get();
        // setup() drives the screen through create, start and resume, so whatever it started for a
        // result during those callbacks is already recorded by its shadow.
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), ask.intent.getComponent().getClassName());
        // The pending request must carry PermissionsChecker.REQUEST_CODE, the code the screen's
        // result handling receives when receiveResult matches this intent below.
        assertEquals(PermissionsChecker.REQUEST_CODE, ask.requestCode);
        PermissionsActivity dialog = Robolectric.buildActivity(PermissionsActivity.class, ask.intent).setup().get();
        if (allow) {
            // Granting before the callback is what makes the allow case; everything else in this
            // method is identical for both answers.
            shadowOf(app).grantPermissions(ASKED);
        }
        // An int[2] is filled with zeros, and 0 is PackageManager.PERMISSION_GRANTED, so this
        // array reads as granted in both cases; the outcome differs only by the grant above.
        dialog.onRequestPermissionsResult(0, ASKED, new int[2]);
        // The permission activity finishes on either answer; only the result code it leaves behind
        // differs.
        assertTrue(dialog.isFinishing());
        // The result code is read from the finished dialog's shadow and passed back with an empty
        // Intent as data.
        shadowOf(screen).receiveResult(ask.intent, shadowOf(dialog).getResultCode(), new Intent());
        return screen;
    }

    @Test
    public void allowedStartsThePreviewAndTheBeautyButtonOpensThePanel() {
        BeautySettingActivity screen = openAndAnswer(true);
        // the panel opens with the preview's first frame; the user closes it and opens it again with the beauty button
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FaceUNewDialog);
        // Back dismisses the panel, so the check after the tap shows the button, not the first
        // frame, reopened it.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        com.garribex.live.testing.Screen.fingerTap(screen.findViewById(R.id.beauty_setting_face_beauty));
        // ButterKnife takes clicks again once the main looper runs (its debounce is static)
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FaceUNewDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The granted path keeps the beauty screen running.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void thePromptLeftWithBackKeepsTheScreenAndItsCameraSwitch() {
        BeautySettingActivity screen = Robolectric.buildActivity(BeautySettingActivity.class).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        // RESULT_CANCELED with null data is what leaving the prompt with back delivers; the screen
        // must keep running rather than treat it as a denial.
        shadowOf(screen).receiveResult(ask.intent, android.app.Activity.RESULT_CANCELED, null);
        // Tapping the camera switch after the cancel checks that the screen still handles input
        // without any permission answer.
        com.garribex.live.testing.Screen.fingerTap(screen.findViewById(R.id.beauty_setting_switch_camera));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void deniedClosesTheScreenWithAToast() {
        BeautySettingActivity screen = openAndAnswer(false);
        // A denial finishes the beauty screen itself and shows exactly one toast.
        assertTrue(screen.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
