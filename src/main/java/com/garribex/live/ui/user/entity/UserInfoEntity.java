/*
 * Wraps one user-info response: the nested UserInfoDetailEntity, plus first-login, review-entry
 * and invite data. need_invite_code is held both here and on the nested entity. Each read through
 * getUserinfo copies this object's value onto the nested one, overwriting whatever it held.
 */
package com.garribex.live.ui.user.entity;

import android.text.TextUtils;

import com.garribex.live.ui.home.entity.ReceiveDiamondEntity;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
    private int is_check;           //0不显示审核入口 1显示审核入口
    private int first_login;        //1首次登陆
    private String invite_remark = ""; //业主邀请码文案
    private String t;
    private String msg;
    private String need_invite_code;//1盖房进入必须输入邀请码
    private UserInfoDetailEntity userinfo;
    private ReceiveDiamondEntity invite_reward;//记录通过邀请好友获得的钻石数量和相关记录

    public int getFirst_login() {
        return first_login;
    }

    public boolean isFirstLogin() {
        // Goes through getUserinfo, so it needs userinfo to be non-null and also repeats the
        // need_invite_code copy. It returns true when the nickname is empty or first_login equals
        // 1.
        return TextUtils.isEmpty(getUserinfo().getNickname()) || getFirst_login() == 1;
    }

    public UserInfoDetailEntity getUserinfo() {
        // This line throws NullPointerException when userinfo was never set. Because it runs on
        // every read, a value set directly on the nested entity is replaced by this object's
        // need_invite_code.
        userinfo.setNeed_invite_code(need_invite_code);
        return userinfo;
    }

    public void setUserinfo(UserInfoDetailEntity userinfo) {
        this.userinfo = userinfo;
    }

    public void setFirst_login(int first_login) {
        this.first_login = first_login;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getInvite_remark() {
        return invite_remark;
    }

    public void setInvite_remark(String invite_remark) {
        this.invite_remark = invite_remark;
    }

    public ReceiveDiamondEntity getInvite_reward() {
        return invite_reward;
    }

    public void setInvite_reward(ReceiveDiamondEntity invite_reward) {
        this.invite_reward = invite_reward;
    }

    public String getNeed_invite_code() {
        return need_invite_code;
    }

    public void setNeed_invite_code(String need_invite_code) {
        this.need_invite_code = need_invite_code;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }
}
