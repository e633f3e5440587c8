/*
 * Connects MineFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each id in the source view and stores most results in the fragment's
 * fields. Clickable views get a DebouncingOnClickListener that calls a fragment method, and each
 * of those views is also kept in a private field here. unbind must come after the constructor and
 * may run only once: it drops the fragment reference, nulls the fragment fields it set, then
 * removes every listener. Some handlers have more than one trigger: onClickName has two views and
 * onClickCopyId has three.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.widget.banner.BannerView;
import com.garribex.live.widget.UserHeadView;

/**
 * Holds the fragment and every clicked view from construction until unbind, so one instance serves
 * a single bind and unbind cycle.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value here is how a repeated unbind
   * is detected.
   */
  private MineFragment target;

  /**
   * This and each View field below keep a view that received a click listener, only so unbind can
   * remove that listener; none of them is read anywhere else.
   */
  private View headClickView;

  private View nameClickView;

  private View gradeClickView;

  private View inviteLayoutView;

  private View medalView;

  private View anchorCenterView;

  private View guardRankView;

  private View identificationView;

  private View idCopyView;

  private View incomeView;

  private View onlineServiceView;

  private View missionView;

  private View familyView;

  private View bankCardView;

  private View beautySettingView;

  private View userLevelView;

  private View overageView;

  private View identificationCenterView;

  private View feedBackView;

  /**
   * Holds the iv_more_info view, a second trigger for onClickName besides mNameTv.
   */
  private View nameTextView;

  private View editView;

  /**
   * Holds iv_mine_id; with idCopyView and copyIdAltView it is one of three views that all call
   * onClickCopyId.
   */
  private View copyIdView;

  private View copyIdAltView;

  private View settingsView;

  private View chatSettingView;

  private View backpackView;

  private View kefuView;

  private View vipView;

  private View postView;

  /**
   * Every lookup is required. If the layout lacks any listed id, or has a view of another type
   * than the cast expects, construction fails with an exception that carries the quoted field or
   * method description.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so it is read before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.mine_user_iv, "field 'mHeadIv' and method 'onClickHead'");
    // castView checks the found view against UserHeadView, so one lookup serves both the field and
    // the click listener without a second search.
    target.mHeadIv = Utils.castView(view, R.id.mine_user_iv, "field 'mHeadIv'", UserHeadView.class);
    headClickView = view;
    // ButterKnife's debouncing listener ignores clicks on any such listener until the re-enable it
    // posts after an accepted click has run, which guards these handlers against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the fragment, so the view keeps the fragment reachable until
        // unbind clears the listener.
        target.onClickHead();
      }
    });
    // Views bound by type alone get no listener, so they have no matching private field.
    target.fmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.fm_ptr_frame_layout_mine_fragment, "field 'fmPtrFrameLayout'", FMPtrFrameLayout.class);
    target.mineContent = Utils.findRequiredViewAsType(source, R.id.mineContent, "field 'mineContent'", NestedScrollView.class);
    // Tapping the name runs onClickName; iv_more_info, bound further down, runs the same method.
    view = Utils.findRequiredView(source, R.id.mNameTv, "field 'mNameTv' and method 'onClickName'");
    target.mNameTv = Utils.castView(view, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickName();
      }
    });
    target.ivUserAuth = Utils.findRequiredViewAsType(source, R.id.iv_person_auth, "field 'ivUserAuth'", ImageView.class);
    target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tvVipStatus'", TextView.class);
    target.mOverageTv = Utils.findRequiredViewAsType(source, R.id.mOverageTv, "field 'mOverageTv'", TextView.class);
    target.mIncomeTv = Utils.findRequiredViewAsType(source, R.id.mIncomeTv, "field 'mIncomeTv'", TextView.class);
    target.mHostTv = Utils.findRequiredViewAsType(source, R.id.mHostTv, "field 'mHostTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGradeTv, "field 'mGradeTv' and method 'onClickLevels'");
    target.mGradeTv = Utils.castView(view, R.id.mGradeTv, "field 'mGradeTv'", TextView.class);
    gradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevels();
      }
    });
    // No cast here: vLayoutInvite takes the found view as a plain View.
    view = Utils.findRequiredView(source, R.id.vLayoutInvite, "field 'vLayoutInvite' and method 'onClickInviteCode'");
    target.vLayoutInvite = view;
    inviteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInviteCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.vMedal, "field 'vMedal' and method 'onClickMedal'");
    target.vMedal = view;
    medalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMedal();
      }
    });
    target.mLayoutSexAndAge = Utils.findRequiredViewAsType(source, R.id.layout_sex_and_age, "field 'mLayoutSexAndAge'", LinearLayout.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mFlAnchorCenter, "field 'mFlAnchorCenter' and method 'onClickOpenBroadcastRoom'");
    target.mFlAnchorCenter = view;
    anchorCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenBroadcastRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.mFlGuardRank, "field 'mFlGuardRank' and method 'onClickGuardRanking'");
    target.mFlGuardRank = view;
    guardRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuardRanking();
      }
    });
    // Bound as a plain View with no listener, so unbind only nulls the fragment field.
    target.mImageFirstRecharge = Utils.findRequiredView(source, R.id.mImageFirstRecharge, "field 'mImageFirstRecharge'");
    // The id viewPager must resolve to a BannerView, or the typed lookup fails.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mBannerView'", BannerView.class);
    target.mBannerBottom = Utils.findRequiredView(source, R.id.banner_bottom, "field 'mBannerBottom'");
    view = Utils.findRequiredView(source, R.id.mImageIdentification, "field 'mImageIdentification' and method 'onClickIdentification'");
    target.mImageIdentification = view;
    identificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIdentification();
      }
    });
    // mTvID is one of three copy-id triggers, together with iv_mine_id and view_copy_id below.
    view = Utils.findRequiredView(source, R.id.mTvID, "field 'mTvID' and method 'onClickCopyId'");
    target.mTvID = Utils.castView(view, R.id.mTvID, "field 'mTvID'", TextView.class);
    idCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyId();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_reward, "field 'mMineReward' and method 'onClickIncome'");
    target.mMineReward = view;
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.mOnlineService, "field 'mOnlineService' and method 'onClickOnlineService'");
    target.mOnlineService = view;
    onlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnlineService();
      }
    });
    view = Utils.findRequiredView(source, R.id.mMissionView, "field 'mMissionView' and method 'onClickTask'");
    target.mMissionView = view;
    missionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTask();
      }
    });
    // From here to the end, views only get a listener and the fragment gets no field for them,
    // which is why each description names only the method.
    view = Utils.findRequiredView(source, R.id.view_c_lick_mine_family, "method 'onCLickMineFamily'");
    familyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickMineFamily();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_mine_bank_card, "method 'onClickMineBankCard'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMineBankCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c_lick_beauty_setting, "method 'onCLickBeautySetting'");
    beautySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickBeautySetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_user_level, "method 'onClickUserLevel'");
    userLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_overage, "method 'onClickOverage'");
    overageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOverage();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_identification_center, "method 'onClickIdentificationCenter'");
    identificationCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIdentificationCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_feed_back, "method 'onClickFeedBack'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedBack();
      }
    });
    // Second trigger for onClickName, matching the mNameTv listener set earlier.
    view = Utils.findRequiredView(source, R.id.iv_more_info, "method 'onClickName'");
    nameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_edit, "method 'onClickEdit'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    // iv_mine_id, and view_copy_id below, both call onClickCopyId, the same handler as mTvID.
    view = Utils.findRequiredView(source, R.id.iv_mine_id, "method 'onClickCopyId'");
    copyIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyId();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_copy_id, "method 'onClickCopyId'");
    copyIdAltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyId();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_settings, "method 'onClickSettings'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_chat_setting, "method 'onClickChatSetting'");
    chatSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChatSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_backpack, "method 'onClickBackpack'");
    backpackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackpack();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_kefu, "method 'onClickKefu'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_vip, "method 'onClickVip'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVip();
      }
    });
    // Last binding. A failure at any earlier lookup throws before this point, so the full set of
    // listeners exists only when the constructor completes.
    view = Utils.findRequiredView(source, R.id.view_post, "method 'onClickPost'");
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPost();
      }
    });
  }

  /**
   * Detaches the fragment and its views so neither keeps the other alive after the view is gone.
   */
  @Override
  public void unbind() {
    // Copied to a local so the check and the clearing work on one value.
    MineFragment target = this.target;
    // A second call finds target already null and throws, so unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state check above fails on any later call.
    this.target = null;

    // Only fields set in the constructor are cleared; views that received just a listener never
    // had a fragment field.
    target.mHeadIv = null;
    target.fmPtrFrameLayout = null;
    target.mineContent = null;
    target.mNameTv = null;
    target.ivUserAuth = null;
    target.ivUserVip = null;
    target.tvVipStatus = null;
    target.mOverageTv = null;
    target.mIncomeTv = null;
    target.mHostTv = null;
    target.mGradeTv = null;
    target.vLayoutInvite = null;
    target.vMedal = null;
    target.mLayoutSexAndAge = null;
    target.mTvAge = null;
    target.mIvSex = null;
    target.mFlAnchorCenter = null;
    target.mFlGuardRank = null;
    target.mImageFirstRecharge = null;
    target.mBannerView = null;
    target.mBannerBottom = null;
    target.mImageIdentification = null;
    target.mTvID = null;
    target.mMineReward = null;
    target.mOnlineService = null;
    target.mMissionView = null;

    // Removing each listener breaks the chain from view to listener to fragment made in the
    // constructor, then the view reference held here is dropped. The steps below cover each of the
    // 29 listener fields exactly once.
    headClickView.setOnClickListener(null);
    headClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    gradeClickView.setOnClickListener(null);
    gradeClickView = null;
    inviteLayoutView.setOnClickListener(null);
    inviteLayoutView = null;
    medalView.setOnClickListener(null);
    medalView = null;
    anchorCenterView.setOnClickListener(null);
    anchorCenterView = null;
    guardRankView.setOnClickListener(null);
    guardRankView = null;
    identificationView.setOnClickListener(null);
    identificationView = null;
    idCopyView.setOnClickListener(null);
    idCopyView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    onlineServiceView.setOnClickListener(null);
    onlineServiceView = null;
    missionView.setOnClickListener(null);
    missionView = null;
    familyView.setOnClickListener(null);
    familyView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    beautySettingView.setOnClickListener(null);
    beautySettingView = null;
    userLevelView.setOnClickListener(null);
    userLevelView = null;
    overageView.setOnClickListener(null);
    overageView = null;
    identificationCenterView.setOnClickListener(null);
    identificationCenterView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    nameTextView.setOnClickListener(null);
    nameTextView = null;
    editView.setOnClickListener(null);
    editView = null;
    copyIdView.setOnClickListener(null);
    copyIdView = null;
    copyIdAltView.setOnClickListener(null);
    copyIdAltView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    chatSettingView.setOnClickListener(null);
    chatSettingView = null;
    backpackView.setOnClickListener(null);
    backpackView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    postView.setOnClickListener(null);
    postView = null;
  }
}
