/*
 * Shows one seat in a versus lineup: a background, an avatar and an index label, styled by side
 * and by state. update is the public way to change all three, and it runs them in a fixed order.
 * setState reads isMe and setIndex reads state, so both must already hold the new values.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galreren.live.R;

public class PkSeatView extends ConstraintLayout {

    private View seatBackground;
    private QiniuDraweeView avatarView;
    private TextView indexText;

    boolean isMe = true;
    int state = 2;

    public PkSeatView(Context context) {
        super(context);
        initView();
    }

    public PkSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PkSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_live_view_pk_empty_seat, this);
        seatBackground = findViewById(R.id.seatBackground);
        avatarView = findViewById(R.id.avatarView);
        indexText = findViewById(R.id.indexText);
    }

    private void setIndex(int index) {
        // Index 1 in state 1 is labelled "mvp" and forced visible. Any other case shows the number
        // and leaves the label's visibility as setIndexVisible or the layout left it.
        if (index == 1 && state == 1) {
            indexText.setText("mvp");
            indexText.setVisibility(VISIBLE);
        } else {
            indexText.setText(String.valueOf(index));
        }
    }

    private void setIsMe(boolean isMe) {
        this.isMe = isMe;
    }

    private void setState(int state) {
        this.state = state;
        // States -1, 1 and 2 share the side-coloured look chosen by isMe. State 0 uses the grey
        // empty look whatever isMe is. Any other value changes no drawables but is still stored in
        // state.
        switch (state) {
            case -1:
            case 1:
            case 2:
                avatarView.setActualImageResource(isMe ? R.drawable.pk_male_empty : R.drawable.pk_fm_empty);
                indexText.setBackgroundResource(isMe ? R.drawable.pk_male_index_bg : R.drawable.pk_fm_index_bg);
                seatBackground.setBackgroundResource(isMe ? R.drawable.shape_big_m : R.drawable.shape_big_fm);
                break;

            case 0:
                seatBackground.setBackgroundResource(R.drawable.shape_empty);
                indexText.setBackgroundResource(R.drawable.pk_grey_index_bg);
                avatarView.setActualImageResource(R.drawable.pk_3_com_soho_otlisdk_public_default_avatar);
                break;

        }
    }

    public void update(boolean isMe, int state, int index) {
        setIsMe(isMe);
        setState(state);
        setIndex(index);
    }

    public void setIndexVisible(boolean visible) {
        if (visible) {
            indexText.setVisibility(VISIBLE);
        } else {
            indexText.setVisibility(GONE);
        }
    }

    /**
     * Exposes the avatar so callers can load images through any QiniuDraweeView setter, not only
     * setAvatar.
     */
    public QiniuDraweeView getAvatarView() {
        return avatarView;
    }

    public void setAvatar(String avatarUrl) {
        avatarView.setUserImageUrl(avatarUrl);
    }
}
