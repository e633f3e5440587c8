package com.garribex.live.utils.route;

import androidx.collection.ArrayMap;

class RouteTarget {

    private Class             targetClass;
    private ArrayMap<String, Object> params;
    private boolean                        loginRequired;

    public Class getTargetClass() {
        return targetClass;
    }

    public ArrayMap<String, Object> getParams() {
        return params;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    /**
     * Routes built with this constructor never need a login.
     */
    RouteTarget(Class targetClass, ArrayMap<String, Object> params) {
        this(targetClass, params, false);
    }

    RouteTarget(Class targetClass, ArrayMap<String, Object> params, boolean loginRequired) {
        this.targetClass = targetClass;
        this.params = params;
        this.loginRequired = loginRequired;
    }
}
