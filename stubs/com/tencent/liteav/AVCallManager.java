// Stand-in for the TRTC calling module's call manager (the module isn't served): the call combos
// in use and whether a live show has started.
package com.tencent.liteav;

import com.tencent.liteav.entity.SocialListEntity;

import java.util.List;

public class AVCallManager {
    private static final AVCallManager instance = new AVCallManager();
    private List<SocialListEntity> combo;
    private boolean hasLiveStarted;

    public static AVCallManager getInstance() {
        return instance;
    }

    public void setCombo(List<SocialListEntity> combo) {
        this.combo = combo;
    }

    public void setHasLiveStarted(boolean hasLiveStarted) {
        this.hasLiveStarted = hasLiveStarted;
    }

    /** While a live show runs, calls to this device are refused. */
    public boolean hasLiveStarted() {
        return hasLiveStarted;
    }
}
