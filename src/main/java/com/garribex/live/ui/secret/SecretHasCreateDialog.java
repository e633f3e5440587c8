/*
 * Alert telling the user a room already exists and cannot be created again. The OK button creates
 * a SecretPresenter with this dialog as its view and calls loadLiveCreate; when the presenter
 * delivers a result through showLiveCreate, the dialog dismisses itself. The cancel button only
 * cancels.
 */
package com.garribex.live.ui.secret;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.live.ui.live.entity.LiveCreateEntity;
import com.garribex.live.ui.secret.presenter.SecretPresenter;
import com.tencent.qcloud.tim.uikit.R;

/**
 * Description: 有房间不能再创建
 */
public class SecretHasCreateDialog extends AlertDialog implements SecretPresenter.LiveCreateView, DialogInterface.OnClickListener {

    public SecretHasCreateDialog(Context context) {
        // The message text comes from the app's R, while the button labels come from the imported
        // R of another package.
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        setMessage(context.getString(com.garribex.live.R.string.secret_has_create_live));
        setButton(BUTTON_POSITIVE, context.getString(R.string.common_ok),this);
        setButton(BUTTON_NEGATIVE, getContext().getString(R.string.common_cancel),this);
    }

    @Override
    public void showLiveCreate(LiveCreateEntity liveCreateEntity) {
        dismiss();
    }

    /**
     * The presenter is built from this view directly, so nothing is stored here.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public com.trello.rxlifecycle3.LifecycleTransformer getLifecycleProvider() {
        // Ties the presenter's requests to this dialog's lifecycle through LifecycleProviders.
        return LifecycleProviders.createLifecycleProvider(this);
    }

    @Override
    public void setLoading(boolean pullToRefresh) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // A new presenter is made for each click and is not kept in a field; its result
            // arrives in showLiveCreate.
            new SecretPresenter(this).loadLiveCreate();
        }else{
            // Every button other than the positive one cancels.
            dialog.cancel();
        }
    }
}
