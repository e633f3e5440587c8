/*
 * Maps the string type codes carried in IM messages to enum constants, with OTHER as the fallback
 * for any code it does not know. Each constant stores its code in msgType. Only LOGIN,
 * CREATE_GROUP and JOIN_GROUP also carry a msgId, so getMsgId returns null for every other
 * constant. getByType resolves a received code by scanning the constants in declaration order. The
 * nested MessageContentType holds the integer codes for text, image and voice content.
 */
package com.android.liveim.im;

import android.text.TextUtils;

/**
 * 消息类型主要分为：登陆、创建群聊、加入群聊、发送聊天群消息、发送私聊消息、发送广播消息......
 * 通过扩展MessageType枚举，可实现消息类型的扩展
 */
public enum MessageType {
  HEARTBEAT("PING"),

  HEARTBEAT_PONG("PONG"),
  /**
   * 客户端消息接收 ACK 包
   */
  CLIENT_MSG_RECEIVED_STATUS_REPORT("1009"),
  /**
   * 服务器端消息发送成功 ACK 包
   */
  SERVER_MSG_SENT_STATUS_REPORT("1010"),
  /**
   * 单聊消息
   */
  SINGLE_CHAT("2001"),
  /**
   * 用户登陆
   */
  LOGIN("LOGIN", "-101"),
  /**
   * 创建群聊
   */
  CREATE_GROUP("CREATE_GROUP", "-100"),
  /**
   * 加入群聊
   */
  JOIN_GROUP("JOIN_GROUP", "-99"), LIVE_ROOM("LIVE_ROOM"), SYSTEM("SYSTEM"),
  /**
   * 群聊消息
   */
  LIVE_ROOM_CHAT("GROUP_CHAT"),
  /**
   * 主播状态消息
   */
  LIVE_ROOM_AUTHOR_STATES("STATES"),
  /**
   * 主播离开
   */
  AUTHOR_LEAVE("LEAVE"),
  /**
   * 主播暂离
   */
  AUTHOR_PAUSE("LEAVE2"),
  /**
   * 踢人
   */
  KICK_USER("KICK"), INIT_RED("INIT_RED"), HAS_RED("HAS_RED"),
  /**
   * 红包被抢完消息
   */
  RED_EMPTY("RED_EMPTY"),
  /**
   * 禁言
   */
  FORBIDDEN("FORBIDDEN"), NO_BALANCE("NO_BALANCE"),
  /**
   * 在线用户通知
   */
  ONLINE_USER("ONLINE_USER"), WARNING("WARNING"), ATTENTION("ATTENTION"),
  /**
   * 房间管理操作
   */
  SETROOMADMIN("SETROOMADMIN"), GIFT("GIFT"), GAME_PK("GAMEPK"), DRAW_GIFT("DRAWGIFT"),
  /**
   * 滚动通知
   */
  BARRAGE("BARRAGE"),
  /**
   * 礼物左通知
   */
  LEFT_GIFT("LEFT_GIFT"), SEND_PK("SENDPK"), JOIN_PK("JOINPK"), REFUSE_PK("REFUSEPK"),
  /**
   * 启动PK
   */
  PK_START("ROOMJOINPK"), CONN_PK_STATE("PKSTATE"),
  /**
   * 在一次PK过程中的礼物
   */
  PK_GIFT("PKGIFT"),
  /**
   * 继续pk
   */
  CONTINUE_PK("CONTINUE"),
  /**
   * 判断用户在线状态
   */
  IS_BUSY("ISBUSY"),
  /**
   * 获取在线麦位状态
   */
  PK_GETSEATS("GETSEATS"), PUNISH("PUNISH"), BANG("BANG"),
  /**
   * 整个用户列表
   */
  PK_USER_LIST("PKUSERLIST"),

  LIVE_ROOM_WISH("WISH"), LIVE_ROOM_WISH_GIFT("WISH_GIFT"),

  /**
   * 直播间互动消息(公屏上社交提示消息)
   */
  LIVE_ROOM_MESSAGE("LIVEMESSAGE"),

  /**
   * 直播间音乐控制消息
   */
  LIVE_ROOM_CONTROL("CONTROL"),

  /**
   * 直播间管理消息
   */
  LIVE_ROOM_ADMIN("ADMIN"),

  /**
   * 主播直播商品改变消息
   */
  ANCHOR_GOODS_CHANGE("ANCHOR_GOODS_CHANGE"),

  /**
   * 系统警告消息
   */
  ERROR_ALERT("ERROR_ALERT"), FIRST_RECHANGE_SUCCESS("FIRSTRECHANGESUCCESS"),
  /**
   * 主播关闭直播间
   */
  CLOSE_ROOM("CLOSE_ROOM"),

  LUCK_BOX("LUCK_BOX"),

  GLOBAL("GLOBAL"), OTHER("OTHER");

  private String msgType;
  private String msgId;

  /**
   * Used by every constant declared with a single code, which leaves msgId null for them.
   */
  MessageType(String msgType) {
    this.msgType = msgType;
  }

  /**
   * A linear scan that compares only msgType. A msgId such as "-101" therefore never matches and
   * yields OTHER. A null or unknown code also falls through to OTHER, because no constant stores a
   * null msgType.
   */
  public static MessageType getByType(String msgType) {
    for (MessageType value : MessageType.values()) {
      if (TextUtils.equals(value.getMsgType(), msgType)) {
        return value;
      }
    }
    return OTHER;
  }

  public String getMsgType() {
    return this.msgType;
  }

  public String getMsgId() {
    return msgId;
  }

  /**
   * Only LOGIN, CREATE_GROUP and JOIN_GROUP use this two-code form.
   */
  MessageType(String msgType, String msgId) {
    this.msgType = msgType;
    this.msgId = msgId;
  }

  /**
   * 消息内容类型
   *
   * <ul>
   *   <li>TEXT , 文本消息.
   *   <li>IMAGE , 图片消息.
   *   <li>VOICE , 语音消息.
   * </ul>
   */
  public enum MessageContentType {
    /**
     * getMsgContentType returns 101 for TEXT, 102 for IMAGE and 103 for VOICE.
     */
    TEXT(101), IMAGE(102), VOICE(103);

    public int getMsgContentType() {
      return msgContentType;
    }

    private int msgContentType;

    MessageContentType(int msgContentType) {
      this.msgContentType = msgContentType;
    }
  }
}
