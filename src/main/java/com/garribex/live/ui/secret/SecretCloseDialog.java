/*
 * Dialog that lets the user go back to, or close, the private live room of the host id in its
 * arguments. showFor removes any dialog under the same tag, stores hostId and shows the dialog,
 * and onCreateView binds it and reads hostId back. Both the back and close handlers dismiss and
 * post an EventMsgLeave on the default EventBus. Close first sends a message to the host through
 * ImClient and posts the no-argument event.
 */
package com.garribex.live.ui.secret;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.liveim.client.ImClient;
import com.android.liveim.event.EventMsgLeave;
import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.live.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:    关闭/回到私密直播间弹窗
 */
public class SecretCloseDialog extends BaseDialogFragment {
    /**
     * Read in onCreateView, so onClickCloseRoom needs the view to have been created.
     */
    String hostId;

    @OnClick
    void onClickBackRoom(){
        dismiss();
        // The event built with 1 is kept apart from the no-argument close event; subscribers tell
        // the two apart.
        EventBus.getDefault().post(new EventMsgLeave(1));
    }

    @OnClick
    void onClickCloseRoom(){
        dismiss();
        // The message to the host goes out before the leave event is posted.
        ImClient.getInstance().sendUserMessage(hostId,true);
        EventBus.getDefault().post(new EventMsgLeave());
    }

    @OnClick
    void onClickDismiss(){
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_secret_close, container, false);
        ButterKnife.bind(this, view);
        // getArguments is only non-null when the dialog is built through showFor; a bare instance
        // would throw here.
        hostId = getArguments().getString("hostId");
        return view;
    }

    public static SecretCloseDialog showFor(FragmentManager fm, String hostId){
        // Dismissing any earlier dialog under this tag first keeps repeated calls from stacking
        // two copies.
        dismissByTag(fm, SecretCloseDialog.class.getSimpleName());
        SecretCloseDialog dialog=new SecretCloseDialog();
        Bundle bundle=new Bundle();
        bundle.putString("hostId",hostId);
        dialog.setArguments(bundle);
        dialog.show(fm, SecretCloseDialog.class.getSimpleName());
        return dialog;
    }
}
