/*
 * Lets the user type a numeric room secret and accepts it only when it is between 6 and 100. With
 * action 1 it updates an existing secret room through SecretPresenter; otherwise it starts
 * CreateGameLiveActivity with the secret. After an update succeeds, showSecretRoomUpdate opens
 * SecretLiveDialog for the host, posts a StringPair on the EventBus and closes. Instances come
 * from newInstance or show, which store the arguments that onCreateView reads.
 */
package com.garribex.live.widget.createLive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.ui.live.activity.CreateGameLiveActivity;
import com.garribex.live.ui.secret.SecretLiveDialog;
import com.garribex.live.ui.secret.entity.SecretRoomUpdate;
import com.garribex.live.ui.secret.pair.StringPair;
import com.garribex.live.ui.secret.presenter.SecretPresenter;

import org.greenrobot.eventbus.EventBus;

public class InputSecretLevelDialog extends BaseDialogFragment implements SecretPresenter.SecretRoomView {

    /**
     * The bundle keys "liveType", "hostId" and "action" must match the ones read in onCreateView.
     */
    public static InputSecretLevelDialog newInstance(String type, int action, String id) {
        InputSecretLevelDialog inputSecretLevelDialog = new InputSecretLevelDialog();
        Bundle bundle = new Bundle();
        bundle.putString("liveType", type);
        bundle.putString("hostId", id);
        bundle.putInt("action", action);
        inputSecretLevelDialog.setArguments(bundle);
        return inputSecretLevelDialog;
    }


    public static InputSecretLevelDialog show(FragmentManager manager, String type, int action, String id) {
        // Any dialog already shown under this class's tag is closed first, so only one is open at
        // a time.
        dismissExisting(manager, InputSecretLevelDialog.class.getSimpleName());
        InputSecretLevelDialog dialog = InputSecretLevelDialog.newInstance(type, action, id);
        dialog.showDialog(manager, InputSecretLevelDialog.class.getSimpleName());
        return dialog;
    }

    String secret;
    String liveType;
    String hostId;
    int action;
    @BindView(R.id.edit_secret) AppCompatEditText editSecret;

    @Override
    public void showSecretRoomUpdate(SecretRoomUpdate secretRoom) {
        // The typed value goes into the last argument here and into the second StringPair slot.
        // SelectSecretDialog fills the other slot instead.
        SecretLiveDialog.show(getFragmentManager(), hostId, "", secret);
        EventBus.getDefault().post(new StringPair("", secret));
        dismiss();
    }

    @OnClick
    void clickClose() {
        dismiss();
    }

    @OnClick
    void clickSure() {
        secret = editSecret.getText().toString();
        // Empty input and the literal "0" get their own message before any number parsing happens.
        if (TextUtils.isEmpty(secret) || secret.equals("0")) {
            ToastUtils.showFail2(R.string.str_please_input_live_password);
            return;
        }
        // Text that is not a plain int makes parseInt throw. Numbers pass only from 6 to 100
        // inclusive: 5 and 101 are rejected, while 6 and 100 are accepted.
        if (Integer.parseInt(secret) > 100) {
            ToastUtils.showFail2(R.string.str_the_password_cannot_be_greater_than_100);
            return;
        }
        if (Integer.parseInt(secret) < 6) {
            ToastUtils.showFail2(R.string.str_the_password_cannot_be_less_than_6);
            return;
        }
        if (action == 1) {
            // A new presenter is made on each tap. The dialog stays open until
            // showSecretRoomUpdate dismisses it.
            new SecretPresenter(this).updateSecretRoom(secret);
        } else {
            // In create mode the dialog closes right after starting the activity, with no server
            // round trip.
            CreateGameLiveActivity.startWithSecret(getContext(), liveType, false, secret);
            dismiss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_live_secret, container, false);
        ButterKnife.bind(this, root);
        action = getArguments().getInt("action");
        // Only the value the chosen action needs is read, and the other field stays null.
        if (action == 1) {
            hostId = getArguments().getString("hostId");
        } else {
            liveType = getArguments().getString("liveType");
        }
        return root;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
