package com.garribex.lib.base.loader.exception;

import com.garribex.lib.base.loader.ResModel;

/**
 * An answer whose code is not the success code. Unchecked, so converters can throw it.
 */
public class ApiException extends RuntimeException {
    private final ResModel response;
    private final int errorCode;

    public ApiException(ResModel response, int errorCode) {
        super(response.getMsg());
        this.response = response;
        this.errorCode = errorCode;
    }

    public ApiException(ResModel response) {
        this(response, response.getSign());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ResModel getResponse() {
        return response;
    }
}
