/*
 * Wires AccountSafeActivity's views and tap handlers from an inflated layout, and undoes that
 * wiring in unbind. The constructor looks up each id under the source view and stores typed
 * references in the activity's fields. It also keeps its own reference to every view that gets a
 * click listener and attaches listeners that forward taps to the activity's handler methods.
 * unbind may run at most once: it nulls the activity fields, then detaches each stored listener so
 * the views stop referencing the activity.
 */
package com.garribex.live.ui.settings.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value is how a second unbind call is detected.
   */
  private AccountSafeActivity target;

  /**
   * Kept only so unbind can remove the listener; phone_view has no matching field on the activity.
   */
  private View viewPhone;

  private View viewPassword;

  private View viewWx;

  private View viewQQ;

  private View viewDouYin;

  private View viewCancelAccount;

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    // findRequiredView throws, naming the quoted description, when an id is missing from the
    // layout, and castView throws when the view is not the stated type.
    View view;
    target.mTvMaHuaNum = Utils.findRequiredViewAsType(source, R.id.tv_mahua_num, "field 'mTvMaHuaNum'", TextView.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_name, "field 'mWxTv' and method 'onClickBindWx'");
    target.mWxTv = Utils.castView(view, R.id.wx_name, "field 'mWxTv'", TextView.class);
    viewWx = view;
    // DebouncingOnClickListener ignores taps until a re-enable it posts to the view's queue has
    // run, so a fast double tap calls onClickBindWx once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBindWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_name, "field 'mQQTv' and method 'onClickBindQQ'");
    target.mQQTv = Utils.castView(view, R.id.qq_name, "field 'mQQTv'", TextView.class);
    viewQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBindQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.douyin_name, "field 'mDouYinTv' and method 'onClickBindDouYin'");
    target.mDouYinTv = Utils.castView(view, R.id.douyin_name, "field 'mDouYinTv'", TextView.class);
    viewDouYin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBindDouYin();
      }
    });
    target.mPasswordMoreTv = Utils.findRequiredViewAsType(source, R.id.password_more, "field 'mPasswordMoreTv'", TextView.class);
    // The cancel-account view is stored as a plain View field and also forwards taps to
    // onClickAccountSafe.
    view = Utils.findRequiredView(source, R.id.cancel_account_view, "field 'mCancelAccountView' and method 'onClickAccountSafe'");
    target.mCancelAccountView = view;
    viewCancelAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccountSafe();
      }
    });
    target.mThirdLoginView = Utils.findRequiredView(source, R.id.third_login_wrap_view, "field 'mThirdLoginView'");
    // phone_view and password_view only get click handlers; the activity holds no field for
    // either.
    view = Utils.findRequiredView(source, R.id.phone_view, "method 'clickBindPhone'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBindPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_view, "method 'onClickPassword'");
    viewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPassword();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // Throws on a second call, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight activity fields set in the constructor are cleared here.
    target.mTvMaHuaNum = null;
    target.mTvPhoneNum = null;
    target.mWxTv = null;
    target.mQQTv = null;
    target.mDouYinTv = null;
    target.mPasswordMoreTv = null;
    target.mCancelAccountView = null;
    target.mThirdLoginView = null;

    // Each anonymous listener holds the final target from the constructor, so removing it ends the
    // view's reference to the activity.
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewQQ.setOnClickListener(null);
    viewQQ = null;
    viewDouYin.setOnClickListener(null);
    viewDouYin = null;
    viewCancelAccount.setOnClickListener(null);
    viewCancelAccount = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
  }
}
