/*
 * Carries an incoming PK invitation: the inviter's id, nickname and head, a PK time and a grading
 * number. The id, nickname and head start as "", while pkTime stays null until it is set.
 */
package com.android.liveim.event;

//收到邀请
public class EventPKInvite {
	String fromId = "";
	String fromNickName = "";
	String fromHead="";
	String pkTime;
	int grading = 0;// pk邀请成功后要返回两者的用户id和等级，以便用户更换段位图标

	public String getFromHead() {
		return fromHead;
	}

	public String getFromId() {
		return fromId;
	}

	public String getFromNickName() {
		return fromNickName;
	}

	public int getGrading() {
		return grading;
	}

	public String getPkTime() {
		return pkTime;
	}

	public void setFromHead(String fromHead) {
		this.fromHead = fromHead;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public void setFromNickName(String fromNickName) {
		this.fromNickName = fromNickName;
	}

	public void setGrading(int grading) {
		this.grading = grading;
	}

	public void setPkTime(String pkTime) {
		this.pkTime = pkTime;
	}
}
