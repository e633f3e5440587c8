/*
 * Plays an SVGA gift animation from a file on disk, with getSvgaName() used as the file path. The
 * constructor inflates a layout holding an SVGAImageView into the parent. start() decodes the file
 * asynchronously with SVGAParser. On success, parseCallback starts the sound and the animation. On
 * a decode error, a missing file, or the animation's own finish, dismiss() runs, which reports the
 * end, stops and hides the view, detaches the layout and stops the sound.
 */
package com.android.giftbuilder.gift;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.giftbuilder.R;
import com.android.giftbuilder.common.LiveSettings;
import com.android.giftbuilder.entity.GiftInfo;
import com.garribex.lib.utils.SoundPlayer;
import com.garribex.lib.utils.logger.LogUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class SvgaGiftBuilder implements GiftAnimation {
    private ViewGroup container;
    protected View giftView;
    private Context context;
    private SVGAImageView svgaView;
    private String tag = "LiveSvgaGiftBuilder";
    private GiftInfo info;
    GiftAnimatorListener listener;
    private boolean mine;
    private boolean inBackground;


    public SvgaGiftBuilder(ViewGroup parent, GiftInfo giftInfo) {
        if (parent == null) {
            return;
        }
        this.container = parent;
        context = parent.getContext();
        info = giftInfo;
        initSvga();
    }

    /**
     * The listener hears about the end before the view is torn down. Each call reports it again,
     * because nothing here guards against repeated calls.
     */
    private void dismiss() {
        LogUtils.log(tag, "退出sgva动画");
        if (listener != null) {
            listener.onAnimationEnd();
        }
        if (svgaView != null) {
            svgaView.stopAnimation();
            // The stopAnimation(true) form also clears the drawn frame, so no last frame stays
            // visible.
            svgaView.stopAnimation(true);
            svgaView.clearAnimation();
            svgaView.setVisibility(View.GONE);
            ViewGroup parent = (ViewGroup) giftView.getParent();
            if (parent != null) {
                parent.removeView(giftView);
            }
        }
        SoundPlayer.release();
    }

    /**
     * Shared by every decode request from this builder. On success the sound plays before the
     * drawable is set and the animation starts.
     */
    SVGAParser.ParseCompletion parseCallback = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            LogUtils.log(tag, "加载动画完成onComplete");
            //播放音乐
            playMp3(info);

            //开始播放
            SVGADrawable drawable = new SVGADrawable(videoItem);
            svgaView.setImageDrawable(drawable);
            svgaView.startAnimation();
        }

        @Override
        public void onError() {
            LogUtils.log(tag, "加载动画onError");
            dismiss();
        }
    };

    private void playSvga() {
        // A missing name is dismissed right away, so the listener still receives onAnimationEnd
        // without ever receiving onAnimationStart.
        if (info == null || TextUtils.isEmpty(info.getSvgaName())) {
            dismiss();
            return;
        }
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onFinished() {
                LogUtils.log(tag, "结束sgva动画");
                dismiss();
            }

            @Override
            public void onRepeat() {
                LogUtils.log(tag, "onRepeat sgva动画");
            }

            @Override
            public void onPause() {
                LogUtils.log(tag, "暂停sgva动画");
            }
        });

        svgaView.setVisibility(View.VISIBLE);

        SVGAParser svgaParser = new SVGAParser(svgaView.getContext());
        try {
            LogUtils.log(tag, "从下载好的文件取资源");
            FileInputStream fileInputStream = new FileInputStream(info.getSvgaName());
            // The file name doubles as the parser's cache key, and the final true lets the parser
            // close the stream once it is read. Decoding finishes later on parseCallback.
            svgaParser.decodeFromInputStream(fileInputStream, info.getSvgaName(), parseCallback, true);
            // onAnimationStart fires as soon as decoding is requested, before the animation is
            // actually drawn, and even if decoding later fails.
            if (listener != null) {
                listener.onAnimationStart();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.log(tag, "e=" + e.getMessage());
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


    protected void initSvga() {
        inflateLayout(R.layout.layout_gift_svga_container2);
        svgaView = (SVGAImageView) findView(R.id.svgaImageView);
    }

    protected void inflateLayout(int layout) {
        // Unlike the other builders, the layout is added without first being set invisible.
        giftView = LayoutInflater.from(context).inflate(layout, container, false);
        if (giftView.getParent() != null) {
            ((ViewGroup) giftView.getParent()).removeView(giftView);
        }
        if (container != null && giftView != null) {
            container.addView(giftView);
        }
    }


    //播放Mp3
    public void playMp3(GiftInfo info) {
        // Sound needs the user's own gift or the live sound setting, plus a container and a
        // non-empty mp3 path. When these are missing, it returns without sound.
        if (!(mine || LiveSettings.getInstance().isLiveYxEnabled())
                || container == null || info == null
                || TextUtils.isEmpty(info.getMp3Path())) {
            return;
        }
        SoundPlayer.playMusicUri(container.getContext(), info.getMp3Path());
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
        // In background mode nothing is decoded and no listener callback fires.
        if (!inBackground) {
            playSvga();
        }
    }
}
