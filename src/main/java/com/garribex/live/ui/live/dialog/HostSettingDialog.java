/*
 * Shows the host's settings as a bottom sheet. Each action closes the sheet and posts an EventBus
 * event for the live room to act on. The actions are beauty, camera, the camera-off toggle, the
 * mute toggle and the log view. The camera-off toggle also tells ImClient about the pause state.
 * ButterKnife binding happens in onInitViews, and the generated binding decides which view
 * triggers each handler.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.liveim.client.ImClient;
import com.garribex.live.R;
import com.garribex.live.module.live.event.CloseVoiceEvent;
import com.garribex.live.event.FlagHolder;
import com.garribex.live.module.live.event.ShowBeautyEvent;
import com.garribex.live.module.live.event.ShowLogEvent;
import com.garribex.live.event.TextHolder;
import com.garribex.live.widget.bottomdialog.BaseBottomDialog;

import org.greenrobot.eventbus.EventBus;

public class HostSettingDialog extends BaseBottomDialog {

    FragmentActivity activity;

    @Override
    public int getLayoutResId() {
        // The base dialog inflates this layout, and createRootView then finds its root inside it.
        return R.layout.dialog_host_setting;
    }

    public HostSettingDialog(FragmentActivity context, String extra) {
        super(context, extra);
        this.activity = context;
    }

    @Override
    public View createRootView() {
        // The root is the linear container inside the layout; onInitViews puts the rounded
        // background on it.
        return findViewById(R.id.linear);
    }

    @Override
    public void onPreInit(Object... params) {
    }

    String extraData;
    boolean pendingUpdate = false;

    @Override
    public void onInitViews(Object... params) {
        ButterKnife.bind(HostSettingDialog.this);
        // params[0] must be a String; with empty params this throws an index error, and with
        // another type it throws a cast error.
        extraData = (String) params[0];
        // The background is set on the root container rather than on the window.
        createRootView().setBackgroundResource(R.drawable.seclect_edge_bottom_dialog);
    }


    @OnClick
    void onClickClose() {
        dismiss();
    }

    @OnClick
    void onClickBeauty() {
        EventBus.getDefault().post(new ShowBeautyEvent());
        dismiss();
    }

    @OnClick
    void onClickCamera() {
        // A TextHolder with no payload is the signal the room listens for when the camera button
        // is pressed.
        EventBus.getDefault().post(new TextHolder());
        dismiss();
    }

    @OnCheckedChanged
    void onClickCloseCamera(boolean checked) {
        // The checked state is passed unchanged both to the FlagHolder event and to
        // ImClient.onPauseChanged, so true means the camera is paused in both places.
        dismiss();
        EventBus.getDefault().post(new FlagHolder(checked));
        ImClient.getInstance().onPauseChanged(checked);
    }

    @OnCheckedChanged
    void onClickCloseVoice(boolean close){
        // A checked box becomes close = true in the CloseVoiceEvent.
        dismiss();
        EventBus.getDefault().post(new CloseVoiceEvent(close));
    }

    @OnClick
    void onClickShowLog(){
        // The event carries no data; whoever subscribes decides how to show the log.
        EventBus.getDefault().post(new ShowLogEvent());
        dismiss();
    }

}
