/*
 * Carries a message string paired with f_uuid; both start empty rather than null.
 */
package com.android.liveim.event;

public class EventMsgVipState {
	String f_uuid = "";
	String msg = "";

	public String getF_uuid() {
		return f_uuid;
	}

	public String getMsg() {
		return msg;
	}

	public void setF_uuid(String f_uuid) {
		this.f_uuid = f_uuid;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
