/*
 * Holds a shop status, a shop id, a consult value and two nested IncomeStatementEntity objects,
 * with constants for comparing the status text.
 */
package com.garribex.live.ui.live.entity;

import com.garribex.live.ui.mine.entity.IncomeStatementEntity;

public class OpenMiniShopExpainEntity {

    /**
     * status : string
     * cloudShopId : string
     * consultClerk : string
     * opeRequire : {"imgField":"string","contentField":"string","valueField":"string"}
     * shopClerk : {"imgField":"string","contentField":"string","valueField":"string"}
     */

    private String status;
    private String cloudShopId;
    private String consultClerk;
    /**
     * Both this field and shopClerk reuse IncomeStatementEntity; the sample shows each as an
     * object with image, content and value text fields.
     */
    private IncomeStatementEntity opeRequire;
    private IncomeStatementEntity shopClerk;
    /**
     * status is a string, so compare it to these constants by text equality, for example with
     * equals; a null or any other text matches neither.
     */
    public static final String STATUS_OPENED = "1";
    public static final String STATUS_UN_OPEN = "0";

    public String getCloudShopId() {
        return cloudShopId;
    }

    public String getConsultClerk() {
        return consultClerk;
    }

    public IncomeStatementEntity getOpeRequire() {
        return opeRequire;
    }

    public IncomeStatementEntity getShopClerk() {
        return shopClerk;
    }

    public String getStatus() {
        return status;
    }

    public void setCloudShopId(String cloudShopId) {
        this.cloudShopId = cloudShopId;
    }

    public void setConsultClerk(String consultClerk) {
        this.consultClerk = consultClerk;
    }

    public void setOpeRequire(IncomeStatementEntity opeRequire) {
        this.opeRequire = opeRequire;
    }

    public void setShopClerk(IncomeStatementEntity shopClerk) {
        this.shopClerk = shopClerk;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
