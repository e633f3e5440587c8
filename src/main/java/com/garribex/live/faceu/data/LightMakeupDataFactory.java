package com.garribex.live.faceu.data;

import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.faceunity.a_2;
import com.faceunity.ui.entity.LightMakeupBean;
import com.faceunity.ui.entity.MyLightMakeUpBean;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.faceu.data.source.LightMakeupSource;
import com.garribex.live.session.PrefsCache;

import f.d.b.g.b_2;

import java.util.ArrayList;

/**
 * selectedIndex and currentLightMakeup are static and shared by all instances. Constructing a new
 * instance overwrites selectedIndex.
 */
public class LightMakeupDataFactory extends b_2 {

    public static LightMakeupBean currentLightMakeup;       // 当前生效的轻美妆
    public static int selectedIndex = 0;              // 当前选中的轻美妆
    private ArrayList<LightMakeupBean> makeups;             // 轻美妆数据源
    private FURenderKit renderKit;
    /**
     * This stays true until the first applyMakeup that restores a saved makeup.
     */
    private boolean needsRestore = true; // whether the saved makeup still has to be restored


    public LightMakeupDataFactory(int index) {
        this.renderKit = FURenderKit.g();
        // index must be a valid position in makeups, because applyMakeup reads
        // makeups.get(selectedIndex).
        LightMakeupDataFactory.selectedIndex = index;
        makeups = LightMakeupSource.a();
    }

    @Override
    public int a() {
        return selectedIndex;
    }

    @Override
    public ArrayList<LightMakeupBean> b() {
        return makeups;
    }

    @Override
    public void c(double value) {
        // The value goes to both targets, and each one is skipped when it is null.
        if (this.renderKit.h() != null) {
            this.renderKit.h().s(value);
        }
        if (this.renderKit.f() != null) {
            this.renderKit.f().setFilterIntensity(value);
        }
    }

    @Override
    public void d(LightMakeupBean item) {
        // A null key clears through v(null) and skips the intensity. The item's filter name and
        // intensity are still applied below.
        if (item.getKey() == null) {
            this.renderKit.v(null);
        } else {
            Runnable lightMakeupRunnable = LightMakeupSource.a.get(item.getKey());
            // A key with no registered runnable applies no makeup but still sets the intensity.
            if (lightMakeupRunnable != null) {
                lightMakeupRunnable.run();
            }
            c(item.getIntensity());
        }

        if (this.renderKit.f() != null) {
            this.renderKit.f().setFilterName(item.getFilterName());
            this.renderKit.f().setFilterIntensity(item.getFilterIntensity());
        }
        currentLightMakeup = item;
    }

    @Override
    public void e(int position) {
        selectedIndex = position;
    }

    public void applyMakeup() {
        a_2.d().k(4);

        // Try to retrieve the saved makeup from PrefsCache
        MyLightMakeUpBean myLightMakeUpBean = PrefsCache.getInstance().getLightMakeUpModel();
        // The saved model is restored only on the first call of an instance. Later calls reapply
        // the selected item. A saved model whose filter name is null leaves the filter unchanged.
        if (myLightMakeUpBean != null && StringUtils.isNotBlank(myLightMakeUpBean.getKey()) && this.needsRestore) {
            // If a saved model exists and we need to restore it, reapply it to the rendering engine
            LightMakeupSource.c(myLightMakeUpBean);
            c(myLightMakeUpBean.getMakeupIntensity()); // Apply the makeup intensity
            if (this.renderKit.f() != null && myLightMakeUpBean.getFilterName() != null) {
                this.renderKit.f().setFilterName(myLightMakeUpBean.getFilterName());
                this.renderKit.f().setFilterIntensity(myLightMakeUpBean.getFilterFilterIntensityPlaceholder());
            }
            this.needsRestore = false; // Restore the saved makeup only once per instance
        } else {
            // If no saved makeup is found or restoration is not needed, use the current selected makeup
            d(makeups.get(selectedIndex));
        }
    }
}
