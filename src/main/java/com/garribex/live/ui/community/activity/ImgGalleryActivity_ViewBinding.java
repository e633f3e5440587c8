/*
 * Connects an ImgGalleryActivity to its views. The constructor fills the pager and position label
 * fields and gives the download, back and share icons debounced listeners that call the matching
 * handlers. It keeps each icon so unbind can clear its listener.
 */
package com.garribex.live.ui.community.activity;

import com.galreren.live.R;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImgGalleryActivity_ViewBinding implements Unbinder {
    private ImgGalleryActivity target;
    /**
     * Holds the download icon for listener removal; the next two fields hold the back and share
     * icons.
     */
    private View view2131296698;
    private View view2131296697;
    private View view2131296701;

    /**
     * A missing id throws during construction. The listeners capture the target parameter, not the
     * field that unbind clears.
     */
    public ImgGalleryActivity_ViewBinding(final ImgGalleryActivity target, View source) {
        this.target = target;
        target.vpGallery = Utils.findRequiredViewAsType(source, R.id.community_img_gallery_vp, "field 'vpGallery'", ViewPager.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.community_img_gallery_position_tv, "field 'tvPosition'", TextView.class);
        // The icons are bound only to handlers, so the activity has no field for them.
        View view = Utils.findRequiredView(source, R.id.community_img_gallery_download_iv, "method 'onClickDownLoad'");
        this.view2131296698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDownLoad();
            }
        });
        view = Utils.findRequiredView(source, R.id.community_img_gallery_back_iv, "method 'onClickBack'");
        this.view2131296697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.community_img_gallery_share_iv, "method 'onClickShare'");
        this.view2131296701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShare();
            }
        });
    }

    /**
     * Works once: target is nulled first, so a second call throws. The icons then lose the
     * listeners that reference the activity.
     */
    @Override
    public void unbind() {
        ImgGalleryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.vpGallery = null;
            target.tvPosition = null;
            this.view2131296698.setOnClickListener(null);
            this.view2131296698 = null;
            this.view2131296697.setOnClickListener(null);
            this.view2131296697 = null;
            this.view2131296701.setOnClickListener(null);
            this.view2131296701 = null;
        }
    }
}
