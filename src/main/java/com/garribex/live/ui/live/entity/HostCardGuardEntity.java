/*
 * Serializable holder for one guard entry. f_uuid, head, nickname and level are strings that start
 * as "", and is_anchor is an int that starts at 0.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;

public class HostCardGuardEntity implements Serializable {

	String f_uuid = "";
	String head = "";
	String nickname = "";
	/**
	 * A String here, unlike the int level in GuardEntity.TopListBean.
	 */
	String level = "";
	int is_anchor = 0;//是否主播

	public String getF_uuid() {
		return f_uuid;
	}

	public String getHead() {
		return head;
	}

	public int getIs_anchor() {
		return is_anchor;
	}

	public String getLevel() {
		return level;
	}

	public String getNickname() {
		return nickname;
	}

	public void setF_uuid(String f_uuid) {
		this.f_uuid = f_uuid;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public void setIs_anchor(int is_anchor) {
		this.is_anchor = is_anchor;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void  HostCardGuardEntity(){}

}
