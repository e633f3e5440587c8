/*
 * Reports a back-key release to a listener before the input method handles it. onKeyPreIme always
 * returns false, so the back press still reaches the input method and the system.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CloseEditText extends AppCompatEditText {

    OnCloseListener listener;

    public CloseEditText(Context context) {
        super(context);
    }

    public CloseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release triggers the listener, so each press gives one callback.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (listener != null) {
                listener.onBackPressed();
            }
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Logs every key-up code under the onKeyPreIme tag before the normal handling.
        Log.e("onKeyPreIme", "onKeyPreIme: " + keyCode);
        return super.onKeyUp(keyCode, event);
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    public interface OnCloseListener {

        void onBackPressed();
    }
}
