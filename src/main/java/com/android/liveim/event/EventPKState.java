/*
 * Holds a PK score update for both anchors: ids, names, scores, win streaks, rank levels, the
 * winner, timing and status. Callers read it from their own side by passing their user id. The
 * name, score and streak pairs compare that id with the stored fromId, while the rank-level pair
 * compares it with a fromId the caller supplies. Any id that does not equal fromId, including
 * null, is treated as the to side.
 */
package com.android.liveim.event;

import android.text.TextUtils;

/**
 * PK分数 {"fromId":"569","toIdScore":1,"winner":"42"
, "anchorpklist": [ {
 "season_id" :"dchqrlFJi"
 , "nickName" : "随便" } ] ,
 "pkTime":"Fri Mar 29 14:08:18 GMT+08:00 2019",
 "status":0, "winningstreak":"" }
 */
public class EventPKState {
	private String fromId;// "fromId":"1","toUserId":"",
	private String toUserId;
	private String gameId;

	private String fromAnchorName, toAnchorName;
	private int fromIdScore;// "fromIdScore":"4","winningstreak":"5",
	private int toIdScore;// "toIdScore":"2",
	private int fromWinStreak, toWinStreak;
	private String winner;// "winner":"-1",
	private String pkTime;// ""pkTime":"Fri Mar 29 10:13:28 GMT+08:00 2019",
	private int timeLong = 0;// 时长
	private int status = 0;// 0: "首次分数变化",1 "传入pk开始",2" 传入pk结束"3 连胜变化
	/**
	 * Rank levels start at 1 rather than 0, so an update without rank keys still reports level 1
	 * for both sides.
	 */
	private int fromActivityRankLevel = 1;
	private int toActivityRankLevel = 1;

	public int getFromActivityRankLevel() {
		return fromActivityRankLevel;
	}

	public String getFromId() {
		return fromId;
	}

	public int getFromIdScore() {
		return fromIdScore;
	}

	public int getFromWinStreak() {
		return fromWinStreak;
	}

	public String getGameId() {
		return gameId;
	}

	/**
	 * Uses the fromId argument, not the field. Because TextUtils.equals is symmetric, swapping the
	 * two arguments does not change the result.
	 */
	public int getMyActivityRankLevel(String myId, String fromId) {
		if (TextUtils.equals(myId, fromId)) {
			return fromActivityRankLevel;
		} else {
			return toActivityRankLevel;
		}
	}



	public String getMyAnchorName(String myUserId) {
		if (TextUtils.equals(myUserId, fromId)) {
			return fromAnchorName;
		} else {
			return toAnchorName;
		}
	}

	/**
	 * Example: with fromId "569", fromIdScore 4 and toIdScore 2, myId "569" gives 4 and myId "42"
	 * gives 2; getTaScore gives the other value in each case.
	 */
	public int getMyScore(String myId) {
		if (TextUtils.equals(myId, fromId)) {
			return fromIdScore;
		} else {
			return toIdScore;
		}
	}

	/**
	 * 0-PK中，1-我胜利，2-平局
	 */
	public int getMySuccessResult(String myId) {
		// Compares the id with winner, not fromId. A winner equal to myId gives 1, "-1" gives 2,
		// and an opponent's id, empty or null gives 0.
		if (TextUtils.equals(winner, myId)) {
			return 1;
		} else {
			if (TextUtils.equals(winner, "-1")) {
				return 2;
			} else {
				return 0;
			}
		}
	}

	/**
	 * 获取我连胜
	 */
	public int getMyWinStreak(String myId) {
		// Unlike EventPKResult, each side keeps its own streak here, so both streaks can be
		// nonzero at once.
		if (TextUtils.equals(myId, fromId)) {
			return fromWinStreak;
		} else {
			return toWinStreak;
		}
	}

	public int getOtherActivityRankLevel(String myId, String fromId) {
		if (TextUtils.equals(myId, fromId)) {
			return toActivityRankLevel;
		} else {
			return fromActivityRankLevel;
		}
	}

	public int getOtherWinStreak(String myId) {
		if (TextUtils.equals(myId, fromId)) {
			return toWinStreak;
		} else {
			return fromWinStreak;
		}
	}

	public String getPkTime() {
		return pkTime;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * The Ta methods are the counterparts of the My methods and use the same fromId test, so each
	 * pair returns the from value and the to value once each.
	 */
	public String getTaAnchorName(String myUserId) {
		if (TextUtils.equals(myUserId, fromId)) {
			return toAnchorName;
		} else {
			return fromAnchorName;
		}
	}

	public int getTaScore(String myId) {
		if (TextUtils.equals(myId, fromId)) {
			return toIdScore;
		} else {
			return fromIdScore;
		}
	}

	public int getTimeLong() {
		return timeLong;
	}

	public int getToActivityRankLevel() {
		return toActivityRankLevel;
	}

	public int getToIdScore() {
		return toIdScore;
	}

	public String getToUserId() {
		return toUserId;
	}

	public int getToWinStreak() {
		return toWinStreak;
	}

	public String getWinner() {
		return winner;
	}

	public void setFromActivityRankLevel(int fromActivityRankLevel) {
		this.fromActivityRankLevel = fromActivityRankLevel;
	}

	public void setFromAnchorName(String fromAnchorName) {
		this.fromAnchorName = fromAnchorName;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public void setFromIdScore(int fromIdScore) {
		this.fromIdScore = fromIdScore;
	}

	public void setFromWinStreak(int fromWinStreak) {
		this.fromWinStreak = fromWinStreak;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setPkTime(String pkTime) {
		this.pkTime = pkTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTimeLong(int timeLong) {
		this.timeLong = timeLong;
	}

	public void setToActivityRankLevel(int toActivityRankLevel) {
		this.toActivityRankLevel = toActivityRankLevel;
	}

	public void setToAnchorName(String toAnchorName) {
		this.toAnchorName = toAnchorName;
	}

	public void setToIdScore(int toIdScore) {
		this.toIdScore = toIdScore;
	}

	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}

	public void setToWinStreak(int toWinStreak) {
		this.toWinStreak = toWinStreak;
	}

	public void setWinner(String winner) {
		this.winner = winner;
	}
}
