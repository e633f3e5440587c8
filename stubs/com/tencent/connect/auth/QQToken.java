// Stand-in for Tencent's QQ SDK (not served): the signed-in QQ account's token.
package com.tencent.connect.auth;

public class QQToken {
    public final String appId;
    public String accessToken;
    public String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
