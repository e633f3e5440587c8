package com.garribex.live.msg.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.msg.model.MsgModel;

/**
 * Presenter for the message screen. Its view interface adds nothing to BaseView.
 */
public class MsgPresenter extends BasePresenter<MsgPresenter.MsgView> {
  MsgModel model;

  public MsgPresenter(MsgView view) {
    super(view);
    this.model = new MsgModel(null);
  }

  public interface MsgView extends BaseView {
  }
}
