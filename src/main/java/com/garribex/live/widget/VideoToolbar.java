/*
 * Toolbar for a video page that inflates its own layout, binds seven child views with ButterKnife
 * and lets one listener handle clicks on all of them. It has only the XML constructor, so it is
 * built from layouts.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galreren.live.R;

public class VideoToolbar extends Toolbar {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    QiniuDraweeView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;


    public VideoToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_video_toolbar, this);
        ButterKnife.bind(this);
        // Clears the toolbar's default start and end content insets so the inflated layout is not
        // indented.
        setContentInsetsAbsolute(0, 0);
    }


    /**
     * Every click goes to this one listener, which receives the clicked view and can tell the
     * views apart by id.
     */
    public void setClickListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
        ivHead.setOnClickListener(listener);
        tvName.setOnClickListener(listener);
        tvTime.setOnClickListener(listener);
        ivAttention.setOnClickListener(listener);
        ivLike.setOnClickListener(listener);
        ivMore.setOnClickListener(listener);

    }
}
