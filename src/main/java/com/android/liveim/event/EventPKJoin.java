/*
 * Carries the notice that a PK invitation succeeded: game id, room number, play and push URLs, and
 * an int busy time. The strings start as "" and time as 0, so absent keys read as empty rather
 * than null.
 */
package com.android.liveim.event;

//// PK邀请成功通知;
public class EventPKJoin{
	private String gameId = "";// 游戏id
	private String fromRoomNo = "";// to 接受pk连接 to_user_vip;from 推流连接from_user_vip
	private String playUrl = "";
	private String pushUrl = "";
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

	public String getPushUrl() {
		return pushUrl;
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

	public void setPushUrl(String pushUrl) {
		this.pushUrl = pushUrl;
	}

	public void setTime(int time) {
		this.time = time;
	}

}
