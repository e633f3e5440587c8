/*
 * Shows a tip in a full-height dialog at the top of the screen with a single acknowledge button.
 * initView sets the button's text and enables it, and a tap runs the optional dismissListener
 * before closing. showDialog adds the dialog through the base class transaction under the given
 * tag.
 */
package com.garribex.live.ui.home.dialog;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garribex.lib.base.widget.BaseWidgetDialogFragment;
import com.garribex.live.R;

public class TipDialog extends BaseWidgetDialogFragment implements View.OnClickListener {
    View.OnClickListener dismissListener;
    private io.reactivex.disposables.Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }


    @Override
    protected int getDialogHeight(DisplayMetrics dm) {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initView(View view) {
        TextView tosText = view.findViewById(R.id.tos_text);
        tosText.setOnClickListener(this);
        // A held disposable is disposed both here, when the view is built, and in onDestroyView;
        // while it is null, neither step does anything.
        if (disposable != null) {
            disposable.dispose();
        }
        tosText.setText("我知道了");
        tosText.setEnabled(true);
    }

    /** Shows the tip under tag. */
    public void showDialog(FragmentManager manager, String tag) {
        showInTransaction(manager, tag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tos_text:
                // The listener is optional, receives the button as its view, and runs before
                // dismiss.
                if (dismissListener != null) dismissListener.onClick(v);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
