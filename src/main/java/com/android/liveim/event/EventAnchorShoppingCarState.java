/*
 * Carries a single shop count as an int, which reads 0 until setShopNum is called.
 */
package com.android.liveim.event;

public class EventAnchorShoppingCarState {
    private int shopNum;

    public int getShopNum() {
        return shopNum;
    }

    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }
}
