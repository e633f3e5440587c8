/*
 * Shows a gift animation by placing a GiftAnimationFragment, built from the gift's atlas and JSON
 * paths, into a container inside the host fragment. start() adds the child fragment, and the gift
 * sound plays first when allowed. When the animation finishes, the child fragment removes itself
 * and reports the end to the listener on the main thread. cancel() only stops the running
 * animation, while release() removes the child fragment. Both runInBackground(true) and a null
 * GiftInfo make start() do nothing.
 */
package com.android.giftbuilder.gift;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import com.android.gamegift.GiftAnimationFragment;
import com.android.gamegift.GiftAnimationListener;
import com.android.giftbuilder.common.LiveSettings;
import com.android.giftbuilder.entity.GiftInfo;
import com.garribex.lib.utils.SoundPlayer;

public class AtlasGiftBuilder implements GiftAnimation {
    Fragment fragment;
    int containerId;
    GiftInfo info;

    public AtlasGiftBuilder(Fragment fragment, GiftInfo giftInfo, @IdRes int containerId) {
        this.fragment = fragment;
        this.info = giftInfo;
        this.containerId = containerId;
    }

    /**
     * Set only by start(). It stays null until then, so cancel() and release() do nothing before
     * the first start.
     */
    GiftAnimationFragment atlasFragment;

    private boolean mine;
    boolean inBackground;
    GiftAnimatorListener listener;

    /**
     * Sound plays only if the gift is the user's own or the live sound setting is on, and also
     * needs a host fragment and a non-empty mp3 path. Otherwise the method returns silently.
     */
    public void playMp3(GiftInfo info) {
        if (!(mine || LiveSettings.getInstance().isLiveYxEnabled())
                || fragment == null || info == null
                || TextUtils.isEmpty(info.getMp3Path())) {
            return;
        }
        // 播放音频
        SoundPlayer.playMusicUri(fragment.getContext(), info.getMp3Path());
    }


    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whatever thread the
     * animation fragment reports from.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void cancel() {
        //中断动画
        if (atlasFragment != null) {
            atlasFragment.stopGift();
        }
    }

    @Override
    public void release() {
        //移除动画fragment
        if (atlasFragment != null) {
            // Uses commitAllowingStateLoss so removal does not throw if the host has already saved
            // its state.
            fragment.getChildFragmentManager()
                    .beginTransaction()
                    .remove(atlasFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void runInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    @Override
    public void setGiftAnimatorListener(GiftAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMine(boolean isMine) {
        this.mine = isMine;
    }

    @Override
    public void start() {
        if (info == null) {
            return;
        }
        // In background mode neither the sound nor the fragment is started, and no listener
        // callback follows.
        if (!inBackground) {
            playMp3(info);
            //开始展示动画fragment
            fragment
                    .getChildFragmentManager()
                    .beginTransaction()
                    .replace(containerId, atlasFragment = GiftAnimationFragment.newInstance(info.getAltas_file_path(), info.getJson_Path()
                            , new GiftAnimationListener() {
                                @Override
                                public void onAnimationFinished() {
                                    // Removes the same instance that start() stored in
                                    // atlasFragment. If start() has run again since, this removes
                                    // the newer fragment.
                                    fragment
                                            .getChildFragmentManager()
                                            .beginTransaction()
                                            .remove(atlasFragment)
                                            .commitAllowingStateLoss();

                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // listener is used without a null check, so
                                            // setGiftAnimatorListener must be called before
                                            // start().
                                            listener.onAnimationEnd();
                                        }
                                    });
                                }

                                @Override
                                public void onStart() {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onAnimationStart();
                                        }
                                    });
                                }
                            }), "AtlasFrg")
                    .commit();
        }
    }

}
