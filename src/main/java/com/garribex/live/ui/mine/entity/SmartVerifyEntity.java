package com.garribex.live.ui.mine.entity;

import java.io.Serializable;

public class SmartVerifyEntity implements Serializable {
    private String resultObject;

    public String getResultObject() {
        return resultObject;
    }

    public void setResultObject(String resultObject) {
        this.resultObject = resultObject;
    }
}
