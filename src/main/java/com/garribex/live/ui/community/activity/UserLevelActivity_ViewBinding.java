/*
 * Binds UserLevelActivity's views and click handlers to a layout and undoes that on request. The
 * constructor looks up each required view in `source` and stores it in the activity's fields. It
 * also attaches debounced listeners that call showWealth, showCharm and back. unbind clears those
 * fields and listeners once, and a second call throws.
 */
package com.garribex.live.ui.community.activity;

import com.galreren.live.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.UserHeadView;

public class UserLevelActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks bindings that were already
   * released.
   */
  private UserLevelActivity target;

  /**
   * These three view references exist only so unbind can remove the click listeners it attached.
   */
  private View viewWealthTitle;

  private View viewCharmTitle;

  private View viewBack;

  /**
   * Every lookup is required: Utils.findRequiredView throws IllegalStateException naming the field
   * or method in its message when the id is not in `source`.
   */
  public UserLevelActivity_ViewBinding(final UserLevelActivity target, View source) {
    this.target = target;

    View view;
    // The title views serve both as a field and as a click target, so they are found once and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source,  R.id.tv_wealth_title, "field 'tvWealthTitle' and method 'showWealth'");
    target.tvWealthTitle = Utils.castView(view,  R.id.tv_wealth_title, "field 'tvWealthTitle'", TextView.class);
    this.viewWealthTitle = view;
    // DebouncingOnClickListener drops clicks that come before its re-enable post runs, so a quick
    // double tap calls showWealth only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWealth();
      }
    });
    view = Utils.findRequiredView(source,  R.id.tv_charm_title, "field 'tvCharmTitle' and method 'showCharm'");
    target.tvCharmTitle = Utils.castView(view,  R.id.tv_charm_title, "field 'tvCharmTitle'", TextView.class);
    this.viewCharmTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCharm();
      }
    });
    // Views without a click handler are found and type-checked in one call, which throws if the
    // view is not of the given class.
    target.ivUserHead = Utils.findRequiredViewAsType(source,  R.id.iv_user_head, "field 'ivUserHead'", UserHeadView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source,  R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source,  R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvNextLevelValue = Utils.findRequiredViewAsType(source,  R.id.tv_next_level_value, "field 'tvNextLevelValue'", TextView.class);
    target.progressNextLevel = Utils.findRequiredViewAsType(source,  R.id.progressNextLevel, "field 'progressNextLevel'", ProgressBar.class);
    target.tvNowLevel = Utils.findRequiredViewAsType(source,  R.id.tv_now_level, "field 'tvNowLevel'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source,  R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
    target.tvLevelUpInfo = Utils.findRequiredViewAsType(source,  R.id.tv_level_up_info, "field 'tvLevelUpInfo'", TextView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source,  R.id.iv_wealth_or_charm_top, "field 'ivTopBg'", ImageView.class);
    target.ivTopArea = Utils.findRequiredViewAsType(source,  R.id.iv_top_area, "field 'ivTopArea'", ImageView.class);
    target.layoutWealthHint = Utils.findRequiredView(source,  R.id.layout_wealth_hint, "field 'layoutWealthHint'");
    target.layoutCharmHint = Utils.findRequiredView(source,  R.id.layout_charm_hint, "field 'layoutCharmHint'");
    // The back arrow has no field in the activity; only its listener is kept, so unbind can detach
    // it.
    view = Utils.findRequiredView(source,  R.id.iv_back, "method 'back'");
    this.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Clears target first, so any later call fails fast with "Bindings already cleared." and does
   * not null the fields twice.
   */
  @Override
  public void unbind() {
    UserLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWealthTitle = null;
    target.tvCharmTitle = null;
    target.ivUserHead = null;
    target.tvLevelName = null;
    target.tvLevel = null;
    target.tvNextLevelValue = null;
    target.progressNextLevel = null;
    target.tvNowLevel = null;
    target.tvNextLevel = null;
    target.tvLevelUpInfo = null;
    target.ivTopBg = null;
    target.ivTopArea = null;
    target.layoutWealthHint = null;
    target.layoutCharmHint = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes after unbinding.
    this.viewWealthTitle.setOnClickListener(null);
    this.viewWealthTitle = null;
    this.viewCharmTitle.setOnClickListener(null);
    this.viewCharmTitle = null;
    this.viewBack.setOnClickListener(null);
    this.viewBack = null;
  }
}
