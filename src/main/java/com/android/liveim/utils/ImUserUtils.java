package com.android.liveim.utils;

import com.android.liveim.util.StringUtils;

/**
 * IM用户工具
 */
public class ImUserUtils {
    /**
     * A user id is valid when it is not blank.
     */
    public static boolean isValidUserId(String userId) {
        return StringUtils.isNotBlank(userId);
    }
}
