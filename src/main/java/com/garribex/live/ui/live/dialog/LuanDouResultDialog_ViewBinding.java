/*
 * Connects LuanDouResultDialog to its inflated layout. The constructor looks up every required
 * view by id and writes typed references into the dialog's fields. It also attaches debounced
 * listeners, so tvSwitch calls onClickSwitch and tvClose calls onClickClose, each with the tapped
 * view. The two listener-bearing views are kept here as well, so unbind, which may run only once,
 * can detach them and null all the dialog's view fields.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

public class LuanDouResultDialog_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a repeated unbind detects this and throws.
     */
    private LuanDouResultDialog target;

    /**
     * Held only for unbind. tvSwitch is both a field and a click target; closeView is only a click
     * target.
     */
    private View switchView;
    private View closeView;

    /**
     * A missing id or a view of another class makes ButterKnife throw with the quoted field or
     * method description, aborting the binding. The source must be the root view inflated in
     * onCreateView.
     */
    public LuanDouResultDialog_ViewBinding(LuanDouResultDialog target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSegment = Utils.findRequiredViewAsType(source, R.id.tvSegment, "field 'tvSegment'", TextView.class);
        target.tvTopIntegral = Utils.findRequiredViewAsType(source, R.id.tvTopIntegral, "field 'tvTopIntegral'", TextView.class);
        // Fetched once as a plain View so the same object can be cast for the tvSwitch field and
        // receive the listener.
        View view = Utils.findRequiredView(source, R.id.tvSwitch, "field 'tvSwitch' and method 'onClickSwitch'");
        target.tvSwitch = Utils.castView(view, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
        switchView = view;
        // The debouncing listener ignores further taps until the main thread runs the re-enable
        // step posted by the first tap. A double tap handled before that post runs therefore
        // toggles the scoreboard only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickSwitch(source);
            }
        });
        target.prSchedule = Utils.findRequiredViewAsType(source, R.id.prSchedule, "field 'prSchedule'", ProgressBar.class);
        target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tvSchedule, "field 'tvSchedule'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.llScoreboard = Utils.findRequiredViewAsType(source, R.id.llScoreboard, "field 'llScoreboard'", LinearLayout.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
        target.tvStarlight = Utils.findRequiredViewAsType(source, R.id.tvStarlight, "field 'tvStarlight'", TextView.class);
        // The three head views must be QiniuDraweeView instances, matching the setUserImageUrl
        // calls in bindResult.
        target.ivOneHead = Utils.findRequiredViewAsType(source, R.id.iv_one_head, "field 'ivOneHead'", QiniuDraweeView.class);
        target.ivOneName = Utils.findRequiredViewAsType(source, R.id.iv_one_name, "field 'ivOneName'", TextView.class);
        target.ivOneGift = Utils.findRequiredViewAsType(source, R.id.iv_one_gift, "field 'ivOneGift'", TextView.class);
        target.ivTwoHead = Utils.findRequiredViewAsType(source, R.id.iv_two_head, "field 'ivTwoHead'", QiniuDraweeView.class);
        target.ivTwoName = Utils.findRequiredViewAsType(source, R.id.iv_two_name, "field 'ivTwoName'", TextView.class);
        target.ivTwoGift = Utils.findRequiredViewAsType(source, R.id.iv_two_gift, "field 'ivTwoGift'", TextView.class);
        target.ivThreeHead = Utils.findRequiredViewAsType(source, R.id.iv_three_head, "field 'ivThreeHead'", QiniuDraweeView.class);
        target.ivThreeName = Utils.findRequiredViewAsType(source, R.id.iv_three_name, "field 'ivThreeName'", TextView.class);
        target.ivThreeGift = Utils.findRequiredViewAsType(source, R.id.iv_three_gift, "field 'ivThreeGift'", TextView.class);
        target.llContribution = Utils.findRequiredViewAsType(source, R.id.llContribution, "field 'llContribution'", LinearLayout.class);
        target.rlTwoContribution = Utils.findRequiredViewAsType(source, R.id.rlTwoContribution, "field 'rlTwoContribution'", RelativeLayout.class);
        target.rlThreeContribution = Utils.findRequiredViewAsType(source, R.id.rlThreeContribution, "field 'rlThreeContribution'", RelativeLayout.class);
        // The dialog has no field for tvClose, so it is found as a plain View and only given the
        // listener.
        view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClickClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickClose(source);
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy, so the check and the clearing use the same reference after this.target is
        // reset.
        LuanDouResultDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, code on the dialog that reads these fields, bindResult
        // included, sees null views.
        target.tvTitle = null;
        target.tvSegment = null;
        target.tvTopIntegral = null;
        target.tvSwitch = null;
        target.prSchedule = null;
        target.tvSchedule = null;
        target.tvContent = null;
        target.llScoreboard = null;
        target.tvIntegral = null;
        target.tvStarlight = null;
        target.ivOneHead = null;
        target.ivOneName = null;
        target.ivOneGift = null;
        target.ivTwoHead = null;
        target.ivTwoName = null;
        target.ivTwoGift = null;
        target.ivThreeHead = null;
        target.ivThreeName = null;
        target.ivThreeGift = null;
        target.llContribution = null;
        target.rlTwoContribution = null;
        target.rlThreeContribution = null;

        // Detaching the listeners drops the views' references to the dialog held by the anonymous
        // classes.
        switchView.setOnClickListener(null);
        switchView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
