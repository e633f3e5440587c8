/*
 * Connects HomepageInfoFragment to its layout: the constructor looks up each required view by id
 * in source, stores it in the matching fragment field, and attaches click listeners that call the
 * fragment's handlers. Five clickable views are kept in fields so that unbind can later remove
 * their listeners. unbind clears the fragment's view fields and those listeners, and may run only
 * once per binding.
 */
package com.garribex.live.ui.community.fragment;

import com.galreren.live.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.PlayAudioView;
import com.garribex.live.widget.QiniuDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomepageInfoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills. unbind nulls it, and that null is how a second
     * unbind call is detected.
     */
    private HomepageInfoFragment target;

    /**
     * Views that carry click listeners, kept only so unbind can detach them.
     */
    private View voiceAddView;
    private View signinView;
    private View moreMedalView;
    private View hobbyView;
    private View secondHobbyView;

    /**
     * Each lookup throws if the id is missing from source, and its message names the field or
     * method description given here.
     */
    public HomepageInfoFragment_ViewBinding(final HomepageInfoFragment target, View source) {
        this.target = target;

        target.mLayoutSignRoot = Utils.findRequiredViewAsType(source, R.id.layout_sign_root, "field 'mLayoutSignRoot'", ConstraintLayout.class);
        target.mLayoutVoiceRoot = Utils.findRequiredViewAsType(source, R.id.layout_voice_root, "field 'mLayoutVoiceRoot'", FrameLayout.class);
        // layout_voice_add is both a bound field and a click target, so it is looked up once, cast
        // to LinearLayout, and then given the listener.
        View voiceAdd = Utils.findRequiredView(source, R.id.layout_voice_add, "field 'mLayoutVoiceAdd' and method 'onClickSignin'");
        target.mLayoutVoiceAdd = Utils.castView(voiceAdd, R.id.layout_voice_add, "field 'mLayoutVoiceAdd'", LinearLayout.class);
        voiceAddView = voiceAdd;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
        // fragment's handler.
        voiceAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSignin();
            }
        });
        target.mLayoutVoicePlay = Utils.findRequiredViewAsType(source, R.id.layout_voice_play, "field 'mLayoutVoicePlay'", PlayAudioView.class);
        target.mLayoutEmptySign = Utils.findRequiredView(source, R.id.layout_empty_sign, "field 'mLayoutEmptySign'");
        target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
        target.tvSignInfo = Utils.findRequiredViewAsType(source, R.id.tv_sign_info, "field 'tvSignInfo'", TextView.class);
        target.tvAchievementTitle = Utils.findRequiredViewAsType(source, R.id.tv_achievement_title, "field 'tvAchievementTitle'", TextView.class);
        target.mLayoutMedal = Utils.findRequiredView(source, R.id.layout_medal, "field 'mLayoutMedal'");
        target.mLayoutRealLove = Utils.findRequiredView(source, R.id.layout_real_love, "field 'mLayoutRealLove'");
        target.mLayoutGuard = Utils.findRequiredView(source, R.id.layout_guard, "field 'mLayoutGuard'");
        target.tvMedalNum = Utils.findRequiredViewAsType(source, R.id.tv_medal_num, "field 'tvMedalNum'", TextView.class);
        target.tvRealLoveNum = Utils.findRequiredViewAsType(source, R.id.tv_real_love_num, "field 'tvRealLoveNum'", TextView.class);
        target.tvGuardNum = Utils.findRequiredViewAsType(source, R.id.tv_guard_num, "field 'tvGuardNum'", TextView.class);
        target.ivMedalImage1 = Utils.findRequiredViewAsType(source, R.id.iv_medal_image1, "field 'ivMedalImage1'", QiniuDraweeView.class);
        target.ivMedalImage2 = Utils.findRequiredViewAsType(source, R.id.iv_medal_image2, "field 'ivMedalImage2'", QiniuDraweeView.class);
        target.ivMedalImage3 = Utils.findRequiredViewAsType(source, R.id.iv_medal_image3, "field 'ivMedalImage3'", QiniuDraweeView.class);
        target.ivRealLoveImage1 = Utils.findRequiredViewAsType(source, R.id.iv_real_love_image1, "field 'ivRealLoveImage1'", QiniuDraweeView.class);
        target.ivRealLoveImage2 = Utils.findRequiredViewAsType(source, R.id.iv_real_love_image2, "field 'ivRealLoveImage2'", QiniuDraweeView.class);
        target.ivRealLoveImage3 = Utils.findRequiredViewAsType(source, R.id.iv_real_love_image3, "field 'ivRealLoveImage3'", QiniuDraweeView.class);
        target.ivGuardImage1 = Utils.findRequiredViewAsType(source, R.id.iv_guard_image1, "field 'ivGuardImage1'", QiniuDraweeView.class);
        target.ivGuardImage2 = Utils.findRequiredViewAsType(source, R.id.iv_guard_image2, "field 'ivGuardImage2'", QiniuDraweeView.class);
        target.ivGuardImage3 = Utils.findRequiredViewAsType(source, R.id.iv_guard_image3, "field 'ivGuardImage3'", QiniuDraweeView.class);
        target.mLayoutBaseInfo = Utils.findRequiredView(source, R.id.layout_base_info, "field 'mLayoutBaseInfo'");
        target.mLayoutEmptyBaseInfo = Utils.findRequiredView(source, R.id.layout_empty_base_info, "field 'mLayoutEmptyBaseInfo'");
        target.mFlowLayoutBaseInfo = Utils.findRequiredViewAsType(source, R.id.mFlowLayoutBaseInfo, "field 'mFlowLayoutBaseInfo'", TagFlowLayout.class);
        target.mLayoutEmptyHobby = Utils.findRequiredView(source, R.id.layout_empty_hobby, "field 'mLayoutEmptyHobby'");
        target.mFlowLayoutHobby = Utils.findRequiredViewAsType(source, R.id.mFlowLayoutHobby, "field 'mFlowLayoutHobby'", TagFlowLayout.class);
        // btn_add_sign has no field in the fragment; it is looked up only to attach the
        // onClickSignin listener.
        View signin = Utils.findRequiredView(source, R.id.btn_add_sign, "method 'onClickSignin'");
        signinView = signin;
        signin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSignin();
            }
        });
        View moreMedal = Utils.findRequiredView(source, R.id.iv_more_medal, "method 'moreMedal'");
        moreMedalView = moreMedal;
        moreMedal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moreMedal();
            }
        });
        // btn_add_base_info and btn_add_hobby are separate views that both call onClickHobby.
        View hobby = Utils.findRequiredView(source, R.id.btn_add_base_info, "method 'onClickHobby'");
        hobbyView = hobby;
        hobby.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHobby();
            }
        });
        View secondHobby = Utils.findRequiredView(source, R.id.btn_add_hobby, "method 'onClickHobby'");
        secondHobbyView = secondHobby;
        secondHobby.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHobby();
            }
        });
    }

    @Override
    public void unbind() {
        HomepageInfoFragment target = this.target;
        // A second call throws, because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its fragment reference before clearing fields, so a failure later in
        // unbind still leaves it marked as cleared.
        this.target = null;

        // Nulling each field stops the fragment from holding views after they are torn down.
        target.mLayoutSignRoot = null;
        target.mLayoutVoiceRoot = null;
        target.mLayoutVoiceAdd = null;
        target.mLayoutVoicePlay = null;
        target.mLayoutEmptySign = null;
        target.tvSignTitle = null;
        target.tvSignInfo = null;
        target.tvAchievementTitle = null;
        target.mLayoutMedal = null;
        target.mLayoutRealLove = null;
        target.mLayoutGuard = null;
        target.tvMedalNum = null;
        target.tvRealLoveNum = null;
        target.tvGuardNum = null;
        target.ivMedalImage1 = null;
        target.ivMedalImage2 = null;
        target.ivMedalImage3 = null;
        target.ivRealLoveImage1 = null;
        target.ivRealLoveImage2 = null;
        target.ivRealLoveImage3 = null;
        target.ivGuardImage1 = null;
        target.ivGuardImage2 = null;
        target.ivGuardImage3 = null;
        target.mLayoutBaseInfo = null;
        target.mLayoutEmptyBaseInfo = null;
        target.mFlowLayoutBaseInfo = null;
        target.mLayoutEmptyHobby = null;
        target.mFlowLayoutHobby = null;

        // The anonymous listeners capture target, so detaching them keeps the views from referring
        // back to the fragment.
        voiceAddView.setOnClickListener(null);
        voiceAddView = null;
        signinView.setOnClickListener(null);
        signinView = null;
        moreMedalView.setOnClickListener(null);
        moreMedalView = null;
        hobbyView.setOnClickListener(null);
        hobbyView = null;
        secondHobbyView.setOnClickListener(null);
        secondHobbyView = null;
    }
}
