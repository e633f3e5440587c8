/*
 * Generated binder that fills the seven VideoToolbar fields from its inflated layout and nulls
 * them in unbind. findRequiredViewAsType throws if an id is missing or the view has another type,
 * including the avatar view for iv_head.
 */
package com.garribex.live.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galreren.live.R;

public class VideoToolbar_ViewBinding implements Unbinder {
    private VideoToolbar target;

    public VideoToolbar_ViewBinding(VideoToolbar target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", QiniuDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoToolbar target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the toolbar fields are null, so setClickListener called later would throw
        // NullPointerException.
        target.ivBack = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.ivMore = null;
        target.ivLike = null;
        target.ivAttention = null;
    }
}
