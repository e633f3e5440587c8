/*
 * Turns GAME_PK messages from EventDispatcher into EventBus events, and forwards local PK actions
 * to a PkCallback. registerPk() subscribes onEvent for the GAME_PK type. onEvent then reads the
 * inner message's msgType as a sub-type and parses its extend JSON with fastjson into the matching
 * event class. The other public methods only call the listener, if one is set. destroy()
 * unregisters, notifies the listener and drops it.
 */
package com.android.liveim.client;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.liveim.bean.AppMessage;
import com.android.liveim.dispatcher.EventDispatcher;
import com.android.liveim.dispatcher.EventListener;
import com.android.liveim.event.EventBang;
import com.android.liveim.event.EventHuangGuan;
import com.android.liveim.event.EventPKContinue;
import com.android.liveim.event.EventPKGift;
import com.android.liveim.event.EventPKInvite;
import com.android.liveim.event.EventPKJoin;
import com.android.liveim.event.EventPKReply;
import com.android.liveim.event.EventPKResult;
import com.android.liveim.event.EventPKState;
import com.android.liveim.event.EventPKUserJoin;
import com.android.liveim.event.EventPKUserRank;
import com.android.liveim.event.EventPunish;
import com.android.liveim.event.EventSendPica;
import com.android.liveim.im.MessageType;
import com.android.liveim.listener.PkCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * pk消息回调
 */
public class PkMessageHandler implements EventListener {
    /**
     * Null until setListener; each forwarding method checks for null, so calls made before
     * setListener, or after destroy, do nothing.
     */
    private PkCallback listener;


    //pk时提示信息
    public void sendPkTime(String tip, String fromId) {
        if (listener != null) {
            // Status 1 is the "show prompt" value of onPkNotice, and tip is passed as the text.
            listener.onPkNotice(1, tip);
        }
    }

