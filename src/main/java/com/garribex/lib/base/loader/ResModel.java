/*
 * Envelope for JSON responses carrying code, msg and data, mapped by fastjson through the
 * annotated accessors. content and isFromCache are kept out of JSON and are set by callers after
 * parsing; isSuccessful compares code against SUCCESS_CODE.
 */
package com.garribex.lib.base.loader;

import com.alibaba.fastjson.annotation.JSONField;

public class ResModel<T> {
    public static final int SUCCESS_CODE = 0;
    public static final int ERROR_CODE = 1;
    public static final int BAN_ACCOUNT_CODE = 2;

    private T data;
    /**
     * Defaults to ERROR_CODE, so a response without a code field counts as failed.
     */
    private int code = ERROR_CODE;
    private String msg;
    private String content;

    private boolean isFromCache;


    @JSONField(name = "data")
    public T getData() {
        return data;
    }


    @JSONField(name = "data")
    public void setData(T data) {
        this.data = data;
    }

    @JSONField(deserialize = false, serialize = false)
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The JSON key code is bound to the getSign and setSign pair, so no property named sign
     * appears in JSON.
     */
    @JSONField(name = "code")
    public int getSign() {
        return code;
    }

    @JSONField(name = "code")
    public void setSign(int code) {
        this.code = code;
    }

    @JSONField(name = "msg")
    public String getMsg() {
        return msg;
    }

    @JSONField(name = "msg")
    public void setMsg(String msg) {
        this.msg = msg;
    }

    @JSONField(deserialize = false, serialize = false)
    public String getContent() {
        return content;
    }

    @JSONField(deserialize = false, serialize = false)
    public boolean isFromCache() {
        return isFromCache;
    }

    @JSONField(deserialize = false, serialize = false)
    public void setFromCache(boolean fromCache) {
        isFromCache = fromCache;
    }

    /**
     * Kept out of JSON so fastjson does not write a successful property when serializing.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isSuccessful() {
        return code == SUCCESS_CODE;
    }

    @Override
    public String toString() {
        return "ResModel{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", content='" + content + '\'' +
                ", isFromCache=" + isFromCache +
                '}';
    }
}
