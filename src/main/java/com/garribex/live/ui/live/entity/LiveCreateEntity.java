/*
 * Holds the data returned when a host's live room is created, as a Parcelable so it can travel in
 * a Bundle or Intent. It carries the push address, cover and user id, a nested StreamJson, the
 * playback domain and port, and a list of bet labels. It also has fee and secret-room settings,
 * marquee text and colour, a camera choice and a wish list. writeToParcel and the Parcel
 * constructor must read and write the same fields in exactly the same order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.garribex.live.ui.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.garribex.live.ui.home.entity.BannerInfo;

import java.util.List;

/**
 * 创建主播房间返回数据
 */

public class LiveCreateEntity implements Parcelable {
    /**
     * String fields start as "" so their getters return non-null until a setter or a parcel read
     * stores null; readString returns null when null was written.
     */
    String rtmp_public_url = "";//推流地址
    String anchor_cover = "";//主播封面
    String f_uuid = "";//自己的用户id
    /**
     * No default, so this is null until set; writeParcelable writes a null marker for it and
     * readParcelable then gives back null.
     */
    StreamJson stream_json;
    String domain = "";//播放域名
    String port = "";//播放端口
    /**
     * Null by default; writeStringList(null) writes a -1 length and createStringArrayList turns
     * that back into null, so null survives a round trip.
     */
    List<String> bet;    //所有下注的标签选项

    /**
     * Only the value 1 makes isFee() true; for example 2 or -1 reads as not charged.
     */
    private int is_fee = 0;//是否收费  1 是 ,0  否
    private String fee_count = "";
    /**
     * Read by isSecretLive(), which, like isFee(), treats only 1 as true.
     */
    private int is_secret = 0;//是否是密语直播间  1是  0不是
    private String secret = "";
    private String secret_level = "";
    private String type = "";//游戏类型

    /**
     * Unlike the fields above, these four have no default and stay null until set or read from a
     * parcel.
     */
    private String msg ;
    private String msg_colour ;
    private String url;
    private String style2 ;

    private String pay_msg = "";//跑马灯消息内容
    private String pay_colour = "";//跑马灯消息颜色

    /**
     * Stored as an int but exposed as a boolean through isCamera(); setCamera accepts any int, so
     * setCamera(2) makes isCamera() return false.
     */
    private int isCamera = 0;//前置摄像头是0，后置摄像头是1
    private String isShowShop;
    private String activityPic;//跑马灯的动画url
    List<BannerInfo> banner;
    /**
     * Parceled with writeTypedList and rebuilt with SingleWishListItem.CREATOR, so that class must
     * stay Parcelable with a CREATOR field.
     */
    private List<SingleWishListItem> singleWishList;

    public List<SingleWishListItem> getSingleWishList() {
        return singleWishList;
    }

