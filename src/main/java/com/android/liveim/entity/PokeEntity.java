/*
 * One playing card as a suit code and a number, both 0 until set; DouNiuFirstState overrides the
 * getters.
 */
package com.android.liveim.entity;

//扑克牌实体
public class PokeEntity {

    int huaSe = 0;//花色
    int pokeNum = 0;//数字

    public int getHuaSe() {
        return huaSe;
    }

    public int getPokeNum() {
        return pokeNum;
    }

    public void setHuaSe(int huaSe) {
        this.huaSe = huaSe;
    }

    public void setPokeNum(int pokeNum) {
        this.pokeNum = pokeNum;
    }
}
