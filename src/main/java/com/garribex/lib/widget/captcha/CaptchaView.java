/*
 * Compound slide-to-verify captcha that inflates a layout holding a PictureVertifyView puzzle
 * picture and a TextSeekBar, reads its XML attributes (images, mode, block size, heights, fail
 * limit), and then wires the two children together. In mode 1 the seek bar's progress drives the
 * puzzle drag, and the bar's drawables switch between idle, moving and passed sets through
 * setState. Mode 2 hides the bar and lets the picture take touches directly. The picture's verify
 * callback disables input on failure, counts failures and reports success, failure or the fail
 * limit to CaptchaListener, and resetCaptcha re-enables input for another try.
 */
package com.garribex.lib.widget.captcha;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.R;

public class CaptchaView extends LinearLayout {

    /**
     * Log tag used for the progress trace in onProgressChanged.
     */
    String tag = "CaptchaView";
    private TextSeekBar seekBar;
    private PictureVertifyView pictureView;
    //auto 0 ; touching 1 ; pass 2
    private int state = 0;
    /**
     * Failures since the count was last cleared by resetCaptcha(true); onPuzzleFailed saturates it
     * at maxFailCount.
     */
    private int failCount;
    private CaptchaListener captchaListener;
    private int maxFailCount;

    /**
     * 1 is slider mode and 2 is tap mode, as handled by setMode; the XML default is 1.
     */
    private int mode;

    /**
     * Set by the first progress event after a touch starts, and it decides whether that drag moves
     * the puzzle piece or is snapped back to zero.
     */
    private boolean canSlide;
    /**
     * Raised by onStartTrackingTouch and cleared by the next progress event, so only the first
     * event of a gesture judges where the thumb started.
     */
    private boolean touching;

    /**
     * Applied to the picture only when it is at least blockSize; the default of 0 keeps the
     * layout's own height.
     */
    private int pictureHeight;
    /**
     * Applied to the seek bar only when positive.
     */
    private int seekBarHeight;
    private int blockSize;
    private int imageResId;
    private int progressResId;
    private int thumbResId;

    /**
     * The passed (Access) and moving drawable ids fall back to the plain progress and thumb ids
     * when their attributes are absent.
     */
    private int progressAccessResId;
    private int thumbAccessResId;
    private int progressMovingResId;
    private int thumbMovingResId;

    public CaptchaView(Context context) {
        this(context, null);
    }

    /**
     * Must run after the constructor has read every attribute, because it pushes those fields into
     * the freshly inflated children.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
        pictureView = view.findViewById(R.id.vertifyView);
        seekBar = view.findViewById(R.id.seekbar);

        applyViewHeights();

        setMode(mode);
        pictureView.setImageResource(imageResId);
        setmBlockSize(blockSize);
        pictureView.setCallback(new PictureVertifyView.VerifyCallback() {
            @Override
            public void onPuzzleFailed() {
                // A failure locks both the bar and the picture until resetCaptcha re-enables the
                // active input.
                seekBar.setEnabled(false);
                pictureView.setTouchEnabled(false);
                // Saturating count: with a maximum of 3, the third failure makes failCount 3 and
                // calls onMaxFailed, and every later failure stays at 3 and calls onMaxFailed
                // again.
                failCount = failCount >= maxFailCount ? maxFailCount : failCount + 1;
                if (captchaListener != null) {
                    if (failCount == maxFailCount) {
                        captchaListener.onMaxFailed();
                    } else {
                        captchaListener.onFailed(failCount);
                    }
                }
            }

            @Override
            public void onPuzzleSuccess(long time) {
                // The passed drawables (state 2) are applied only when a listener is attached.
                if (captchaListener != null) {
                    captchaListener.onSuccess(time);
                    setState(2);
                }
            }
        });
        // Starts with the idle drawables, matching the initial state 0.
        setSeekBarDrawables(progressResId, thumbResId);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d(tag, "onProgressChanged: progress=" + progress + ",fromUser=" + fromUser);
                // Gate for the first event of a gesture: a tap that lands beyond 10, for example
                // at progress 60, refuses the slide, while a start at 0 to 10 begins the drag from
                // 0.
                if (touching) {
                    touching = false;
                    if (progress > 10) {
                        canSlide = false;
                    } else {
                        canSlide = true;
                        pictureView.startDrag(0);
                    }
                }
                // Progress 0 restores the idle drawables, and any other value switches to the
                // moving set only once rather than on every event.
                if (progress == 0) {
                    setState(0);
                } else if (state != 1) {
                    setState(1);
                }

                if (canSlide) {
                    pictureView.dragTo(progress);
                } else {
                    // Snapping back to 0 fires another change event with progress 0, which resets
                    // the state to 0.
                    seekBar.setProgress(0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Sliding stays blocked until the first progress event decides where the touch
                // began.
                touching = true;
                canSlide = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // endDrag is only sent when this gesture actually started a drag.
                if (canSlide) {
                    pictureView.endDrag();
                }

            }
        });
    }

    /**
     * Example: with the defaults, pictureHeight 0 is below the 50dp block size, so the picture
     * keeps its layout height.
     */
    private void applyViewHeights() {
        if (pictureHeight >= blockSize) {
            ViewGroup.LayoutParams lp = pictureView.getLayoutParams();
            lp.height = pictureHeight;
            pictureView.setLayoutParams(lp);
        }
        if (seekBarHeight > 0) {
            ViewGroup.LayoutParams lp = seekBar.getLayoutParams();
            lp.height = seekBarHeight;
            seekBar.setLayoutParams(lp);
        }
    }

