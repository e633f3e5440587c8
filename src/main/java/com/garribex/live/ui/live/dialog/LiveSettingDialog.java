/*
 * A bottom sheet with two linked checkboxes, appDx and appYx, whose states are stored inverted in
 * the shared LiveSettings instance, plus cancel and done actions. onViewCreated attaches the
 * toggle handlers before restoring the saved states, so the restore runs through the same handlers
 * and keeps the two boxes consistent. Done broadcasts the room given to setRoom and then closes
 * the host activity.
 */
package com.garribex.live.ui.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.giftbuilder.common.LiveSettings;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.garribex.live.R;
import com.garribex.live.event.LiveInfoEvent;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.LiveRoomEntity;

import org.greenrobot.eventbus.EventBus;

public class LiveSettingDialog extends BottomSheetDialogFragment {
    @BindView(R.id.app_dx)
    CheckBox appDx;
    @BindView(R.id.app_yx)
    CheckBox appYx;
    private LiveRoomEntity room;

    /**
     * Stores the inverse of the box, so checked means setLiveDxEnabled(false). Checking appDx also
     * checks appYx, which runs onSoundToggled and stores the sound setting too. Together with
     * onSoundToggled this keeps appDx checked only while appYx is checked.
     */
    private void onAnimationToggled(CompoundButton buttonView, boolean isChecked) {
        LiveSettings.getInstance().setLiveDxEnabled(!isChecked);
        if (isChecked) {
            appYx.setChecked(true);
            appDx.setText("开启动效");
        } else {
            appDx.setText("关闭动效");
        }
    }

    /**
     * This is the mirror of onAnimationToggled. Unchecking appYx also unchecks appDx, which runs
     * onAnimationToggled first. The sound flag is written last, again as the inverse of the box.
     */
    private void onSoundToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            appYx.setText("开启音效");
        } else {
            appDx.setChecked(false);
            appYx.setText("关闭音效");
        }
        LiveSettings.getInstance().setLiveYxEnabled(!isChecked);
    }

    /**
     * Must be called before the done button is tapped, because onViewClicked reads room's getters
     * with no null check.
     */
    public void setRoom(LiveRoomEntity room) {
        this.room = room;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonBottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_setting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The generated binding routes app_cancle and app_done here. Done posts the LiveInfoEvent
     * before dismissing and finishing the host activity, so the event goes out while the activity
     * still exists.
     */
    @OnClick
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.app_cancle:
                dismiss();
                break;
            case R.id.app_done:
                EventBus.getDefault().post(new LiveInfoEvent(room.getRoomNo(), room.getNickname(), room.getAnchorNotice(), room.getAnchorCover(),
                        room.getRtmpPublicUrl(), room.getUserId()));
                dismiss();
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before the setChecked calls below so that restoring state runs
        // the toggle handlers. CompoundButton notifies only when the checked state actually
        // changes.
        appDx.setOnCheckedChangeListener((buttonView, isChecked) -> onAnimationToggled(buttonView, isChecked));
        appYx.setOnCheckedChangeListener((buttonView, isChecked) -> onSoundToggled(buttonView, isChecked));
        // Stored flags are inverted to match how the handlers write them: an enabled value of true
        // gives an unchecked box. The getOrCreate call with the current user's id runs before
        // getInstance is used on the next line.
        appDx.setChecked(!LiveSettings.getOrCreate(getContext(), UserSession.getInstance().getUserInfo().getUserId()).isLiveDxEnabled());
        appYx.setChecked(!LiveSettings.getInstance().isLiveYxEnabled());
    }

}
