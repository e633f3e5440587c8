/*
 * Edits one quick-reply message in a full-screen dialog with a weighted length count and a check
 * icon that marks it as quick. initViews, run from onCreate, wires the views and loads the message
 * through setMessage, whose text decides whether the action button deletes or cancels. The
 * original message and editedText, which a TextWatcher keeps current, are compared on leaving, and
 * any change opens MineGreetSaveDialog instead of closing. Deleting and closing go to caller
 * listeners, while locked and allowToggle decide whether the check icon may change.
 */
package com.garribex.live.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.utils.LengthInputFilter;

public class QuickReplyDialog extends Dialog implements View.OnClickListener {
    private EditText inputView;
    private LinearLayout toolsLayout;
    private ImageView checkIcon, clearIcon;
    private TextView actionButton, countView;
    private double textLength = 0;
    /**
     * The message opened with or last passed to setMessage; edits are compared against it.
     */
    private String message;
    private String editedText;
    private MineGreetSaveDialog saveDialog;
    /**
     * locked keeps the check icon selected and blocks deletion; allowToggle gates changing the
     * icon and isQuickEnabled.
     */
    private boolean locked, allowToggle;
    private View.OnClickListener actionListener, confirmListener;

    /**
     * Only stores state; views exist after onCreate, which the first show runs, so setMessage and
     * setFlags need that first.
     */
    public QuickReplyDialog(Context context, String message, boolean locked, boolean allowToggle) {
        super(context);
        this.message = message;
        this.locked = locked;
        this.allowToggle = allowToggle;
    }

    private void initViews() {
        findViewById(R.id.close).setOnClickListener(this);
        actionButton = findViewById(R.id.action);
        actionButton.setOnClickListener(this);
        toolsLayout = findViewById(R.id.tools);
        checkIcon = findViewById(R.id.check_icon);
        checkIcon.setOnClickListener(this);
        clearIcon = findViewById(R.id.clear_icon);
        clearIcon.setOnClickListener(this);
        countView = findViewById(R.id.input_count);
        inputView = findViewById(R.id.keywords);
        inputView.setSelection(inputView.getEditableText().length());
        // The filter is installed before setMessage, so loaded text passes through it too.
        InputFilter[] filters = {new LengthInputFilter(60)};
        inputView.setFilters(filters);
        // Sets the count once for any existing text, since the watcher is not attached yet.
        updateCount(inputView.getText().subSequence(0, inputView.length()));

        // 使用addTextChangedListener监听EditText中的内容
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                updateCount(s);
            }
            @Override
            public void afterTextChanged(Editable s) {
                editedText = s.toString();
            }
        });

        // Runs after the watcher is attached, so setText fills editedText with message. From
        // then on the two differ only after an edit.
        setMessage(message);
        checkIcon.setSelected(locked);
    }

    private void showSaveDialog() {
        // Built once on first need with onLeave closing this dialog; later calls only re-show it
        // if hidden.
        if (null == saveDialog) {
            saveDialog = new MineGreetSaveDialog(this.getContext());
            saveDialog.setListener(new MineGreetSaveDialog.LeaveListener() {
                @Override
                public void onLeave() {
                    dismiss();
                }
            });
            saveDialog.show();
        }
        if (!saveDialog.isShowing()) saveDialog.show();
    }

    private void updateCount(CharSequence text) {
        double length = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Characters 1 to 126 weigh half and all others one, so "ab中" weighs 2 and "abc" shows
            // 2/30 because Math.round takes 1.5 up.
            if (ch < 127 && ch > 0) {
                length += 0.5;
            } else {
                length++;
            }
        }
        this.textLength = length;
        countView.setText(Math.round(length) + "/30");
    }

    public String getInputText() {
        return inputView.getText().toString();
    }

    public String getCheckedFlag() {
        return checkIcon.isSelected() ? "1" : "0";
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also closes the save prompt, so leaving through it leaves nothing open.
        if (null != saveDialog && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }

    /**
     * A locked message shows checked but counts as quick only when allowToggle is also true.
     */
    public boolean isQuickEnabled() {
        return allowToggle && checkIcon.isSelected();
    }

    public QuickReplyDialog setActionListener(View.OnClickListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    /**
     * Also refreshes editedText through the watcher; non-empty text puts the cursor at the end and
     * shows the tools, clear icon and delete label, empty text hides them and labels the button to
     * cancel.
     */
    public void setMessage(String message) {
        this.message = message;
        inputView.setText(message);
        if (!TextUtils.isEmpty(message)) {
            inputView.setSelection(message.length());
            toolsLayout.setVisibility(View.VISIBLE);
            clearIcon.setVisibility(View.VISIBLE);
            actionButton.setText("删除");
        } else {
            toolsLayout.setVisibility(View.GONE);
            clearIcon.setVisibility(View.GONE);
            actionButton.setText("取消");
        }
    }

    public void setFlags(boolean locked, boolean allowToggle) {
        this.locked = locked;
        this.allowToggle = allowToggle;
        checkIcon.setSelected(locked);
    }

    public QuickReplyDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close view only runs the listener set by setConfirmListener and does not dismiss by
        // itself.
        if (id == R.id.close) {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        } else if (id == R.id.action) {
            // A blank original makes the button a cancel: null counts as empty, so untouched input
            // closes and typed text asks to save first.
            if (StringUtils.isBlank(message)) {
                if (!TextUtils.equals(message == null ? "" : message, editedText)) {
                    showSaveDialog();
                } else {
                    dismiss();
                }
            } else {
                // A non-blank original makes it a delete: locked shows a toast and stops,
                // otherwise the action listener decides.
                if (locked) {
                    ToastUtils.showFail2("快捷消息不能删除");
                    return;
                }
                if (actionListener != null) {
                    actionListener.onClick(v);
                }
            }
        } else if (id == R.id.check_icon) {
            // Unlocked icons toggle only with allowToggle; a locked one is forced back to
            // selected.
            if (!locked) {
                if (!allowToggle) {
                    ToastUtils.showFail2("该消息未通过审核，无法设置快捷消息");
                    return;
                }
                checkIcon.setSelected(!checkIcon.isSelected());
            } else {
                checkIcon.setSelected(true);
            }
        } else if (id == R.id.clear_icon) {
            // Clear follows the same rule: changed text asks to save, unchanged text closes.
            if (!TextUtils.equals(message, editedText)) {
                showSaveDialog();
            } else {
                dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialoag_quick_reply);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // initViews must follow setContentView, since it finds its views in that layout.
        initViews();
    }
}