    /**
     * Handles GAME_PK messages and turns each sub-type into an event object passed to
     * EventBus.getDefault().post. It is synchronized, so one message at a time per handler. data must be an
     * AppMessage or the cast throws ClassCastException. A message without inner data is ignored.
     */
    @Override
    public synchronized void onEvent(String msg, int status, int errorCode, Object data) {
        AppMessage appMessage = (AppMessage) data;
        if (appMessage.getData() == null) {
            return;
        }
        // The envelope's own type was GAME_PK; the real action comes from the inner message's
        // msgType.
        MessageType subType = MessageType.getByType(appMessage.getData().getMsgType());
        Log.d("IM_NettyTcpClient", "返回PK信息=子type------->" + subType.getMsgType());
        switch (subType) {
            case SEND_PK://pk邀请
                if (appMessage.isSuccess()) {
                    // extend carries the JSON payload, mapped field by field onto EventPKInvite.
                    EventPKInvite eventPKInvite = JSON.parseObject(appMessage.getData().getExtend(), EventPKInvite.class);
                    EventBus.getDefault().post(eventPKInvite);
                }
                break;
            case REFUSE_PK://拒绝pk
                if (appMessage.isSuccess()) {
                    // Refusal carries no payload: an empty EventPKReply is posted and extend is
                    // not read.
                    EventBus.getDefault().post(new EventPKReply());
                }
                break;
            case JOIN_PK://接收pk
                if (appMessage.isSuccess()) {
                    EventPKJoin eventPKJoin = JSON.parseObject(appMessage.getData().getExtend(), EventPKJoin.class);
                    EventBus.getDefault().post(eventPKJoin);
                }
                break;
            case PK_START://开始PK
                if (appMessage.isSuccess()) {
                    EventPKUserJoin eventPKJoin = JSON.parseObject(appMessage.getData().getExtend(), EventPKUserJoin.class);
                    EventBus.getDefault().post(eventPKJoin);
                }
                break;
            case CONN_PK_STATE://PK状态，状态为2、5、7时发送PK结果
                if (appMessage.isSuccess()) {
                    EventPKState eventPKState = JSON.parseObject(appMessage.getData().getExtend(), EventPKState.class);
                    // Status 2, 5 or 7 means the PK is over: the same extend JSON is parsed again
                    // as EventPKResult and posted instead of the state. For example, status 5
                    // posts an EventPKResult, while status 3 posts the EventPKState.
                    if (eventPKState.getStatus() == 2 || eventPKState.getStatus() == 5 || eventPKState.getStatus() == 7) {
                        EventPKResult eventPKReux = JSON.parseObject(appMessage.getData().getExtend(), EventPKResult.class);
                        EventBus.getDefault().post(eventPKReux);
                    } else {
                        EventBus.getDefault().post(eventPKState);
                    }
                }
                break;
            case PK_GIFT://pk礼物
                if (appMessage.isSuccess()) {
                    EventPKGift eventPKGift = JSON.parseObject(appMessage.getData().getExtend(), EventPKGift.class);
                    EventBus.getDefault().post(eventPKGift);
                }
                break;
            case CONTINUE_PK://继续PK
                if (appMessage.isSuccess()) {
                    // extend is decoded as a JSON string value and wrapped in EventPKContinue.
                    EventPKContinue eventPKContinue = new EventPKContinue(JSON.parseObject(appMessage.getData().getExtend(), String.class));
                    EventBus.getDefault().post(eventPKContinue);
                }
                break;
            case PUNISH://惩罚
                // Parsed before the success check, so the parse runs even for failed replies.
                EventPunish eventPunish = JSON.parseObject(appMessage.getData().getExtend(), EventPunish.class);
                if (appMessage.isSuccess()) {
                    // Maps the punish type string to a local case: "1" to 1 (crown), "2" to 0, "3"
                    // to 2, "4" to 3. Any other value leaves -1, and nothing is posted.
                    int type = -1;
                    switch (eventPunish.getType()) {
                        case "1":
                            type = 1;
                            break;
                        case "2":
                            type = 0;
                            break;
                        case "3":
                            type = 2;
                            break;
                        case "4":
                            type = 3;
                            break;
                        default:
                            break;
                    }
                    switch (type) {
                        case 0:
                            EventBus.getDefault().post(eventPunish);
                            break;
                        case 1://皇冠
                            // Only the status from the punish payload is forwarded, wrapped in
                            // EventHuangGuan.
                            EventBus.getDefault().post(new EventHuangGuan(eventPunish.getStatus()));
                            break;
                        case 2:
                            // The same extend JSON is read again as EventSendPica; it is posted
                            // only when it has a gift image.
                            EventSendPica eventSendPica = JSON.parseObject(appMessage.getData().getExtend(), EventSendPica.class);
                            if (!TextUtils.isEmpty(eventSendPica.getGiftImg())) {
                                EventBus.getDefault().post(eventSendPica);
                            } else {
                                // Without a gift image, the punish event is posted instead with
                                // its status forced to "0".
                                eventPunish.status = "0";
                                EventBus.getDefault().post(eventPunish);
                            }
                            break;
                        case 3:
                            if (appMessage.isSuccess()) {
                                EventBang eventBang = JSON.parseObject(appMessage.getData().getExtend(), EventBang.class);
                                EventBus.getDefault().post(eventBang);
                            }

                            break;
                        default:
                            break;
                    }
                }

                break;
            case PK_USER_LIST://pk打榜列表信息
                if (appMessage.isSuccess()) {
                    // Rank list payload for the PK, posted as EventPKUserRank.
                    EventPKUserRank pkUserRank = JSON.parseObject(appMessage.getData().getExtend(), EventPKUserRank.class);
                    EventBus.getDefault().post(pkUserRank);
                }
                break;
        }
    }

    public void replyPkInvite(String toUserId, String fromUserId, boolean isAccept, String messageId) {
        if (listener != null) {
            // fromUserId becomes onPkInvite's first argument and toUserId its second; acceptance
            // is sent as "1", refusal as "0".
            listener.onPkInvite(fromUserId, toUserId, messageId, isAccept ? "1" : "0");
        }
    }

    public void leaveRoom(String fromUserId, String toUserId) {
        if (listener != null) {
            // Status 0 is the cancel value of onPkNotice, and fromUserId is passed in the message
            // slot.
            listener.onPkNotice(0, fromUserId);
        }
    }

    public void sendPkInvite(String toUserId, String fromUserId, String statusMessage) {
        if (listener != null) {
            // Forwards to onPkResult, not onPkInvite, with the arguments in the order received.
            listener.onPkResult(toUserId, fromUserId, statusMessage);
        }
    }

    public void setListener(PkCallback listener) {
        this.listener = listener;
    }

    public void registerPk() {
        // After this call, EventDispatcher passes GAME_PK messages to onEvent; unregisterPk must
        // use the same type string to undo it.
        EventDispatcher.register(this, MessageType.GAME_PK.getMsgType());
    }

    public void unregisterPk() {
        EventDispatcher.unregister(this, MessageType.GAME_PK.getMsgType());
    }

    public void destroy() {
        // Runs only while a listener is set, so a second call, or a call when setListener was
        // never used, neither unregisters nor notifies again.
        if (listener != null) {
            unregisterPk();
            listener.onDisconnected();
            listener = null;
        }
    }
}
