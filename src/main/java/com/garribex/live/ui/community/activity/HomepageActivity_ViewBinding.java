/*
 * Wires a HomepageActivity to its layout. The constructor looks up each view the activity uses by
 * resource id and writes it into the matching activity field. It also gives nine of the views a
 * debounced click listener that calls an activity handler. Each of those nine views is also kept
 * in a field of this binder, because unbind must reach it to clear the listener after the activity
 * fields are nulled. unbind works once; a second call throws IllegalStateException.
 */
package com.garribex.live.ui.community.activity;

import com.galreren.live.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garribex.lib.widget.banner.BannerView;
import com.garribex.live.widget.HomepageToolbar;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.flexible.FlexibleLayout;

public class HomepageActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private HomepageActivity target;
    /**
     * Holds the add-friend layout view, assigned in the constructor, so unbind can detach its
     * listener.
     */
    private View view2131298031;
    /**
     * Holds the greet view for listener removal.
     */
    private View view2131297371;
    /**
     * Holds the accost view for listener removal.
     */
    private View view2131297370;
    /**
     * Holds the auth image view for listener removal.
     */
    private View view2131298032;
    /**
     * Holds the video view, which has no activity field, so this is the reference unbind uses to
     * detach its listener.
     */
    private View view2131297372;
    /**
     * Holds the voice view; like the video view, it is bound only to a handler.
     */
    private View view2131297373;
    /**
     * Holds the wealth background view for listener removal.
     */
    private View view2131297749;
    /**
     * Holds the charm background view for listener removal.
     */
    private View view2131297748;
    /**
     * Holds the complete-info image view for listener removal.
     */
    private View view2131297374;

    /**
     * Every lookup here is required. If any id is absent from source, Utils throws while the
     * constructor runs, and no listener set after that point is attached. Each listener captures
     * the final target parameter, so taps reach the activity passed in here and not the field that
     * unbind later clears.
     */
    public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType finds the view and casts it to the given class, so a layout whose
        // view has another type fails here rather than at first use.
        target.flexibleLayout = Utils.findRequiredViewAsType(source, R.id.act_homepage_flex, "field 'flexibleLayout'", FlexibleLayout.class);
        target.mFlexibleBanner = Utils.findRequiredViewAsType(source, R.id.act_homepage_flex_lay, "field 'mFlexibleBanner'", FrameLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.mLayoutSexAndAge = Utils.findRequiredViewAsType(source, R.id.layout_sex_and_age, "field 'mLayoutSexAndAge'", LinearLayout.class);
        target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.mTvCity, "field 'mTvCity'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.mTvId, "field 'mTvId'", TextView.class);
        target.ivVipStatus = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'ivVipStatus'", ImageView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.act_homepage_cover_iv, "field 'ivCover'", QiniuDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.act_homepage_name_tv, "field 'tvName'", TextView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.act_homepage_appbar, "field 'appBar'", AppBarLayout.class);
        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.act_homepage_actionbar, "field 'mActionBar'", HomepageToolbar.class);
        // Fetched as a plain View, with no cast.
        target.mLayoutTopTab = Utils.findRequiredView(source, R.id.layout_top_tab, "field 'mLayoutTopTab'");
        target.mTabLayoutTitle = Utils.findRequiredViewAsType(source, R.id.tab_layout_title, "field 'mTabLayoutTitle'", TabLayout.class);
        target.mTabLayoutInfo = Utils.findRequiredViewAsType(source, R.id.tab_layout_info, "field 'mTabLayoutInfo'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_homepage_vp, "field 'mViewPager'", ViewPager2.class);
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", BannerView.class);
        target.rvSmallPhotos = Utils.findRequiredViewAsType(source, R.id.rv_small_photos, "field 'rvSmallPhotos'", RecyclerView.class);
        target.tvPhotosNum = Utils.findRequiredViewAsType(source, R.id.tv_photos_num, "field 'tvPhotosNum'", TextView.class);
        target.tvWealthLevel = Utils.findRequiredViewAsType(source, R.id.tv_wealth_level, "field 'tvWealthLevel'", TextView.class);
        target.tvWealthLevelName = Utils.findRequiredViewAsType(source, R.id.tv_wealth_level_name, "field 'tvWealthLevelName'", TextView.class);
        target.tvWealthValue = Utils.findRequiredViewAsType(source, R.id.tv_wealth_value, "field 'tvWealthValue'", TextView.class);
        target.progressWealth = Utils.findRequiredViewAsType(source, R.id.progressWealth, "field 'progressWealth'", ProgressBar.class);
        target.tvCharmLevel = Utils.findRequiredViewAsType(source, R.id.tv_charm_level, "field 'tvCharmLevel'", TextView.class);
        target.tvCharmLevelName = Utils.findRequiredViewAsType(source, R.id.tv_charm_level_name, "field 'tvCharmLevelName'", TextView.class);
        target.tvCharmValue = Utils.findRequiredViewAsType(source, R.id.tv_charm_value, "field 'tvCharmValue'", TextView.class);
        target.progressCharm = Utils.findRequiredViewAsType(source, R.id.progressCharm, "field 'progressCharm'", ProgressBar.class);
        // For views that are both a field and a click target, the view is fetched once and reused
        // for the field, the listener and the kept reference. The description names both uses so a
        // lookup failure points to each.
        View view = Utils.findRequiredView(source, R.id.vGreet, "field 'vGreet' and method 'onClickGreet'");
        target.vGreet = view;
        this.view2131297371 = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until the main thread runs its posted re-enable; this guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no argument, so the tapped view is not passed on.
                target.onClickGreet();
            }
        });
        view = Utils.findRequiredView(source, R.id.vAccost, "field 'vAccost' and method 'onClickAccost'");
        target.vAccost = view;
        this.view2131297370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAccost();
            }
        });
        // vBottom is only looked up; it gets no listener here.
        target.vBottom = Utils.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
        view = Utils.findRequiredView(source, R.id.imgAuth, "field 'imgAuth' and method 'onClickAuth'");
        target.imgAuth = view;
        this.view2131298032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAuth();
            }
        });
        target.layoutOnline = Utils.findRequiredViewAsType(source, R.id.layoutOnline, "field 'layoutOnline'", LinearLayout.class);
        target.ivOnlinePoint = Utils.findRequiredViewAsType(source, R.id.iv_online_point, "field 'ivOnlinePoint'", ImageView.class);
        target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tvOnlineStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutAddFriend, "field 'layoutAddFriend' and method 'onClickAddFriends'");
        // castView checks the already-found view against RelativeLayout and throws with the field
        // description if the layout uses another type.
        target.layoutAddFriend = Utils.castView(view, R.id.layoutAddFriend, "field 'layoutAddFriend'", RelativeLayout.class);
        this.view2131298031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddFriends();
            }
        });
        target.ivAddFriend = Utils.findRequiredViewAsType(source, R.id.iv_homepage_add_friend, "field 'ivAddFriend'", ImageView.class);
        target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tvAddFriend, "field 'tvAddFriend'", TextView.class);
        // mAuthStatus is read from iv_person_auth and gets no listener; the tappable auth view is
        // imgAuth.
        target.mAuthStatus = Utils.findRequiredViewAsType(source, R.id.iv_person_auth, "field 'mAuthStatus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivCompleteSignInfo, "field 'ivCompleteSignInfo' and method 'onClickCompleteInfo'");
        target.ivCompleteSignInfo = Utils.castView(view, R.id.ivCompleteSignInfo, "field 'ivCompleteSignInfo'", ImageView.class);
        this.view2131297374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCompleteInfo();
            }
        });
        // From here on, views are bound to handlers only, with no activity field, so the activity
        // never holds them and this binder keeps them for unbind.
        view = Utils.findRequiredView(source, R.id.view_video, "method 'onClickVideo'");
        this.view2131297372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_voice, "method 'onClickVoice'");
        this.view2131297373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bg_wealth, "method 'onClickWealth'");
        this.view2131297749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWealth();
            }
        });
        // Like the wealth background above, this view calls onClickWealth, so both taps run the
        // same handler and nothing in the call tells them apart.
        view = Utils.findRequiredView(source, R.id.iv_bg_charm, "method 'onClickWealth'");
        this.view2131297748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWealth();
            }
        });
    }

    /**
     * Releases the bindings. The target field is cleared first so that a second call throws. Then
     * every activity view field is nulled, and finally each kept view loses its listener so it no
     * longer holds the activity.
     */
    @Override
    public void unbind() {
        // Reads the target into a local so the activity fields can still be cleared after
        // this.target is set to null.
        HomepageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.flexibleLayout = null;
            target.mFlexibleBanner = null;
            target.scrollView = null;
            target.mLayoutSexAndAge = null;
            target.mIvSex = null;
            target.mTvAge = null;
            target.mTvCity = null;
            target.mTvId = null;
            target.ivVipStatus = null;
            target.ivCover = null;
            target.tvName = null;
            target.appBar = null;
            target.mActionBar = null;
            target.mLayoutTopTab = null;
            target.mTabLayoutTitle = null;
            target.mTabLayoutInfo = null;
            target.mViewPager = null;
            target.mBannerView = null;
            target.rvSmallPhotos = null;
            target.tvPhotosNum = null;
            target.tvWealthLevel = null;
            target.tvWealthLevelName = null;
            target.tvWealthValue = null;
            target.progressWealth = null;
            target.tvCharmLevel = null;
            target.tvCharmLevelName = null;
            target.tvCharmValue = null;
            target.progressCharm = null;
            target.vGreet = null;
            target.vAccost = null;
            target.vBottom = null;
            target.imgAuth = null;
            target.layoutOnline = null;
            target.ivOnlinePoint = null;
            target.tvOnlineStatus = null;
            target.layoutAddFriend = null;
            target.ivAddFriend = null;
            target.tvAddFriend = null;
            target.mAuthStatus = null;
            target.ivCompleteSignInfo = null;
            // Removing the listener ends its reference to the activity even if the view outlives
            // it.
            this.view2131297371.setOnClickListener(null);
            this.view2131297371 = null;
            this.view2131297370.setOnClickListener(null);
            this.view2131297370 = null;
            this.view2131298032.setOnClickListener(null);
            this.view2131298032 = null;
            this.view2131298031.setOnClickListener(null);
            this.view2131298031 = null;
            this.view2131297374.setOnClickListener(null);
            this.view2131297374 = null;
            this.view2131297372.setOnClickListener(null);
            this.view2131297372 = null;
            this.view2131297373.setOnClickListener(null);
            this.view2131297373 = null;
            this.view2131297749.setOnClickListener(null);
            this.view2131297749 = null;
            this.view2131297748.setOnClickListener(null);
            this.view2131297748 = null;
        }
    }
}
