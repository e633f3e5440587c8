/*
 * A shared IM client connects through ImConnectionManager, gets socket callbacks as ImCallback and
 * turns incoming AppMessages into EventBus posts. connectWithParams stores the anchor, guard, room
 * and work values, re-registers with EventDispatcher for subscribedTypes, resets the PK handler,
 * then starts the connection. onConnecting, onConnected and onSocketError track the connecting
 * flag, and onConnected sends a create-group or join-group message. onEvent routes by message
 * type, and LIVE_ROOM payloads are decoded by dispatchLiveRoomMessage. The send methods except
 * sendGroupJoin only forward to the ImEventListener from setListeners, which disconnect clears.
 */
package com.android.liveim.client;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.liveim.bean.AppMessage;
import com.android.liveim.bean.BaseMessage;
import com.android.liveim.callback.ImCallback;
import com.android.liveim.dispatcher.EventDispatcher;
import com.android.liveim.dispatcher.EventListener;
import com.android.liveim.entity.ErrorResponse;
import com.android.liveim.entity.EventOneLineUser;
import com.android.liveim.event.EventAnchorShoppingCarState;
import com.android.liveim.event.EventChangeWish;
import com.android.liveim.event.EventConstellationGift;
import com.android.liveim.event.EventDanMu;
import com.android.liveim.event.EventIMCharmNumberMsg;
import com.android.liveim.event.EventIMError;
import com.android.liveim.event.EventIMGiftMsg;
import com.android.liveim.event.EventLiveFirstReCharge;
import com.android.liveim.event.EventMsgBarrage;
import com.android.liveim.event.EventMsgChat;
import com.android.liveim.event.EventMsgCloseRoom;
import com.android.liveim.event.EventMsgIntoRoom;
import com.android.liveim.event.EventMsgLeave;
import com.android.liveim.event.EventMsgLuckyBox;
import com.android.liveim.event.EventMsgPause;
import com.android.liveim.event.EventMsgSys;
import com.android.liveim.event.EventMsgTopNotify;
import com.android.liveim.event.EventPiaoPing;
import com.android.liveim.event.EventPkGetSeat;
import com.android.liveim.event.EventSocket;
import com.android.liveim.event.EventWishPool;
import com.android.liveim.handler.ImSessionManager;
import com.android.liveim.im.ImConnectionManager;
import com.android.liveim.im.ImMessageSender;
import com.android.liveim.im.MessageType;
import com.android.liveim.listener.ImEventListener;
import com.android.liveim.listener.PkCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ImClient implements ImCallback, EventListener {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile ImClient instance;
    /**
     * Each use is null-checked, because disconnect sets this to null and the forwarding methods
     * then do nothing.
     */
    private ImEventListener eventListener;
    private String anchorId;
    private String workId;
    private String guardType;
    private String userId;
    private String roomId;
    private boolean closed;
    private boolean createRoom;
    /**
     * True from onConnecting until onConnected or onSocketError; while it is set,
     * connectWithParams stores its arguments but starts no new connection.
     */
    private boolean connecting;
    private boolean autoReconnect = true;
    /**
     * Created in the constructor; connectWithParams re-registers it and disconnect destroys it.
     */
    PkMessageHandler stateHolder;

    public static ImClient getInstance() {
        if (instance == null) {
            synchronized (ImClient.class) {
                if (instance == null) {
                    instance = new ImClient();
                }
            }
        }
        return instance;
    }

    public ImClient() {
        // An empty roomId makes sendGroupJoin leave out the room, scenarioType and workId keys.
        this.roomId = "";
        this.anchorId = "";
        // The first join sends CREATE_GROUP unless setCreateRoom(false) is called first.
        // disconnect sets this to false, so later joins send JOIN_GROUP until it is set again.
        this.createRoom = true;
        this.closed = false;
        this.stateHolder = new PkMessageHandler();
    }


    /**
     * Nothing goes over the socket here; the call is passed to the listener with createRoom given
     * as 1 or 0.
     */
    public void sendUserMessage(String msgType, boolean isResume) {
        if (this.eventListener != null) {
            this.eventListener.onLoginResult(msgType, this.userId, this.createRoom ? 1 : 0, isResume);
        }
    }

    public void sendRoomMessage(String msgType, String fromId, String toId, String content, String chatType, String scenarioType) {
        if (this.eventListener != null) {
            this.eventListener.onChatMessage(msgType, fromId, toId, content, chatType, this.userId, scenarioType, this.createRoom ? 1 : 0);
        }
    }

    public void setCreateRoom(boolean createRoom) {
        this.createRoom = createRoom;
    }

    /**
     * The IM listener replaces any earlier one, and the PK callback goes to stateHolder.
     */
    public void setListeners(ImEventListener imListener, PkCallback imPkListener) {
        this.eventListener = imListener;
        if (this.stateHolder != null) {
            this.stateHolder.setListener(imPkListener);
        }

    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Passes empty roomId and workId, so the join message carries no room fields.
     */
    public void connect(Application application, String userUuid, String tokenString, boolean isAutoReconnect, String token, String host, int port) {
        this.connectWithParams(application, userUuid, tokenString, isAutoReconnect, token, host, port, "", "");
    }

    /**
     * The fields are stored before the connecting check, so a call made during a connection
     * attempt still changes the anchorId and guardType that onConnected will use.
     */
    public void connectWithParams(Application application, String userUuid, String tokenString, boolean isAutoReconnect, String token, String host, int port, String roomId, String workId) {
        this.roomId = roomId;
        this.autoReconnect = isAutoReconnect;
        this.anchorId = userUuid;
        this.guardType = tokenString;
        this.workId = workId;
        // Host "h" and port 8080 give [{"host":"h", "port":8080}].
        String addrs = String.format("[{\"host\":\"%s\", \"port\":%d}]", host, port);
        if (!this.connecting) {
            // Unregistering before registering keeps repeated connects from adding this client
            // twice for the same types.
            EventDispatcher.unregisterAll(this, subscribedTypes);
            EventDispatcher.registerAll(this, subscribedTypes);
            this.stateHolder.unregisterPk();
            this.stateHolder.registerPk();
            ImConnectionManager.getInstance().setFlag(false);
            // Passing this as the callback is what routes onConnecting, onConnected, onSocketError
            // and onEvent back to this class.
            ImConnectionManager.getInstance().init(ImSessionManager.getInstance().getSession(), token, addrs, 0, application, this);
        }

    }

    /**
     * userId and guardType are kept; only the room state, the connecting flag and the listener are
     * reset.
     */
    public void disconnect() {
        this.anchorId = "";
        ImSessionManager.getInstance().close();
        this.roomId = "";
        this.createRoom = false;
        this.connecting = false;
        EventDispatcher.unregisterAll(this, subscribedTypes);
        this.stateHolder.destroy();
        // onDisconnected is the last call the listener gets before it is dropped.
        if (this.eventListener != null) {
            this.eventListener.onDisconnected();
            this.eventListener = null;
        }

        Log.d("IM_NettyTcpClient", "IM 断开连接");
    }

    public void sendChainEnd(String count) {
        JSONObject data = new JSONObject();

        try {
            data.put("count", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("IM_NettyTcpClient", "结束接龙:" + count);
    }

    public PkMessageHandler getStateHolder() {
        return this.stateHolder;
    }

    public void sendGiftMessage(String giftId, int giftCount, String msgId) {
        if (this.eventListener != null) {
            this.eventListener.onErrorMessage(msgId, giftId);
        }

    }

    /**
     * An empty roomUuid is only logged and nothing is sent. With userId "u1", anchor "a1", guard
     * "g" and roomId "", the data holds just those three keys. Android's org.json drops a key
     * whose put value is null.
     */
    private void sendGroupJoin(String roomUuid, String guardType) {
        if (TextUtils.isEmpty(roomUuid)) {
            Log.e("IM_NettyTcpClient", "roomUuid is null");
        } else {
            try {
                JSONObject msgJson = new JSONObject();
                JSONObject dataJson = new JSONObject();
                // The same createRoom flag chooses between creating and joining the group.
                msgJson.put("msgType", this.createRoom ? MessageType.CREATE_GROUP.getMsgType() : MessageType.JOIN_GROUP.getMsgType());
                dataJson.put("userId", this.userId);
                dataJson.put("anchorId", roomUuid);
                dataJson.put("guardType", guardType);
                if (!TextUtils.isEmpty(this.roomId)) {
                    dataJson.put("room", this.roomId);
                    dataJson.put("scenarioType", "IM_SOCIAL");
                    dataJson.put("workId", this.workId);
                }

                msgJson.put("data", dataJson);
                ImMessageSender.getInstance().send(msgJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public void sendChatMessage(String roomUuid, String type, String actType, String content, int userType) {
        if (this.eventListener != null) {
            Map<String, String> map = new HashMap<>();
            map.put("chat", content);
            // The content is wrapped as JSON, so "hi" becomes {"chat":"hi"} before it reaches
            // onRoomEnter.
            this.eventListener.onRoomEnter(roomUuid, type, actType, JSON.toJSONString(map), userType);
        }

    }

    /**
     * Only LUCK_BOX is handled; every other global type is ignored.
     */
    private void handleGlobalMessage(AppMessage msg) {
        MessageType msgType = MessageType.getByType(msg.getData().getMsgType());
        switch(msgType) {
            case LUCK_BOX:
                EventMsgLuckyBox luckyBox = JSON.parseObject(msg.getData().getExtend(), EventMsgLuckyBox.class);
                EventBus.getDefault().post(luckyBox);
            default:
        }
    }

    private void dispatchLiveRoomMessage(AppMessage msg) {
        BaseMessage data = msg.getData();
        MessageType msgType = MessageType.getByType(data.getMsgType());
        // the cases are MessageType ordinals
        switch(msgType.ordinal()) {
            case 14:
            case 19:
            case 18:
                // The whole envelope is written out and parsed back as ErrorResponse, so only
                // fields with matching names carry over.
                ErrorResponse response = JSON.parseObject(JSON.toJSONString(data), ErrorResponse.class);
                EventBus.getDefault().post(response);
                return;
            case 22:
            case 21:
            case 43:
                // The payload comes from extend, then content, type and sender from the envelope
                // overwrite whatever extend held.
                BaseMessage sysMsg = (EventMsgSys)JSON.parseObject(data.getExtend(), EventMsgSys.class);
                sysMsg.setContent(data.getContent());
                sysMsg.setMsgType(data.getMsgType());
                sysMsg.setFromId(data.getFromId());
                EventBus.getDefault().post(sysMsg);
                return;
            case 13:
                EventMsgPause pauseMsg = JSON.parseObject(msg.getData().getExtend(), EventMsgPause.class);
                EventBus.getDefault().post(pauseMsg);
                return;
            case 10:
                EventMsgChat chatMsg = JSON.parseObject(data.getExtend(), EventMsgChat.class);
                chatMsg.setMsgType(data.getMsgType());
                // For ACTIVITY_MSG the text from extend is kept and the nickname is blanked; any
                // other chat takes its text from the envelope content.
                if ("ACTIVITY_MSG".equals(chatMsg.getType())) {
                    chatMsg.setMsg(chatMsg.getMsg());
                    chatMsg.setNickname("");
                } else {
                    chatMsg.setMsg(data.getContent());
                }

                chatMsg.setFromId(data.getFromId());
                EventBus.getDefault().post(chatMsg);
                return;
            case 20:
                EventOneLineUser eventOneLineUser = JSON.parseObject(data.getExtend(), EventOneLineUser.class);
                EventBus.getDefault().post(eventOneLineUser);
                return;
            case 12:
                // Leave messages from this user are dropped. An empty extend gives a default
                // EventMsgLeave instead of being parsed.
                if (!TextUtils.equals(data.getFromId(), this.userId)) {
                    EventMsgLeave leaveMsg = TextUtils.isEmpty(msg.getData().getExtend()) ? new EventMsgLeave() : JSON.parseObject(msg.getData().getExtend(), EventMsgLeave.class);
                    EventBus.getDefault().post(leaveMsg);
                }
                return;
            case 49:
                EventMsgCloseRoom roomClose = new EventMsgCloseRoom();
                EventBus.getDefault().post(roomClose);
                return;
            case 24:
            case 26:
                // Gift events are posted only for successful messages, and the receiving anchor is
                // taken from the envelope's toId.
                if (msg.isSuccess()) {
                    EventIMGiftMsg giftMsg = JSON.parseObject(data.getExtend(), EventIMGiftMsg.class);
                    giftMsg.setMsgType(data.getMsgType());
                    giftMsg.setFromId(data.getFromId());
                    giftMsg.setAnchorId(data.getToId());
                    EventBus.getDefault().post(giftMsg);
                    // The charm update is posted after the gift event and carries the gift's
                    // anchorStar value.
                    EventBus.getDefault().post(new EventIMCharmNumberMsg(giftMsg.getAnchorStar()));
                }

                return;
            case 46:
                EventAnchorShoppingCarState anchorShoppingCarState = JSON.parseObject(msg.getData().getExtend(), EventAnchorShoppingCarState.class);
                EventBus.getDefault().post(anchorShoppingCarState);
                return;
            case 47:
                EventBus.getDefault().post(new EventIMError(msg.getData().getExtend()));
                return;
            case 37:
                EventPkGetSeat getSeat = JSON.parseObject(msg.getData().getExtend(), EventPkGetSeat.class);
                getSeat.setContent(msg.getData().getContent());
                EventBus.getDefault().post(getSeat);
                return;
            case 8:
                // Unlike the cases above that parse extend, this system message is built from
                // envelope fields only.
                BaseMessage plainSysMsg = new EventMsgSys();
                plainSysMsg.setContent(data.getContent());
                plainSysMsg.setMsgType(data.getMsgType());
                plainSysMsg.setFromId(data.getFromId());
                EventBus.getDefault().post(plainSysMsg);
                return;
            case 27:
                EventMsgBarrage barrageMsg = JSON.parseObject(data.getExtend(), EventMsgBarrage.class);
                // A barrage with neither big flag becomes EventPiaoPing; either flag sends it as
                // EventDanMu.
                if (!barrageMsg.isBigBarrage() && !barrageMsg.isSmallBigBarrage()) {
                    EventBus.getDefault().post(new EventPiaoPing(barrageMsg));
                } else {
                    EventBus.getDefault().post(new EventDanMu(barrageMsg));
                }

                return;
            case 28:
                BaseMessage constellationGift = (EventConstellationGift)JSON.parseObject(data.getExtend(), EventConstellationGift.class);
                constellationGift.setMsgType(data.getMsgType());
                EventBus.getDefault().post(constellationGift);
                return;
            case 41:
                EventChangeWish changeWish = JSON.parseObject(data.getExtend(), EventChangeWish.class);
                EventBus.getDefault().post(changeWish);
                return;
            case 42:
                // The raw extend string is passed on without parsing.
                EventBus.getDefault().post(new EventWishPool(data.getExtend()));
                return;
            case 15:
                EventBus.getDefault().post(JSON.parseObject(data.getExtend(), com.android.liveim.event.EventRedPacketState.class));
                return;
            case 16:
                // how many red-envelope gifts the room has sent toward its rain
                EventBus.getDefault().post(JSON.parseObject(data.getExtend(), com.android.liveim.event.EventRedPacketCount.class));
                return;
            case 48:
                EventBus.getDefault().post(new EventLiveFirstReCharge(msg.getData().getExtend()));
            default:
        }
    }

    public void onTokenUpdated(String accountUuid) {
    }

    public void onPauseChanged(boolean pause) {
    }

    /**
     * Clearing connecting lets the next connectWithParams start a new connection.
     */
    @Override
    public void onSocketError() {
        EventBus.getDefault().post(new EventSocket(EventSocket.SocketState.ERROR));
        this.connecting = false;
    }

    @Override
    public void onEvent(String msgType, int taskType, int kind, Object jsonString) {
        // The payload must be an AppMessage; any other type throws ClassCastException.
        AppMessage msg = (AppMessage)jsonString;
        MessageType type = MessageType.getByType(msgType);
        switch(type) {
            case JOIN_GROUP:
                // The room-entry event is posted only when the message succeeded and isShow is
                // true; control then falls through to the default break.
                if (msg.isSuccess()) {
                    EventMsgIntoRoom msgIntoRoom = JSON.parseObject(msg.getData().getExtend(), EventMsgIntoRoom.class);
                    if (msgIntoRoom.isShow()) {
                        EventBus.getDefault().post(msgIntoRoom);
                    }
                }
            // Any type with no case here, including CREATE_GROUP although it is subscribed, is
            // ignored.
            default:
                break;
            case SYSTEM:
                if (msg.isSuccess()) {
                    BaseMessage data = msg.getData();
                    // A successful system message with an empty extend posts nothing.
                    if (!TextUtils.isEmpty(data.getExtend())) {
                        EventMsgTopNotify msgTopNotify = JSON.parseObject(data.getExtend(), EventMsgTopNotify.class);
                        EventBus.getDefault().post(msgTopNotify);
                    }
                }
                break;
            case GLOBAL:
                if (msg.isSuccess()) {
                    this.handleGlobalMessage(msg);
                }
                break;
            case LIVE_ROOM:
                if (msg.isSuccess()) {
                    this.dispatchLiveRoomMessage(msg);
                }
        }

    }

    @Override
    public void onConnecting() {
        this.connecting = true;
    }

    @Override
    public void onConnected() {
        // CONNECTED is posted before the join is sent, and the join uses the anchorId and
        // guardType from the latest connectWithParams.
        EventBus.getDefault().post(new EventSocket(EventSocket.SocketState.CONNECTED));
        this.connecting = false;
        this.sendGroupJoin(this.anchorId, this.guardType);
    }

    /**
     * The same list is used to register and unregister, so both always cover the same five types.
     */
    private static final String[] subscribedTypes;

    static {
        subscribedTypes = new String[]{MessageType.CREATE_GROUP.getMsgType(), MessageType.JOIN_GROUP.getMsgType(), MessageType.LIVE_ROOM.getMsgType(), MessageType.SYSTEM.getMsgType(), MessageType.GLOBAL.getMsgType()};
    }
}
