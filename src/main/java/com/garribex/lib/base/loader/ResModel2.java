/*
 * Response envelope whose success code is 101 instead of 0; a missing code still leaves the
 * default 1 and fails.
 */
package com.garribex.lib.base.loader;

import com.alibaba.fastjson.annotation.JSONField;

public class ResModel2<T> extends ResModel<T> {

    public static final int SUCCESS_CODE = 101;

    @JSONField(deserialize = false, serialize = false)
    @Override
    public boolean isSuccessful() {
        return getSign() == SUCCESS_CODE;
    }

}
