/*
 * Shows a bottom sheet with two actions: start a live stream or publish a post. Creating the view
 * builds a StatePresenter and asks it for the user's auth state. That state arrives later through
 * showState and decides what the live button does. onResume sizes the sheet to 150dp by the screen
 * width and pins it to the bottom each time the dialog resumes.
 */
package com.garribex.live.ui.home.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.module.common.event.StartLiveEvent;
import com.garribex.live.home.presenter.StatePresenter;
import com.garribex.live.ui.community.activity.PublishActivity;
import com.garribex.live.ui.live.activity.CreateGameLiveActivity;
import com.garribex.live.ui.mine.AuthStatusActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class HomeReleaseDialog extends BaseDialogFragment implements StatePresenter.StateView, View.OnClickListener {

    public TextView liveButton;
    public TextView publishButton;
    /**
     * Stays -1 until showState delivers a value; while it is -1, the live button only closes the
     * sheet.
     */
    int authState = -1;
    StatePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_release, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog and its window exist by onResume, so the size and gravity are applied here
        // rather than in onCreateView.
        getDialog().getWindow().findViewById(R.id.layout).getLayoutParams().height = DensityUtils.dp2px(LiveApplication.getInstance(), 150);
        getDialog().getWindow().findViewById(R.id.layout).getLayoutParams().width = DensityUtils.getScreenWidth(getContext());
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(p);
    }

    private void initViews(View view) {
        liveButton = view.findViewById(R.id.live_button);
        publishButton = view.findViewById(R.id.publish_button);
        liveButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        //取消
        view.findViewById(R.id.cancel).setOnClickListener(this);
        presenter = new StatePresenter(this);
        presenter.fetchState();
    }

    @Override
    public void onClick(View v) {
        // Every button, cancel included, closes the sheet first; cancel has no case of its own.
        dismiss();
        switch (v.getId()) {
            case R.id.live_button:
                // State 2 starts the live flow. Any other state of 0 or above opens
                // AuthStatusActivity with that state as the extra.
                if (authState == 2) {
                    EventBus.getDefault().post(new StartLiveEvent());
                    CreateGameLiveActivity.startForGame(getContext(), "0", "");
                } else if (authState >= 0) {
                    getContext().startActivity(new Intent(getContext(), AuthStatusActivity.class)
                            .putExtra("state", authState));
                }
                break;
            case R.id.publish_button:
                Objects.requireNonNull(getContext()).startActivity(new Intent(getContext(), PublishActivity.class));
                break;
        }
    }

    @Override
    public void showState(int state) {
        this.authState = state;
    }
}
