// Stand-in for Tencent IM UI kit's helpers: reads a user's extra profile fields and a message's second element from their JSON.
package com.tencent.qcloud.tim.uikit.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.entity.NextElemEntity;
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

    /** The message's second element, or null when it has none. */
    public static NextElemEntity getNextElem(V2TIMMessage message) {
        if (message == null || TextUtils.isEmpty(message.getNextElem())) return null;
        return JSON.parseObject(message.getNextElem(), NextElemEntity.class);
    }
}
