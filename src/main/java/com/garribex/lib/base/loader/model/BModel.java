package com.garribex.lib.base.loader.model;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.loader.ResModel;
import com.levylin.lib.net.loader.model.Model;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A model whose answer is a ResModel wrapping T.
 */
public abstract class BModel<T> extends Model<ResModel<T>> {

    /** The fields as a JSON request body. */
    public static RequestBody getRequestBody(Map map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map));
    }
}
