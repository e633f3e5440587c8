/*
 * Forwards clicks to a wrapped View.OnClickListener or lambda, dropping any click less than 500 ms
 * after the last forwarded one; e.g. clicks at 1000, 1300 and 1600 ms forward the first and third.
 */
package com.garribex.live.widget

import android.view.View

class ClickThrottleListener : View.OnClickListener {
    private var throttleMillis = 500.0
    private var lastClickTime: Long = 0

    constructor(listener: View.OnClickListener) {
        clickDelegate = listener
    }

    constructor(listener: (View?) -> Unit) {
        clickFun = listener
    }

    /**
     * These null initializers run before either constructor body, so the listener assigned there
     * is kept.
     */
    private var clickDelegate: View.OnClickListener? = null
    private var clickFun: ((View?) -> Unit)? = null

    // clicks arriving within throttleMillis of the previous accepted click are ignored
    override fun onClick(v: View?) {
        if (lastClickTime > 0 && System.currentTimeMillis() - lastClickTime < throttleMillis) {
            return
        }
        lastClickTime = System.currentTimeMillis()

        if (clickDelegate != null) {
            clickDelegate?.onClick(v)
        } else {
            clickFun?.invoke(v)
        }
    }
}
