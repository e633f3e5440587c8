/*
 * Holds gift id strings as public static fields that other code reads by name.
 */
package com.android.giftbuilder.animation;

/**
 * Gift id strings. giftTypeCodes holds the typed ids; vipGiftId is not in it.
 */
public class GiftCodes {

    public static String bmwGiftId = "25";
    public static String ferrariGiftId = "5";
    public static String planeGiftId = "19";
    public static String shipGiftId = "22";
    public static String rocketGiftId = "6";
    public static String castleGiftId = "33";
    public static String lamboGiftId = "7";
    public static String vipGiftId = "vip_gift_000001";
    public static String bananaGiftId = "4";
    public static String diamondGiftId = "62";
    public static String fireworkGiftId = "61";
    /**
     * Built once at class load from the field values of that moment, so reassigning a field later
     * leaves this array unchanged.
     */
    public static String[] giftTypeCodes = new String[]{ferrariGiftId, planeGiftId, shipGiftId, rocketGiftId, lamboGiftId, bananaGiftId, bmwGiftId, castleGiftId, fireworkGiftId, diamondGiftId};
}
