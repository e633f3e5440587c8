package com.garribex.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * The digest of the app's signing certificate, as upper-case hex.
 */
public class AppSignUtil {
    public enum SIGN {
        MD5("MD5"), SHA1("SHA1"), SHA256("SHA256");

        final String algorithm;

        SIGN(String algorithm) {
            this.algorithm = algorithm;
        }
    }

    /** An empty string when the package has no signature or the digest fails. */
    public static String getSignature(Context context, SIGN type) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance(type.algorithm).digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
