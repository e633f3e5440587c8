package com.brivirix.holder;

public class ResultCode {
    private int code;

    public ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
