/*
 * Presenter that holds a UserServiceHolder model and a single slot for a pending call.
 * cancelRequest cancels that call if one is set and then clears the slot, so a second cancel does
 * nothing.
 */
package com.garribex.live.ui.user.login;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.user.model.UserServiceHolder;

import retrofit2.Call;

public class ProfileEditPresenter extends BasePresenter<ProfileEditPresenter.ProfileEditView> {

    public interface ProfileEditView extends BaseView {

    }

    private UserServiceHolder model;
    private Call pendingCall;

    public ProfileEditPresenter(ProfileEditView view) {
        super(view);
        this.model = new UserServiceHolder();
    }

    @Override
    public void cancelRequest() {
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
    }

}
