/*
 * Carries the result of generating or settling a call order. TrtcPresenter passes it to
 * onTrtcGenerated from both requests. For generation it first checks errorType and, when that is
 * NO_CAPITAL, posts an EmptyModel event instead.
 */
package com.garribex.live.ui.trtc.entity;

public class GenerateTRTCEntity {
    private String errorType;//错误类型，如 NO_CAPITAL
    private String flowNo;
    /**
     * Amounts such as giftIncome, income and totalAmount are kept as strings, so arithmetic on
     * them needs parsing first; goodsId and minValue are ints and read 0 unless set.
     */
    private String giftIncome;
    private int goodsId;
    private String goodsPic;
    private String income;
    private int minValue;
    private String text;
    private String totalAmount;

    public String getErrorType() {
        return errorType;
    }

    public String getFlowNo() {
        return flowNo;
    }

    public String getGiftIncome() {
        return giftIncome;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getIncome() {
        return income;
    }

    public int getMinValue() {
        return minValue;
    }

    public String getText() {
        return text;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public void setGiftIncome(String giftIncome) {
        this.giftIncome = giftIncome;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
