/*
 * Resolves host names to IP addresses through a DnsManager built once when the class loads, which
 * tries three HTTP DNS resolvers and then the system resolver. resolveHost returns the first
 * address found, or the host itself when the query throws IOException; replaceFirstSafe is a
 * null-tolerant String.replaceFirst.
 */
package com.garribex.lib.base.config;

import com.garribex.lib.utils.logger.LogUtils;
import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;

import java.io.IOException;

public class DnsUtils {
    private static DnsManager dnsManager;

    public static String replaceFirstSafe(String fromString, String toReplace, String replaceWith) {
        if (fromString == null || toReplace == null || replaceWith == null) {
            return fromString;
        }
        // toReplace is a regular expression and replaceWith may use $ group references, as in
        // String.replaceFirst.
        return fromString.replaceFirst(toReplace, replaceWith);
    }

    static {
        IResolver[] resolvers = new IResolver[]{
                new DnspodFree("223.5.5.5"),
                new DnspodFree("223.6.6.6"),
                new DnspodFree("119.29.29.29"),
                AndroidDnsServer.defaultResolver()
        };
        dnsManager = new DnsManager(NetworkInfo.normal, resolvers);
    }

    public static String resolveHost(String host) {
        try {
            String[] ips = dnsManager.query(host);
            LogUtils.log(ips[0] + "\n");
            return ips[0];
        } catch (IOException e) {
            e.printStackTrace();
        }
        return host;
    }
}
