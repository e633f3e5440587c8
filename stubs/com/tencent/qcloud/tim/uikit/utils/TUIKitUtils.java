// Stand-in for Tencent IM UI kit's helpers: reads a user's extra profile fields from their JSON.
package com.tencent.qcloud.tim.uikit.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ExtendEntity;

public class TUIKitUtils {

    /** The fields in customInfo, or null when there are none or they don't parse. */
    public static ExtendEntity getCustomInfo(String customInfo) {
        if (TextUtils.isEmpty(customInfo)) return null;
        try {
            return JSON.parseObject(customInfo, ExtendEntity.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
