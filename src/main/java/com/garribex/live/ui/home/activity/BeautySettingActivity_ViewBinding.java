/*
 * Connects the beauty settings screen to its layout: it looks up the preview view into the
 * activity's field and attaches debounced click listeners to three buttons that call the
 * activity's face-beauty, switch-camera and complete handlers. The button views are kept so unbind
 * can detach those listeners and drop every reference, and unbind may run only once.
 */
package com.garribex.live.ui.home.activity;

import com.galreren.live.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class BeautySettingActivity_ViewBinding implements Unbinder {
    private BeautySettingActivity target;

    private View faceCompleteView;

    private View faceBeautyView;

    private View faceVideoView;

    public BeautySettingActivity_ViewBinding(final BeautySettingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field or method when the id is
        // missing from the layout, so a layout change that drops one of these views breaks here.
        target.liveCameraView = Utils.findRequiredViewAsType(source, R.id.video_stream_pre_view, "field 'liveCameraView'", TXCloudVideoView.class);
        view = Utils.findRequiredView(source, R.id.beauty_setting_face_beauty, "method 'onClickFaceBeauty'");
        faceBeautyView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFaceBeauty();
            }
        });
        view = Utils.findRequiredView(source, R.id.beauty_setting_switch_camera, "method 'onClickFaceVideo'");
        faceVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFaceVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.beauty_setting_complete, "method 'onClickFaceComplete'");
        faceCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFaceComplete();
            }
        });
    }

    @Override
    public void unbind() {
        BeautySettingActivity target = this.target;
        // target is nulled right after this check, so any second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveCameraView = null;

        // Listeners are removed before the views are dropped so the buttons no longer hold
        // references back to the activity.
        faceBeautyView.setOnClickListener(null);
        faceBeautyView = null;
        faceVideoView.setOnClickListener(null);
        faceVideoView = null;
        faceCompleteView.setOnClickListener(null);
        faceCompleteView = null;
    }
}
