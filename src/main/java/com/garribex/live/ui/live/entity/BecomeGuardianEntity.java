/*
 * Carries the guardian purchase offer: the user's wealth as a string and a list of ChangeItem
 * packages. Each ChangeItem holds a package's id, name, price, type and picture addresses, and
 * getTime turns its type code into a fixed description of the guard period. The list stays null
 * until setGuardPackageList is called.
 */
package com.garribex.live.ui.live.entity;

import java.util.List;

public class BecomeGuardianEntity {
    String wealth = "";
    /**
     * No initialiser, so getGuardPackageList returns null until a list is set; callers must check
     * before iterating.
     */
    List<ChangeItem> guardPackageList;

    public List<ChangeItem> getGuardPackageList() {
        return guardPackageList;
    }

    public String getWealth() {
        return wealth;
    }

    public void setGuardPackageList(List<ChangeItem> guardPackageList) {
        this.guardPackageList = guardPackageList;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    /**
     * Declared as an inner (non-static) class, so each instance is tied to an enclosing
     * BecomeGuardianEntity.
     */
    public class ChangeItem {
        /**
         * goodsId, name, guardHead and entrancePic have no initialiser and may be null, while the
         * other string fields start empty.
         */
        String goodsId;
        String name;
        String price = "";
        String type = "";
        String entrancePicEg = "";
        String exclusivePic = "";
        String exclusivePicEg = "";
        String guardHead;
        String guardHeadEg = "";
        String entrancePic;

        public String getEntrancePic() {
            return entrancePic;
        }

        public String getEntrancePicEg() {
            return entrancePicEg;
        }

        public String getExclusivePic() {
            return exclusivePic;
        }

        public String getExclusivePicEg() {
            return exclusivePicEg;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGuardHead() {
            return guardHead;
        }

        public String getGuardHeadEg() {
            return guardHeadEg;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Derived from type rather than stored: "0" gives the one-month text, "1" the three-month
         * text and "2" the ten-thousand-year text, and any other code, including empty, yields an
         * empty string. Calling type.equals means a type set to null throws NullPointerException
         * here.
         */
        public String getTime() {
            if (type.equals("0")) {
                return "开通守护，守护主播一个月";
            } else if (type.equals("1")) {
                return "开通守护，守护主播三个月";
            } else if (type.equals("2")) {
                return "开通守护，守护主播一万年";
            }
            return "";
        }

        public String getType() {
            return type;
        }

        public void setEntrancePic(String entrancePic) {
            this.entrancePic = entrancePic;
        }

        public void setEntrancePicEg(String entrancePicEg) {
            this.entrancePicEg = entrancePicEg;
        }

        public void setExclusivePic(String exclusivePic) {
            this.exclusivePic = exclusivePic;
        }

        public void setExclusivePicEg(String exclusivePicEg) {
            this.exclusivePicEg = exclusivePicEg;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGuardHead(String guardHead) {
            this.guardHead = guardHead;
        }

        public void setGuardHeadEg(String guardHeadEg) {
            this.guardHeadEg = guardHeadEg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
