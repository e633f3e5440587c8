/*
 * Carries day, reward_count and is_check as ints and implements Parcelable, so it can be written
 * to an Android Parcel and rebuilt from one.
 */
package com.garribex.live.ui.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCheckEntity implements Parcelable {
    private int day;
    private int reward_count;
    private int is_check;

    public UserCheckEntity() {

    }


    public int getDay() {
        return day;
    }

    public int getIs_check() {
        return is_check;
    }

    public int getReward_count() {
        return reward_count;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public void setReward_count(int reward_count) {
        this.reward_count = reward_count;
    }

    @Override
    public int describeContents() {
        // Returns 0 because writeToParcel writes only ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order day, reward_count, is_check must match the read order in the Parcel
        // constructor; changing only one side would load values into the wrong fields.
        dest.writeInt(this.day);
        dest.writeInt(this.reward_count);
        dest.writeInt(this.is_check);
    }

    protected UserCheckEntity(Parcel in) {
        this.day = in.readInt();
        this.reward_count = in.readInt();
        this.is_check = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; createFromParcel hands off
     * to the protected Parcel constructor.
     */
    public static final Creator<UserCheckEntity> CREATOR = new Creator<UserCheckEntity>() {
        @Override
        public UserCheckEntity createFromParcel(Parcel source) {
            return new UserCheckEntity(source);
        }

        @Override
        public UserCheckEntity[] newArray(int size) {
            return new UserCheckEntity[size];
        }
    };
}
