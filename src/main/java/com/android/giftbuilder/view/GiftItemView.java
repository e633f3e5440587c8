/*
 * Binds one gift event to a list item's views and runs its entrance. The constructor finds the
 * child views and builds a GiftSlideController that shares this view and the caller's listener.
 * showGift fills in the combo, nickname, gift text, gift image and avatar, and colours the combo
 * by wealth level. It then either slides a hidden item in or, when the item is shown and not
 * entering, cancels a queued stop and shows the gift again. Both paths can add a heart particle
 * burst for one gift id.
 */
package com.android.giftbuilder.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.giftbuilder.R;
import com.android.giftbuilder.animation.GiftSlideController;
import com.android.giftbuilder.common.NumericStrings;
import com.android.giftbuilder.entity.EventMsgGift;
import com.android.giftbuilder.entity.LiveGiftInfo;
import com.garribex.lib.base.widget.BaseDraweeView;
import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.ScaleModifier;

/**
 * 礼物单项视图（负责展示与动画效果）
 */

public class GiftItemView implements View.OnClickListener {
    public String accountUuid;
    public View itemView;//ViewHolder的外置引用
    public int viewType;//ViewHolder的类型
    public GiftSlideController animationController;//ItemView的动画控制器
    ParticleSystem particleSystem;
    public RelativeLayout contentLayout;

    public TextView comboText;//礼物列表item的礼物连击数文本
    public TextView nickNameText;//礼物列表item的送礼人昵称文本
    public TextView giftNameText;//礼物列表item的送礼人发出哪种礼物的文本
    public BaseDraweeView giftImage;//礼物的gif图
    public BaseDraweeView avatarImage;//发出礼物的个人头像
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view, so stopTask
     * runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Kept as one field instance because removeCallbacks matches by identity, so only this exact
     * Runnable can be cancelled.
     */
    private Runnable stopTask = new Runnable() {
        @Override
        public void run() {
            onAnimationEnd();
        }
    };

    /**
     * Removing the queued stop first keeps a new combo on a visible item from being faded out
     * right after it is shown again.
     */
    private void cancelPendingStop() {
        handler.removeCallbacks(stopTask);
        animationController.showGift();
    }


    /**
     * Every id must exist under root, since avatarImage is dereferenced at once. The controller is
     * created last, after all view fields are set.
     */
    public GiftItemView(View root, int viewType, GiftItemListener listener) {
        itemView = root;
        this.viewType = viewType;
        contentLayout = root.findViewById(R.id.rel_gift_content);
        comboText = root.findViewById(R.id.tvCombo);
        nickNameText = root.findViewById(R.id.tvNickName);//送礼用户昵称
        giftNameText = root.findViewById(R.id.tvGiftName);//礼物名字
        giftImage = root.findViewById(R.id.imgGift);
        avatarImage = root.findViewById(R.id.imgAvatar);//送礼用户头像
        avatarImage.setOnClickListener(this);
        animationController = new GiftSlideController(this, listener);
    }

    private void onAnimationEnd() {
        animationController.fadeOut();
        particleSystem.stopEmitting();
    }


    //判断当前View是显示还是隐藏（所有item是否在初始界面）
    private boolean isVisible() {
        // Only INVISIBLE counts as hidden, so a GONE item is treated as visible and will not slide
        // in.
        return !(itemView.getVisibility() == View.INVISIBLE);
    }

    //判断当前items中是否有进行中的滑动效果
    private boolean isAnimating() {
        return animationController.isEntering();
    }

    private void slideIn(boolean isVip) {
        animationController.slideIn(isVip);
    }

    private void playHeartEffect() {
        // The item view's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) itemView.getContext();
        // Leonids arguments: at most 20 live particles, each living 3000 ms.
        ParticleSystem hearts = new ParticleSystem(activity, 20, R.drawable.ic_live_gift_heart, 3000);

        // Horizontal speed lies between -0.1 and 0.1 and vertical between -0.1 and 0, so hearts
        // drift up or sideways. They scale from 0 to 0.8 over the first 1500 ms and fade out over
        // the last 1000 ms.
        hearts
                .setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0f)
                .setAcceleration(0.000001f, 90)
                .setInitialRotationRange(-90, 90)
                .setRotationSpeed(80f)
                .setFadeOut(1000, new AccelerateInterpolator())
                .addModifier(new ScaleModifier(0f, 0.8f, 0, 1500));

        // Emits from the parent view at 20 particles per second, so the burst covers the whole
        // list rather than this item alone.
        hearts.emit((View) itemView.getParent(), 20);
    }

    private void playHeartIfMatch(String giftId) {
        // Only the id "34" plays hearts; a null giftId throws NullPointerException here.
        if (giftId.equals("34")) {
            playHeartEffect();
        }
    }


    public void showGift(EventMsgGift dataBean, LiveGiftInfo giftInfo, String lastGiftId) {
        accountUuid = dataBean.getAccountUuid();
        // The tag carries the sender id on the avatar view itself.
        avatarImage.setTag(accountUuid);
        comboText.setText("x" + dataBean.getCombo());//连击次数标签
        nickNameText.setText(dataBean.getNickName());//送礼的的用户昵称
        String title = giftInfo.getTitle();
        // The title is used when present, otherwise the introduction; combo 3 with title "Rose"
        // gives "送出3个Rose".
        giftNameText.setText(String.format("送出%s个%s", dataBean.getCombo(), TextUtils.isEmpty(title) ? giftInfo.getIntroduction() : title));
        // The image is reloaded only when lastGiftId is empty or differs from this event's gift. A
        // repeated combo of the same gift keeps the image already playing.
        if (TextUtils.isEmpty(lastGiftId) || !lastGiftId.equals(dataBean.getGiftId())) {
            giftImage.setAutoPlayAnimation(giftInfo.isGif());
            // The autoplay flag and the URL follow the same isGif value, so a static image is
            // never set to animate.
            String uri = giftInfo.isGif() ? giftInfo.getGifUrl() : giftInfo.getGift_url();
            giftImage.setImageFromUrl(uri);
        }
        //加载头像
        if (!TextUtils.isEmpty(dataBean.getAvatar())) {
            avatarImage.setImageFromUrl(dataBean.getAvatar());
        } else {
            avatarImage.setImageFromResource(R.drawable.ic_default_avatar_user);
        }
        //贵族连击数颜色变换逻辑
        boolean isVip = NumericStrings.isNonNegative(dataBean.getWealthLevel());
        if (isVip) {
            // Both branches use the same shadow radius 2 and offset (1, 1); only the colours
            // differ.
            comboText.setShadowLayer(2f, 1f, 1f, comboText.getResources().getColor(R.color.live_gift_num_shadow_vip));
            comboText.setTextColor(comboText.getResources().getColor(R.color.live_gift_num_vip));
        } else {
            comboText.setShadowLayer(2f, 1f, 1f, comboText.getResources().getColor(R.color.live_gift_num_shadow));
            comboText.setTextColor(Color.WHITE);
        }

        // Three outcomes: a hidden item slides in; a visible item that is still entering only gets
        // the new text; a visible item that has settled cancels its stop and is shown again.
        if (!isVisible()) {//如果当前Item页面处于不可见的状态
            slideIn(isVip);
            playHeartIfMatch(dataBean.getGiftId());
        } else {//如果当前Item页面处于可见的状态
            if (!isAnimating()) {
                cancelPendingStop();
                playHeartIfMatch(dataBean.getGiftId());
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
