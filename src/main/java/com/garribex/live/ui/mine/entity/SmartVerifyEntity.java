/*
 * Serializable two-level holder in which the outer object keeps a ResultObjectBean whose only
 * field is certifyId. Reading the id takes getResultObject().getCertifyId(), which throws
 * NullPointerException when no result object was set.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;

public class SmartVerifyEntity implements Serializable {
    private ResultObjectBean resultObject;

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public void setResultObject(ResultObjectBean resultObject) {
        this.resultObject = resultObject;
    }

    public static class ResultObjectBean implements Serializable {
        private String certifyId;

        public String getCertifyId() {
            return certifyId;
        }

        public void setCertifyId(String certifyId) {
            this.certifyId = certifyId;
        }
    }
}
