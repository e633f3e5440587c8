/*
 * Wires the create-live screen's views to CreateGameLiveActivity. The constructor looks up each
 * view in source by resource id and stores it in an activity field. It also attaches click
 * listeners that forward to the activity's handler methods, and keeps each clicked view in this
 * object so unbind can later remove its listener. unbind clears the activity's view fields and
 * those listeners, and a second call throws IllegalStateException.
 */
package com.garribex.live.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds the activity only between construction and unbind; a null target means the bindings were
 * already cleared.
 */
public class CreateGameLiveActivity_ViewBinding implements Unbinder {
  private CreateGameLiveActivity target;

  /**
   * These 13 fields hold every view that got a click listener; they are kept here rather than read
   * back from the activity because five of them (close, the three face buttons and the cover) have
   * no activity field.
   */
  private View viewShareQQ;

  private View viewShareWX;

  private View viewShareWXS;

  private View viewShareSina;

  private View viewCreateLive;

  private View viewChooseChannel;

  private View viewFace;

  private View viewAddGoods;

  private View viewClose;

  private View viewFaceBeauty;

  private View viewFaceVideo;

  private View viewFaceComplete;

  private View viewCover;

  /**
   * Every lookup uses ButterKnife's required-view helpers, which throw IllegalStateException with
   * the description string if the id is absent from source, so a layout missing any of these ids
   * fails here rather than later with a null field; castView and findRequiredViewAsType also fail
   * if the view is not of the stated class.
   */
  public CreateGameLiveActivity_ViewBinding(final CreateGameLiveActivity target, View source) {
    this.target = target;

    // Reused holder, reassigned before each block that needs both a field and a listener.
    View view;
    target.liveCameraView = Utils.findRequiredViewAsType(source, R.id.liveCameraView, "field 'liveCameraView'", TXCloudVideoView.class);
    target.editLiveName = Utils.findRequiredViewAsType(source, R.id.edit_live_name, "field 'editLiveName'", TextView.class);
    // Pattern for handler views: find the view once, cast it into the activity field, remember the
    // raw view for unbind, then attach a DebouncingOnClickListener so rapid repeat taps are
    // filtered before onClickShareQQ runs.
    view = Utils.findRequiredView(source, R.id.iv_create_live_qq, "field 'mShareQQIv' and method 'onClickShareQQ'");
    target.mShareQQIv = Utils.castView(view, R.id.iv_create_live_qq, "field 'mShareQQIv'", ImageView.class);
    viewShareQQ = view;
    // The listener captures the final target parameter, not this.target, so it would keep calling
    // the activity after unbind nulls the field; removing the listener in unbind is what cuts that
    // link.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_create_live_wx, "field 'mShareWXIv' and method 'onClickShareWX'");
    target.mShareWXIv = Utils.castView(view, R.id.iv_create_live_wx, "field 'mShareWXIv'", ImageView.class);
    viewShareWX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_create_live_wxs, "field 'mShareWXSIv' and method 'onClickShareWXs'");
    target.mShareWXSIv = Utils.castView(view, R.id.iv_create_live_wxs, "field 'mShareWXSIv'", ImageView.class);
    viewShareWXS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareWXs();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_create_live_sina, "field 'mShareSinaIv' and method 'onClickShareSina'");
    target.mShareSinaIv = Utils.castView(view, R.id.iv_create_live_sina, "field 'mShareSinaIv'", ImageView.class);
    viewShareSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareSina();
      }
    });
    // mShareTv and mShareIv are bound without a click handler, unlike the four share-channel icons
    // above.
    target.mShareTv = Utils.findRequiredViewAsType(source, R.id.tv_create_live_share, "field 'mShareTv'", TextView.class);
    target.mShareIv = Utils.findRequiredViewAsType(source, R.id.iv_create_live_share, "field 'mShareIv'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", QiniuDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_live, "field 'tvCreateLive' and method 'onClickCreateLive'");
    target.tvCreateLive = Utils.castView(view, R.id.tv_create_live, "field 'tvCreateLive'", TextView.class);
    viewCreateLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCreateLive();
      }
    });
    target.mImageChannelIcon = Utils.findRequiredViewAsType(source, R.id.mImageChannelIcon, "field 'mImageChannelIcon'", QiniuDraweeView.class);
    // The channel text view doubles as the picker: it is stored in mTvChannel and its click calls
    // onClickChooseChannel.
    view = Utils.findRequiredView(source, R.id.tv_create_game_live_channel, "field 'mTvChannel' and method 'onClickChooseChannel'");
    target.mTvChannel = Utils.castView(view, R.id.tv_create_game_live_channel, "field 'mTvChannel'", TextView.class);
    viewChooseChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChooseChannel();
      }
    });
    target.mTvAddLabel = Utils.findRequiredViewAsType(source, R.id.tv_create_game_live_add_label, "field 'mTvAddLabel'", TextView.class);
    target.mTvCreateGameLiveAgreement = Utils.findRequiredViewAsType(source, R.id.tv_create_game_live_agreement, "field 'mTvCreateGameLiveAgreement'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_create_game_live_label, "field 'mTvLabel'", TextView.class);
    // mLlLabel is looked up without a type check, so any view class with this id is accepted.
    target.mLlLabel = Utils.findRequiredView(source, R.id.ll_create_game_live_label, "field 'mLlLabel'");
    // ll_create_game_live_beauty is stored as mLlBeauty but its click goes to onClickFace;
    // onClickFaceBeauty is wired to iv_create_game_live_anim further down.
    view = Utils.findRequiredView(source, R.id.ll_create_game_live_beauty, "field 'mLlBeauty' and method 'onClickFace'");
    target.mLlBeauty = Utils.castView(view, R.id.ll_create_game_live_beauty, "field 'mLlBeauty'", LinearLayout.class);
    viewFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFace();
      }
    });
    target.mRlCreate = Utils.findRequiredViewAsType(source, R.id.rl_create_layout, "field 'mRlCreate'", RelativeLayout.class);
    target.mLlFace = Utils.findRequiredViewAsType(source, R.id.ll_create_game_live_face, "field 'mLlFace'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_create_game_live_add_goods, "field 'mTvAddGoods' and method 'onClickAddGoods'");
    target.mTvAddGoods = Utils.castView(view, R.id.tv_create_game_live_add_goods, "field 'mTvAddGoods'", TextView.class);
    viewAddGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddGoods();
      }
    });
    // From here on views are bound only for their handlers: close, iv_create_game_live_anim to
    // onClickFaceBeauty, iv_create_game_live_mei to onClickFaceVideo, iv_create_game_live_bai to
    // onClickFaceComplete and mtvCover to onClickCover.
    view = Utils.findRequiredView(source, R.id.iv_create_game_live_close, "method 'onClickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_create_game_live_anim, "method 'onClickFaceBeauty'");
    viewFaceBeauty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFaceBeauty();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_create_game_live_mei, "method 'onClickFaceVideo'");
    viewFaceVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFaceVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_create_game_live_bai, "method 'onClickFaceComplete'");
    viewFaceComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFaceComplete();
      }
    });
    view = Utils.findRequiredView(source, R.id.mtvCover, "method 'onClickCover'");
    viewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCover();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local so it can be nulled first; the null check makes a second
    // unbind throw instead of silently doing nothing.
    CreateGameLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all 20 activity fields assigned in the constructor, so the activity stops
    // referencing these views.
    target.liveCameraView = null;
    target.editLiveName = null;
    target.mShareQQIv = null;
    target.mShareWXIv = null;
    target.mShareWXSIv = null;
    target.mShareSinaIv = null;
    target.mShareTv = null;
    target.mShareIv = null;
    target.ivCover = null;
    target.tvCreateLive = null;
    target.mImageChannelIcon = null;
    target.mTvChannel = null;
    target.mTvAddLabel = null;
    target.mTvCreateGameLiveAgreement = null;
    target.mTvLabel = null;
    target.mLlLabel = null;
    target.mLlBeauty = null;
    target.mRlCreate = null;
    target.mLlFace = null;
    target.mTvAddGoods = null;

    // Each listener is removed before its view reference is dropped; swapping the two lines in any
    // pair would throw NullPointerException.
    viewShareQQ.setOnClickListener(null);
    viewShareQQ = null;
    viewShareWX.setOnClickListener(null);
    viewShareWX = null;
    viewShareWXS.setOnClickListener(null);
    viewShareWXS = null;
    viewShareSina.setOnClickListener(null);
    viewShareSina = null;
    viewCreateLive.setOnClickListener(null);
    viewCreateLive = null;
    viewChooseChannel.setOnClickListener(null);
    viewChooseChannel = null;
    viewFace.setOnClickListener(null);
    viewFace = null;
    viewAddGoods.setOnClickListener(null);
    viewAddGoods = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewFaceBeauty.setOnClickListener(null);
    viewFaceBeauty = null;
    viewFaceVideo.setOnClickListener(null);
    viewFaceVideo = null;
    viewFaceComplete.setOnClickListener(null);
    viewFaceComplete = null;
    viewCover.setOnClickListener(null);
    viewCover = null;
  }
}
