/*
 * Serializable wrapper around a list of RecordsBean rows, each holding diamond, createTime and
 * rechargeMoney as plain Strings. Nothing is parsed, so amounts and times stay in whatever text
 * form they were set with.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

public class RechargeEntity implements Serializable {
    /**
     * Null until setRecords is called; the getter returns this same list, not a copy.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements Serializable {
        private String diamond;
        private String createTime;
        private String rechargeMoney;

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRechargeMoney() {
            return rechargeMoney;
        }

        public void setRechargeMoney(String rechargeMoney) {
            this.rechargeMoney = rechargeMoney;
        }
    }
}
