package com.android.liveim.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * IM错误警告，extend 形如 {"code":20020,"msg":"..."}
 */
public class EventIMError {
    private int code;
    private String msg;

    public EventIMError(String extend) {
        JSONObject json = TextUtils.isEmpty(extend) ? new JSONObject() : JSON.parseObject(extend);
        code = json.getIntValue("code");
        msg = json.getString("msg");
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
