/*
 * Single-method callback that hands a diamond-receive result back to its caller.
 */
package com.garribex.live.ui.live.view;

import com.garribex.live.ui.live.entity.ReceiveDiamondResult;

public interface DiamondCallback {

    void onDiamondReceived(ReceiveDiamondResult receiveDiamondResult);
}
