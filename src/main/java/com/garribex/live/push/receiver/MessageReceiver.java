/*
 * Receives XG push callbacks. The registration, tag and unregistration callbacks each build a
 * status string from the error code and log it under the tag xg.test. A shown notification is
 * copied into an ItemEntity and saved through NotificationService. A clicked notification whose
 * custom content names a sender opens ChatActivity for that sender. onTextMessage logs the
 * optional key value found in its custom content.
 */
package com.garribex.live.push.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garribex.live.model.ItemEntity;
import com.garribex.live.push.common.NotificationService;
import com.garribex.live.ui.home.activity.ChatActivity;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {
    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        // An errorCode of 0 counts as success, and any other value is reported along with the
        // code.
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }

        Log.d("xg.test", text);
        showMessage(context, text);
    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        // If either argument is null, the method returns without doing anything.
        if (context == null || message == null) {
            return;
        }

        String text = "";

        // A delete action returns before the custom content is read, so clearing a notification
        // never opens a chat. Clicked and other action types go on.
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == NotificationAction.delete.getType()) {
            text = "通知被清除 :" + message;
            return;
        }
        String customContent = message.getCustomContent();
        // Null or empty custom content skips the chat launch.
        if (customContent != null && customContent.length() != 0) {
            try {
                // The payload is nested: the outer object's ext string is parsed as JSON, then
                // that object's entity string, which holds sender and content. A missing key or an
                // unparsable layer throws into the outer catch, and no chat opens.
                JSONObject obj = new JSONObject(customContent);
                JSONObject json = new JSONObject(obj.getString("ext"));
                JSONObject entity = new JSONObject(json.getString("entity"));
                String sender = entity.getString("sender");
                String content = entity.getString("content");
                // invitation messages carry an invited list and do not open a chat
                if (content != null) {
                    // Content that is not JSON, such as plain "hi", throws here and is ignored, so
                    // the code goes on to open the chat. Only a JSON object with a non-null
                    // invited_list stops it.
                    try {
                        JSONObject contentObj = new JSONObject(content);
                        if (!contentObj.isNull("invited_list")) {
                            return;
                        }
                    } catch (Exception ex) {
                    }
                }

                // The chat is keyed by the sender id, set to type 1 and named with the
                // notification's title.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(sender);
                chatInfo.setType(1);
                chatInfo.setChatName(message.getTitle());
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                // Needed because this context is not an Activity, and starting an activity from
                // such a context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult message) {
        if (context == null || message == null) {
            return;
        }

        // The ItemEntity setters hold data their names do not suggest: the message id goes to
        // itemId, title to label, content to summary, action type to position and activity to
        // headline.
        ItemEntity itemEntity = new ItemEntity();
        itemEntity.setItemId(message.getMsgId());
        itemEntity.setLabel(message.getTitle());
        itemEntity.setSummary(message.getContent());
        itemEntity.setPosition(message.getNotificationActionType());
        itemEntity.setHeadline(message.getActivity());
        // The current local time, formatted as year-month-day hours:minutes:seconds, goes into the
        // imageUrl slot, which saveNotification writes to update_time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置日期格式
        Calendar currentTime = Calendar.getInstance();
        String time = formatter.format(currentTime.getTime());
        itemEntity.setImageUrl(time);
        NotificationService.getInstance(context).saveNotification(itemEntity);
    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {

    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {
    }

    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // On success the logged text includes the device token; on failure it holds the result
        // object's string form and the code.
        if (errorCode == 0) {
            text = "注册成功1. token：" + message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.d("xg.test", text);
        showMessage(context, text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }

        Log.d("xg.test", text);
        showMessage(context, text);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        String customContent = message.getCustomContent();
        // The custom content is parsed only to log its key entry. Malformed JSON is printed, and
        // handling still reaches the final log.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d("xg.test", "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("xg.test", text);
        showMessage(context, text);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d("xg.test", text);
        showMessage(context, text);
    }

    private void showMessage(Context context, String text) {

    }

}
