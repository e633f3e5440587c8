package com.android.liveim.entity;

import java.util.ArrayList;
import java.util.List;

//斗牛游戏结束数据
public class DouNiuEndState {

    int iswho = 0;
    int cardtype = 0;
    String[] card = new String[]{};//卡牌

    List<PokeEntity> pokeData;

    public String[] getCard() {
        return card;
    }

    public int getCardtype() {
        return cardtype;
    }

    public int getIswho() {
        return iswho;
    }

    /**
     * Builds one PokeEntity per "suit,number" string, so "2,13" gives huaSe 2 and pokeNum 13.
     * Entries replace any existing pokeData. An empty card returns pokeData as it is,
     * possibly null. A string without a comma, or with a non-numeric part, throws.
     */
    public List<PokeEntity> getPokeData() {
        if (card.length>0){
            if (pokeData == null) {
                pokeData = new ArrayList<>();
            } else {
                pokeData.clear();
            }
            for (String cs : card) {
                PokeEntity pe = new PokeEntity();
                String[] s = cs.split(",");
                pe.setHuaSe(Integer.valueOf(s[0]));
                pe.setPokeNum(Integer.valueOf(s[1]));
                pokeData.add(pe);
            }
        }
        return pokeData;
    }

    public void setCard(String[] card) {
        this.card = card;
    }

    public void setCardtype(int cardtype) {
        this.cardtype = cardtype;
    }

    public void setIswho(int iswho) {
        this.iswho = iswho;
    }

    public void setPokeData(List<PokeEntity> pokeData) {
        this.pokeData = pokeData;
    }
}
