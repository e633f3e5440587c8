/*
 * Carries one gift-list item with string ids, prices and flags, plus a few numeric fields that
 * start at non-zero defaults. The helper checks compare goodsId, drawFlag and showFlag against
 * string constants using TextUtils.equals, so a null field fails the check. getItemType gives a
 * multi-item list adapter a view type, and chat and accost cards get their own type. An item can
 * move as a Parcelable, where the writer and the reading constructor must list fields in the same
 * order, or as a Serializable. clone returns a copy that is independent of the original.
 */
package com.garribex.live.ui.live.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Implements MultiItemEntity so adapters from the BaseRecyclerViewAdapterHelper library can call
 * getItemType to choose a layout for each item.
 */
public class GiftEntity implements Parcelable, Serializable, Cloneable, MultiItemEntity {


    /**
     * goodsId value tested by both isAccostCard and isChatCard, so an item with this id counts as
     * a chat card as well.
     */
    public static final String TYPE_ACCOST_CARD = "5015";


    /**
     * showFlag values. isShow matches only "1", so "0", null or any other string reads as not
     * shown.
     */
    public static final String IS_SHOW_SHOW = "1";
    public static final String IS_SHOW_hIDE = "0";
    /**
     * The drawFlag value isCanDraw requires. Every other value, including null, gives false.
     */
    public static final String IS_DRAW_GIFT_CAN_DRAW = "1";


    /**
     * Starts at -3 rather than 0. writeToParcel carries it, so a parceled copy keeps the last
     * state that was set.
     */
    private int downloadState = -3;

    private String code;
    private String name; //名称
    private String description;  //描述
    private String zipUrl;  //地址表示svga动画资源
    private String technologyType; //动画类型
    private String goodsId;  // id
    private String goodsPrice;//价格（钻石
    private String quantifier;  //价格单位
    private String quickGiftFlag;
    private String imgUrl; //礼物自身的gif表情
    private int delFlag;
    private int sort; //排序值，0为正常排序
    private String tipDes;
    private String goodsName;
    /**
     * 礼物钻石价格
     */
    private String price;
    private String goodsPic;
    /**
     * Starts at -1 rather than 0 until setEffectType or the parcel supplies a value.
     */
    private int effectType = -1;


    // 礼物收获主播的钻石
    private String income;
    private String giftLabel;
    private int promoterDivide;
    private int charm;
    private String levelId;
    private double anchorDivide;
    private String belongColumn;
    private String goodsCount;
    private String drawFlag;
    private String showFlag;
    private String giftWebp;
    private boolean isAdvance;  //是否原创
    int box_type;
    /**
     * Starts at -1. writeToParcel does not write this field, so an object rebuilt from a Parcel
     * always holds -1 here, whatever the sender held.
     */
    int packageVersion = -1;
    String giftDrawJson;
    /**
     * Starts at -1. It has no getter or setter, so in this class only the parcel code,
     * serialization and clone move it.
     */
    private int gift_type = -1;
    /**
     * getGoodsNum returns 1 until a setter or the parcel changes it.
     */
    int goodsNum = 1;
    String goodsSource;
    private String drawImgUrl;

    public double getAnchorDivide() {
        return anchorDivide;
    }

    public String getBelongColumn() {
        return belongColumn;
    }

    public int getCharm() {
        return charm;
    }

