/*
 * Lets a caller claim a path and handle it before Router does.
 */
package com.garribex.live.utils.route;

/**
 * 路由拦截器
 */
public interface RouteInterceptor {
    void onIntercept(String path, String param, int type);

    /**
     * Router calls this first; returning true stops its own routing.
     */
    boolean canIntercept(String path);
}
