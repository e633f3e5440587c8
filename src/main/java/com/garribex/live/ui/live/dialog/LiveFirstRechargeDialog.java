/*
 * Presents a first-recharge offer as a dialog fragment. After binding its views, it groups the
 * five gift slots into parallel lists and asks a FirstRechargePresenter for the offer.
 * showFirstRecharge then fills the title and up to five slots. The buy button opens
 * AccountActivity and dismisses, and a load error also dismisses. Callbacks that arrive while the
 * views are unbound are ignored, with tvTitle used as the check.
 */
package com.garribex.live.ui.live.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.live.R;
import com.garribex.live.presenter.FirstRechargePresenter;
import com.garribex.live.ui.live.entity.LiveFirstRechargeEntity;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveFirstRechargeDialog extends BaseDialogFragment
    implements FirstRechargePresenter.FirstRechargeView {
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
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.ll_gift_1) View lLGift1;
  @BindView(R.id.ll_gift_2) View lLGift2;
  @BindView(R.id.ll_gift_3) View lLGift3;
  @BindView(R.id.ll_gift_4) View lLGift4;
  @BindView(R.id.ll_gift_5) View lLGift5;
  /**
   * Parallel lists indexed by gift slot 0 to 4. Index i in each list refers to the same slot, in
   * the order of the bound fields.
   */
  private List<TextView> giftCountViews = new ArrayList<>();
  private List<TextView> giftNameViews = new ArrayList<>();
  private List<QiniuDraweeView> giftImageViews = new ArrayList<>();
  private List<View> giftLayouts = new ArrayList<>();
  private FirstRechargePresenter presenter;

  public LiveFirstRechargeDialog() {}

  public void openAccount() {
    AccountActivity.launch(getContext());
    dismiss();
  }

  /**
   * Clearing first means a repeated onCreateView, which rebinds the fields, does not append a
   * second set of views.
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

    presenter = new FirstRechargePresenter(this);
    // The request starts only after all four lists are filled, because showFirstRecharge indexes
    // into them.
    presenter.loadFirstRecharge("1");
  }

  @Override
  public void onFirstRechargeError() {
    // tvTitle is null when no views are bound. In that case the error is dropped and the dialog is
    // not dismissed.
    if (tvTitle == null) {
      return;
    }
    dismiss();
  }

  @Override
  public void showFirstRecharge(LiveFirstRechargeEntity res) {
    if (tvTitle == null) {
      return;
    }
    // Wraps getOne and the last occurrence of getTwo in orange font tags. Example: "Pay 6 get 100"
    // with one "6" and two "100" gives "Pay <6> get <100>". If one is absent, or two's last
    // occurrence starts before the end of one, the describe text is shown without highlights.
    int oneStart = res.getDescribe().indexOf(res.getOne());
    int twoStart = res.getDescribe().lastIndexOf(res.getTwo());
    String title = res.getDescribe();
    // The second highlight must start at or after the end of the first. For "100 get 100" with
    // both values "100", oneStart is 0 and twoStart is 8, which is at least 3, so both are
    // wrapped.
    if (oneStart >= 0 && twoStart >= oneStart + res.getOne().length()) {
      title =
          res.getDescribe().substring(0, oneStart)
              + "<font color='#f48b39'>"
              + res.getOne()
              + "</font>"
              + res.getDescribe()
                  .substring(oneStart + res.getOne().length(), twoStart)
              + "<font color='#f48b39'>"
              + res.getTwo()
              + "</font>"
              + res.getDescribe().substring(twoStart + res.getTwo().length());
    }
    // Html.fromHtml turns the font tags into colored spans. Any markup already in the describe
    // text is interpreted as well.
    tvTitle.setText(Html.fromHtml(title));

    List<LiveFirstRechargeEntity.DetailVoListBean> detailVoList = res.getDetailVoList();
    if (!DataUtils.isListEmpty(detailVoList)) {
      // Capped at five because only five slots exist, so with seven entries items 5 and 6 are
      // dropped. Slots beyond the list keep whatever visibility the layout gives them.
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
   * The binding class attaches this method to the tv_buy view.
   */
  @OnClick
  public void onClickBuy() {
    openAccount();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_live_first_recharge, container, false);
    ButterKnife.bind(this, view);
    initView();
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (presenter != null) {
      // The presenter is null only if onCreateView never ran.
      presenter.cancelRequest();
    }
  }
}
