/*
 * Looks up PkInviteDialog's four annotated views by id, failing with a message that names the
 * field if one is missing, and clears them again in unbind. The dialog wires its buttons itself in
 * initViews, so no listeners are attached here. The target is set to null on the first unbind,
 * which makes a second call throw.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

public class PkInviteDialog_ViewBinding implements Unbinder {
    private PkInviteDialog target;

    public PkInviteDialog_ViewBinding(PkInviteDialog target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", QiniuDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSegment = Utils.findRequiredViewAsType(source, R.id.tv_segment, "field 'tvSegment'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        PkInviteDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.ivHead = null;
            target.tvName = null;
            target.tvSegment = null;
            target.content = null;
        }
    }
}
