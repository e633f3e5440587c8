/*
 * Holds one broadcast notice shown across rooms: a type tag matched against the TYPE_ constants,
 * left and right name segments each with its own colour, a message and a description, and room
 * fields used when a voice-chat avatar is tapped. Every field starts non-null, so a reader that
 * sets only some keys still gets "" or the default colours for the rest. getMsg is the only getter
 * with logic, and it rewrites the stored msg the first time it unwraps it.
 */
package com.android.liveim.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.liveim.bean.BaseMessage;

import java.util.HashMap;

//全局通知消息
public class EventMsgTopNotify extends
		BaseMessage {

	public static final String TYPE_GIFT_NOTIFY = "GIFT";//礼物
	public static final String TYPE_GAME_NOTIFY = "1";//游戏
	public static final String TYPE_LOTTERY_NOTIFY = "6";// 彩票
	public static final String TYPE_RED_NOTIFY = "7";
	public static final String TYPE_SYSTEM_NOTIFY = "3";//系统
	public static final String TYPE_ACTIVITY_MSG = "ACTIVITY_MSG";//活动广播
	public static final String TYPE_LUCK_BOX_AWARD = "LUCK_BOX_AWARD";// 礼物抽幸运宝箱其他人中奖
	public static final String TYPE_SHOUT_NOTIFY = "SHOUT";
	public static final String TYPE_PROTECT_NOTIFY = "GUARD";//守护开通的广播

	//GIFT,系统消息
	String type = TYPE_GIFT_NOTIFY;
	//msg == null不显示，""不显示。gift开通守护时该字段为userName
	String leftName = "";
	//left的左侧文字
	String leftColor = "#fcd934";
	//msg right的右侧文字，gift开通守护该字段为guardName
	String rightName = "";
	String rightColor = "#fd4277";

	String msg = "";// 消息，点击跳转到房间
	//显示颜色为黄色
	String desc = "";

	String anchorId = "";// 用在语聊房点击数字头像
	String roomNo = "";// 用在语聊房点击数字头像
	String imgUrl = "";// 用在语聊房点击数字头像
	String userId = "";

	@Override
	public String getAnchorId() {
		return anchorId;
	}

	public String getDesc() {
		return desc;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getLeftColor() {
		return leftColor;
	}

	public String getLeftName() {
		return leftName;
	}

	/**
	 * When msg is JSON that contains "chat":, the chat value replaces the stored msg. For example,
	 * {"chat":"hi"} returns "hi" and keeps "hi", so later calls return it without parsing again.
	 * If the text fails to parse or the value is not a String, the exception is printed and msg is
	 * left as it was. If there is no top-level chat key, msg becomes null.
	 */
	public String getMsg() {
		try {
			if (!TextUtils.isEmpty(msg)) {
				if (msg.contains("\"chat\":")) {
					HashMap attentionMap = JSON
							.parseObject(msg, HashMap.class);

					msg = (String) attentionMap
							.get("chat");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msg;
	}

	public String getRightColor() {
		return rightColor;
	}

	public String getRightName() {
		return rightName;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public String getType() {
		return type;
	}

	@Override
	public String getUserId() {
		return userId;
	}

	@Override
	public void setAnchorId(String anchorId) {
		this.anchorId = anchorId;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setLeftColor(String leftColor) {
		this.leftColor = leftColor;
	}

	public void setLeftName(String leftName) {
		this.leftName = leftName;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setRightColor(String rightColor) {
		this.rightColor = rightColor;
	}

	public void setRightName(String rightName) {
		this.rightName = rightName;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
