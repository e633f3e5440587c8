/*
 * Shows the gifts granted after a first recharge and lets the user send the featured gift. The
 * caller sets the entity before showing. Both show and initView call refreshGifts, which fills the
 * send-gift label and up to five gift slots once views are bound. Tapping send posts a sticky
 * PublicText carrying the gift id on EventBus and closes the dialog.
 */
package com.garribex.live.ui.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.event.PublicText;
import com.garribex.live.ui.live.entity.LiveFirstRechargeEntity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveFirstRechargeSuccessDialog extends BaseDialogFragment {
  @BindView(R.id.iv_gift_1) QiniuDraweeView ivGift1;
  @BindView(R.id.iv_gift_2) QiniuDraweeView ivGift2;
  @BindView(R.id.iv_gift_3) QiniuDraweeView ivGift3;
  @BindView(R.id.iv_gift_4) QiniuDraweeView ivGift4;
  @BindView(R.id.iv_gift_5) QiniuDraweeView ivGift5;
  @BindView(R.id.tv_gift_1) TextView tvGift1;
  @BindView(R.id.tv_gift_2) TextView tvGift2;
  @BindView(R.id.tv_gift_3) TextView tvGift3;
  @BindView(R.id.tv_gift_4) TextView tvGift4;
  @BindView(R.id.tv_gift_5) TextView tvGift5;
  @BindView(R.id.tv_name_1) TextView tvName1;
  @BindView(R.id.tv_name_2) TextView tvName2;
  @BindView(R.id.tv_name_3) TextView tvName3;
  @BindView(R.id.tv_name_4) TextView tvName4;
  @BindView(R.id.tv_name_5) TextView tvName5;
  @BindView(R.id.tv_send_gift) TextView tvSendGift;
  @BindView(R.id.ll_gift_1) View lLGift1;
  @BindView(R.id.ll_gift_2) View lLGift2;
  @BindView(R.id.ll_gift_3) View lLGift3;
  @BindView(R.id.ll_gift_4) View lLGift4;
  @BindView(R.id.ll_gift_5) View lLGift5;
  /**
   * Must be set through setEntity before show, because refreshGifts dereferences it without a null
   * check once views are bound.
   */
  private LiveFirstRechargeEntity entity;

  /**
   * Parallel lists indexed by slot 0 to 4, filled by initView in the order of the bound fields.
   */
  private List<TextView> giftCountViews = new ArrayList<>();
  private List<TextView> giftNameViews = new ArrayList<>();
  private List<QiniuDraweeView> giftImageViews = new ArrayList<>();
  private List<View> giftLayouts = new ArrayList<>();

  public LiveFirstRechargeSuccessDialog() {}

  @Override
  public void show(FragmentManager fragmentManager, String tag) {
    // DialogFragment.show only commits a transaction, so views are usually not created yet. In
    // that case refreshGifts returns early, and initView does the filling later.
    super.show(fragmentManager, tag);
    refreshGifts(entity);
  }

  public void setEntity(LiveFirstRechargeEntity entity) {
    this.entity = entity;
  }

  /**
   * Returns at once while tvSendGift is null, that is, before onCreateView has bound the views.
   */
  public void refreshGifts(LiveFirstRechargeEntity entity) {
    if (tvSendGift == null) {
      return;
    }
    // The featured gift's name is formatted into the send-gift string resource through the
    // application instance.
    tvSendGift.setText(
        LiveApplication.getInstance().getString(R.string.dialog_first_recharge_send_gift, entity.getSendGoodsName()));
    List<LiveFirstRechargeEntity.DetailVoListBean> detailVoList = entity.getDetailVoList();
    if (!DataUtils.isListEmpty(detailVoList)) {
      // At most five slots are filled. Slots beyond the list keep the visibility from the layout.
      int length = Math.min(detailVoList.size(), 5);

      for (int i = 0; i < length; i++) {
        LiveFirstRechargeEntity.DetailVoListBean item = detailVoList.get(i);
        giftImageViews.get(i).setQiniuImageUrl(item.getGoodsPic());
        giftImageViews.get(i).setAutoPlayAnimation(true);
        giftCountViews.get(i).setText(item.getGoodsCount());
        giftNameViews.get(i).setText(item.getGoodsName());
        giftLayouts.get(i).setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Clearing first keeps a repeated onCreateView from appending duplicate views. The lists must be
   * filled before refreshGifts runs, because it indexes into them.
   */
  public void initView() {
    giftCountViews.clear();
    giftNameViews.clear();
    giftImageViews.clear();
    giftLayouts.clear();

    giftCountViews.add(tvGift1);
    giftCountViews.add(tvGift2);
    giftCountViews.add(tvGift3);
    giftCountViews.add(tvGift4);
    giftCountViews.add(tvGift5);
    giftNameViews.add(tvName1);
    giftNameViews.add(tvName2);
    giftNameViews.add(tvName3);
    giftNameViews.add(tvName4);
    giftNameViews.add(tvName5);
    giftImageViews.add(ivGift1);
    giftImageViews.add(ivGift2);
    giftImageViews.add(ivGift3);
    giftImageViews.add(ivGift4);
    giftImageViews.add(ivGift5);
    giftLayouts.add(lLGift1);
    giftLayouts.add(lLGift2);
    giftLayouts.add(lLGift3);
    giftLayouts.add(lLGift4);
    giftLayouts.add(lLGift5);
    refreshGifts(entity);
  }

  @OnClick
  public void onClickSendGift() {
    // Without an entity the tap does nothing and the dialog stays open.
    if (entity != null) {
      // Posted as sticky, so a subscriber that registers after this post still receives the gift
      // id.
      EventBus.getDefault().postSticky(new PublicText(entity.getSendGoodsId()));
      dismiss();
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_live_first_recharge_success, container, false);
    ButterKnife.bind(this, view);
    // Runs after ButterKnife.bind because initView reads the bound fields and refreshGifts checks
    // tvSendGift.
    initView();
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
