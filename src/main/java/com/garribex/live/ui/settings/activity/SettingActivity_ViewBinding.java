/*
 * Connects SettingActivity's layout to the activity. The constructor fills four typed view fields
 * and two plain View fields, and attaches click listeners to eleven views that forward taps to the
 * matching activity methods. The ids and method names are the ones declared by the @BindView and
 * @OnClick annotations in SettingActivity. Every view that gets a listener is also kept here, so
 * unbind can remove its listener after nulling the activity fields; unbind may be called only
 * once.
 */
package com.garribex.live.ui.settings.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind and checked there to reject a second call.
   */
  private SettingActivity target;

  /**
   * Each of these view fields exists only so unbind can detach the listener it was given.
   */
  private View viewAbout;

  private View viewBind;

  private View viewPayIntroduction;

  private View viewLogout;

  private View viewAccountSafe;

  private View viewChangeAccount;

  private View viewClearCache;

  private View viewMessageSetting;

  private View viewBlacklist;

  private View viewPrivacy;

  private View viewChatSetting;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Required lookups throw when an id is absent from the layout or the view is not of the named
    // class, so a layout change that drops or retypes one of these ids fails here at binding time
    // rather than later in SettingActivity. The quoted text names the field or method in that
    // error.
    View view;
    target.chxMessageNotification = Utils.findRequiredViewAsType(source, R.id.chx_message_notification, "field 'chxMessageNotification'", Switch.class);
    target.mCacheTv = Utils.findRequiredViewAsType(source, R.id.cache, "field 'mCacheTv'", TextView.class);
    target.mBindTv = Utils.findRequiredViewAsType(source, R.id.bind, "field 'mBindTv'", TextView.class);
    target.mImageUserHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'mImageUserHead'", QiniuDraweeView.class);
    // about_view and account_safe_view are stored as fields, since initView shows or hides them,
    // and they also forward taps.
    view = Utils.findRequiredView(source, R.id.about_view, "field 'mAboutMeView' and method 'onClickAboutApp'");
    target.mAboutMeView = view;
    viewAbout = view;
    // DebouncingOnClickListener ignores taps until a re-enable it posts to the view's queue has
    // run, so a fast double tap opens AboutActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_view, "field 'mAccountSafeView' and method 'onClickAccountSafe'");
    target.mAccountSafeView = view;
    viewAccountSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccountSafe();
      }
    });
    // The rows from here on have no activity field; only their click is wired.
    view = Utils.findRequiredView(source, R.id.bind_view, "method 'clickBindPhone'");
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBindPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_view, "method 'onClickClearCache'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_setting_view, "method 'onClickChatSetting'");
    viewChatSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChatSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_account_view, "method 'onClickChangeAccount'");
    viewChangeAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeAccount();
      }
    });
    // Routes to logout, which removes the stored account when the session has user info and then
    // logs out.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_setting_view, "method 'onclickMessageSetting'");
    viewMessageSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickMessageSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_introduction, "method 'onclickPayIntroduction'");
    viewPayIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickPayIntroduction();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onclickPrivacy'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_view, "method 'onClickBlacklist'");
    viewBlacklist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlacklist();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws IllegalStateException because the first call already nulled
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six fields the constructor set on the activity are cleared; the click-only rows
    // have no field there.
    target.chxMessageNotification = null;
    target.mCacheTv = null;
    target.mBindTv = null;
    target.mImageUserHead = null;
    target.mAboutMeView = null;
    target.mAccountSafeView = null;

    // Each listener is an anonymous object holding the final target from the constructor, so
    // removing it ends the views' reference to the activity.
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewAccountSafe.setOnClickListener(null);
    viewAccountSafe = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewChatSetting.setOnClickListener(null);
    viewChatSetting = null;
    viewChangeAccount.setOnClickListener(null);
    viewChangeAccount = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewMessageSetting.setOnClickListener(null);
    viewMessageSetting = null;
    viewPayIntroduction.setOnClickListener(null);
    viewPayIntroduction = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewBlacklist.setOnClickListener(null);
    viewBlacklist = null;
  }
}
