/*
 * Holds a person's name, card, phone and address as strings with plain getters and setters;
 * nothing here checks or formats them.
 */
package com.garribex.live.ui.user.entity;

public class UserRealInfoEntity {

    private String name;
    /**
     * The card is kept as text, so leading zeros or letters in it survive.
     */
    private String card;
    private String tel;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
