/*
 * Binds LiveEndFrg's view fields and click handlers to views in the inflated layout, and releases
 * them again. The constructor looks up each required view, casts it, stores it into the fragment's
 * fields, and hooks the back and follow/open views to the fragment's methods. unbind reverses all
 * of this and may run only once.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

/**
 * Keeps the target fragment and the two clickable views, so unbind can detach their listeners.
 */
public class LiveEndFrg_ViewBinding implements Unbinder {
    private LiveEndFrg target;

    /**
     * Held only so unbind can clear its click listener.
     */
    private View backView;
    private View followOrOpenView;

    /**
     * findRequiredView fails if a view id is absent from source, so the layout must contain every
     * listed id.
     */
    public LiveEndFrg_ViewBinding(final LiveEndFrg target, View source) {
        this.target = target;

        View view;
        target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
        target.tvAudienceNum = Utils.findRequiredViewAsType(source, R.id.tv_audience_num, "field 'tvAudienceNum'", TextView.class);
        target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
        target.tvCharmNum = Utils.findRequiredViewAsType(source, R.id.tv_charm_num, "field 'tvCharmNum'", TextView.class);
        // The back view is both a field and a click target. It is fetched once, then cast, stored
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClickBack'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        backView = view;
        // DebouncingOnClickListener forwards to onClickBack, letting only one click through per
        // short window so rapid taps don't finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
        target.tvEndTxt = Utils.findRequiredViewAsType(source, R.id.tv_end_txt, "field 'tvEndTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_follow_or_open, "field 'tvFollowOrOpenLive' and method 'onClickFollowOrOpen'");
        target.tvFollowOrOpenLive = Utils.castView(view, R.id.tv_follow_or_open, "field 'tvFollowOrOpenLive'", TextView.class);
        followOrOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFollowOrOpen(v);
            }
        });
        target.ivHostIcon = Utils.findRequiredViewAsType(source, R.id.iv_host_icon, "field 'ivHostIcon'", QiniuDraweeView.class);
        target.ivHostBlurIcon = Utils.findRequiredViewAsType(source, R.id.iv_host_blur_icon, "field 'ivHostBlurIcon'", QiniuDraweeView.class);
    }

    @Override
    public void unbind() {
        LiveEndFrg target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHostName = null;
        target.tvAudienceNum = null;
        target.tvPlayTime = null;
        target.tvCharmNum = null;
        target.tvBack = null;
        target.tvEndTxt = null;
        target.tvFollowOrOpenLive = null;
        target.ivHostIcon = null;
        target.ivHostBlurIcon = null;

        // Listeners are removed before the references are dropped, so a late click can't call into
        // an unbound fragment.
        backView.setOnClickListener(null);
        backView = null;
        followOrOpenView.setOnClickListener(null);
        followOrOpenView = null;
    }
}
