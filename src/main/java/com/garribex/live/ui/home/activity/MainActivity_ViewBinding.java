/*
 * Connects MainActivity's fields and click handlers to the views of an inflated layout, and undoes
 * all of it in unbind. The constructor looks each view up under source and stores it in the
 * activity, then attaches debouncing click listeners that call showMine, showFriend, showLive,
 * showSquare or onViewClicked on the activity. Every view given a listener is also kept in a field
 * of this class so unbind can detach that listener later. unbind may run only once, after the
 * constructor has completed.
 */
package com.garribex.live.ui.home.activity;

import com.galreren.live.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.garribex.live.widget.QiniuDraweeView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MainActivity target;

  /**
   * Each of these six fields keeps one view that gets a click listener in the constructor, so
   * unbind can remove that listener.
   */
  private View view2131298051;

  private View view2131298048;

  private View view2131298049;

  private View view2131298052;

  private View view2131296456;

  private View view2131296439;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent under
    // source or the view has another type, so a layout change surfaces here at bind time.
    target.actMainContainer = Utils.findRequiredViewAsType(source, R.id.act_main_container, "field 'actMainContainer'", FrameLayout.class);
    target.appCover = Utils.findRequiredViewAsType(source, R.id.app_cover, "field 'appCover'", QiniuDraweeView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.appDesc = Utils.findRequiredViewAsType(source, R.id.app_desc, "field 'appDesc'", TextView.class);
    target.appLive = Utils.findRequiredViewAsType(source, R.id.app_live, "field 'appLive'", ConstraintLayout.class);
    target.animMainFriend = Utils.findRequiredViewAsType(source, R.id.anim_main_friend, "field 'animMainFriend'", LottieAnimationView.class);
    target.animMainSquare = Utils.findRequiredViewAsType(source, R.id.anim_main_square, "field 'animMainSquare'", LottieAnimationView.class);
    target.animMainLive = Utils.findRequiredViewAsType(source, R.id.anim_main_live, "field 'animMainLive'", LottieAnimationView.class);
    target.animMainMessage = Utils.findRequiredViewAsType(source, R.id.anim_main_message, "field 'animMainMessage'", LottieAnimationView.class);
    target.animMainMine = Utils.findRequiredViewAsType(source, R.id.anim_main_mine, "field 'animMainMine'", LottieAnimationView.class);
    target.tvMainFriend = Utils.findRequiredViewAsType(source, R.id.tv_main_friend, "field 'tvMainFriend'", TextView.class);
    target.tvMainSquare = Utils.findRequiredViewAsType(source, R.id.tv_main_square, "field 'tvMainSquare'", TextView.class);
    target.tvMainLive = Utils.findRequiredViewAsType(source, R.id.tv_main_live, "field 'tvMainLive'", TextView.class);
    target.tvMainMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_message, "field 'tvMainMessage'", TextView.class);
    target.tvMainMine = Utils.findRequiredViewAsType(source, R.id.tv_main_mine, "field 'tvMainMine'", TextView.class);
    // One lookup serves both the layoutMainMine field and the showMine click, which is why the
    // description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.layout_main_mine, "field 'layoutMainMine' and method 'showMine'");
    target.layoutMainMine = Utils.castView(view, R.id.layout_main_mine, "field 'layoutMainMine'", LinearLayout.class);
    view2131298051 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled on the main thread, so a fast double tap calls showMine once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMine();
      }
    });
    // line and viewMessage are bound as plain View, so no cast is checked for them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvMessageUnread = Utils.findRequiredViewAsType(source, R.id.tv_message_unread, "field 'tvMessageUnread'", TextView.class);
    target.tvMineUnread = Utils.findRequiredViewAsType(source, R.id.tv_mine_unread, "field 'tvMineUnread'", TextView.class);
    target.viewMessage = Utils.findRequiredView(source, R.id.viewMessage, "field 'viewMessage'");
    // This view is only a click target; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.view_show_friend, "method 'showFriend'");
    view2131298048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_show_live, "method 'showLive'");
    view2131298049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_show_square, "method 'showSquare'");
    view2131298052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSquare();
      }
    });
    // This id and app_close both route to onViewClicked. It receives the clicked view, so it has
    // to tell the two apart by id.
    view = Utils.findRequiredView(source, R.id.app_tobig, "method 'onViewClicked'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_close, "method 'onViewClicked'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Any later use of these fields in the activity sees null, so code touching them after unbind
    // must check first.
    target.actMainContainer = null;
    target.appCover = null;
    target.appName = null;
    target.appDesc = null;
    target.appLive = null;
    target.animMainFriend = null;
    target.animMainSquare = null;
    target.animMainLive = null;
    target.animMainMessage = null;
    target.animMainMine = null;
    target.tvMainFriend = null;
    target.tvMainSquare = null;
    target.tvMainLive = null;
    target.tvMainMessage = null;
    target.tvMainMine = null;
    target.layoutMainMine = null;
    target.line = null;
    target.tvMessageUnread = null;
    target.tvMineUnread = null;
    target.viewMessage = null;

    // Each anonymous listener holds the activity, so it is detached from its view before the view
    // reference is dropped.
    view2131298051.setOnClickListener(null);
    view2131298051 = null;
    view2131298048.setOnClickListener(null);
    view2131298048 = null;
    view2131298049.setOnClickListener(null);
    view2131298049 = null;
    view2131298052.setOnClickListener(null);
    view2131298052 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
