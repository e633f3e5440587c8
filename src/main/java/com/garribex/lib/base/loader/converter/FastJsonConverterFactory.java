/*
 * Supplies Retrofit with fastjson-based converters. Every request body, whatever its type, goes
 * through a `FastJsonRequestBodyConverter`. Every response body goes through a
 * `FastJsonResponseBodyConverter` built for the method's declared return type.
 */
package com.garribex.lib.base.loader.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 描述：FastJson转换工厂
 */
public class FastJsonConverterFactory extends Converter.Factory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, final Annotation[] parameterAnnotations,
                                                          final Annotation[] methodAnnotations, final Retrofit retrofit) {
        return new FastJsonRequestBodyConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations, final Retrofit retrofit) {

        // The declared type is passed on because the converter both parses into it and chooses the
        // expected success code from it.
        return new FastJsonResponseBodyConverter<>(type);
    }
}
