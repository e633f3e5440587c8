/*
 * Carries the notice that joining a PK as a supporter succeeded: game id, room number, play URL
 * and a busy time. It matches EventPKJoin without a push URL, and its fields start as "" or 0.
 */
package com.android.liveim.event;

// PK助威成功通知;
public class EventPKUserJoin{
	private String gameId = "";// 游戏id
	private String fromRoomNo = "";// to 接受pk连接 to_user_vip;from 推流连接from_user_vip
	private String playUrl = "";
	private int time = 0;// pk用户忙碌时长，和定时器有关

	public String getFromRoomNo() {
		return fromRoomNo;
	}

	public String getGameId() {
		return gameId;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public int getTime() {
		return time;
	}

	public void setFromRoomNo(String fromRoomNo) {
		this.fromRoomNo = fromRoomNo;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public void setTime(int time) {
		this.time = time;
	}

}
