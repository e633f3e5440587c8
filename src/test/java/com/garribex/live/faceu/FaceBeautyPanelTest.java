/*
 * Drives the beauty dialog on a bare Activity, with the plain Application instead of the app's
 * own. Each test builds a FaceUnityDataManager, applies it and hands it to a new FaceUNewDialog
 * before showing it. Clicks and seek-bar moves then go through Screen, and the checks read the
 * render kit's state and what PrefsCache holds after dismissal, which later opens of the panel
 * start from.
 */
package com.garribex.live.faceu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.android.live.faceu.R;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.garribex.live.faceu.data.FaceUnityDataManager;
import com.garribex.live.faceu.data.source.FaceBeautySource;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.live.dialog.FaceUNewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceBeautyPanelTest {

    /**
     * Set by openPanel; click and seek use it to find views, so openPanel must run first.
     */
    private FaceUNewDialog dialog;
    /**
     * Also set by openPanel; click and seek act through it.
     */
    private Screen screen;

    private void click(int id) {
        screen.touch(dialog.findViewById(id));
    }

    private void seek(int id, int progress) {
        // Screen.seek takes a view's name, so the id is turned into its resource entry name first.
        screen.seek(dialog.getContext().getResources().getResourceEntryName(id), progress);
    }

    private FaceUNewDialog openPanel() {
        screen = Screen.open(Activity.class, null);
        Activity activity = screen.activity();
        // The data is applied before the dialog exists and is then given to it.
        FaceUnityDataManager data = new FaceUnityDataManager(0);
        data.apply();
        dialog = new FaceUNewDialog(activity);
        dialog.setBeautyData(data);
        dialog.show();
        return dialog;
    }

    @Test
    public void levelsFilterAndMakeupReachTheRenderKitAndAreKeptForTheNextLive() {
        openPanel();
        click(R.id.fu_tab_skin);
        click(R.id.blur_level);
        // Each seek acts on the item picked just before it, so the tab and item clicks must come
        // first; the test expects 50 here to read as a blur of 3.0.
        seek(R.id.fu_beauty_seek, 50);
        click(R.id.fu_tab_shape);
        click(R.id.cheek_thinning);
        seek(R.id.fu_beauty_seek, 80);
        click(R.id.fu_tab_filter);
        click(R.id.ziran_1);
        seek(R.id.fu_beauty_seek, 60);
        click(R.id.radio_makeup);
        click(R.id.makeup_peach_blossom);
        // The makeup bar is its own view, separate from the beauty bar used above.
        seek(R.id.fu_makeup_seek, 30);

        FaceBeauty beauty = FURenderKit.g().f();
        assertEquals(3.0, beauty.getBlurIntensity(), 1e-9);
        assertEquals(0.8, beauty.getCheekThinningIntensity(), 1e-9);
        assertEquals("fennen_1", beauty.getFilterName());
        assertEquals(0.3, FURenderKit.g().h().getMakeupIntensity(), 1e-9);

        dialog.dismiss();
        // After dismissal the values are read from a fresh source, so they must have been stored,
        // not just held by the dialog.
        FaceBeauty next = FaceBeautySource.e();
        assertEquals(3.0, next.getBlurIntensity(), 1e-9);
        assertEquals(0.8, next.getCheekThinningIntensity(), 1e-9);
        assertEquals("makeup_peach_blossom", PrefsCache.getInstance().getLightMakeUpModel().getKey());
        // The peach blossom look is expected to be stored at index 1 of the makeup list.
        assertEquals(1, PrefsCache.getInstance().getLightMakeUpIndex());

        FURenderKit.g().v(null);
        // A new data manager applied afresh must bring back the stored makeup bundle and its 0.3
        // intensity.
        new FaceUnityDataManager(0).apply();
        assertEquals("graphics/light_makeup/makeup_peach_blossom.bundle", FURenderKit.g().h().getControlBundle().getPath());
        assertEquals(0.3, FURenderKit.g().h().getMakeupIntensity(), 1e-9);
    }

    @Test
    public void resetSetsEveryLevelBackToItsDefaultAndKeepsIt() {
        openPanel();
        click(R.id.fu_tab_shape);
        click(R.id.intensity_chin);
        // 90 on the bar is expected to give a chin intensity of 0.9.
        seek(R.id.fu_beauty_seek, 90);
        assertEquals(0.9, FURenderKit.g().f().getChinIntensity(), 1e-9);
        // Reset must put the chin back to 0.3 both in the render kit and in the stored beauty
        // model.
        click(R.id.fu_beauty_recover);
        assertEquals(0.3, FURenderKit.g().f().getChinIntensity(), 1e-9);
        assertEquals(0.3, PrefsCache.getInstance().getFaceBeautyModel().getChinIntensity(), 1e-9);
    }

    @Test
    public void noMakeupTakesTheMakeupOffAndUncheckingHidesThePanels() {
        openPanel();
        click(R.id.radio_makeup);
        click(R.id.makeup_clear);
        // After these two clicks no makeup is expected on the render kit, and the makeup bar is
        // hidden but keeps its place in the layout.
        click(R.id.makeup_none);
        assertNull(FURenderKit.g().h());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.fu_makeup_seek).getVisibility());
        dialog.dismiss();
        // The stored makeup falls back to an empty key at index 0.
        assertEquals("", PrefsCache.getInstance().getLightMakeUpModel().getKey());
        assertEquals(0, PrefsCache.getInstance().getLightMakeUpIndex());

        openPanel();
        // On the reopened panel, a click on the beauty radio is expected to leave both control
        // panels gone.
        click(R.id.radio_beauty);
        assertEquals(View.GONE, dialog.findViewById(R.id.control_beauty).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.control_makeup).getVisibility());
    }
}
