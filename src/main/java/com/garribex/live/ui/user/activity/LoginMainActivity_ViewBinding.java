/*
 * Wires LoginMainActivity's views. The constructor stores root, the back button and the agreement
 * checkbox in the activity's fields, and attaches debounced click listeners to eleven views that
 * call the matching activity handlers. Each view with a listener is kept in a field so that unbind
 * can remove its listener. unbind clears the activity's bound fields and may run once; a second
 * call throws.
 */
package com.garribex.live.ui.user.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class LoginMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that unbinding has already happened.
   */
  private LoginMainActivity target;

  private View viewBack;

  private View viewAgreeRule;

  private View viewPassword;

  private View viewMobile;

  private View viewRule1;

  private View viewRule2;

  private View viewRule3;

  private View viewRule4;

  private View viewQq;

  private View viewWechat;

  private View viewDouYin;

  public LoginMainActivity_ViewBinding(final LoginMainActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: if an id is missing from the layout, it throws with the
    // quoted field or method description.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backIv' and method 'onClickBack'");
    target.backIv = Utils.castView(view, R.id.iv_back, "field 'backIv'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree_rule, "field 'ivAgreeRule' and method 'onClickToAgreeRule'");
    target.ivAgreeRule = view;
    viewAgreeRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToAgreeRule();
      }
    });
    // Views bound only for a method get no activity field, just this reference so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_password, "method 'onClickLoginPassword'");
    viewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mobile, "method 'onClickLoginMobile'");
    viewMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_1, "method 'onClickRule1'");
    viewRule1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRule1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_2, "method 'onClickRule2'");
    viewRule2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRule2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_3, "method 'onClickRule3'");
    viewRule3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRule3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_4, "method 'onClickRule4'");
    viewRule4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRule4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "method 'onClickLoginQQ'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onClickLoginWechat'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginWechat();
      }
    });
    // The DouYin button also relies on the agreement and config checks inside onClickLoginDouYin;
    // nothing here checks them.
    view = Utils.findRequiredView(source, R.id.loginDouYin, "method 'onClickLoginDouYin'");
    viewDouYin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginDouYin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginMainActivity target = this.target;
    // This check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.backIv = null;
    target.ivAgreeRule = null;

    // Listeners are cleared first because each anonymous listener captures the activity; leaving
    // one on a view would keep the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAgreeRule.setOnClickListener(null);
    viewAgreeRule = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
    viewMobile.setOnClickListener(null);
    viewMobile = null;
    viewRule1.setOnClickListener(null);
    viewRule1 = null;
    viewRule2.setOnClickListener(null);
    viewRule2 = null;
    viewRule3.setOnClickListener(null);
    viewRule3 = null;
    viewRule4.setOnClickListener(null);
    viewRule4 = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewDouYin.setOnClickListener(null);
    viewDouYin = null;
  }
}
