package com.garribex.live.ui.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.UserHeadView;

/**
 * Binds UserLevelActivity's fields and click handlers to the views under `source`. unbind releases
 * them, and it can do so only once.
 */
public class UserLevelActivity_ViewBinding implements Unbinder {
  private UserLevelActivity target;

  private View viewWealthTitle;

  private View viewCharmTitle;

  private View viewBack;

  public UserLevelActivity_ViewBinding(final UserLevelActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target. It is looked up once and cast, so the field
    // and the listener share the same View.
    view = Utils.findRequiredView(source,  2131299769, "field 'tvWealthTitle' and method 'showWealth'");
    target.tvWealthTitle = Utils.castView(view,  2131299769, "field 'tvWealthTitle'", TextView.class);
    this.viewWealthTitle = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a double tap restyles once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWealth();
      }
    });
    view = Utils.findRequiredView(source,  2131299347, "field 'tvCharmTitle' and method 'showCharm'");
    target.tvCharmTitle = Utils.castView(view,  2131299347, "field 'tvCharmTitle'", TextView.class);
    this.viewCharmTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCharm();
      }
    });
    // Each required lookup throws if the layout lacks the id. The quoted text names the field in
    // that error.
    target.ivUserHead = Utils.findRequiredViewAsType(source,  2131297949, "field 'ivUserHead'", UserHeadView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source,  2131299538, "field 'tvLevelName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source,  2131299537, "field 'tvLevel'", TextView.class);
    target.tvNextLevelValue = Utils.findRequiredViewAsType(source,  2131299612, "field 'tvNextLevelValue'", TextView.class);
    target.progressNextLevel = Utils.findRequiredViewAsType(source,  2131298783, "field 'progressNextLevel'", ProgressBar.class);
    target.tvNowLevel = Utils.findRequiredViewAsType(source,  2131299618, "field 'tvNowLevel'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source,  2131299611, "field 'tvNextLevel'", TextView.class);
    target.tvLevelUpInfo = Utils.findRequiredViewAsType(source,  2131299540, "field 'tvLevelUpInfo'", TextView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source,  2131297962, "field 'ivTopBg'", ImageView.class);
    target.ivTopArea = Utils.findRequiredViewAsType(source,  2131297943, "field 'ivTopArea'", ImageView.class);
    target.layoutWealthHint = Utils.findRequiredView(source,  2131298146, "field 'layoutWealthHint'");
    target.layoutCharmHint = Utils.findRequiredView(source,  2131298000, "field 'layoutCharmHint'");
    // back has no field. Only the View is kept, so that unbind can detach its listener.
    view = Utils.findRequiredView(source,  2131297741, "method 'back'");
    this.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    UserLevelActivity target = this.target;
    // A second unbind throws instead of doing nothing.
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

    // Detaching the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    this.viewWealthTitle.setOnClickListener(null);
    this.viewWealthTitle = null;
    this.viewCharmTitle.setOnClickListener(null);
    this.viewCharmTitle = null;
    this.viewBack.setOnClickListener(null);
    this.viewBack = null;
  }
}
