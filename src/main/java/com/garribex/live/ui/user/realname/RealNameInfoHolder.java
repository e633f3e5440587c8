/*
 * Holds one UserRealInfoEntity in a package-visible field that the constructor assigns.
 */
package com.garribex.live.ui.user.realname;

import com.garribex.live.ui.user.entity.UserRealInfoEntity;

/**
 * 个人认证信息
 *
 */
public class RealNameInfoHolder {

    UserRealInfoEntity info;

    public RealNameInfoHolder(UserRealInfoEntity info) {
        this.info = info;
    }

}
