/*
 * Passes a click on only if it hits a different view id than the last accepted one, or comes at
 * least 500 ms after it.
 */
package app.click

import android.view.View

/**
 * 限制用户多次点击同一个View
 */
abstract class DebouncedClickListener : View.OnClickListener {

    private var lastClickTime: Long = 0
    private var lastViewId: Int = -1

    override fun onClick(v: View) {
        val curClickTime = System.currentTimeMillis()

        if (lastViewId == v.id) {
            // For example, after a click accepted at 1000 ms, a click at 1300 is dropped and one
            // at 1500 passes.
            if ((curClickTime - lastClickTime) >= CLICK_THRESHOLD) {
                lastClickTime = curClickTime
                onDebouncedClick(v)
            }
        } else {
            lastViewId = v.id
            lastClickTime = curClickTime
            onDebouncedClick(v)
        }
    }

    protected abstract fun onDebouncedClick(v: View?)

    companion object {
        private const val CLICK_THRESHOLD: Long = 500
    }

}
