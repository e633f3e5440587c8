/*
 * Carries the fields of a WeChat payment order and lets them travel between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor move the nine string fields in one fixed
 * order. Android uses CREATOR to rebuild instances, and WeiChatPay reads the result to fill a
 * PayReq.
 */
package com.brivirix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WeiChatPayInfo implements Parcelable {
    private String appData;
    private String appid;
    private String noncestr;
    private String packages;
    private String partnerid;
    private String pkg;
    private String prepayid;
    private String sign;
    private String timestamp;

    /**
     * Builds an empty instance to be filled through the setters; every field starts null.
     */
    public WeiChatPayInfo() {
    }

    public String getAppData() {
        return this.appData;
    }

    public String getAppid() {
        return this.appid;
    }

    public String getNoncestr() {
        return this.noncestr;
    }

    public String getPackages() {
        return this.packages;
    }

    public String getPartnerid() {
        return this.partnerid;
    }

    public String getPkg() {
        return this.pkg;
    }

    public String getPrepayid() {
        return this.prepayid;
    }

    public String getSign() {
        return this.sign;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setAppData(String str) {
        this.appData = str;
    }

    public void setAppid(String str) {
        this.appid = str;
    }

    public void setNoncestr(String str) {
        this.noncestr = str;
    }

    public void setPackages(String str) {
        this.packages = str;
    }

    public void setPartnerid(String str) {
        this.partnerid = str;
    }

    public void setPkg(String str) {
        this.pkg = str;
    }

    public void setPrepayid(String str) {
        this.prepayid = str;
    }

    public void setSign(String str) {
        this.sign = str;
    }

    public void setTimestamp(String str) {
        this.timestamp = str;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the read order in the Parcel constructor exactly; adding or
        // moving a field on one side only shifts every later value into the wrong field.
        parcel.writeString(this.appid);
        parcel.writeString(this.partnerid);
        parcel.writeString(this.prepayid);
        parcel.writeString(this.noncestr);
        parcel.writeString(this.timestamp);
        parcel.writeString(this.packages);
        parcel.writeString(this.sign);
        parcel.writeString(this.appData);
        parcel.writeString(this.pkg);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: appid, partnerid, prepayid,
     * noncestr, timestamp, packages, sign, appData, pkg.
     */
    protected WeiChatPayInfo(Parcel parcel) {
        this.appid = parcel.readString();
        this.partnerid = parcel.readString();
        this.prepayid = parcel.readString();
        this.noncestr = parcel.readString();
        this.timestamp = parcel.readString();
        this.packages = parcel.readString();
        this.sign = parcel.readString();
        this.appData = parcel.readString();
        this.pkg = parcel.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling, so renaming or removing it
     * breaks reading the object back.
     */
    public static final Creator<WeiChatPayInfo> CREATOR = new Creator<WeiChatPayInfo>() {

        @Override
        public WeiChatPayInfo createFromParcel(Parcel parcel) {
            return new WeiChatPayInfo(parcel);
        }

        @Override
        public WeiChatPayInfo[] newArray(int i) {
            return new WeiChatPayInfo[i];
        }
    };
}
