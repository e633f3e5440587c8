/*
 * A dialog fragment created through the static show, which stores the listener on the new instance
 * before showing it under a fixed tag. onCreateView inflates the layout and wires both buttons,
 * and each click dismisses first.
 */
package com.garribex.live.ui.pay.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galreren.live.R;

/**
 * Asks before a bank card is unbound; only the confirm button runs the callback.
 */
public class UnbindBankCardDialog extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Set only by show, as a plain field outside the arguments bundle. A fragment that the system
     * recreates therefore comes back with this null, and confirm then just dismisses.
     */
    private OnConfirmListener listener;

    public static UnbindBankCardDialog show(FragmentManager manager, OnConfirmListener listener) {
        UnbindBankCardDialog dialog = new UnbindBankCardDialog();
        dialog.listener = listener;
        // The tag lets the manager find this dialog again by that name.
        dialog.show(manager, "UnbindBankCardDialog");
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_unbind_bank_card, container, false);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        return view;
    }
}
