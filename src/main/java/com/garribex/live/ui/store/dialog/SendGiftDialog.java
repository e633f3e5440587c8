/*
 * Confirmation dialog that shows a chosen user's avatar, nickname and id and, on confirm, asks a
 * GoodsBuyPresenter to buy with wealth for that user in the given room. Instances come from
 * create(), which fills user, room and id before show() triggers onCreate, where user is read to
 * fill the views. The presenter reports back through setLoading, which locks and unlocks the send
 * button, and through hideLoading, which shows a success toast and closes the dialog. dismiss
 * disconnects and drops the presenter.
 */
package com.garribex.live.ui.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.store.callback.LoadingView2;
import com.garribex.live.presenter.store.GoodsBuyPresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.store.entity.UserEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.trello.rxlifecycle3.LifecycleTransformer;

public class SendGiftDialog extends Dialog implements LoadingView2 {

    String userId;
    String roomId;
    UserEntity user;
    GoodsBuyPresenter presenter;
    @BindView(R.id.left)
    TextView leftTv;
    @BindView(R.id.right)
    TextView rightTv;
    @BindView(R.id.avatar)
    QiniuDraweeView avatar;
    @BindView(R.id.nick_name)
    TextView nickNameTv;
    @BindView(R.id.id)
    TextView idTv;

    Handler handler = new Handler();

    public SendGiftDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Sets the fields that onCreate depends on; the bare constructor leaves user null.
     */
    public static SendGiftDialog create(Context context,String userId ,String roomId,UserEntity userEntity){
        SendGiftDialog sendGiftDialog =  new SendGiftDialog(context);
        sendGiftDialog.user = userEntity;
        sendGiftDialog.roomId = roomId;
        sendGiftDialog.userId = userId;
        return sendGiftDialog;
    }

    @Override
    public void hideLoading() {
        // Treated as the end of a send: toast, then dismiss.
        ToastUtils.showFail2("您已成功赠送礼物了");
        dismiss();
    }

    @OnClick(R.id.left)
    public void cancleClick(){
        dismiss();
    }
    @Override
    public void dismiss() {
        super.dismiss();
        releasePresenter();
    }

    public void releasePresenter(){
        presenter.onDisconnected();
        presenter = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_dialog_send);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        presenter = new GoodsBuyPresenter(this);
        avatar.setQiniuImageUrl(user.getHead());
        nickNameTv.setText(user.getNickname());
        idTv.setText(userId);
    }

    @OnClick(R.id.right)
    public void sendClick(){
        // Blocks gifting to oneself: if the logged-in id equals userId, for example both "1001",
        // only a toast appears and no request is made. The comparison is exact string equality.
        if (!UserSession.getInstance().getUserInfo().getUserId().equals(userId)){
            presenter.buyGoodsWithWealth(getContext(),roomId,userId);
        }else {
            ToastUtils.showFail2("此座驾不可赠送给自己");
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void setLoading(boolean loading) {
        // While loading, the button is only disabled; on finish it is re-enabled and its label is
        // reset to the send text.
        if (loading) {
            rightTv.setEnabled(false);
        } else {
            rightTv.setEnabled(true);
            rightTv.setText("赠送");
        }
    }

    @Override
    public LifecycleTransformer getLifecycleProvider() {
        return LifecycleProviders.createLifecycleProvider(this);
    }
}
