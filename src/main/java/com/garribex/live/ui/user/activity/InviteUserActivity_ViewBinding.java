/*
 * Looks up InviteUserActivity's four view fields by id in a root view; no click handlers are
 * bound. unbind nulls the fields and may run only once.
 */
package com.garribex.live.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

public class InviteUserActivity_ViewBinding implements Unbinder {
    private InviteUserActivity target;

    public InviteUserActivity_ViewBinding(InviteUserActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; relativeLayout is
        // bound to the id linearLayout.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", QiniuDraweeView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", QiniuDraweeView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'ivQrcode'", ImageView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InviteUserActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBg = null;
        target.ivHead = null;
        target.ivQrcode = null;
        target.relativeLayout = null;
    }
}