    public int getMaxFailedCount() {
        return maxFailCount;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Subclasses may return another layout, but it must contain views with the ids vertifyView and
     * seekbar of the same types, because initViews looks them up.
     */
    protected int getLayoutResId() {
        return R.layout.view_captcap_layout;
    }

    public CaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CaptchaView);
        imageResId = ta.getResourceId(R.styleable.CaptchaView_src, R.drawable.icon_captcha_cat);
        progressResId = ta.getResourceId(R.styleable.CaptchaView_progressDrawable, R.drawable.po_seekbar);
        thumbResId = ta.getResourceId(R.styleable.CaptchaView_thumbDrawable, R.drawable.thumb);

        progressAccessResId = ta.getResourceId(R.styleable.CaptchaView_progressDrawable_Access, progressResId);
        thumbAccessResId = ta.getResourceId(R.styleable.CaptchaView_thumbDrawable_Access, thumbResId);
        progressMovingResId = ta.getResourceId(R.styleable.CaptchaView_progressDrawable_Moving, progressResId);
        thumbMovingResId = ta.getResourceId(R.styleable.CaptchaView_thumbDrawable_Moving, thumbResId);

        // Defaults are slider mode, 3 allowed failures, a 50dp block and no fixed bar height.
        mode = ta.getInteger(R.styleable.CaptchaView_mode, 1);
        maxFailCount = ta.getInteger(R.styleable.CaptchaView_max_fail_count, 3);
        seekBarHeight = ta.getDimensionPixelSize(R.styleable.CaptchaView_seekBar_Height, 0);
        blockSize = ta.getDimensionPixelSize(R.styleable.CaptchaView_blockSize, DensityUtils.dp2px(getContext(), 50F));
        pictureHeight = ta.getDimensionPixelSize(R.styleable.CaptchaView_pictureHeight, DensityUtils.dp2px(getContext(), 0F));
        // The TypedArray is recycled before initViews because every value has already been copied
        // into fields.
        ta.recycle();

