/*
 * Serializable record of one gift entry: day, gift id, name, quantity, type, image url, and int
 * flags for isShow, isSignIn and showPic. The static ints give names to the giftType values 0 to
 * 4, the isSignIn value 1 and the showPic value 1. getCurrentGiftCount uses giftType to choose
 * which field to report, and isSignin and isShowPic turn the int flags into booleans. SignInfo
 * scans a list of these for the first entry whose isSignIn is not set, and SignInResult carries
 * one of them with a day count.
 */
package com.garribex.live.ui.home.signin.entity;

import java.io.Serializable;

/**
 * 签到信息实体
 *
 */

public class SignInGift implements Serializable{
    /**
     * These are static but not final. getCurrentGiftCount and isSignin compare against literal
     * values, so they do not follow a reassignment of these fields, while isShowPic reads
     * SHOW_GIFT_NET_PICTURE on each call.
     */
    public static int SIGN_IS_SIGNIN = 1;
    
    public static int TYPE_SIGN_DIAMONDS = 1;
    
    public static int TYPE_SIGN_SCORE = 2;
    
    public static int TYPE_SIGN_CAR = 3;
    
    public static int TYPE_SIGN_TAILLIGHT = 4;
    
    public static int TYPE_SIGN_GIFT = 0;

    public static int SHOW_GIFT_NET_PICTURE = 1;    //直接加载网络图片标识
    private static int SHOW_GIFT_BOX_PICTURE = 0;

    private int id;

    private int day;            //关联天
    private int giftId;         //关联礼物ID
    private String giftName;    //礼物名称
    private int giftQuantity;   //礼物数量
    private int giftType;       //礼物种类
    private String giftUrl;     //礼物图片地址
    private int isShow;         //是否显示:0-否；1-是
    private int isSignIn;       //是否签到:0-否；1-是

    private int showPic; //标记是否显示网络图片，1表示直接显示网络图片

    /**
     * For giftType 1 (TYPE_SIGN_DIAMONDS) or 2 (TYPE_SIGN_SCORE) the count is taken from giftId,
     * and for every other type from giftQuantity; for example, giftType 2, giftId 50 and
     * giftQuantity 1 returns 50.
     */
    public int getCurrentGiftCount(){

        if(giftType ==  1 || giftType == 2){

            return giftId;
        }

        return giftQuantity;
    }

    public int getDay() {
        return day;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftQuantity() {
        return giftQuantity;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getId() {
        return id;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getIsSignIn() {
        return isSignIn;
    }

    public int getShowPic() {
        return showPic;
    }

    public boolean isShowPic(){
        // True only when showPic equals SHOW_GIFT_NET_PICTURE, which is 1; a showPic of 0 matches
        // the private SHOW_GIFT_BOX_PICTURE value and reads false.
        return showPic == SHOW_GIFT_NET_PICTURE;
    }

    public boolean isSignin(){
        return isSignIn == 1;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftQuantity(int giftQuantity) {
        this.giftQuantity = giftQuantity;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setIsSignIn(int isSignIn) {
        this.isSignIn = isSignIn;
    }

    /**
     * This no-argument form always stores 1, the value isSignin checks; use setIsSignIn(int) to
     * store any other value.
     */
    public void setIsSignin() {
        this.isSignIn = 1;
    }

    public void setShowPic(int showPic) {
        this.showPic = showPic;
    }

}
