/*
 * Shows one of three fixed messages chosen by an integer state: 0 is waiting for a rebate, 1 is a
 * purchase prompt whose action opens AccountActivity, and 2 is claim success with the action
 * button hidden. Callers set the state and then call show. Content is refreshed both after show
 * and when the views are created, so whichever happens last fills the texts.
 */
package com.garribex.live.ui.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.live.ui.mine.AccountActivity;
import com.tencent.qcloud.tim.uikit.R;

public class DoubleElevenStateDialog extends BaseDialogFragment implements View.OnClickListener {


    private TextView titleText;
    private TextView contentText;
    private TextView actionButton;
    private StateListener listener = null;
    private int state = 0;

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        updateContent();
    }

    public void initViews(View view) {
        titleText = view.findViewById(R.id.title_text);
        contentText = view.findViewById(R.id.tv_content);
        actionButton = view.findViewById(R.id.action_button);
        view.findViewById(R.id.close_button).setOnClickListener(this);
        actionButton.setOnClickListener(this);
        updateContent();
    }

    public void setState(int state) {
        this.state = state;
    }

    public void updateContent() {
        // Before onCreateView has run, the views are null and nothing is updated. The action
        // button is assigned together with these views in initViews.
        if (titleText == null || contentText == null)
            return;

        // A state outside 0 to 2 leaves whatever text the layout or a previous state set. States 0
        // and 1 make the button visible again because an instance that earlier showed state 2 may
        // be reused.
        switch (state) {
            case 0:
                titleText.setText(R.string.waiting_rebate);
                contentText.setText(R.string.rebate_status_tip);
                actionButton.setText(R.string.ok);
                actionButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                titleText.setText(R.string.buy_tip_title);
                contentText.setText(R.string.buy_tip_content);
                actionButton.setText(R.string.buy_now);
                actionButton.setVisibility(View.VISIBLE);
                break;

            case 2:
                titleText.setText(R.string.claim_success);
                contentText.setText(R.string.rebate_rawards_tip);
                actionButton.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_button:
                dismiss();
                break;
            case R.id.action_button:
                // Only the purchase prompt navigates. Every other state simply closes the dialog.
                if (state == 1) {
                    AccountActivity.launch(getContext());
                    dismiss();
                } else {
                    dismiss();
                }
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_double_eleven_state, container, false);
        initViews(view);
        return view;
    }

    public interface StateListener {

    }
}
