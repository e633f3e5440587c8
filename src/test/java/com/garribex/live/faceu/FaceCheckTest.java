package com.garribex.live.faceu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.aliyun.aliyunface.api.ZIMFacade;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.mine.RealPersonIdentificationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Real-person verification: the screen starts the face check, and its pass or fail answer shows. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FaceCheckTest {

    @After
    public void deviceSeesTheUserAgain() {
        // Puts back 1000 after every test, since the failure test sets 2006 and later tests run on
        // whatever this static field holds.
        ZIMFacade.code = 1000;
    }

    private static String toast() {
        // Reads the text from the app's own toast layout; a toast must have been shown for this to
        // work.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.garribex.lib.base.R.id.tv_toast);
        return text.getText().toString();
    }

    private static Screen check(String user) throws Exception {
        Backend.signIn(user);
        Screen screen = Screen.open(RealPersonIdentificationActivity.class, null);
        screen.click("btn_begin_identification");
        // Leaves 2.5 s for the face check and the backend's answer before the caller reads toasts
        // or records.
        screen.settle(2500);
        return screen;
    }

    @Test
    public void aPassedFaceCheckVerifiesTheUser() throws Exception {
        FreshApp.start();
        String me = Backend.user("Face Li", "faceUrl", "face.png");
        Screen screen = check(me);
        // A pass shows this toast, closes the screen and sets realAuthStatus to true on the
        // backend.
        assertEquals("认证通过", toast());
        assertTrue(screen.activity().isFinishing());
        assertEquals(true, Backend.record(me).get("realAuthStatus"));
    }

    @Test
    public void aFailedCheckOrAMissingFacePictureShowsWhyAndVerifiesNobody() throws Exception {
        FreshApp.start();
        String me = Backend.user("Face Wu", "faceUrl", "face.png");
        ZIMFacade.code = 2006;
        Screen screen = check(me);
        assertEquals("认证失败：头像与本人不匹配", toast());
        // On a failure the screen stays open with a dialog, and the backend field stays unset.
        assertFalse(screen.activity().isFinishing());
        assertTrue(screen.texts().contains("[dialog]"));
        assertNull(Backend.record(me).get("realAuthStatus"));
        // The dialog is closed before the next check opens a new screen.
        screen.closeDialogs();

        // This user has no faceUrl, so the prompt to upload a face picture is expected, not a
        // check result.
        check(Backend.user("No Face"));
        assertEquals("请先在编辑资料页面上传真人头像", toast());
    }
}
