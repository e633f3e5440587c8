// Stand-in for Tencent TRTC call kit's extra element of a chat message: a note and the income it brought.
package com.tencent.liteav.entity;

public class NextElemEntity {
    private String customText;
    private String income;

    public String getCustomText() {
        return customText;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
