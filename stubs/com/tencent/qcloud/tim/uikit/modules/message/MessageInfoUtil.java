// Stand-in for Tencent IM UI kit's message builders: text, voice and custom (business id and entity) messages, and rows of received ones.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return TIMMessage2MessageInfo(new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, text, null));
    }

    public static MessageInfo buildAudioMessage(String recordPath, int duration) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, null, null);
        message.setSound(recordPath, duration);
        return TIMMessage2MessageInfo(message);
    }

    /** The payload is {"businessID": id, "entity": the entity as JSON text}. */
    public static MessageInfo buildCustomMessage(String businessID, Object entity) {
        JSONObject data = new JSONObject();
        data.put("businessID", businessID);
        data.put("entity", JSON.toJSONString(entity));
        return TIMMessage2MessageInfo(new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null,
                data.toJSONString().getBytes(StandardCharsets.UTF_8)));
    }

    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setSelf(message.isSelf());
        info.setFromUser(message.isSelf() ? V2TIMManager.getInstance().getLoginUser() : message.getSender());
        info.setMsgTime(message.getTimestamp());
        info.setStatus(message.getMsgID() == null ? MessageInfo.MSG_STATUS_SENDING : MessageInfo.MSG_STATUS_SEND_SUCCESS);
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setExtra("[语音]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra("[自定义消息]");
                break;
            default:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(message.getText());
        }
        return info;
    }
}
