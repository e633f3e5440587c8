package com.garribex.lib.base.loader.interceptor;

/**
 * Whether requests resolve their hosts through DnsUtils; downloads turn it off while they run.
 */
public class HttpDNSInterceptor {
    public static boolean isUseDNS = true;
}
