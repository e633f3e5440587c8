// Stand-in for Tencent TRTC call kit's profile manager: users' profiles as the IM stand-in keeps them.
package com.tencent.liteav.login;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ExtendEntity;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;

import java.util.Collections;
import java.util.List;

public class ProfileManager {
    private static final ProfileManager instance = new ProfileManager();

    public static ProfileManager getInstance() {
        return instance;
    }

    /** The logged-in user. */
    public UserModel getUserModel() {
        GeneralConfig config = TUIKitConfigs.getConfigs().getGeneralConfig();
        UserModel model = new UserModel();
        model.userId = V2TIMManager.getInstance().getLoginUser();
        model.userName = config.getUserNickname();
        model.userAvatar = config.getUserFaceUrl();
        model.userSig = config.getUserSig();
        return model;
    }

    /** The user's profile; gender "1" for women as the app writes it. */
    public void getUserInfoByUserId(String userId, GetUserInfoCallback callback) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                V2TIMUserFullInfo info = infos.get(0);
                UserModel model = new UserModel();
                model.userId = userId;
                model.userName = info.getNickName();
                model.userAvatar = info.getFaceUrl();
                // The IM gender 2 (female) becomes "1", and any other value, unknown included,
                // becomes "0".
                model.gender = info.getGender() == 2 ? "1" : "0";
                ExtendEntity extend = TUIKitUtils.getCustomInfo(info.getCustomInfo());
                if (extend != null) {
                    model.age = extend.getAge();
                    model.active = extend.getActive();
                }
                if (callback != null) callback.onSuccess(model);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onFailed(code, desc);
            }
        });
    }

    public interface GetUserInfoCallback {
        void onSuccess(UserModel model);

        default void onFailed(int code, String msg) {
        }
    }
}
