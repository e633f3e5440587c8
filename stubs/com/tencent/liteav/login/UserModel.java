// Stand-in for Tencent TRTC call kit's user of a call.
package com.tencent.liteav.login;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String userId;
    public String userName;
    public String userAvatar;
    public String userSig;
    public String gender;
    public String age;
    public String active;
}
