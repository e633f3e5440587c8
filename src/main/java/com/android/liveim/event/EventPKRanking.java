/*
 * Holds one row of a PK fan ranking, as listed in EventPKUserRank: display name, name colour,
 * level, head and the integer totalCharm score. level stays a String, matching the quoted "level"
 * in the sample above; the string fields start as "" and totalCharm as 0.
 */
package com.android.liveim.event;

//"fromUserList":[{"fromId":0,"nickNameColor":"0","level":"1","head":"1222","totalCharm":0,"nickName":"11111"}],
public class EventPKRanking {
	int totalCharm;// 积分
	String nickName = "";
	String nickNameColor = "";
	String level = "";
	String head = "";


	public String getHead() {
		return head;
	}

	public String getLevel() {
		return level;
	}

	public String getNickName() {
		return nickName;
	}

	public String getNickNameColor() {
		return nickNameColor;
	}



	public int getTotalCharm() {
		return totalCharm;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setNickNameColor(String nickNameColor) {
		this.nickNameColor = nickNameColor;
	}



	public void setTotalCharm(int totalCharm) {
		this.totalCharm = totalCharm;
	}
}
