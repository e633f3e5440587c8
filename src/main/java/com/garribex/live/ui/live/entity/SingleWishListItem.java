/*
 * Parcelable wish list entry with four string fields. writeToParcel and the Parcel constructor
 * must handle the fields in the same order (total, num, pic, giftId), because a Parcel is read
 * back sequentially; CREATOR is the static factory the platform uses to rebuild instances.
 */
package com.garribex.live.ui.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleWishListItem implements Parcelable {

    private String total;
    private String num;
    private String pic;
    private String giftId;

    public String getGiftId() {
        return giftId;
    }

    public String getNum() {
        return num;
    }

    public String getPic() {
        return pic;
    }

    public String getTotal() {
        return total;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTotal(String total) {
        this.total = total;
    }


    /**
     * Protected, so only subclasses and same-package code can create an empty instance; its fields
     * stay null.
     */
    protected SingleWishListItem() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same position in the Parcel
        // constructor.
        dest.writeString(this.total);
        dest.writeString(this.num);
        dest.writeString(this.pic);
        dest.writeString(this.giftId);
    }

    protected SingleWishListItem(Parcel in) {
        this.total = in.readString();
        this.num = in.readString();
        this.pic = in.readString();
        this.giftId = in.readString();
    }

    public static final Creator<SingleWishListItem> CREATOR = new Creator<SingleWishListItem>() {
        @Override
        public SingleWishListItem createFromParcel(Parcel source) {
            return new SingleWishListItem(source);
        }

        @Override
        public SingleWishListItem[] newArray(int size) {
            // Allocates an array of nulls of the requested size for the platform to fill.
            return new SingleWishListItem[size];
        }
    };
}
