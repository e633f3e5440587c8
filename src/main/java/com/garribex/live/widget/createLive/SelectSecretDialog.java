/*
 * Offers two secret options for a live room in a dialog fragment. The level option hands off to
 * InputSecretLevelDialog with the same type, action and host id. The password option uses "0" as
 * the secret: with action 1 it becomes a room update through SecretPresenter, and otherwise it
 * starts CreateGameLiveActivity. A successful update opens SecretLiveDialog, posts a StringPair
 * and closes the dialog.
 */
package com.garribex.live.widget.createLive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.live.R;
import com.garribex.live.ui.live.activity.CreateGameLiveActivity;
import com.garribex.live.ui.secret.SecretLiveDialog;
import com.garribex.live.ui.secret.entity.SecretRoomUpdate;
import com.garribex.live.ui.secret.pair.StringPair;
import com.garribex.live.ui.secret.presenter.SecretPresenter;

import org.greenrobot.eventbus.EventBus;

public class SelectSecretDialog extends BaseDialogFragment implements SecretPresenter.SecretRoomView {

    /**
     * Both start as "", so whichever one onCreateView does not read still passes a non-null value
     * to InputSecretLevelDialog.
     */
    String hostId = "";
    String liveType = "";
    int action;
    SecretPresenter secretPresenter;

    @Override
    public void showSecretRoomUpdate(SecretRoomUpdate secretRoom) {
        SecretLiveDialog.show(getFragmentManager(), hostId, secretRoom.getSecret(), "");
        EventBus.getDefault().post(new StringPair(secretRoom.getSecret(), ""));
        dismiss();
    }

    @OnClick
    void clickClose() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_select_live_secret, container, false);
        ButterKnife.bind(this, root);
        action = getArguments().getInt("action");
        if (action == 1) {
            // The presenter exists only when action is 1, which is the only case where
            // onSelectSecretPW uses it.
            secretPresenter = new SecretPresenter(this);
            hostId = getArguments().getString("hostId");
        } else {
            liveType = getArguments().getString("liveType");
        }
        return root;
    }

    /**
     * Runs on every checked change, whether the box becomes checked or unchecked. check is not
     * read.
     */
    @OnCheckedChanged
    void onSelectSecretLevel(boolean check) {
        //选择秘密级别
        InputSecretLevelDialog.show(getActivity().getSupportFragmentManager(), liveType, action, hostId);
        // The input dialog is shown first, and this one closes after it.
        dismiss();
    }

    @OnCheckedChanged
    void onSelectSecretPW(boolean check) {
        if (action == 1) {
            // "0" is sent as the secret. The dialog stays open until showSecretRoomUpdate closes
            // it.
            secretPresenter.updateSecretRoom("0");
        } else {
            CreateGameLiveActivity.startWithSecret(getContext(), liveType, true, "0");
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override public void setLoading(boolean enable) { }
}
