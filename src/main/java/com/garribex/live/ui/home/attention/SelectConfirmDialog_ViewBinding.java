/*
 * Connects SelectConfirmDialog's two TextView fields to views in the inflated layout for
 * ButterKnife, throwing if either id is missing, and clears them in unbind.
 */
package com.garribex.live.ui.home.attention;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class SelectConfirmDialog_ViewBinding implements Unbinder {

    private SelectConfirmDialog target;

    public SelectConfirmDialog_ViewBinding(SelectConfirmDialog target, View source) {
        this.target = target;

        target.tvDialogReport = Utils.findRequiredViewAsType(source, R.id.tv_dialog_report, "field 'tvDialogReport'", TextView.class);
        target.tvDialogReportCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_report_cancel, "field 'tvDialogReportCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectConfirmDialog target = this.target;
        // target becomes null after the first unbind, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvDialogReport = null;
        target.tvDialogReportCancel = null;
    }
}
