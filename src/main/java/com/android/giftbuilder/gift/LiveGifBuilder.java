/*
 * Shows a GIF gift chosen by gift id, played from an app asset through Fresco. Callers can test an
 * id with isGifGift against the ids array; the instance map turns that id into an asset URI. Each
 * start builds a new autoplaying controller for that URI, shows the view and plays a sound when
 * the gift is the viewer's own or live sound is enabled. End, cancel and destroy hide the view and
 * release SoundPlayer.
 */
package com.android.giftbuilder.gift;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.android.giftbuilder.R;
import com.android.giftbuilder.common.LiveSettings;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garribex.lib.utils.SoundPlayer;

import java.util.HashMap;
import java.util.Map;

public class LiveGifBuilder extends LiveGiftBaseBuilder {

    SimpleDraweeView gifView;
    DraweeController draweeController ;
    String gid;
    /**
     * Every id here needs a matching gifMap entry: for an id with no entry gifMap.get returns null
     * and Uri.parse throws NullPointerException in showGif.
     */
    static String[] ids = {"128"};
    Map<String,String> gifMap;

    public LiveGifBuilder(ViewGroup parent,String gid ) {
        super(parent,8000);
        this.gid = gid;
        gifMap = new HashMap<>();
        gifMap.put("128","asset:///saqian.gif");

    }

    /**
     * Falls back to the first listed id, "128".
     */
    public LiveGifBuilder(ViewGroup parent) {
        this(parent, ids[0]);
    }

    /**
     * A null gid returns false, since equals is called on the listed id.
     */
    public static boolean isGifGift(String gid ){
        for (String id : ids){
            if (id.equals( gid)){
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onCreate() {
        setContentView(R.layout.item_live_gift_gif);
        gifView = findViewById(R.id.live_gift_gif_iv);
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        showGif();

        if (isMine() || LiveSettings.getInstance().isLiveYxEnabled()) {
            SoundPlayer.playSound(getContext(), R.raw.live_saqian);
        }
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        frameAnimationEnd();

        // Stops the gift sound started in onAnimationStart.
        SoundPlayer.release();
    }

    @Override
    protected void onAnimationCancel() {
        super.onAnimationCancel();
        frameAnimationEnd();

        SoundPlayer.release();
    }

    private void showGif() {

        // Precondition: gid must be a key of gifMap.
        Uri uri = Uri.parse(gifMap.get(gid));

        // A new controller is built on every start; setController replaces the previous one, so
        // the GIF replays from its first frame.
        draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        gifView.setController(draweeController);

        if (gifView.getVisibility() == View.GONE) {
            gifView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        frameAnimationEnd();

        SoundPlayer.release();

    }

    /**
     * Only hides the view; the controller set in showGif() stays attached.
     */
    private void frameAnimationEnd() {
        gifView.setBackgroundResource(0);
        gifView.setVisibility(View.GONE);

    }
}
