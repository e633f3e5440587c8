/*
 * Binds the views of an inflated goods-detail layout into the fields of a GoodsDetailActivity and
 * routes clicks on the buy and send views to its handlers. The constructor looks up each view by
 * id, requiring it to be present and casting it to the field's type. The buy and send views are
 * also kept in this object so that unbind can detach their listeners after nulling the activity's
 * fields. unbind works once per binding: it clears the stored target first, so a second call
 * fails.
 */
package com.garribex.live.ui.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.BannerViewPager;
import com.garribex.live.widget.StarRatingBar;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Held here as well as in target.buy so that unbind can still reach the view to remove its click
   * listener after the activity field is set to null.
   */
  private View buyView;

  private View sendView;

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", BannerViewPager.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.leftTopIcon = Utils.findRequiredViewAsType(source, R.id.leftTopIcon, "field 'leftTopIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", StarRatingBar.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    // The buy view is both assigned to a field and given a click handler, so it is looked up once
    // as a plain View and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyView = view;
    // Butterknife's debouncing listener filters rapid repeated clicks before calling doClick, so a
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The ids for left and right come from a different resource class than the other views in this
    // binding.
    target.left = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tim.uikit.R.id.left, "field 'left'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tim.uikit.R.id.right, "field 'right'",  ImageView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onSendClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // this.target is cleared before the fields are nulled, so calling unbind a second time reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.name = null;
    target.leftTopIcon = null;
    target.title = null;
    target.ratingBar = null;
    target.desc = null;
    target.price = null;
    target.day = null;
    target.buy = null;
    target.left = null;
    target.right = null;
    target.send = null;

    buyView.setOnClickListener(null);
    buyView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
