/*
 * Checks whether a gift has already been used and applies it to a target, reporting through
 * MessageView. checkIsUsed picks which view method to call from the server's usage flag, and
 * applyItem performs the use. Both turn loading on before the request and off in each callback,
 * show a fixed toast on failure, and register their call with the base presenter.
 */
package com.garribex.live.ui.mine.presenter;

import android.text.TextUtils;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.IsUsedEntity;
import com.garribex.live.ui.mine.mvp.MessageView;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class ItemUsePresenter extends BasePresenter<MessageView> {

    public ItemUsePresenter(MessageView view) {
        super(view);
    }


    public void checkIsUsed(String giftId, String targetId) {
        view.setLoading(true);
        Call<ResModel<IsUsedEntity>> call = ApiManager.getInstance().getRootApi().checkGiftUsed(giftId);
        call.enqueue(new ResModelCallback2<IsUsedEntity>() {
            @Override
            public void onError(Throwable e) {
                view.setLoading(false);
                ToastUtils.showFail2("网络错误");
            }

            @Override
            public void onSuccess(IsUsedEntity data) {
                view.setLoading(false);
                // TextUtils.equals handles null, so a missing flag or any value other than "1"
                // goes to showResult; only "1" shows the server message through showDetail.
                if (TextUtils.equals("1", data.getIs_use())) {
                    view.showDetail(data.getMsg(), giftId, targetId);
                } else {
                    view.showResult(giftId, targetId);
                }
            }
        });
        addCall(call);

    }


    public void applyItem(String giftId, String targetId) {
        view.setLoading(true);
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getRootApi().useGift(giftId, targetId);
        call.enqueue(new ResModelCallback2<ResMsg>() {
            @Override
            public void onError(Throwable e) {
                view.setLoading(false);
                ToastUtils.showFail2("网络错误");
            }

            @Override
            public void onSuccess(ResMsg data) {
                // The server's message is shown through showError even on success, and loading is
                // turned off after it.
                view.showError(data.getMsg());
                view.setLoading(false);
            }
        });
        addCall(call);
    }

}
