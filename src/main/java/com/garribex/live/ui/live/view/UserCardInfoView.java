package com.garribex.live.ui.live.view;

import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.live.entity.UserCardEntity;

/**
 * MVP view for the user card. The error, failure and refresh callbacks each receive the ResMsg as
 * delivered.
 */
public interface UserCardInfoView extends BaseView {

    void showUserCard(UserCardEntity entity);

    void showUserCardError(ResMsg resMsg);
    void showUserCardFailure(ResMsg resMsg);
    void showUserCardRefresh(ResMsg resMsg);

    void showUserCardTip(String tip);
    void showUserCardUpdate(UserCardEntity entity);
}
