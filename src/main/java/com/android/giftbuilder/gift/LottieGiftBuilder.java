/*
 * Plays a Lottie gift animation from a zipped file on disk. The constructor inflates a layout
 * holding a LottieAnimationView into the parent and attaches an animator listener. start() opens
 * the zip and loads the composition asynchronously through LottieCompositionFactory. When loading
 * succeeds the animation plays, and its start event is passed on to the gift listener. The
 * animation ending, being cancelled or failing to load, and a missing file, all end in dismiss().
 * dismiss() clears the composition, removes the layout, stops the sound and reports the end.
 */
package com.android.giftbuilder.gift;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.android.giftbuilder.R;
import com.android.giftbuilder.common.LiveSettings;
import com.android.giftbuilder.entity.GiftInfo;
import com.garribex.lib.utils.SoundPlayer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.zip.ZipInputStream;

public class LottieGiftBuilder implements GiftAnimation {

    private ViewGroup container;
    String giftId;
    protected View giftView;
    private Context context;
    private LottieAnimationView lottieView;
    GiftAnimatorListener listener;
    boolean mine;
    boolean inBackground;
    GiftInfo info;

    public LottieGiftBuilder(ViewGroup parent, final GiftInfo giftInfo) {
        if (parent == null) {
            return;
        }
        this.container = parent;
        context = parent.getContext();
        // giftInfo is dereferenced here, so a null GiftInfo with a non-null parent throws.
        this.giftId = giftInfo.getId();
        this.info = giftInfo;
        initLottie();
    }


    /**
     * Animator listeners are removed first, so later end or cancel events do not call dismiss()
     * again. Each direct call still reports onAnimationEnd once when a listener is set.
     */
    private void dismiss() {
        //释放资源
        if (lottieView != null) {
            lottieView.removeAllAnimatorListeners();
            lottieView.setImageBitmap(null);
            // Empties the composition's collections so the images and layers it holds can be freed
            // once the view is gone.
            if (lottieView.getComposition() != null) {
                lottieView.getComposition().getImages().clear();
                lottieView.getComposition().getCharacters().clear();
                lottieView.getComposition().getLayers().clear();
                lottieView.getComposition().getMarkers().clear();
                lottieView.getComposition().getFonts().clear();
            }
            lottieView.setVisibility(View.GONE);
            ViewGroup parent = (ViewGroup) giftView.getParent();
            if (parent != null) {
                parent.removeView(giftView);
            }
        }
        //如果礼物有声音，停止
        SoundPlayer.release();
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }

    private void playLottie() {
        // A gift without a file path is dismissed at once, so the listener still receives
        // onAnimationEnd.
        if (info == null || info.getFilePath() == null) {
            dismiss();
            return;
        }
        lottieView.setVisibility(View.VISIBLE);
        giftView.setVisibility(View.VISIBLE);

        try {
            // The stream is handed to Lottie and is not closed here. A null cache key means the
            // composition is parsed again each time instead of coming from Lottie's cache.
            FileInputStream fis = new FileInputStream(info.getFilePath());
            ZipInputStream zis = new ZipInputStream(fis);
            LottieTask<LottieComposition> task = LottieCompositionFactory.fromZipStream(zis, null);
            task.addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition lottieComposition) {
                    // This runs only after an asynchronous parse and can arrive after cancel(). It
                    // then plays on a view that has already been hidden and detached.
                    lottieView.setComposition(lottieComposition);
                    lottieView.playAnimation();
                }
            });
            task.addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable throwable) {
                    throwable.printStackTrace();
                    dismiss();
                }
            });

            //播放音频
            if (mine || LiveSettings.getInstance().isLiveYxEnabled()) {
                SoundPlayer.playMusicUri(context, info.getMp3Path());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            dismiss();
        }
    }

    @Override
    public void cancel() {
        dismiss();
    }

    protected View findView(int viewId) {
        return giftView == null ? null : giftView.findViewById(viewId);
    }


    protected void initLottie() {
        inflateLayout(R.layout.item_live_gift_lottie);
        lottieView = (LottieAnimationView) findView(R.id.live_gift_lottie_v);
        // Attached once when the builder is made. dismiss() strips it, so a builder plays at most
        // one animation that reports back.
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    protected void inflateLayout(int layout) {
        giftView = LayoutInflater.from(context).inflate(layout, container, false);
        giftView.setVisibility(View.INVISIBLE);
        if (giftView.getParent() != null) {
            ((ViewGroup) giftView.getParent()).removeView(giftView);
        }
        if (container != null && giftView != null) {
            container.addView(giftView);
        }
    }

    @Override
    public void release() {
        dismiss();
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
        if (!inBackground) {
            playLottie();
        }
    }
}