    public void setSingleWishList(List<SingleWishListItem> singleWishList) {
        this.singleWishList = singleWishList;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public String getIsShowShop() {
        return isShowShop;
    }

    public void setIsShowShop(String isShowShop) {
        this.isShowShop = isShowShop;
    }

    /**
     * Returns true only when the stored value is exactly 1.
     */
    public boolean isCamera() {
        return isCamera==1;
    }

    public void setCamera(int camera) {
        isCamera = camera;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIs_fee() {
        return is_fee;
    }

    public void setIs_fee(int is_fee) {
        this.is_fee = is_fee;
    }

    public String getFee_count() {
        return fee_count;
    }

    public void setFee_count(String fee_count) {
        this.fee_count = fee_count;
    }

    public int getIs_secret() {
        return is_secret;
    }

    public void setIs_secret(int is_secret) {
        this.is_secret = is_secret;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSecret_level() {
        return secret_level;
    }

    public void setSecret_level(String secret_level) {
        this.secret_level = secret_level;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg_colour() {
        return msg_colour;
    }

    public void setMsg_colour(String msg_colour) {
        this.msg_colour = msg_colour;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStyle2() {
        return style2;
    }

    public void setStyle2(String style2) {
        this.style2 = style2;
    }

    public String getPay_msg() {
        return pay_msg;
    }

    public void setPay_msg(String pay_msg) {
        this.pay_msg = pay_msg;
    }

    public String getPay_colour() {
        return pay_colour;
    }

    public void setPay_colour(String pay_colour) {
        this.pay_colour = pay_colour;
    }

    public List<BannerInfo> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerInfo> banner) {
        this.banner = banner;
    }

    /**
     * Nested Parcelable that the outer class writes with writeParcelable; its three strings go out
     * and come back in the order hub, key, disabledTill.
     */
    static class StreamJson implements Parcelable{
        String hub = "";
        String key = "";
        String disabledTill = "";

        public String getDisabledTill() {
            return disabledTill;
        }

        public void setDisabledTill(String disabledTill) {
            this.disabledTill = disabledTill;
        }

        public String getHub() {
            return hub;
        }

        public void setHub(String hub) {
            this.hub = hub;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.hub);
            dest.writeString(this.key);
            dest.writeString(this.disabledTill);
        }

        public StreamJson() {
        }

        /**
         * Reads in the same order writeToParcel wrote; swapping two reads would put the key into
         * hub and the hub into key with no error.
         */
        protected StreamJson(Parcel in) {
            this.hub = in.readString();
            this.key = in.readString();
            this.disabledTill = in.readString();
        }

        /**
         * readParcelable finds this field through the class name that writeParcelable records, so
         * it must keep this name and stay public static final.
         */
        public static final Parcelable.Creator<StreamJson> CREATOR = new Parcelable.Creator<StreamJson>() {
            @Override
            public StreamJson createFromParcel(Parcel source) {
                return new StreamJson(source);
            }

            @Override
            public StreamJson[] newArray(int size) {
                return new StreamJson[size];
            }
        };
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public List<String> getBet() {
        return bet;
    }

    public void setBet(List<String> bet) {
        this.bet = bet;
    }

    public StreamJson getStream_json() {
        return stream_json;
    }

    public void setStream_json(StreamJson stream_json) {
        this.stream_json = stream_json;
    }

    public String getRtmp_public_url() {
        return rtmp_public_url;
    }

    public void setRtmp_public_url(String rtmp_public_url) {
        this.rtmp_public_url = rtmp_public_url;
    }

    public String getAnchor_cover() {
        return anchor_cover;
    }

    public void setAnchor_cover(String anchor_cover) {
        this.anchor_cover = anchor_cover;
    }

    public String getF_uuid() {
        return f_uuid;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    /**
     * Convenience check over is_fee; a value of 0 or any value other than 1 gives false.
     */
    public boolean isFee() {
        return is_fee==1;
    }

    public boolean isSecretLive() {
        return is_secret==1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order fixes the parcel layout: msg, url and msg_colour are written in that order,
     * not in declaration order, and the Parcel constructor mirrors it. Adding a field means adding
     * it at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rtmp_public_url);
        dest.writeString(this.anchor_cover);
        dest.writeString(this.f_uuid);
        // Passes the caller's flags down to StreamJson.writeToParcel unchanged.
        dest.writeParcelable(this.stream_json, flags);
        dest.writeString(this.domain);
        dest.writeString(this.port);
        dest.writeStringList(this.bet);
        dest.writeInt(this.is_fee);
        dest.writeString(this.fee_count);
        dest.writeInt(this.is_secret);
        dest.writeString(this.secret);
        dest.writeString(this.secret_level);
        dest.writeString(this.type);
        dest.writeString(this.msg);
        dest.writeString(this.url);
        dest.writeString(this.msg_colour);
        dest.writeString(this.style2);
        dest.writeString(this.pay_msg);
        dest.writeString(this.pay_colour);
        // Written as an int after pay_colour, matching readInt at the same spot in the
        // constructor.
        dest.writeInt(this.isCamera);
        dest.writeString(this.isShowShop);
        dest.writeString(this.activityPic);
        dest.writeTypedList(this.singleWishList);
    }

    public LiveCreateEntity() {
    }

    /**
     * Restores fields in the exact order writeToParcel wrote them; a mismatch makes later reads
     * pick up the wrong values, for example an int read where a string was written.
     */
    protected LiveCreateEntity(Parcel in) {
        this.rtmp_public_url = in.readString();
        this.anchor_cover = in.readString();
        this.f_uuid = in.readString();
        // Uses StreamJson's class loader so the nested class can be resolved when the parcel is
        // read in another component.
        this.stream_json = in.readParcelable(StreamJson.class.getClassLoader());
        this.domain = in.readString();
        this.port = in.readString();
        this.bet = in.createStringArrayList();
        this.is_fee = in.readInt();
        this.fee_count = in.readString();
        this.is_secret = in.readInt();
        this.secret = in.readString();
        this.secret_level = in.readString();
        this.type = in.readString();
        this.msg = in.readString();
        this.url = in.readString();
        this.msg_colour = in.readString();
        this.style2 = in.readString();
        this.pay_msg = in.readString();
        this.pay_colour = in.readString();
        this.isCamera = in.readInt();
        this.isShowShop = in.readString();
        this.activityPic = in.readString();
        this.singleWishList = in.createTypedArrayList(SingleWishListItem.CREATOR);
    }

    /**
     * Used by the framework to rebuild instances from a parcel; newArray only allocates an empty
     * array of the given size.
     */
    public static final Parcelable.Creator<LiveCreateEntity> CREATOR = new Parcelable.Creator<LiveCreateEntity>() {
        @Override
        public LiveCreateEntity createFromParcel(Parcel source) {
            return new LiveCreateEntity(source);
        }

        @Override
        public LiveCreateEntity[] newArray(int size) {
            return new LiveCreateEntity[size];
        }
    };
}
