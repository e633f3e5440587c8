/*
 * Wires a LiveRoomFrg to its inflated layout. The constructor looks up each listed child view
 * under the given root and stores it into the fragment's fields. For eight of those views it also
 * attaches a debounced click listener that forwards taps to a fragment handler method. This binder
 * keeps references to the clickable views so that unbind can detach their listeners. The
 * constructor runs once per bound layout and unbind runs once after it. unbind clears the
 * fragment's fields and the binder's own references, and a second call throws.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.widget.banner.BannerView;
import com.garribex.lib.widget.heartView.HeartLayout;
import com.garribex.live.R;
import com.garribex.live.ui.live.redenvelope.view.RedEnvelopeCountdownTimeView;
import com.garribex.live.ui.live.view.GlobalNotify.GlobalNormalNotifyView;
import com.garribex.live.ui.live.view.GlobalNotify.ShoutNotifyView;
import com.garribex.live.ui.live.view.HostInfoView;
import com.garribex.live.ui.live.view.LiveDragonView;
import com.garribex.live.ui.live.view.LuandouControllerView;
import com.garribex.live.ui.live.view.PKControllerView;
import com.garribex.live.ui.live.view.SystemNotifyView;
import com.garribex.live.ui.live.view.UserJoinView;
import com.garribex.live.widget.GuardUserJoinView;
import com.garribex.live.widget.PkOpenAnimation;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.SuperUserJoinView;
import com.garribex.live.widget.WishPoolView;

@SuppressWarnings("all")
public class LiveRoomFrg_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; unbind sets it back to null, and that null is what
     * marks the bindings as already cleared.
     */
    private LiveRoomFrg target;
    /**
     * Scratch slot reused for each view that gets a click handler, so it ends up holding the
     * iv_more_action view, the last one assigned. unbind relies on that to detach that view's
     * listener.
     */
    private View view;
    /**
     * view2 through view8 keep, in order, the charm-number, follow-number, new-message tag, heart
     * layout, protect, real-love-group and activity views, so their listeners can be removed after
     * the fragment's fields are nulled.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;

    /**
     * source is the root of the inflated fragment layout. Every lookup here is required, so a
     * missing id or a view of the wrong class throws at bind time. The quoted string names the
     * field or method and goes into the error message.
     */
    public LiveRoomFrg_ViewBinding(final LiveRoomFrg target, View source) {
        this.target = target;

        target.hostInfoView = Utils.findRequiredViewAsType(source, R.id.host_info_view, "field 'hostInfoView'", HostInfoView.class);
        // Clickable views follow one pattern: look the view up once, cast it into the field, keep
        // a copy in a numbered slot, then attach the listener. The copy matters because view is
        // overwritten by the next clickable lookup.
        view = Utils.findRequiredView(source, R.id.tv_charm_num, "field 'tvCharmNum' and method 'onClickCharmNum'");
        target.tvCharmNum = Utils.castView(view, R.id.tv_charm_num, "field 'tvCharmNum'", TextView.class);
        view2 = view;
        // ButterKnife's debouncing listener drops repeated taps that arrive while a click is
        // already being dispatched, so a rapid double tap calls onClickCharmNum once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCharmNum();
            }
        });
        target.tvSecretCharmNum = Utils.findRequiredViewAsType(source, R.id.tv_secret_charm_num, "field 'tvSecretCharmNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_follow_num, "field 'tvFollowNum' and method 'onclickFollowNum'");
        target.tvFollowNum = Utils.castView(view, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickFollowNum();
            }
        });
        target.lvMsg = Utils.findRequiredViewAsType(source, R.id.lv_msg, "field 'lvMsg'", RecyclerView.class);
        target.vUserJoinPlus = Utils.findRequiredViewAsType(source, R.id.v_user_join_plus, "field 'vUserJoinPlus'", UserJoinView.class);
        target.lvGiftRanking = Utils.findRequiredViewAsType(source, R.id.lv_gift_ranking, "field 'lvGiftRanking'", RecyclerView.class);
        target.llSupUserJoin = Utils.findRequiredViewAsType(source, R.id.v_sp_user_join, "field 'llSupUserJoin'", SuperUserJoinView.class);
        target.llGuardUserJoin = Utils.findRequiredViewAsType(source, R.id.v_guard_user_join, "field 'llGuardUserJoin'", GuardUserJoinView.class);
        // These three fields are bound as plain View with no cast, so any view class with these
        // ids is accepted.
        target.vRoot = Utils.findRequiredView(source, R.id.root_live, "field 'vRoot'");
        target.relGiftOrGameContainer = Utils.findRequiredView(source, R.id.rel_gift_or_game_container, "field 'relGiftOrGameContainer'");
        target.vBottomInputRel = Utils.findRequiredView(source, R.id.v_bottom_input_rel, "field 'vBottomInputRel'");
        // The stubs are bound as ViewStub objects. After a stub is inflated, Android removes it
        // from the hierarchy, and these fields keep pointing at the stub itself rather than the
        // inflated content.
        target.viewStubBottomAction = Utils.findRequiredViewAsType(source, R.id.view_stub_bottom_action, "field 'viewStubBottomAction'", ViewStub.class);
        target.viewStubTask = Utils.findRequiredViewAsType(source, R.id.view_stub_task, "field 'viewStubTask'", ViewStub.class);
        target.viewStubHostGame = Utils.findRequiredViewAsType(source, R.id.view_stub_host_game, "field 'viewStubHostGame'", ViewStub.class);
        target.tvHostLeaveTag = Utils.findRequiredViewAsType(source, R.id.tv_host_leave_tag, "field 'tvHostLeaveTag'", TextView.class);
        target.tvHostId = Utils.findRequiredViewAsType(source, R.id.tv_number_id, "field 'tvHostId'", TextView.class);
        target.bannerViewActiveList = Utils.findRequiredViewAsType(source, R.id.bannerView_activityList, "field 'bannerViewActiveList'", BannerView.class);
        view = Utils.findRequiredView(source, R.id.tv_msg_new_tag, "field 'tvMsgNewTag' and method 'onClickHasNewMsg'");
        target.tvMsgNewTag = Utils.castView(view, R.id.tv_msg_new_tag, "field 'tvMsgNewTag'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHasNewMsg();
            }
        });
        target.globalNotifyView = Utils.findRequiredViewAsType(source, R.id.v_global_norify, "field 'globalNotifyView'", GlobalNormalNotifyView.class);
        target.shoutNotifyView = Utils.findRequiredViewAsType(source, R.id.v_shout_norify, "field 'shoutNotifyView'", ShoutNotifyView.class);
        target.systemNotifyView = Utils.findRequiredViewAsType(source, R.id.v_system_norify, "field 'systemNotifyView'", SystemNotifyView.class);
        target.tvChargeMode = Utils.findRequiredViewAsType(source, R.id.tv_charge_mode, "field 'tvChargeMode'", TextView.class);
        target.tvChargePrice = Utils.findRequiredViewAsType(source, R.id.tv_charge_price, "field 'tvChargePrice'", TextView.class);
        target.tvChargePeople = Utils.findRequiredViewAsType(source, R.id.tv_charge_people, "field 'tvChargePeople'", TextView.class);
        target.wishPoolView = Utils.findRequiredViewAsType(source, R.id.wish_pool_view, "field 'wishPoolView'", WishPoolView.class);
        // The heart layout is both stored in a field and made clickable, so taps on it go to
        // clickHeartLayout.
        view = Utils.findRequiredView(source, R.id.heart_layout, "field 'heartLayout' and method 'clickHeartLayout'");
        target.heartLayout = Utils.castView(view, R.id.heart_layout, "field 'heartLayout'", HeartLayout.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickHeartLayout();
            }
        });
        target.vLuanDouController = Utils.findRequiredViewAsType(source, R.id.v_luandou_controller, "field 'vLuanDouController'", LuandouControllerView.class);
        target.vPkStartAnimation = Utils.findRequiredViewAsType(source, R.id.v_pk_start_animation, "field 'vPkStartAnimation'", PkOpenAnimation.class);
        target.vPKControllerView = Utils.findRequiredViewAsType(source, R.id.v_pk_controller_view, "field 'vPKControllerView'", PKControllerView.class);
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.tvClarity = Utils.findRequiredViewAsType(source, R.id.tv_clarity, "field 'tvClarity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_protect, "field 'tvProtect' and method 'onClickProtectRanking'");
        target.tvProtect = Utils.castView(view, R.id.tv_protect, "field 'tvProtect'", TextView.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickProtectRanking();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_real_love_group, "field 'tvRealLoveGroup' and method 'onClickShowRealLoveGroupFragment'");
        target.tvRealLoveGroup = Utils.castView(view, R.id.tv_real_love_group, "field 'tvRealLoveGroup'", TextView.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShowRealLoveGroupFragment();
            }
        });
        // The countTime_luandou_controller id is bound to the mTvDragonTimer field as a
        // LiveDragonView, so the field name, id and class do not share one naming scheme.
        target.mTvDragonTimer = Utils.findRequiredViewAsType(source, R.id.countTime_luandou_controller, "field 'mTvDragonTimer'", LiveDragonView.class);
        view = Utils.findRequiredView(source, R.id.qdv_activity, "field 'qdvActivity' and method 'onFestivalClick'");
        target.qdvActivity = Utils.castView(view, R.id.qdv_activity, "field 'qdvActivity'", QiniuDraweeView.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFestivalClick();
            }
        });
        target.mImageActivityTop = Utils.findRequiredViewAsType(source, R.id.image_activity_top, "field 'mImageActivityTop'", QiniuDraweeView.class);
        target.mTvTopActivityScore = Utils.findRequiredViewAsType(source, R.id.tv_top_activity_score, "field 'mTvTopActivityScore'", TextView.class);
        target.mFlTopActivityCover = Utils.findRequiredView(source, R.id.fl_top_activity_cover, "field 'mFlTopActivityCover'");
        target.mDoubleElevenWishBanner = Utils.findRequiredViewAsType(source, R.id.double_eleven_wish_banner, "field 'mDoubleElevenWishBanner'", BannerView.class);
        target.liveRoomRedEnvelopeCountdownTime = Utils.findRequiredViewAsType(source, R.id.live_room_red_envelope_countdown_time, "field 'liveRoomRedEnvelopeCountdownTime'", RedEnvelopeCountdownTimeView.class);
        // iv_more_action gets only a handler and no field, and it is never copied into a numbered
        // slot. Because it is the last assignment to view, unbind can still reach it through view;
        // any clickable lookup added after it would break that.
        view = Utils.findRequiredView(source, R.id.iv_more_action, "method 'onMoreClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the fragment into a local, then nulls the field first, so a repeated unbind hits
        // the null check and throws instead of clearing twice.
        LiveRoomFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling these fields drops the fragment's references to the view tree. Code in the
        // fragment that runs after unbind will see null views.
        target.hostInfoView = null;
        target.tvCharmNum = null;
        target.tvSecretCharmNum = null;
        target.tvFollowNum = null;
        target.lvMsg = null;
        target.vUserJoinPlus = null;
        target.lvGiftRanking = null;
        target.llSupUserJoin = null;
        target.llGuardUserJoin = null;
        target.vRoot = null;
        target.relGiftOrGameContainer = null;
        target.vBottomInputRel = null;
        target.viewStubBottomAction = null;
        target.viewStubTask = null;
        target.viewStubHostGame = null;
        target.tvHostLeaveTag = null;
        target.tvHostId = null;
        target.bannerViewActiveList = null;
        target.tvMsgNewTag = null;
        target.globalNotifyView = null;
        target.shoutNotifyView = null;
        target.systemNotifyView = null;
        target.tvChargeMode = null;
        target.tvChargePrice = null;
        target.tvChargePeople = null;
        target.wishPoolView = null;
        target.heartLayout = null;
        target.vLuanDouController = null;
        target.vPkStartAnimation = null;
        target.vPKControllerView = null;
        target.bottomView = null;
        target.tvClarity = null;
        target.tvProtect = null;
        target.tvRealLoveGroup = null;
        target.mTvDragonTimer = null;
        target.qdvActivity = null;
        target.mImageActivityTop = null;
        target.mTvTopActivityScore = null;
        target.mFlTopActivityCover = null;
        target.mDoubleElevenWishBanner = null;
        target.liveRoomRedEnvelopeCountdownTime = null;

        // Each kept clickable view has its listener removed before the reference is dropped,
        // breaking the link from the view back to the fragment.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        // view still holds the iv_more_action view from the end of the constructor, so this
        // detaches the onMoreClick handler.
        view.setOnClickListener(null);
        view = null;
    }
}
