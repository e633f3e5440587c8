// Stand-in for Qiniu happy-dns' Hex (not served by Maven Central); hands on to commons-codec.
package com.qiniu.android.dns.util;

public final class Hex {
    private Hex() {
    }

    /**
     * Lower-case hex digits, two per byte.
     */
    public static char[] encodeHex(byte[] data) {
        return org.apache.commons.codec.binary.Hex.encodeHex(data);
    }
}
