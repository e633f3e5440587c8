/*
 * Callbacks the presenter uses to push an error message or a loaded activity to the screen.
 */
package com.garribex.live.ui.live.redenvelope.dialog.gift;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.live.redenvelope.entity.RedEnvelopeActivityEntity;

public interface LiveRedEnvelopeGiftView extends BaseView {
    void showToast(String msg);

    void showActivity(RedEnvelopeActivityEntity entity);
}
