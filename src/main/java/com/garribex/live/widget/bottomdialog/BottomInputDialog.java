/*
 * Bottom dialog that edits one line of text with the soft keyboard. The base constructor calls
 * onInitViews, which wires the confirm button, a watcher that enables it only for non-empty text,
 * a keyboard-visibility listener and an on-show hook that focuses the field and raises the
 * keyboard. A confirm tap runs submitInput through InputCallback. Closing the keyboard dismisses
 * the dialog, and dismiss unregisters the keyboard listener and reports the remaining text.
 */
package com.garribex.live.widget.bottomdialog;

import com.galreren.live.R;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.garribex.lib.widget.helper.ViewUtils;
import com.garribex.live.utils.SimpleTextWatcher;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class BottomInputDialog extends BaseBottomDialog implements View.OnClickListener {

    String hint;
    /**
     * This initializer runs after the base constructor, so onInitViews sees initialText as null,
     * which TextUtils.isEmpty accepts.
     */
    String initialText = "";
    EditText inputField;
    Button confirmButton;
    InputCallback callback;
    /**
     * Declared without an initializer so the registration made in onInitViews survives
     * construction; null means no listener is registered.
     */
    private Unregistrar keyboardUnregistrar;

    public BottomInputDialog(@NonNull Context context) {
        super(R.style.DialogStyleInput, context, new Object());
    }

    private TextWatcher createTextWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                // Button state changes only when the text changes; before the first edit the
                // button keeps the state it started with.
                int length = inputField.getText().length();
                if (length <= 0) {
                    confirmButton.setClickable(false);
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                    confirmButton.setClickable(true);
                }
            }
        };
    }

    private void registerKeyboardListener() {
        // Guards against a double registration; dismiss sets the field back to null so the next
        // show registers again.
        if (keyboardUnregistrar != null) return;
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener((Activity) context, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    confirmButton.setVisibility(View.VISIBLE);
                } else {
                    // Hiding the keyboard closes the dialog; dismiss clears the registration
                    // before the button is hidden.
                    dismiss();
                    confirmButton.setVisibility(View.GONE);
                }
            }
        });
    }

    private void focusAndShowKeyboard(DialogInterface dialog) {
        inputField.setFocusable(true);
        inputField.setFocusableInTouchMode(true);
        inputField.requestFocus();
        // Puts the cursor after the last character, for example at index 3 for "abc".
        inputField.setSelection(inputField.getText().toString().length());
        ViewUtils.showKeyboard(inputField);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_bottom_input;
    }

    private void showSoftKeyboard(DialogInterface dialog) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public View createRootView() {
        return findViewById(R.id.view_bottom_input_dialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        // Runs after submitInput may have cleared the text, so a dismiss following a successful
        // submit reports an empty string.
        if (callback != null) callback.onDismissed(inputField.getText().toString());
    }

    @Override
    public void onPreInit(Object... objs) {

    }

    @Override
    public void onInitViews(Object... objs) {
        confirmButton = (Button) findViewById(R.id.community_detail_comment_commit_btn);
        confirmButton.setOnClickListener(this);
        inputField = (EditText) findViewById(R.id.community_detail_comment_input_edit);
        if (!TextUtils.isEmpty(initialText)) inputField.setText(initialText);
        inputField.addTextChangedListener(createTextWatcher());
        registerKeyboardListener();
        setOnShowListener(dialog -> {
            focusAndShowKeyboard(dialog);
            showSoftKeyboard(dialog);
        });
    }

    public void setData(String initialText, String hint, InputCallback callback) {
        this.initialText = initialText;
        this.hint = hint;
        this.callback = callback;
        // An empty or null initialText leaves any existing text in place, while the hint is always
        // set, null included; inputField exists because the constructor already ran onInitViews.
        if (!TextUtils.isEmpty(initialText)) inputField.setText(initialText);
        inputField.setHint(hint);
    }

    void submitInput() {
        // With no callback, or with input that isValid rejects, nothing happens and the text stays
        // for editing.
        if (callback != null) {
            String text = inputField.getText().toString();
            boolean valid = callback.isValid(text);
            if (valid) {
                callback.onSubmitted(text);
                inputField.getText().clear();
                ViewUtils.hideKeyboard(inputField);
            }
        }
    }

    @Override
    public void onClick(View v) {
        submitInput();
    }

    public void setInitialText(String text) {
        initialText = text;
        // Unlike setData, this sets the text even when it is empty.
        inputField.setText(text);
    }

    @Override
    public void show() {
        super.show();
        // Registers the keyboard listener again, since a previous dismiss removed it.
        registerKeyboardListener();
        inputField.requestFocus();
    }

    public interface InputCallback {
        void onSubmitted(String input);
        boolean isValid(String input);
        void onDismissed(String input);
    }
}
