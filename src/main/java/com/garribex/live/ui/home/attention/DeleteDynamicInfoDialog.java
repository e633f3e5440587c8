/*
 * Bottom-anchored confirmation dialog that deletes one dynamic post by its id. The id comes from
 * setEntity or setDynamicId before the dialog is shown. Delete sends a deleteDynamic request and
 * cancel just dismisses. On success it toasts the server message and posts a CommunityItemHolder
 * event carrying the entity; on error it toasts the exception message. Both outcomes dismiss the
 * dialog.
 */
package com.garribex.live.ui.home.attention;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.widget.BaseDialogFragment2;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.dicegame.event.CommunityItemHolder;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.utils.ResModelCallback;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Callback;

public class DeleteDynamicInfoDialog extends BaseDialogFragment2 {

    @BindView(R.id.btn_dialog_dynamic_delete)
    Button btnDialogDynamicDelete;
    @BindView(R.id.btn_dialog_dynamic_cancel)
    Button btnDialogDynamicCancel;

    private String dynamicId;
    /**
     * When set, the success event carries this entity rather than one built from the id alone.
     */
    HomeCommunityItemEntity entity;
    private void requestDelete() {
        // Without an id, no request is sent and the dialog stays open.
        if (dynamicId == null) return;
        ResModelCallback<ResModel> callback = new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.showFail2(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onSuccess(ResModel responseData, String msg) {
                ToastUtils.showSuccess2(msg);
                // When only setDynamicId was used, a new entity holding just the id is built so
                // the event still identifies the deleted post.
                if (entity == null) {
                    entity = new HomeCommunityItemEntity();
                    entity.set_id(dynamicId);
                }
                EventBus.getDefault().post(new CommunityItemHolder(entity));
                dismissDialog();
            }
        };
        // The cast through the raw Callback type lets this callback be passed to enqueue; the
        // result arrives asynchronously in onSuccess or onError.
        ApiManager.getInstance().getCommunityApi().deleteDynamic(dynamicId).enqueue((Callback<ResModel>) (Callback) callback);
    }

    private void onDeleteClick(View view) {
        requestDelete();
    }

    private void onCancelClick(View view) {
        dismissDialog();
    }

    @Override
    protected void initView2(View view) {
        ButterKnife.bind(this, view);
        btnDialogDynamicDelete.setOnClickListener(v -> onDeleteClick(v));
        btnDialogDynamicCancel.setOnClickListener(v -> onCancelClick(v));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete_dynamic_info;
    }

    /**
     * Reads the id directly from the entity, so entity must be non-null.
     */
    public DeleteDynamicInfoDialog setEntity(HomeCommunityItemEntity entity) {
        this.entity = entity;
        this.dynamicId = entity.get_id();
        return this;
    }

    /**
     * Whichever setter runs last decides the id that is sent, while an entity from an earlier
     * setEntity is kept for the event.
     */
    public DeleteDynamicInfoDialog setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
        return this;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
