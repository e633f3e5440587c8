/*
 * String checks and formatters: hex hashing, pattern tests for phone, ID, QQ and username text,
 * substring scans for links and contact hints, character-range scans for XML-invalid characters
 * and emoji, and number display helpers. All methods are static and keep no state. md5 goes
 * through digest and then toHex, and isNotBlank negates isBlank. Most methods that take a String
 * dereference it directly, while isBlank accepts null.
 */
package com.garribex.lib.utils;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Each byte becomes two lowercase hex digits, with a leading zero below 0x10; e.g. 0x0A gives
     * "0a", so a 16-byte MD5 digest yields 32 characters.
     */
    private static String toHex(byte[] b) {
        int len = b.length;
        StringBuffer sb = new StringBuffer(len * 2);
        for (int i = 0; i < len; i++) {
            if ((b[i] & 0xFF) < 0x10) {
                sb.append("0");
            }
            sb.append(Long.toString(b[i] & 0xFF, 16));
        }
        return sb.toString();
    }

    public static String md5(String org) {
        return digest(org, "MD5");
    }

    public static boolean containsUrl(String text) {
        return (text.contains("http") || text.contains("www") || text
                .contains("WWW"));
    }

    public static boolean isQqNumber(String text) {
        // matches() tests the whole string: 5 to 15 digits with no leading zero.
        return text.matches("[1-9][0-9]{4,14}");
    }

    public static boolean containsWeChat(String text) {
        return (text.contains("wx") || text.contains("WX") || text.contains("微信"));
    }

    public static boolean containsIllegalChar(String s) {
        int length = s.length();
        for (int i = 0; i < length; i++) {
            // A valid surrogate pair is skipped as one unit; a lone surrogate falls outside every
            // range in isValidXmlChar and counts as illegal.
            if (Character.isHighSurrogate(s.charAt(i)) && i + 1 < length
                    && Character.isLowSurrogate(s.charAt(i + 1))) {
                i++;
                continue;
            }
            if (!isValidXmlChar(s.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsEmoji(String s) {
        // Emoji stand outside the basic plane or in the symbol blocks U+2600-U+27BF.
        for (int i = 0; i < s.length(); i = s.offsetByCodePoints(i, 1)) {
            // codePointAt joins a surrogate pair into one value, and the loop advances by whole
            // code points, so supplementary characters are tested once.
            int c = s.codePointAt(i);
            if (Character.isSupplementaryCodePoint(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isValidXmlChar(char c) {
        return ((c == 0x9) || (c == 0xA) || (c == 0xD)
                || ((c >= 0x20) && (c <= 0xD7FF)) || ((c >= 0xE000) && (c <= 0xFFFD)) || ((c >= 0x10000) && (c <= 0x10FFFF)));
    }

    private static String digest(String org, String algorithm) {
        String resultString = "";
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            // getBytes() uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            md.update(org.getBytes());
            resultString = toHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm is logged and yields the empty string.
            e.printStackTrace();
        }
        return resultString;
    }

    public static String maskPhone(String phone) {
        // Each 11-digit run keeps its first three and last four digits, e.g. 13812345678 becomes
        // 138****5678.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static String formatDecimal(double value) {
        // Always gives two decimals and at least one integer digit, e.g. 0.5 becomes "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("########0.00");
        return decimalFormat.format(value);
    }

    public static String formatWan(int num) {
        String result = "";
        if (num >= 10000) {
            double rounded;
            double tenThousands = num / 10000.0;
            rounded = 0;
            try {
                // Rounds half up to one decimal: 12345 becomes 1.2345 and then "1.2万", and 100000
                // prints as "10.0万" through double-to-string.
                rounded = BigDecimal.valueOf(tenThousands).setScale(1,
                        BigDecimal.ROUND_HALF_UP).doubleValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = rounded + "万";
        } else {
            // Below 10000, including negatives, the plain integer is returned.
            result = num + "";
        }
        return result;
    }

    public static boolean isBlank(String text) {
        // The literal text "null" also counts as blank.
        return (text == null || text.trim().length() == 0
                || text.equals("null") ? true : false);
    }

    public static boolean isIdCard(String idStr) {
        // 15位或18位身份证号
        if (idStr.matches("^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))$"))
            return true;
        String regEx = "^[A-Z]{1,2}[0-9]{6,10}[0-9A-Z]$";// :只含大写英文和数字
        if (idStr.matches(regEx))
            return true;
        // 护照
        regEx = "^[a-zA-Z][0-9]{9}$";
        if (idStr.matches(regEx))
            return true;
        regEx = "^[157][0-9]{6}[0-9A-Z]$"; // 首位是1，5，7,其后6位是数字，最后一位是数字或大写字母
        if (idStr.matches(regEx))
            return true;
        regEx = "^[1|5|7][/][0-9]{6}[/][0-9A-Z]$"; // 同上，各部分之间以“/”分隔
        if (idStr.matches(regEx))
            return true;
        regEx = "^[A-Za-z0-9]{7}[\\(][0-9A-Z][\\)]$";
        if (idStr.matches(regEx))
            return true;
        return false;
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    public static boolean isMobile(String text) {
        // Eleven digits that start with 1, with a second digit from 3 to 9.
        return Pattern.compile("^1[3456789]\\d{9}$").matcher(text).matches();
    }

    public static boolean isValidUsername(String text) {
        // Allows letters, digits, underscore and every char between the two non-ASCII bounds of
        // the class, a range that includes CJK ideographs; empty text fails because of the +.
        return Pattern.compile("^[a-zA-Z0-9_Α-￥]+$").matcher(text).matches();
    }

    public static int parseIntSafe(String text) {
        int ret = 0;
        try {
            // Null, empty, non-numeric and out-of-range input all return 0, which cannot be told
            // apart from a real "0".
            ret = Integer.parseInt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
