// Stand-in for Tencent LiteAV's video view (TXCloudVideoView), the surface its pusher and players render into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean paused;
    private boolean logShown;

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onDestroy() {
        removeAllViews();
    }

    /** The SDK's debug overlay; here only remembered. */
    public void showLog(boolean show) {
        logShown = show;
    }
}
