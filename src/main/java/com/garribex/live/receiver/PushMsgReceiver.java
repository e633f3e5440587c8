/*
 * Receives Xiaomi push callbacks. A successful register command saves the registration id as the
 * udid in PrefsCache. Notification messages that arrive or are clicked are only logged. A
 * pass-through message is parsed into a PushEntry and shown through NotificationSwitchHelper, and
 * anchor links are also posted on EventBus.
 */
package com.garribex.live.receiver;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.dicegame.event.TextWrapper;
import com.garribex.live.utils.NotificationSwitchHelper;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushMsgReceiver extends PushMessageReceiver {

    /**
     * Content of the most recent message; each message callback overwrites it.
     */
    private String lastMessage;
    private String registrationId;

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // First command argument, or null when the list is missing or empty. For register it holds
        // the registration id.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // A result code of 0 means success, so a failed registration leaves the stored udid
            // unchanged.
            if (miPushCommandMessage.getResultCode() == 0L) {
                registrationId = cmdArg1;
                LogUtils.log(registrationId);
                PrefsCache.getInstance().setUdid(registrationId);
            }
        } else if ("accept-time".equals(command)) {
            miPushCommandMessage.getResultCode();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        lastMessage = miPushMessage.getContent();
        LogUtils.log(lastMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        lastMessage = miPushMessage.getContent();
        LogUtils.log(lastMessage);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        lastMessage = miPushMessage.getContent();
        LogUtils.log(lastMessage);

        try {
            // The content must be a JSON object. Anything else throws JSONException, which is
            // printed, and nothing is shown.
            PushEntry pushEntry = PushEntry.parsePushEntry(new JSONObject(lastMessage));
            if (!TextUtils.isEmpty(pushEntry.getHref()) && pushEntry.getUrl2().equals("ms://anchor")) {
                pushEntry.setP_content(pushEntry.getTitle());
            }
            NotificationSwitchHelper.showNotification(context.getApplicationContext(), pushEntry);
            if (!TextUtils.isEmpty(pushEntry.getHref()) && pushEntry.getUrl2().equals("ms://anchor")) {
                // The same anchor condition then sends the href, wrapped in a TextWrapper, to
                // EventBus subscribers.
                EventBus.getDefault().post(new TextWrapper(pushEntry.getHref()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the command and its first argument as onCommandResult does, but a successful register
     * here only stores and logs the id and does not write it to PrefsCache.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                registrationId = cmdArg1;
                LogUtils.log(registrationId);
            }
        }
    }
}
