/*
 * Plain holder for a message and a tip, bound to the JSON keys msg and tips through its annotated
 * accessors.
 */
package com.garribex.lib.base.loader;

import com.alibaba.fastjson.annotation.JSONField;

public class ResMsg {
    private String msg;
    private String tips;

    @JSONField(name = "msg")
    public String getMsg() {
        return msg;
    }

    @JSONField(name = "msg")
    public void setMsg(String msg) {
        this.msg = msg;
    }

    @JSONField(name = "tips")
    public String getTips() {
        return tips;
    }

    @JSONField(name = "tips")
    public void setTips(String tips) {
        this.tips = tips;
    }
}
