/*
 * Modal dialog that takes another user's id, passes it to a UserSearchPresenter and, when the
 * presenter calls back onUserResult, opens a SendGiftDialog for that user in the stored room and
 * then closes itself. onCreate binds the views and only then creates the presenter, and dismiss
 * disconnects and drops it, so the presenter lives from onCreate to dismiss. The room id is read
 * only when the result arrives, so setRoomId has to run before then.
 */
package com.garribex.live.ui.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.store.callback.PurchaseView;
import com.garribex.live.presenter.store.UserSearchPresenter;
import com.garribex.live.ui.store.entity.UserEntity;
import com.trello.rxlifecycle3.LifecycleTransformer;

public class SearchUserDialog extends Dialog implements PurchaseView{

    String roomId;
    UserSearchPresenter presenter;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.left)
    TextView leftTv;
    @BindView(R.id.right)
    TextView rightTv;
    Handler handler = new Handler();

    public SearchUserDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @OnClick(R.id.left)
    public void cancleClick(){
        dismiss();
    }
    @Override
    public void dismiss() {
        super.dismiss();
        releasePresenter();
        handler.removeCallbacksAndMessages(null);
    }

    public void releasePresenter(){
        presenter.onDisconnected();
        presenter = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_dialog_search_user);
        // A tap outside does not close the dialog; the left button calls dismiss directly.
        setCanceledOnTouchOutside(false);
        // Runs after setContentView, since binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        presenter = new UserSearchPresenter(this);
    }

    public SearchUserDialog setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    @Override
    public void onUserResult(String userId, UserEntity userEntity) {
        // Hands the found user, its id and the room id to the next dialog, then tears this one
        // down, including the presenter.
        SendGiftDialog.create(getContext(),userId,roomId,userEntity).show();
        dismiss();
    }

    @OnClick(R.id.right)
    public void searchClick(){
        // Only empty input is rejected with a toast; text made of spaces still goes to the
        // presenter as typed.
        if (etInput.getText().length() == 0){
            ToastUtils.showFail2("请输入对方id");
        }else {
            presenter.searchUser(etInput.getText().toString());
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public LifecycleTransformer getLifecycleProvider() {
        return LifecycleProviders.createLifecycleProvider(this);
    }
}
