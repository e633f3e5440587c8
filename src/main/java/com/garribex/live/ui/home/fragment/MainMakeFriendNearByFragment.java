/*
 * In onInitData, sets the inherited model's gender to 0 when UserSession reports the current user
 * as female, and to 1 otherwise.
 */
package com.garribex.live.ui.home.fragment;

import com.garribex.live.session.UserSession;

public class MainMakeFriendNearByFragment extends BaseMainMakeFriendFragment {

    @Override
    protected void onInitData() {

        int gender = 0;
        if (!UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender())) {
            gender = 1;
        }
        model.setGender(gender);
    }
}
