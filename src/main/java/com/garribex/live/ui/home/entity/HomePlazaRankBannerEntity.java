package com.garribex.live.ui.home.entity;

import com.chad.library.a.a.e.a_2;

public class HomePlazaRankBannerEntity implements a_2 {
    /**
     * Constant 5. The class holds no data, so all instances are alike.
     */
    @Override
    public int getItemType() {
        return 5;
    }
}
