/*
 * Holds a total as a double and a list of entries, each with a count string and its creation time.
 */
package com.garribex.live.ui.mine.entity;

import java.util.List;

public class MyIncomeEntity {

    private List<ReceiveItem> ordCharmList;
    /**
     * Stored apart from ordCharmList and never recomputed from it; the list counts are strings, so
     * they need parsing before they can be added up.
     */
    private double total;

    public List<ReceiveItem> getOrdCharmList() {
        return ordCharmList;
    }

    public double getTotal() {
        return total;
    }

    public void setOrdCharmList(List<ReceiveItem> ordCharmList) {
        this.ordCharmList = ordCharmList;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public static class ReceiveItem {

        public ReceiveItem() {
        }

        private String count;
        private String createTime;

        public String getCount() {
            return count;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

}
