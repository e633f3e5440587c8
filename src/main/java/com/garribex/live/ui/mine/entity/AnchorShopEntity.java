/*
 * Holds shop summary data: an income block, four goods counts, cloud info, head, nickName and a
 * list of goods strings, with plain getters and setters. The counts closeNum, onNum, shelfNum and
 * overNum are Strings, as are both income amounts, so a caller must parse them before comparing or
 * adding. cloudInfoVo reuses CloudInfoEntity.
 */
package com.garribex.live.ui.mine.entity;

import java.util.List;

public class AnchorShopEntity {

    private IncomeVOBean incomeVO;
    private String closeNum;
    private CloudInfoEntity cloudInfoVo;
    private String head;
    private String onNum;
    private String shelfNum;
    private String nickName;
    private String overNum;
    /**
     * The elements are plain Strings, not item objects; their format is set by whatever fills the
     * list.
     */
    private List<String> goodsList;

    public String getCloseNum() {
        return closeNum;
    }

    public CloudInfoEntity getCloudInfoVo() {
        return cloudInfoVo;
    }

    public List<String> getGoodsList() {
        return goodsList;
    }

    public String getHead() {
        return head;
    }

    public IncomeVOBean getIncomeVO() {
        return incomeVO;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOnNum() {
        return onNum;
    }

    public String getOverNum() {
        return overNum;
    }

    public String getShelfNum() {
        return shelfNum;
    }

    public void setCloseNum(String closeNum) {
        this.closeNum = closeNum;
    }

    public void setCloudInfoVo(CloudInfoEntity cloudInfoVo) {
        this.cloudInfoVo = cloudInfoVo;
    }

    public void setGoodsList(List<String> goodsList) {
        this.goodsList = goodsList;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIncomeVO(IncomeVOBean incomeVO) {
        this.incomeVO = incomeVO;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnNum(String onNum) {
        this.onNum = onNum;
    }

    public void setOverNum(String overNum) {
        this.overNum = overNum;
    }

    public void setShelfNum(String shelfNum) {
        this.shelfNum = shelfNum;
    }

    /**
     * A static nested class, so it can be created without an outer AnchorShopEntity. Both total
     * and usable are Strings.
     */
    public static class IncomeVOBean {

        private String total;
        private String usable;

        public String getTotal() {
            return total;
        }

        public String getUsable() {
            return usable;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUsable(String usable) {
            this.usable = usable;
        }
    }
}