        initViews();
    }


    /**
     * 重置验证码
     *
     * @param resetFailedCount 是否重置错误次数，如更换了验证码图片，设为true，重新输入，设为false
     */
    public void resetCaptcha(boolean resetFailedCount) {
        // The picture is reset first; the fail count is cleared only when the caller asks for it.
        pictureView.reset();
        if (resetFailedCount) {
            failCount = 0;
        }
        // Only the input of the current mode is re-enabled; in slider mode the bar also returns to
        // zero.
        if (mode == 1) {
            seekBar.setEnabled(true);
            seekBar.setProgress(0);
            seekBar.setThumbOffset(0);
        } else {
            pictureView.setTouchEnabled(true);
        }
    }


    /**
     * 设置seekBar的进度条和图钉的图片
     */
    public void setSeekBarDrawables(int progressDrawableId, int thumbDrawableId) {
        // Replaces both drawables at once and zeroes the thumb offset; setState later swaps these
        // same two drawables by state.
        seekBar.setProgressDrawable(getResources().getDrawable(progressDrawableId));
        seekBar.setThumb(getResources().getDrawable(thumbDrawableId));
        seekBar.setThumbOffset(0);
    }


    /**
     * 设置seekBar上文字的大小和颜色
     */
    public void setSeekBarText(float textSize, int textColor) {
        seekBar.setTextStyle(textSize, textColor);
    }

    /**
     * 设置当前状态，0 自由拖动，1 正在拖动，2拖动完成
     *
     * @param state 0 自由拖动，1 正在拖动，2拖动完成
     */
    public void setState(int state) {
        // The value is always stored, but values outside 0 to 2 leave the drawables unchanged.
        this.state = state;
        switch (state) {
            case 0:
                seekBar.setProgressDrawable(getResources().getDrawable(progressResId));
                seekBar.setThumb(getResources().getDrawable(thumbResId));
                break;
            case 1:
                seekBar.setProgressDrawable(getResources().getDrawable(progressMovingResId));
                seekBar.setThumb(getResources().getDrawable(thumbMovingResId));
                break;
            case 2:
                seekBar.setProgressDrawable(getResources().getDrawable(progressAccessResId));
                seekBar.setThumb(getResources().getDrawable(thumbAccessResId));
                break;
        }
    }

    /**
     * 设置验证码图片
     */
    public void setBitmap(Bitmap bitmap) {
        pictureView.setImageBitmap(bitmap);
        // A new image restarts the puzzle but keeps the fail count.
        resetCaptcha(false);
    }

    /**
     * 设置验证码图片回调监听
     */
    public void setCaptchaListener(CaptchaListener listener) {
        this.captchaListener = listener;
    }

    /**
     * 自定义拼图核心策略
     */
    public void setCaptchaStrategy(CaptchaStrategy strategy) {
        // A null strategy is ignored, and the picture keeps its current one.
        if (strategy != null) {
            pictureView.setCaptchaStrategy(strategy);
        }
    }

    /**
     * 设置显示在拼图的图片
     */
    public void setImageResource(int resId) {
        pictureView.setImageResource(resId);
        resetCaptcha(false);
    }

    /**
     * 设置显示在拼图的图片
     */
    public void setImageURI(String uri) {
        pictureView.setImageURI(uri);
        resetCaptcha(false);
    }

    /**
     * 设置最大允许的错误次数，达到次数后会回调onMaxFailed()方法
     */
    public void setMaxFailedCount(int maxCount) {
        // failCount is not adjusted here; if it already exceeds the new limit, the next failure
        // caps it and reports onMaxFailed.
        this.maxFailCount = maxCount;
    }

    /**
     * 设置拼图模式
     *
     * @param mode 1 滑块模式，2 点击模式
     */
    public void setMode(int mode) {
        this.mode = mode;
        pictureView.setMode(mode);
        // Only 2 selects tap mode; any other value shows and enables the slider.
        if (this.mode == 2) {
            seekBar.setVisibility(View.GONE);
            pictureView.setTouchEnabled(true);
        } else {
            seekBar.setVisibility(View.VISIBLE);
            seekBar.setEnabled(true);
        }
    }

    /**
     * 设置正方形拼块的边长
     *
     * @param radius 边长，单位像素，pix
     */
    public void setmBlockSize(int radius) {
        // The value is passed to the picture unchanged as the side length of the square block, in
        // pixels.
        pictureView.setBlockSize(radius);
    }


    /**
     * Receives the outcome of the puzzle's verify callback on behalf of CaptchaView.
     */
    public interface CaptchaListener {
        /**
         * 回调验证成功的操作
         *
         * @param time 当前总共用时
         */
        void onSuccess(long time);

        /**
         * 回调错误的操作
         *
         * @param failCount 当前已错误次数
         */
        void onFailed(int failCount);

        /**
         * 回调达到最大错误次数时的操作
         */
        void onMaxFailed();
    }
}
