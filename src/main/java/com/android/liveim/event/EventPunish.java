/*
 * Carries a mute or kick notice for a room. Its four fields are public as well as having
 * accessors; the int fields read 0 and the strings null until set.
 */
package com.android.liveim.event;

//禁言通知
public class EventPunish {
	//status forbid"禁言或自动解禁"，kick踢出房间
	public String status;
	//2显示本房间禁言 3显示全房间禁言
	public int style;
	//禁言秒数
	public int time;
	//type: ANCHOR("ANCHOR", "主播禁言"), OFFICIAL("OFFICIAL","官方禁言"),
	public String type;

	public String getStatus() {
		return status;
	}

	public int getStyle() {
		return style;
	}

	public int getTime() {
		return time;
	}

	public String getType() {
		return type;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void setType(String type) {
		this.type = type;
	}
}
