/*
 * Carries the outcome of a PK: the two sides' ids and scores, one winningStreak value, the winner
 * id, timing and status. The viewer-relative methods compare only the caller's id with winner, so
 * they need just myId, unlike the from/to lookups in EventPKState.
 */
package com.android.liveim.event;

import android.text.TextUtils;

import com.android.liveim.entity.PKAnchor;

import java.util.List;

public class EventPKResult {
	private String fromId;// "fromId":"1","toUserId":"",
	private int fromIdScore;// "fromIdScore":"4","winningstreak":"5",
	private int toIdScore;// "toIdScore":"2",
	/**
	 * Only one streak is stored, and it belongs to whoever winner names. The two streak methods
	 * give it to one side and 0 to the other.
	 */
	private int winningStreak;
	private String winner;// "winner":"-1",
	private String pkTime;// ""pkTime":"Fri Mar 29 10:13:28 GMT+08:00 2019",
	private int timeLong = 0;// 时长
	private int status = 0;// 0: "首次分数变化",1 "传入pk开始",2" 传入pk结束"3 连胜变化

	private String toUserId;

	private List<PKAnchor> anchorpklist;

	public List<PKAnchor> getAnchorpklist() {
		return anchorpklist;
	}

	public String getFromId() {
		return fromId;
	}

	public int getFromIdScore() {
		return fromIdScore;
	}

	/**
	 * 0-PK中，1-胜利，2-平局
	 */
	public int getMySuccessResult(String myId) {
		if (TextUtils.equals(winner, myId)) {
			return 1;
		} else {
			// "-1" marks a draw and yields 2. Any other winner, whether the opponent's id, empty
			// or null, yields 0, so a loss reads the same as a PK still in progress.
			if (TextUtils.equals(winner, "-1")) {
				return 2;
			} else {
				return 0;
			}
		}
	}

	/**
	 * 获取我的连胜
	 */
	public int getMyWinningStreak(String myId) {
		if (TextUtils.equals(winner, myId)) {
			return winningStreak;
		} else {
			return 0;
		}
	}

	/**
	 * 获取对方连胜
	 */
	public int getOtherWinningStreak(String myId) {
		// This is also true for a draw or a null winner, so the opponent gets winningStreak
		// whenever the viewer is not the winner. For example, winner "-1" with winningStreak 5
		// returns 5.
		if (!TextUtils.equals(winner, myId)) {
			return winningStreak;
		} else {
			return 0;
		}
	}


	public String getPkTime() {
		return pkTime;
	}

	public int getStatus() {
		return status;
	}

	public int getTimeLong() {
		return timeLong;
	}

	public int getToIdScore() {
		return toIdScore;
	}

	public String getToUserId() {
		return toUserId;
	}

	public String getWinner() {
		return winner;
	}

	public int getWinningStreak() {
		return winningStreak;
	}

	public void setAnchorpklist(List<PKAnchor> anchorpklist) {
		this.anchorpklist = anchorpklist;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public void setFromIdScore(int fromIdScore) {
		this.fromIdScore = fromIdScore;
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

	public void setToIdScore(int toIdScore) {
		this.toIdScore = toIdScore;
	}

	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}

	public void setWinner(String winner) {
		this.winner = winner;
	}

	public void setWinningStreak(int winningStreak) {
		this.winningStreak = winningStreak;
	}
}
