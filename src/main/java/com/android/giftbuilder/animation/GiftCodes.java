package com.android.giftbuilder.animation;

/**
 * Gift id strings. giftTypeCodes holds the typed ids plus "7"; vipGiftId is not in it.
 */
public class GiftCodes {

    public static String giftTypeA = "25";
    public static String giftTypeB = "5";
    public static String giftTypeC = "19";
    public static String giftTypeD = "22";
    public static String giftTypeE = "6";
    public static String giftTypeF = "33";
    public static String giftTypeG = "7";
    public static String vipGiftId = "vip_gift_000001";
    public static String giftTypeH = "4";
    public static String giftTypeI = "62";
    public static String giftTypeJ = "61";
    public static String[] giftTypeCodes = new String[]{giftTypeB, giftTypeC, giftTypeD, giftTypeE, "7", giftTypeH, giftTypeA, giftTypeF, giftTypeJ, giftTypeI};
}
