/*
 * Holds a seat number and a first card that may arrive as a "suit,number" string in one; the suit
 * and number getters parse that string when it contains a comma and otherwise fall back to the
 * inherited huaSe and pokeNum fields.
 */
package com.android.liveim.entity;

import android.text.TextUtils;

//斗牛游戏初始手牌
public class DouNiuFirstState extends PokeEntity{

    String one = "";//第一张牌
    int iswho = 0;//座位

    @Override
    public int getHuaSe() {
        // Example: one = "3,12" gives suit 3 here and 12 from getPokeNum; a non-numeric part
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(one) && one.contains(",")) {
            String[] card = one.split(",");
            return Integer.valueOf(card[0]);//花色
        } else {
            return huaSe;
        }
    }

    public int getIswho() {
        return iswho;
    }

    public String getOne() {
        return one;
    }

    @Override
    public int getPokeNum() {
        if (!TextUtils.isEmpty(one) && one.contains(",")) {
            String[] card = one.split(",");
            return Integer.valueOf(card[1]);
        } else {
            return pokeNum;
        }
    }

    @Override
    public void setHuaSe(int huaSe) {
        this.huaSe = huaSe;
    }

    public void setIswho(int iswho) {
        this.iswho = iswho;
    }

    public void setOne(String one) {
        this.one = one;
    }

    @Override
    public void setPokeNum(int pokeNum) {
        this.pokeNum = pokeNum;
    }
}
