/*
 * Defines minimal subclasses of BaseActivity, BaseFragment and BaseDialogFragment that all use the
 * same loading-status layout. It checks that the activity places that layout in its content stub
 * under a title bar whose back control finishes it, and that the activity's lifecycle provider
 * completes a stream on destroy. It also checks that a fragment's initView runs once and that a
 * dialog shows and then dismisses. Main looper idling surrounds the dialog steps because show and
 * dismiss happen through posted work.
 */
package com.garribex.lib.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base activities, fragments and dialogs open, show their layout and close. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseScreensTest {

    public static class StatusActivity extends BaseActivity {
        @Override
        protected int getLayoutResId() {
            return R.layout.layout_base_loading_status;
        }
    }

    public static class StatusFragment extends BaseFragment {
        /**
         * Counts initView calls so the test can check that adding the fragment ran it exactly
         * once.
         */
        int setUps;

        @Override
        protected int getLayoutId() {
            return R.layout.layout_base_loading_status;
        }

        @Override
        protected void initView(View view) {
            setUps++;
        }
    }

    public static class StatusDialog extends BaseDialogFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.layout_base_loading_status, container, false);
        }
    }

    @Test
    public void activityShowsTitleBarOverItsLayoutAndBackCloses() {
        StatusActivity activity = Robolectric.setupActivity(StatusActivity.class);
        activity.setTitle("Hello");
        // The subclass's layout is looked up inside the content stub view, not from the activity
        // root.
        View content = activity.findViewById(R.id.act_base_content_view_stub);
        assertNotNull(content.findViewById(R.id.loading_reload_btn));
        assertEquals("Hello", ((TextView) activity.findViewById(R.id.layout_actionbar_title_tv)).getText().toString());
        ViewGroup left = activity.findViewById(R.id.layout_actionbar_left_ll);
        // The first child of the left action-bar container is tapped with a finger gesture, which
        // must finish the activity.
        com.garribex.live.testing.Screen.fingerTap(left.getChildAt(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void streamsComposedWithTheScreensLifecycleEndWhenItIsDestroyed() {
        ActivityController<StatusActivity> controller = Robolectric.buildActivity(StatusActivity.class).setup();
        // Observable.never neither emits nor completes by itself, so only the lifecycle
        // transformer can complete this observer.
        TestObserver<Object> observer = Observable.never()
                .compose(controller.get().getLifecycleProvider()).test();
        observer.assertNotComplete();
        // Destroy is reached through pause and stop in lifecycle order. Completion is only
        // asserted after destroy.
        controller.pause().stop().destroy();
        observer.assertComplete();
    }

    @Test
    public void fragmentInflatesItsLayoutOnceAndDialogShowsThenCloses() {
        StatusActivity activity = Robolectric.setupActivity(StatusActivity.class);
        StatusFragment fragment = new StatusFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.act_base_content_view_stub, fragment).commitNow();
        assertNotNull(fragment.getView().findViewById(R.id.loading_image));
        assertEquals(1, fragment.setUps);

        StatusDialog dialog = new StatusDialog();
        dialog.show(activity.getSupportFragmentManager(), "status");
        // DialogFragment.show commits its transaction later, so the main looper must idle before
        // the dialog is showing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = dialog.getShownDialog();
        assertTrue(shown.isShowing());
        assertNotNull(shown.findViewById(R.id.loading_text));
        dialog.dismissDialog();
        // Dismissal is also carried out through the looper, so it idles again before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
    }
}
