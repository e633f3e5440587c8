/*
 * Turns a Retrofit response body into the declared type. It reads the whole body as UTF-8 and
 * checks its top-level `code` against the success code for that type. On a mismatch it throws
 * `ApiException` carrying the body parsed as `ResModel<ResMsg>`; otherwise it parses with fastjson
 * and attaches the raw JSON text to any `ResModel` result.
 */
package com.garribex.lib.base.loader.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResModel2;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 描述：FastJson数据请求返回转换
 */
class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Type type;

    FastJsonResponseBodyConverter(final Type type) {
        this.type = type;
    }

    @Override
    public T convert(final ResponseBody responseBody) throws IOException {
        final BufferedSource bufferedSource = Okio.buffer(responseBody.source());
        final String tempStr;
        try {
            tempStr = bufferedSource.readUtf8();
        } finally {
            // Closing in `finally` releases the response source even when reading fails.
            bufferedSource.close();
        }
        try {
            //检测code != 0 抛出异常
            JSONObject jsonObject = new JSONObject(tempStr);
            // `optInt` yields 0 when `code` is absent, so such a body passes the check for
            // ordinary types.
            final int errorCode = jsonObject.optInt("code");
            // a ResModel2 (the cloud shop's answers) succeeds with its own code, 101
            boolean model2 = type instanceof java.lang.reflect.ParameterizedType && ((java.lang.reflect.ParameterizedType) type).getRawType() == ResModel2.class;
            // A raw `ResModel2` type expects `ResModel2.SUCCESS_CODE` and anything else expects 0,
            // so code 0 succeeds for `ResModel<X>` but throws for `ResModel2<X>`.
            if ((model2 ? ResModel2.SUCCESS_CODE : 0) != errorCode) {
                ResModel<ResMsg> msgResModel = JSON.parseObject(tempStr, new TypeReference<ResModel<ResMsg>>() {
                }.getType());
                // The full raw text travels with the exception so handlers can inspect the
                // original reply.
                msgResModel.setContent(tempStr);
                throw new ApiException(msgResModel, errorCode);
            }
            //解析
            Object retData = JSON.parseObject(tempStr, type);
            if (retData instanceof ResModel) {
                ResModel baseResModel = ((ResModel) retData);
                baseResModel.setContent(tempStr);
            }
            return (T) retData;
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON detected by org.json is reported to Retrofit as an `IOException`.
            throw new IOException(e);
        }
    }
}
