/*
 * Connects AboutActivity to its layout. The constructor finds seven required views in source,
 * stores the version label in mVersionTv, and gives each view a DebouncingOnClickListener that
 * calls the matching handler on the activity. Each view is also kept in its own field, so unbind
 * can later remove every listener and drop every reference to the activity and its views.
 */
package com.garribex.live.ui.settings.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View versionView;

  private View helpFeedbackView;

  private View specialAgreementView;

  private View userAgreementView;

  private View publicManageRoleView;

  private View privacyRuleView;

  private View userRuleView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.version, "field 'mVersionTv' and method 'onClickVersion'");
    // The version view is both a bound field and a click target, so it is cast to TextView and
    // also gets a listener.
    target.mVersionTv = Utils.castView(view, R.id.version, "field 'mVersionTv'", TextView.class);
    versionView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap opens one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_and_feedback, "method 'onClickHelpFeedback'");
    helpFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_special_agreement, "method 'onClickSpecialAgreement'");
    specialAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpecialAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClickUserAgreement'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public_manage_role, "method 'onClickPublicManageRole'");
    publicManageRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPublicManageRole();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onClickPrivacyRule'");
    privacyRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacyRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_rule, "method 'onClickUserRule'");
    userRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserRule();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionTv = null;

    // Listeners are removed before the fields are nulled, so the views stop holding the activity
    // through the anonymous listeners.
    versionView.setOnClickListener(null);
    versionView = null;
    helpFeedbackView.setOnClickListener(null);
    helpFeedbackView = null;
    specialAgreementView.setOnClickListener(null);
    specialAgreementView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    publicManageRoleView.setOnClickListener(null);
    publicManageRoleView = null;
    privacyRuleView.setOnClickListener(null);
    privacyRuleView = null;
    userRuleView.setOnClickListener(null);
    userRuleView = null;
  }
}
