/*
 * Carries one PK gift-score push: both sides' scores and rank levels, the winner, timing, status
 * and the anchor list. The getMy and getOther methods turn the stored from/to pair into a
 * viewer-relative pair by comparing the viewer's id with a fromId the caller passes in. The object
 * itself never records which side belongs to the viewer.
 */
package com.android.liveim.event;

import android.text.TextUtils;

import com.android.liveim.entity.PKAnchor;

import java.util.List;

/**
 * pk送礼接口推送消息{"type":"pk",
 * "anchorpklist":[{ "season_id":"82ee93ce075140e8ab0be159baf21c28",
 * "nickName":"测试人"}],"contentType":"updaterealtime", "winner":"42",
 * "pkTime":"2018/10/1016:38:48", "status":3, "toActivityRankLevel":1,
 * "toIdScore":10, "fromActivityRankLevel":1, "fromIdScore":0}
 */
public class EventPKGift {
	private int fromIdScore;// fromid的分数
	private int toIdScore;// "toid的分数
	private String winner;// 获胜方userId
	private String pkTime;// pk时间
	private List<PKAnchor> anchorpklist;
	private int status = 0;// (0: "首次分数变化",1 "传入pk开始",2" 传入pk结束"3 连胜变化)
	private int timeLong = 0;// 时长

	private int fromActivityRankLevel;// fromid的段位
	private int toActivityRankLevel;// toid的段位

	PKAnchor myAnchor, otherAnchor;



	public List<PKAnchor> getAnchorpklist() {
		return anchorpklist;
	}

	public int getFromActivityRankLevel() {
		return fromActivityRankLevel;
	}

	public int getFromIdScore() {
		return fromIdScore;
	}

	/**
	 * The viewer counts as the from side only when myId equals fromId under TextUtils.equals,
	 * which also treats two nulls as equal. Any other id, including null against a non-null value,
	 * selects the to side, and the comparison gives the same answer whichever way round the
	 * arguments are.
	 */
	public int getMyActivityRankLevel(String fromId, String myId) {
		if (TextUtils.equals(myId, fromId)) {
			return fromActivityRankLevel;
		} else {
			return toActivityRankLevel;
		}
	}

	/**
	 * Example: with fromId "569", myId "569" returns fromIdScore, while myId "42" returns
	 * toIdScore.
	 */
	public int getMyAnchorScore(String fromId, String myId) {
		if (TextUtils.equals(myId, fromId)) {
			return fromIdScore;
		} else {
			return toIdScore;
		}
	}

	public int getOtherActivityRankLevel(String fromId, String myId) {
		if (TextUtils.equals(myId, fromId)) {
			return toActivityRankLevel;
		} else {
			return fromActivityRankLevel;
		}
	}



	/**
	 * Mirrors getMyAnchorScore, so for the same ids the two calls return each score exactly once.
	 * With fromIdScore 0, toIdScore 10 and myId equal to fromId, the viewer's score is 0 and the
	 * other side's is 10.
	 */
	public int getOtherAnchorScore(String fromId, String myId) {
		if (TextUtils.equals(myId, fromId)) {
			return toIdScore;
		} else {
			return fromIdScore;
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

	public int getToActivityRankLevel() {
		return toActivityRankLevel;
	}

	public int getToIdScore() {
		return toIdScore;
	}

	public String getWinner() {
		return winner;
	}

	public void setAnchorpklist(List<PKAnchor> anchorpklist) {
		this.anchorpklist = anchorpklist;
	}

	public void setFromActivityRankLevel(int fromActivityRankLevel) {
		this.fromActivityRankLevel = fromActivityRankLevel;
	}

	public void setFromIdScore(int fromIdScore) {
		this.fromIdScore = fromIdScore;
	}

	public void setMyAnchor(PKAnchor myAnchor) {
		this.myAnchor = myAnchor;
	}

	public void setOtherAnchor(PKAnchor otherAnchor) {
		this.otherAnchor = otherAnchor;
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

	public void setToIdScore(int toIdScore) {
		this.toIdScore = toIdScore;
	}

	public void setWinner(String winner) {
		this.winner = winner;
	}

}
