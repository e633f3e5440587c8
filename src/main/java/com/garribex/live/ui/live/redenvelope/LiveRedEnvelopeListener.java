/*
 * MVP view contract that the presenter calls back with the diamond count of a successful grab.
 */
package com.garribex.live.ui.live.redenvelope;

import com.garribex.lib.base.mvp.BaseView;

public interface LiveRedEnvelopeListener extends BaseView {

    void onRedEnvelopeSuccess(int diamond);

}
