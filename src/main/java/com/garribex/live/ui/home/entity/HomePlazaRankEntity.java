package com.garribex.live.ui.home.entity;

import com.chad.library.a.a.e.a_2;

public class HomePlazaRankEntity implements a_2 {
    /**
     * Constant 4. The class holds no fields.
     */
    @Override
    public int getItemType() {
        return 4;
    }
}
