/*
 * Holds a flag and a URL string for the shop payment step, with the flag starting as the open
 * value "1".
 */
package com.garribex.live.ui.live.entity;

public class OpenMiniShopPay {

    /**
     * authFlowerFlag : string
     * hFiveUrl : string
     */

    private String authFlowerFlag = OpenMiniShopPay.TYPE_OPEN_PAY_OPEN;
    private String hFiveUrl;

    /**
     * This field is not final, so reassigning it changes the default flag of every instance
     * created afterwards.
     */
    public static String TYPE_OPEN_PAY_OPEN = "1";
    public static String TYPE_OPEN_PAY_CLOSE = "0";

    public String getAuthFlowerFlag() {
        return authFlowerFlag;
    }

    public String gethFiveUrl() {
        return hFiveUrl;
    }

    public void setAuthFlowerFlag(String authFlowerFlag) {
        this.authFlowerFlag = authFlowerFlag;
    }

    public void sethFiveUrl(String hFiveUrl) {
        this.hFiveUrl = hFiveUrl;
    }
}
