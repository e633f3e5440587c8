/*
 * Sends a message's id to MsgModel to update its state. On success it sets the entity's islook
 * flag to 1, and errors are dropped. MsgView adds nothing to BaseView.
 */
package com.garribex.live.msg.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.msg.entity.MsgContentEntity;
import com.garribex.live.ui.msg.entity.MsgEntity;
import com.garribex.live.ui.msg.model.MsgModel;
import com.garribex.live.utils.ResModelCallback2;

public class MsgPresenter extends BasePresenter<MsgPresenter.MsgView> {
  MsgModel model;

  public MsgPresenter(MsgView view) {
    super(view);
    this.model = new MsgModel(null);
  }

  /** Marks the message read on the server; the row's item then reads as seen. */
  public void updateMsgState(MsgEntity item) {
    // The numeric p_id is turned into a string because that is what the model call takes.
    model.updateMsgState(String.valueOf(item.getP_id()), new ResModelCallback2<MsgContentEntity>() {
      @Override
      public void onSuccess(MsgContentEntity data) {
        // Only the in-memory entity changes; nothing in this callback redraws the list.
        item.setIslook(1);
      }

      @Override
      public void onError(Throwable t) {
      }
    });
  }

  public interface MsgView extends BaseView {
  }
}
