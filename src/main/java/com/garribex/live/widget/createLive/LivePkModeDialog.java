/*
 * Bottom sheet offering random or specified PK; either button dismisses it, and the specified
 * button then opens LivePkTimeDialog for the same activity.
 */
package com.garribex.live.widget.createLive;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garribex.live.R;
import com.garribex.live.ui.live.dialog.LivePkSelectionDialog;
import com.garribex.live.widget.bottomdialog.BaseBottomDialog;

/**
 * <p/>Description：PK模式选择弹框<p/>
 */

public class LivePkModeDialog extends BaseBottomDialog implements View.OnClickListener {
    FragmentActivity activity;

    public LivePkModeDialog(FragmentActivity activity) {
        // A single placeholder object is passed as the base dialog's argument list; onPreInit and
        // onInitViews ignore their params.
        super(activity, new Object());
        this.activity = activity;
    }

    LivePkSelectionDialog selectionDialog;
    String pkType;
    @Override
    public View createRootView() {
        return findViewById(R.id.pk_mode_root);
    }

    @Override
    public void onPreInit(Object... params) {
        findViewById(R.id.dialog_live_pk_random).setOnClickListener(this);
        findViewById(R.id.dialog_live_pk_specified).setOnClickListener(this);
    }

    @Override
    public void onInitViews(Object... params) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_live_pk_set;
    }

    /**
     * Closes the selection dialog first when one is held, then this sheet.
     */
    public void resetPk() {
        if (selectionDialog != null) selectionDialog.dismiss();
        dismiss();
    }
    public void showWithPkType(String pkType) {
        this.pkType = pkType;
        show();
    }

    @Override
    public void onClick(View v) {
        // Dismisses on every click, so the random choice only closes the sheet.
        dismiss();
        if (v.getId() == R.id.dialog_live_pk_specified) {
            new LivePkTimeDialog(activity).show();
        }
    }
}
