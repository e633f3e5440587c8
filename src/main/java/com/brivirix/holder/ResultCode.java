package com.brivirix.holder;

import com.brivirix.share.ShareResultEvent;

/**
 * Carries one integer code, returned both as its own code and as the share result status.
 */
public class ResultCode implements ShareResultEvent {
    private int code;

    public ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public int getStatus() {
        return code;
    }
}