    public String getCode() {
        return code;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getDescription() {
        return description;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public String getDrawFlag() {
        return drawFlag;
    }

    public String getDrawImgUrl() {
        return drawImgUrl;
    }

    public int getEffectType() {
        return effectType;
    }

    public String getGiftDrawJson() {
        return giftDrawJson;
    }

    public String getGiftLabel() {
        return giftLabel;
    }

    public String getGiftWebp() {
        return giftWebp;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsSource() {
        return goodsSource;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIncome() {
        return income;
    }

    /**
     * Returns ITEM_TYPE_BOX_PROP (12) when goodsId is "5014" or "5015", and ITEM_TYPE_GIFT (11)
     * otherwise, including a null goodsId. For example, goodsId "5015" gives 12 and goodsId "100"
     * gives 11.
     */
    @Override
    public int getItemType() {
        if (isChatCard()) {
            return ITEM_TYPE_BOX_PROP;
        }
        return ITEM_TYPE_GIFT;
    }


    public String getLevelId() {
        return levelId;
    }

    public String getName() {
        return name;
    }

    public int getPackageVersion() {
        return packageVersion;
    }

    public String getPrice() {
        return price;
    }

    public int getPromoterDivide() {
        return promoterDivide;
    }

    public String getQuantifier() {
        return quantifier;
    }

    public String getQuickGiftFlag() {
        return quickGiftFlag;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public int getSort() {
        return sort;
    }

    public String getTechnologyType() {
        return technologyType;
    }

    public String getTipDes() {
        return tipDes;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    /**
     * True only when goodsId is exactly "5015". A null goodsId gives false, because
     * TextUtils.equals treats a single null side as unequal.
     */
    public boolean isAccostCard() {
        return TextUtils.equals(TYPE_ACCOST_CARD, goodsId);
    }

    public boolean isAdvance() {
        return isAdvance;
    }

    /**
     * Exact string match, so "1" passes, while " 1" or "1.0" fail.
     */
    public boolean isCanDraw() {
        return TextUtils.equals(IS_DRAW_GIFT_CAN_DRAW, drawFlag);
    }

    /**
     * Covers isAccostCard and more: "5014" and "5015" both return true, and anything else,
     * including null, returns false.
     */
    public boolean isChatCard() {
        return TextUtils.equals(TYPE_CHAT_CARD, goodsId) || TextUtils.equals(TYPE_ACCOST_CARD, goodsId);
    }

    /**
     * Case-sensitive exact comparison, so a null showFlag returns false.
     */
    public boolean isShow() {
        return TextUtils.equals(showFlag, IS_SHOW_SHOW);
    }

    public void setAdvance(boolean advance) {
        isAdvance = advance;
    }

    public void setAnchorDivide(double anchorDivide) {
        this.anchorDivide = anchorDivide;
    }

    public void setBelongColumn(String belongColumn) {
        this.belongColumn = belongColumn;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setDrawFlag(String drawFlag) {
        this.drawFlag = drawFlag;
    }

    public void setDrawImgUrl(String drawImgUrl) {
        this.drawImgUrl = drawImgUrl;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public void setGiftDrawJson(String giftDrawJson) {
        this.giftDrawJson = giftDrawJson;
    }

    public void setGiftLabel(String giftLabel) {
        this.giftLabel = giftLabel;
    }

    public void setGiftWebp(String giftWebp) {
        this.giftWebp = giftWebp;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSource(String goodsSource) {
        this.goodsSource = goodsSource;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageVersion(int packageVersion) {
        this.packageVersion = packageVersion;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromoterDivide(int promoterDivide) {
        this.promoterDivide = promoterDivide;
    }

    public void setQuantifier(String quantifier) {
        this.quantifier = quantifier;
    }

    public void setQuickGiftFlag(String quickGiftFlag) {
        this.quickGiftFlag = quickGiftFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTechnologyType(String technologyType) {
        this.technologyType = technologyType;
    }

    public void setTipDes(String tipDes) {
        this.tipDes = tipDes;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    /**
     * View type ids returned by getItemType: 11 for ordinary items, 12 for chat and accost cards.
     */
    public static final int ITEM_TYPE_GIFT = 11;
    public static final int ITEM_TYPE_BOX_PROP = 12;
    public static final int TYPE_GIFT_NORMAL = 0;
    public static final int TYPE_GIFT_BOX = -1;
    public static final int TYPE_GIFT_REA_BAG = -2;
    public static final int TYPE_GIFT_SPACIAL = 3;
    /**
     * The second card id that isChatCard accepts, alongside TYPE_ACCOST_CARD.
     */
    public static final String TYPE_CHAT_CARD = "5014";


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one to one. Adding,
     * removing or reordering a line here without the same change there shifts every later read and
     * corrupts the rebuilt object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.downloadState);
        dest.writeString(this.goodsCount);
        dest.writeString(this.giftWebp);
        dest.writeString(this.showFlag);
        dest.writeString(this.drawFlag);
        dest.writeDouble(this.anchorDivide);
        dest.writeString(this.belongColumn);
        dest.writeInt(this.charm);
        dest.writeString(this.code);
        dest.writeInt(this.delFlag);
        dest.writeString(this.description);
        dest.writeInt(this.effectType);
        dest.writeString(this.goodsId);
        dest.writeString(this.imgUrl);
        dest.writeString(this.drawImgUrl);
        dest.writeString(this.levelId);
        dest.writeInt(this.promoterDivide);
        dest.writeString(this.quickGiftFlag);
        dest.writeInt(this.sort);
        dest.writeString(this.technologyType);
        dest.writeString(this.tipDes);
        dest.writeString(this.zipUrl);
        dest.writeString(this.name);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsPic);
        dest.writeString(this.price);
        dest.writeString(this.goodsPrice);
        dest.writeString(this.quantifier);
        dest.writeInt(this.gift_type);
        // isAdvance travels as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isAdvance ? (byte) 1 : (byte) 0);
        dest.writeString(this.giftLabel);
        dest.writeString(this.income);
        dest.writeInt(this.box_type);
        dest.writeString(this.giftDrawJson);
        dest.writeInt(this.goodsNum);
        dest.writeString(this.goodsSource);
    }

    /**
     * Leaves every field at its declared default: downloadState -3, effectType -1, packageVersion
     * -1, gift_type -1, goodsNum 1, and null or zero for the rest.
     */
    public GiftEntity() {
    }

    /**
     * Copies through Object.clone. Every field is a primitive or an immutable String, so setters
     * on the copy never touch the original. If cloning throws, the catch returns null, so callers
     * must check the result.
     */
    @Override
    public GiftEntity clone() {
        try {
            // 直接调用object对象的clone()方法
            return (GiftEntity) super.clone();
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Field initializers run before
     * this body, so parcel values overwrite them, except packageVersion, which keeps -1.
     */
    protected GiftEntity(Parcel in) {
        this.downloadState = in.readInt();
        this.goodsCount = in.readString();
        this.giftWebp = in.readString();
        this.showFlag = in.readString();
        this.drawFlag = in.readString();
        this.anchorDivide = in.readDouble();
        this.belongColumn = in.readString();
        this.charm = in.readInt();
        this.code = in.readString();
        this.delFlag = in.readInt();
        this.description = in.readString();
        this.effectType = in.readInt();
        this.goodsId = in.readString();
        this.imgUrl = in.readString();
        this.drawImgUrl = in.readString();
        this.levelId = in.readString();
        this.promoterDivide = in.readInt();
        this.quickGiftFlag = in.readString();
        this.sort = in.readInt();
        this.technologyType = in.readString();
        this.tipDes = in.readString();
        this.zipUrl = in.readString();
        this.name = in.readString();
        this.goodsName = in.readString();
        this.goodsPic = in.readString();
        this.price = in.readString();
        this.goodsPrice = in.readString();
        this.quantifier = in.readString();
        this.gift_type = in.readInt();
        this.isAdvance = in.readByte() != 0;
        this.giftLabel = in.readString();
        this.income = in.readString();
        this.box_type = in.readInt();
        this.giftDrawJson = in.readString();
        this.goodsNum = in.readInt();
        this.goodsSource = in.readString();
    }

    /**
     * The Parcelable.Creator the framework finds by the name CREATOR to rebuild objects and arrays
     * from a Parcel. createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<GiftEntity> CREATOR = new Creator<GiftEntity>() {
        @Override
        public GiftEntity createFromParcel(Parcel source) {
            return new GiftEntity(source);
        }

        @Override
        public GiftEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new GiftEntity[size];
        }
    };
}
