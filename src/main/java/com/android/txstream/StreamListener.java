package com.android.txstream;

/**
 * LiveStatusListener with empty callbacks; a push error is also reported as onError.
 */
public class StreamListener implements LiveStatusListener {
    @Override
    public void onPushStarted() {
    }

    @Override
    public void onPushError(int code) {
        onError(code);
    }

    public void onError(int code) {
    }
}
