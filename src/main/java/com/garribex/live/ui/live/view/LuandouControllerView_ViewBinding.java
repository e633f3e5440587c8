/*
 * Binds the views of a LuandouControllerView layout to the target's fields, routes clicks on five
 * of them to the target's onViewClicked, and undoes both in unbind. The constructor looks up each
 * id under the given source view and writes the result straight into the target's fields, so those
 * fields must be reachable from this class in the same package. The five clickable views are also
 * kept in this object's own fields, so unbind can still detach their listeners after it has
 * cleared the target's fields. Each binding can be unbound once.
 */
package com.garribex.live.ui.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.widget.CountdownTextView;
import com.garribex.live.R;
import com.garribex.live.widget.NumberTextView;

public class LuandouControllerView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; its null state is what makes a
   * second unbind throw.
   */
  private LuandouControllerView target;

  /**
   * These five fields hold the clickable views apart from the target, because unbind nulls the
   * target's fields before it detaches the listeners.
   */
  private View startContainerView;

  private View matchTitleView;

  private View startDoujuImgView;

  private View startLookDaojuView;

  private View resultLookView;

  /**
   * Every lookup uses a required-view helper, so a layout that lacks any of these ids fails here
   * with an exception naming the field, instead of leaving a null field for later code to hit. The
   * source must therefore be an inflated root that contains every one of these ids.
   */
  public LuandouControllerView_ViewBinding(final LuandouControllerView target, View source) {
    this.target = target;

    target.vMatchContainer = Utils.findRequiredView(source, R.id.view_match, "field 'vMatchContainer'");
    View view;
    // The description names both the field and the click method, so an error for a missing id
    // reports both uses of that view.
    view = Utils.findRequiredView(source, R.id.view_start, "field 'vStartContainer' and method 'onViewClicked'");
    target.vStartContainer = view;
    startContainerView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous click
    // has finished dispatching, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, which must tell the views apart by the v it
        // receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.vResultContainer = Utils.findRequiredView(source, R.id.view_result, "field 'vResultContainer'");
    view = Utils.findRequiredView(source, R.id.tv_match_title, "field 'tvMatchTitle' and method 'onViewClicked'");
    // The plain lookup comes first and the cast second because the same object is needed both as a
    // typed field and as a raw View for the listener.
    target.tvMatchTitle = Utils.castView(view, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
    matchTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMatchCancel = Utils.findRequiredViewAsType(source, R.id.tv_match_cancel, "field 'tvMatchCancel'", CountdownTextView.class);
    target.tvStartDoujuTime = Utils.findRequiredViewAsType(source, R.id.tv_start_douju_time, "field 'tvStartDoujuTime'", CountdownTextView.class);
    target.tvStartDoujuPrompt = Utils.findRequiredViewAsType(source, R.id.tv_start_douju_prompt, "field 'tvStartDoujuPrompt'", TextView.class);
    target.tvStartDoujuPrompt2 = Utils.findRequiredViewAsType(source, R.id.tv_start_douju_prompt2, "field 'tvStartDoujuPrompt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_start_douju_img, "field 'ivStartDoujuImg' and method 'onViewClicked'");
    // Cast to LuandouDaojuView, so the target drives the card animation of that class through this
    // field.
    target.ivStartDoujuImg = Utils.castView(view, R.id.iv_start_douju_img, "field 'ivStartDoujuImg'", LuandouDaojuView.class);
    startDoujuImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStartDoujuResult = Utils.findRequiredViewAsType(source, R.id.iv_start_douju_result, "field 'ivStartDoujuResult'", ImageView.class);
    target.tvStartDoujuGetUserName = Utils.findRequiredViewAsType(source, R.id.tv_start_douju_get_user_name, "field 'tvStartDoujuGetUserName'", TextView.class);
    target.tvStartDoujuName = Utils.findRequiredViewAsType(source, R.id.tv_start_douju_name, "field 'tvStartDoujuName'", TextView.class);
    target.tvDaojuFailTxt = Utils.findRequiredViewAsType(source, R.id.tv_daoju_fail_txt, "field 'tvDaojuFailTxt'", TextView.class);
    target.tvKillingTime = Utils.findRequiredViewAsType(source, R.id.tv_killing_time, "field 'tvKillingTime'", CountdownTextView.class);
    target.tvKillingLeadingTime = Utils.findRequiredViewAsType(source, R.id.tv_killing_leading_time, "field 'tvKillingLeadingTime'", CountdownTextView.class);
    target.tvKillingLeadingNum = Utils.findRequiredViewAsType(source, R.id.tv_killing_leading_num, "field 'tvKillingLeadingNum'", TextView.class);
    target.tvKillingBehindTime = Utils.findRequiredViewAsType(source, R.id.tv_killing_behind_time, "field 'tvKillingBehindTime'", CountdownTextView.class);
    target.tvKillingBehindNum = Utils.findRequiredViewAsType(source, R.id.tv_killing_behind_num, "field 'tvKillingBehindNum'", TextView.class);
    target.tvKillingPrompt = Utils.findRequiredViewAsType(source, R.id.tv_killing_prompt, "field 'tvKillingPrompt'", TextView.class);
    target.tvKillingResult = Utils.findRequiredViewAsType(source, R.id.tv_killing_result, "field 'tvKillingResult'", TextView.class);
    target.tvStartMyTxt = Utils.findRequiredViewAsType(source, R.id.tv_start_my_txt, "field 'tvStartMyTxt'", TextView.class);
    target.tvStartPkName = Utils.findRequiredViewAsType(source, R.id.tv_start_pk_name, "field 'tvStartPkName'", TextView.class);
    target.tvStartMyNum = Utils.findRequiredViewAsType(source, R.id.tv_start_my_num, "field 'tvStartMyNum'", NumberTextView.class);
    target.tvStartPkNum = Utils.findRequiredViewAsType(source, R.id.tv_start_pk_num, "field 'tvStartPkNum'", NumberTextView.class);
    target.progressStart = Utils.findRequiredViewAsType(source, R.id.progress_start, "field 'progressStart'", LuanDouProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_start_look_daoju, "field 'tvStartLookDaoju' and method 'onViewClicked'");
    target.tvStartLookDaoju = Utils.castView(view, R.id.tv_start_look_daoju, "field 'tvStartLookDaoju'", TextView.class);
    startLookDaojuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", CountdownTextView.class);
    target.tvLevelNameTv = Utils.findRequiredViewAsType(source, R.id.tv_level_name_tv, "field 'tvLevelNameTv'", TextView.class);
    target.tvResultTxt = Utils.findRequiredViewAsType(source, R.id.result_txt, "field 'tvResultTxt'", TextView.class);
    target.tvResultNum = Utils.findRequiredViewAsType(source, R.id.result_num, "field 'tvResultNum'", TextView.class);
    target.progressResultLevel = Utils.findRequiredViewAsType(source, R.id.progress_result_level, "field 'progressResultLevel'", ProgressBar.class);
    target.tvLeveProgress = Utils.findRequiredViewAsType(source, R.id.tv_leve_progress, "field 'tvLeveProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_result_look, "field 'tvResultLook' and method 'onViewClicked'");
    target.tvResultLook = Utils.castView(view, R.id.tv_result_look, "field 'tvResultLook'", TextView.class);
    resultLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, with no cast and no listener.
    target.vStartVSBg = Utils.findRequiredView(source, R.id.vs_bg, "field 'vStartVSBg'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still null its fields.
    LuandouControllerView target = this.target;
    // A second call finds null and throws, so the caller must call unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so any code that reads the target's view
    // fields after unbind must expect null.
    target.vMatchContainer = null;
    target.vStartContainer = null;
    target.vResultContainer = null;
    target.tvMatchTitle = null;
    target.tvMatchCancel = null;
    target.tvStartDoujuTime = null;
    target.tvStartDoujuPrompt = null;
    target.tvStartDoujuPrompt2 = null;
    target.ivStartDoujuImg = null;
    target.ivStartDoujuResult = null;
    target.tvStartDoujuGetUserName = null;
    target.tvStartDoujuName = null;
    target.tvDaojuFailTxt = null;
    target.tvKillingTime = null;
    target.tvKillingLeadingTime = null;
    target.tvKillingLeadingNum = null;
    target.tvKillingBehindTime = null;
    target.tvKillingBehindNum = null;
    target.tvKillingPrompt = null;
    target.tvKillingResult = null;
    target.tvStartMyTxt = null;
    target.tvStartPkName = null;
    target.tvStartMyNum = null;
    target.tvStartPkNum = null;
    target.progressStart = null;
    target.tvStartLookDaoju = null;
    target.tvTotalTime = null;
    target.tvLevelNameTv = null;
    target.tvResultTxt = null;
    target.tvResultNum = null;
    target.progressResultLevel = null;
    target.tvLeveProgress = null;
    target.tvResultLook = null;
    target.vStartVSBg = null;

    // The anonymous listeners capture the target, so without this step a view that outlives the
    // binding would keep the target reachable and keep forwarding clicks to it.
    startContainerView.setOnClickListener(null);
    startContainerView = null;
    matchTitleView.setOnClickListener(null);
    matchTitleView = null;
    startDoujuImgView.setOnClickListener(null);
    startDoujuImgView = null;
    startLookDaojuView.setOnClickListener(null);
    startLookDaojuView = null;
    resultLookView.setOnClickListener(null);
    resultLookView = null;
  }
}
