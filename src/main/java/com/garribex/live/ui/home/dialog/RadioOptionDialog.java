/*
 * Lets the user pick a type and a scope from two radio groups in a dialog at the top of the
 * screen, and reports them as two ints to an optional listener. The initial type comes from the
 * fragment arguments and is checked when the view is built; the scope group starts as the layout
 * sets it. Confirm maps the checked buttons to codes, and cancel just closes.
 */
package com.garribex.live.ui.home.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import com.garribex.lib.base.widget.BaseWidgetDialogFragment;
import com.garribex.live.R;

public class RadioOptionDialog extends BaseWidgetDialogFragment implements View.OnClickListener {
    private OnOptionChosenListener listener;
    private RadioGroup typeGroup, scopeGroup;

    /** For the fragment manager, which makes the dialog again (after a rotation) from its arguments. */
    public RadioOptionDialog() {
    }

    /** The choice travels in the fragment arguments, so a dialog made again checks it too. */
    public RadioOptionDialog(int initialChoice) {
        Bundle args = new Bundle();
        args.putInt("initialChoice", initialChoice);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_radio_option;
    }

    private void checkType(int type) {
        switch (type) {
            // Maps the type code to its button: -1 to union, 0 to game, 1 to grow; any other code
            // checks nothing here.
            case -1:
                typeGroup.check(R.id.union);
                break;
            case 0:
                typeGroup.check(R.id.game);
                break;
            case 1:
                typeGroup.check(R.id.grow);
                break;
        }
    }

    @Override
    protected void initView(View view) {
        typeGroup = view.findViewById(R.id.typeGroup);
        scopeGroup = view.findViewById(R.id.scopeGroup);

        view.findViewById(R.id.cancelBtn).setOnClickListener(this);
        view.findViewById(R.id.confirmBtn).setOnClickListener(this);
        // Bundle.getInt returns 0 when the key is missing, which checks game.
        checkType(getArguments().getInt("initialChoice"));
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    public void setListener(OnOptionChosenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                // Union gives -1 and grow gives 1; any other state, game or nothing checked, gives
                // 0.
                int type = typeGroup.getCheckedRadioButtonId() == R.id.union ? -1 : typeGroup.getCheckedRadioButtonId() == R.id.grow ? 1 : 0;
                int scope;
                // Scope codes are -1 for all days, 1 for month, 2 for week and 3 for anything
                // else. For example, grow with week reaches the listener as onChosen(1, 2).
                if (scopeGroup.getCheckedRadioButtonId() == R.id.allDays) {
                    scope = -1;
                } else {
                    if (scopeGroup.getCheckedRadioButtonId() == R.id.month) {
                        scope = 1;
                    } else if (scopeGroup.getCheckedRadioButtonId() == R.id.week) {
                        scope = 2;
                    } else {
                        scope = 3;
                    }
                }
                if (listener != null) listener.onChosen(type, scope);
                dismiss();
                break;
        }
    }

    public interface OnOptionChosenListener {
        void onChosen(int type, int scope);
    }

}
