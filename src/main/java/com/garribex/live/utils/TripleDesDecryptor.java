/*
 * Decrypts Base64 text with Triple DES in CBC mode with PKCS5 padding, using a key and IV read
 * lazily from AppConfig and cached in static fields.
 */
package com.garribex.live.utils;

import android.text.TextUtils;

import com.garribex.live.config.AppConfig;
import com.brivirix.pay.Base64Codec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDesDecryptor {
    private static String secretKey = "";
    private static String iv = "";

    public static String decrypt(String encryptedString) throws Exception {

        // Reloads whichever value is still empty, so an empty config value is requested again on
        // every call.
        initKeys();  // 确保初始化

        // DESedeKeySpec needs at least 24 key bytes, and getBytes uses the platform default
        // charset; any failure propagates as an exception.
        DESedeKeySpec keySpec = new DESedeKeySpec(secretKey.getBytes());
        SecretKey key = SecretKeyFactory.getInstance("desede").generateSecret(keySpec);

        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));

        byte[] encryptedBytes = Base64Codec.decode(encryptedString);
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

        return new String(decryptedBytes, "utf-8");
    }

    /**
     * 初始化密钥
     */
    private static void initKeys() {
        if (TextUtils.isEmpty(secretKey)) {
            secretKey = AppConfig.getEncryptionKey();
        }
        if (TextUtils.isEmpty(iv)) {
            iv = AppConfig.getEncryptionIv();
        }
    }

}
