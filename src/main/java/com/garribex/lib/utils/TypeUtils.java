package com.garribex.lib.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeUtils {

    /**
     * The index-th type argument that a subclass of clazz's generic superclass chain gives, e.g.
     * ResModel&lt;GiftListContainer&gt; for GiftCacheStrategy extends FileCacheStrategy&lt;ResModel&lt;GiftListContainer&gt;&gt;.
     */
    public static Type getTypeArgument(Class<?> clazz, int index) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                return ((ParameterizedType) type).getActualTypeArguments()[index];
            }
        }
        return Object.class;
    }
}
