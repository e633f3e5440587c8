/*
 * View contract that receives a result string together with a UserEntity.
 */
package com.garribex.live.store.callback;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.store.entity.UserEntity;

public interface PurchaseView extends BaseView {
    void onUserResult(String result, UserEntity userEntity);
}
