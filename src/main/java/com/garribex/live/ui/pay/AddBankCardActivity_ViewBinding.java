/*
 * Connects AddBankCardActivity to its layout. The constructor finds each required view in source,
 * stores it in the activity's field and attaches listeners that call the activity's
 * afterTextChanged, doSubmit, choseBank and finishAdd. Views that carry listeners are also kept
 * here so unbind can detach them. unbind may run only once; it clears every field it set and drops
 * all listeners and references.
 */
package com.garribex.live.ui.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, cleared by unbind.
     */
    private AddBankCardActivity target;

    private View bankNoView;

    private TextWatcher bankNoTextWatcher;

    private View submitView;

    private View choseBankView;

    private View finishAddView;

    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.et_bank_no, "field 'et_bank_no' and method 'afterTextChanged'");
        target.et_bank_no = Utils.castView(view, R.id.et_bank_no, "field 'et_bank_no'", EditText.class);
        bankNoView = view;
        // Only afterTextChanged forwards to the activity; the other two callbacks are left empty.
        bankNoTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(bankNoTextWatcher);
        target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
        target.et_bank_card_name = Utils.findRequiredViewAsType(source, R.id.et_bank_card_name, "field 'et_bank_card_name'", EditText.class);
        target.et_bank_card_city = Utils.findRequiredViewAsType(source, R.id.et_bank_card_city, "field 'et_bank_card_city'", EditText.class);
        target.et_bank_phone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'et_bank_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_submit, "field 'cv_submit' and method 'doSubmit'");
        target.cv_submit = Utils.castView(view, R.id.cv_submit, "field 'cv_submit'", CardView.class);
        submitView = view;
        // Clicks pass through Butter Knife's debouncing listener, which drops a repeat click that
        // follows the previous one too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSubmit();
            }
        });
        // tv_chose_bank and btn_finish only receive listeners; the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.tv_chose_bank, "method 'choseBank'");
        choseBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choseBank();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'finishAdd'");
        finishAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishAdd();
            }
        });
    }

    @Override
    public void unbind() {
        AddBankCardActivity target = this.target;
        // A second unbind finds target null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_bank_no = null;
        target.tv_bank_name = null;
        target.et_bank_card_name = null;
        target.et_bank_card_city = null;
        target.et_bank_phone = null;
        target.cv_submit = null;

        ((TextView) bankNoView).removeTextChangedListener(bankNoTextWatcher);
        bankNoTextWatcher = null;
        bankNoView = null;
        // Clearing the click listeners drops the anonymous listeners that hold the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        choseBankView.setOnClickListener(null);
        choseBankView = null;
        finishAddView.setOnClickListener(null);
        finishAddView = null;
    }
}
