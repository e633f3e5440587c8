package com.garribex.live.utils.route;

class RouteTarget {

    private Class             targetClass;
    private d.b.a_2<String, Object> params;
    private boolean                        loginRequired;

    public Class getTargetClass() {
        return targetClass;
    }

    public d.b.a_2<String, Object> getParams() {
        return params;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    RouteTarget(Class targetClass, d.b.a_2<String, Object> params) {
        this(targetClass, params, false);
    }

    RouteTarget(Class targetClass, d.b.a_2<String, Object> params, boolean loginRequired) {
        this.targetClass = targetClass;
        this.params = params;
        this.loginRequired = loginRequired;
    }
}
