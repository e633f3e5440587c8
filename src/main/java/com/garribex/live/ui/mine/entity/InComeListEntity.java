/*
 * Holds one page of income records with the paging numbers that describe it: current page, page
 * size, total record count and page count, plus two count flags and an untyped orders list. Each
 * RecordsDTO carries one record's amounts, ids, type texts, remark and timestamp. The values are
 * only stored and returned: no method works out pages from total and size, or checks that records
 * fits within size.
 */
package com.garribex.live.ui.mine.entity;

import java.util.List;

public class InComeListEntity {

    /**
     * Nothing here computes pages; if a caller derives it as ceil(total / size), a total of 45
     * with size 20 gives 3 pages, and a size of 0 must be checked first.
     */
    private int current;
    private boolean hitCount;
    /**
     * The element type is unknown (List<?>), so items can only be read as Object, and nothing but
     * null can be added through this reference.
     */
    private List<?> orders;
    private int pages;
    /**
     * Null until setRecords runs, so code that reads records must handle null as well as an empty
     * list.
     */
    private List<RecordsDTO> records;
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public List<?> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RecordsDTO {

        /**
         * The diamond and mmoney amounts are strings, so sums or comparisons need parsing first,
         * and a non-numeric value fails at that point rather than here.
         */
        private String changeType;
        private String createTime;
        private String diamond;
        /**
         * The id fields are ints, so an unset id reads as 0, the same as a real id of 0.
         */
        private int goodsId;
        private String mmoney;
        private int orderId;
        private int receiveUserId;
        private String remark;
        private int tenantId;
        private String type;
        private int userId;

        public String getChangeType() {
            return changeType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDiamond() {
            return diamond;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getMmoney() {
            return mmoney;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getReceiveUserId() {
            return receiveUserId;
        }

        public String getRemark() {
            return remark;
        }

        public int getTenantId() {
            return tenantId;
        }

        public String getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setMmoney(String mmoney) {
            this.mmoney = mmoney;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setReceiveUserId(int receiveUserId) {
            this.receiveUserId = receiveUserId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTenantId(int tenantId) {
            this.tenantId = tenantId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
