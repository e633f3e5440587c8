/*
 * Reads size, rounding, border, padding and badge attributes once during construction, inflates
 * view_head, and sizes and rounds the avatar and corner badge from them. Callers then drive two
 * overlays. The status icon is chosen by couple status or level in updateBadge, updateBadgeState
 * and setLevelIcon. The badge is toggled by hideBadge. While the icon shows, the padding attribute
 * is applied around the avatar; updateBadgeState and setLevelIcon reset it to zero when the icon
 * is hidden.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.utils.LiveResourceUtils;
import com.galreren.live.R;

public class UserHeadView extends ConstraintLayout {

    QiniuDraweeView avatarView;
    ImageView iconView;
    ImageView badgeView;
    int avatarSize;
    int padding;
    int badgeMargin;

    public UserHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public UserHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * This one calls initAttrs with no attribute set, so the default attribute values apply.
     */
    public UserHeadView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    private void initAttrs(Context context, AttributeSet attrs) {

        // Defaults when an attribute is absent: circle on, no border, a 60dp avatar, no padding,
        // no badge margin and an 11dp badge.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserHeadView, 0, 0);

        boolean isRound = a.getBoolean(R.styleable.UserHeadView_uhv_rounded, true);

        int borderColor = a.getColor(R.styleable.UserHeadView_uhv_border_color, 0);
        int borderWidth = a.getDimensionPixelSize(R.styleable.UserHeadView_uhv_border_width, 0);
        // getDimensionPixelOffset truncates to whole pixels, whereas getDimensionPixelSize rounds.
        avatarSize = a.getDimensionPixelOffset(R.styleable.UserHeadView_uhv_head_height, DensityUtils.dp2px(getContext(), 60));

        padding = a.getDimensionPixelSize(R.styleable.UserHeadView_uhv_padding, 0);

        badgeMargin = a.getDimensionPixelSize(R.styleable.UserHeadView_uhv_icon_margin, 0);
        int badgHeight = a.getDimensionPixelSize(R.styleable.UserHeadView_uhv_icon_height, DensityUtils.dp2px(getContext(), 11));
        // Recycled before inflation; every value needed later has already been copied into fields
        // or locals.
        a.recycle();

        LayoutInflater.from(getContext()).inflate(R.layout.view_head, this, true);

        avatarView = findViewById(R.id.avatar);
        iconView = findViewById(R.id.status_icon);
        badgeView = findViewById(R.id.badge);
        // The badge starts hidden; hideBadge(false) shows it.
        badgeView.setVisibility(View.GONE);

        // The avatar's layout params are edited in place, making it a square of avatarSize pixels.
        avatarView.getLayoutParams().width = avatarSize;
        avatarView.getLayoutParams().height = avatarSize;
        LayoutParams params = (LayoutParams) badgeView.getLayoutParams();
        // Sets both the right and bottom margins of the badge to badgeMargin.
        params.rightMargin = params.bottomMargin = badgeMargin;

        badgeView.setLayoutParams(params);


        // With a zero corner radius, rounding comes only from the circle flag. With uhv_rounded
        // false, the avatar keeps square corners and the configured border.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0);
        roundingParams.setRoundAsCircle(isRound);
        roundingParams.setBorderWidth(borderWidth);
        roundingParams.setBorderColor(borderColor);
        avatarView.setRoundedRadius(roundingParams);

        ViewGroup.LayoutParams layoutParams = badgeView.getLayoutParams();
        // The badge is square, using the icon-height attribute for both sides.
        layoutParams.width = badgHeight;
        layoutParams.height = badgHeight;
        badgeView.setLayoutParams(layoutParams);


    }

    public void hideBadge(boolean hide) {
        badgeView.setVisibility(hide ? GONE : VISIBLE);
    }


    public void updateBadge(String levelNum, String coupleStatus) {
        // Only couple status "3" selects the couple image, and it wins over the level. Example:
        // coupleStatus "1" with levelNum "2" shows the status icon for level 2, while both set to
        // "-1" hides the icon.
        if (!TextUtils.isEmpty(coupleStatus) && !coupleStatus.equals("-1") && coupleStatus.equals("3")) {
            iconView.setImageResource(R.drawable.img_live_gif_couple_3);
            iconView.setVisibility(VISIBLE);
        } else if (!TextUtils.isEmpty(levelNum) && !levelNum.equals("-1")) {
            // levelNum must be an integer string here; otherwise Integer.parseInt throws
            // NumberFormatException.
            iconView.setImageResource(LiveResourceUtils.getStatusIcon(Integer.parseInt(levelNum)));
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }

        // Unlike updateBadgeState, this applies the padding even when the icon is hidden.
        avatarView.setPadding(padding, padding, padding, padding);

    }

    public void updateBadgeState(String levelNum, String coupleStatus) {
        if (!TextUtils.isEmpty(coupleStatus) && !coupleStatus.equals("-1") && coupleStatus.equals("3")) {
            iconView.setImageResource(R.drawable.img_live_gif_couple_3);
            iconView.setVisibility(VISIBLE);
            avatarView.setPadding(padding, padding, padding, padding);
        } else if (!TextUtils.isEmpty(levelNum) && !levelNum.equals("-1")) {
            iconView.setImageResource(LiveResourceUtils.getStatusIcon(Integer.parseInt(levelNum)));
            iconView.setVisibility(VISIBLE);
            avatarView.setPadding(padding, padding, padding, padding);
        } else {
            iconView.setVisibility(GONE);
            avatarView.setPadding(0, 0, 0, 0);
        }

    }

    public void setLevelIcon(int level, boolean showLevelIcon) {
        if (!showLevelIcon) {
            iconView.setVisibility(GONE);
            avatarView.setPadding(0, 0, 0, 0);
        } else {
            // Only levels 0, 1 and 2 get an icon. Level 5, for example, hides it and clears the
            // padding, just as showLevelIcon false does.
            if (level == 0 || level == 1 || level == 2) {
                iconView.setImageResource(LiveResourceUtils.getStatusIcon(level));
                iconView.setVisibility(VISIBLE);
                avatarView.setPadding(padding, padding, padding, padding);
            } else {
                iconView.setVisibility(GONE);
                avatarView.setPadding(0, 0, 0, 0);
            }
        }
    }

    public void setUserImageUrl(String url) {
        avatarView.setUserImageUrl(url);
    }

}
