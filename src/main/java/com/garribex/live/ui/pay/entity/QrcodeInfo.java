/*
 * Serializable holder of one barcode string, stored as given and null until set.
 */
package com.garribex.live.ui.pay.entity;

import java.io.Serializable;

public class QrcodeInfo implements Serializable {
    private String barcode;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
