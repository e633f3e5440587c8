/*
 * Plain serializable holder for an income summary: one mmoney string plus two lists that share the
 * nested MealsBean element type. Every value is kept as received, amounts as Strings, so a caller
 * that needs arithmetic must parse them and handle text that does not parse.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

public class MySecretIncomeEntity implements Serializable {
    /**
     * Null until setMmoney is called, and kept as text, not a number.
     */
    private String mmoney;
    /**
     * The getter hands back this same list object, not a copy, and it is null until set.
     */
    private List<MealsBean> meals;
    private List<MealsBean> exchangeList;

    public String getMmoney() {
        return mmoney;
    }

    public void setMmoney(String mmoney) {
        this.mmoney = mmoney;
    }

    public List<MealsBean> getMeals() {
        return meals;
    }

    public void setMeals(List<MealsBean> meals) {
        this.meals = meals;
    }

    public List<MealsBean> getExchangeList() {
        return exchangeList;
    }

    public void setExchangeList(List<MealsBean> exchangeList) {
        this.exchangeList = exchangeList;
    }

    /**
     * One entry of either list; the boolean meal defaults to false and every other field to null
     * until its setter runs.
     */
    public static class MealsBean implements Serializable {
        private String withdrawMoney;
        private String mmoney;
        private String id;
        private boolean meal;
        private String consumeCoins;
        private String exchangeCurrency;

        public String getWithdrawMoney() {
            return withdrawMoney;
        }

        public void setWithdrawMoney(String withdrawMoney) {
            this.withdrawMoney = withdrawMoney;
        }

        public String getMmoney() {
            return mmoney;
        }

        public void setMmoney(String mmoney) {
            this.mmoney = mmoney;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isMeal() {
            return meal;
        }

        public void setMeal(boolean meal) {
            this.meal = meal;
        }

        public String getConsumeCoins() {
            return consumeCoins;
        }

        public void setConsumeCoins(String consumeCoins) {
            this.consumeCoins = consumeCoins;
        }

        public String getExchangeCurrency() {
            return exchangeCurrency;
        }

        public void setExchangeCurrency(String exchangeCurrency) {
            this.exchangeCurrency = exchangeCurrency;
        }
    }
}
