/*
 * Plays a one-shot versus intro. Two side panels with avatar and name slide in from opposite
 * edges, three centre icons then appear one after another, and the whole view hides itself. showPk
 * fills the panels, makes them visible and calls startAnimations, which starts both slides at once
 * and posts the icons at 1000, 1800 and 2400 ms. Only the third icon's animation has this view as
 * its listener. When it ends, hideAll runs 2400 ms later and sets every part GONE.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garribex.lib.utils.DensityUtils;
import com.galreren.live.R;

public class PkOpenAnimation extends RelativeLayout implements Animation.AnimationListener {


    RelativeLayout leftLayout;

    RelativeLayout rightLayout;

    QiniuDraweeView leftAvatar;
    QiniuDraweeView rightAvatar;
    TextView leftName;
    TextView rightName;


    RelativeLayout vsLayout;
    ImageView iconFirst;
    ImageView iconSecond;
    ImageView iconThird;

    Animation leftSlideIn;
    Animation rightSlideIn;

    Animation iconAnimFirst;
    Animation iconAnimSecond;
    Animation iconAnimThird;

    /**
     * Width given to each side panel: half the screen width plus 10 dp, so the two panels together
     * are 20 dp wider than the screen. For example, a 1080 px screen at density 3 gives 540 + 30 =
     * 570 px each.
     */
    int halfWidth;

    public PkOpenAnimation(Context context) {
        super(context);
        init(context);
    }

    public PkOpenAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PkOpenAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void hideAll() {
        leftLayout.setVisibility(GONE);
        rightLayout.setVisibility(GONE);
        vsLayout.setVisibility(GONE);
        iconFirst.setVisibility(GONE);
        iconSecond.setVisibility(GONE);
        iconThird.setVisibility(GONE);
        // The container is hidden as well, so showPk must set it VISIBLE again before anything
        // shows.
        this.setVisibility(GONE);
        clearAnimations();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_view_pk_open_animation, this, true);
        halfWidth = DensityUtils.getScreenWidth(getContext()) / 2 + DensityUtils.dp2px(getContext(), 10);

        {
            leftLayout = findViewById(R.id.leftLayout);
            rightLayout = findViewById(R.id.rightLayout);

            leftAvatar = findViewById(R.id.leftAvatar);
            rightAvatar = findViewById(R.id.rightAvatar);

            leftName = findViewById(R.id.leftName);
            rightName = findViewById(R.id.rightName);
        }

        {
            vsLayout = findViewById(R.id.vsLayout);
            iconFirst = findViewById(R.id.iconFirst);
            iconSecond = findViewById(R.id.iconSecond);
            iconThird = findViewById(R.id.iconThird);
        }

        {
            // The side layouts must carry RelativeLayout params in the inflated layout for this
            // cast to succeed.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
            params.width = halfWidth;
            leftLayout.setLayoutParams(params);
        }
        {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightLayout.getLayoutParams();
            params.width = halfWidth;
            rightLayout.setLayoutParams(params);
        }


        leftSlideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_left);
        rightSlideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_right);
        // Each icon loads its own Animation instance from the same resource. Because of this, the
        // listener attaches only to the third instance, and the first two never reach
        // onAnimationEnd here.
        iconAnimFirst = AnimationUtils.loadAnimation(context, R.anim.scale_in_and_dismiss_fade);
        iconAnimSecond = AnimationUtils.loadAnimation(context, R.anim.scale_in_and_dismiss_fade);
        iconAnimThird = AnimationUtils.loadAnimation(context, R.anim.scale_in_and_dismiss_fade);
        iconAnimThird.setAnimationListener(this);
    }

    public void clearAnimations() {
        leftLayout.clearAnimation();
        rightLayout.clearAnimation();

        iconFirst.clearAnimation();
        iconSecond.clearAnimation();
        iconThird.clearAnimation();
    }

    public void showPk(String leftAvatar, String leftName, String rightAvatar, String rightName) {
        setVisibility(VISIBLE);
        leftLayout.setVisibility(VISIBLE);
        rightLayout.setVisibility(VISIBLE);
        vsLayout.setVisibility(VISIBLE);

        this.leftAvatar.setUserImageUrl(leftAvatar);
        this.leftName.setText(leftName);

        this.rightAvatar.setUserImageUrl(rightAvatar);
        this.rightName.setText(rightName);

        startAnimations();
    }

    public void startAnimations() {
        leftLayout.startAnimation(leftSlideIn);
        rightLayout.startAnimation(rightSlideIn);

        // The icons are GONE after hideAll, and each delayed runnable makes its icon visible right
        // before animating it. All three delays are counted from this call, not from the previous
        // icon.
        iconFirst.postDelayed(new Runnable() {
            @Override
            public void run() {
                iconFirst.setVisibility(View.VISIBLE);
                iconFirst.startAnimation(iconAnimFirst);
            }
        }, 1000);

        iconSecond.postDelayed(new Runnable() {
            @Override
            public void run() {
                iconSecond.setVisibility(View.VISIBLE);
                iconSecond.startAnimation(iconAnimSecond);
            }
        }, 1800);

        iconThird.postDelayed(new Runnable() {
            @Override
            public void run() {
                iconThird.setVisibility(View.VISIBLE);
                iconThird.startAnimation(iconAnimThird);
            }
        }, 2400);

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Reached when the third icon's animation ends, which is 2400 ms after startAnimations
        // plus that animation's own duration. The intro then stays on screen for another 2400 ms
        // before hiding.
        iconThird.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideAll();
            }
        }, 2400);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
