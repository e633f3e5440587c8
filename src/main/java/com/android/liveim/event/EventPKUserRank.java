/*
 * Holds a PK's two fan-ranking lists, one per anchor, as EventPKRanking rows. Both lists start
 * empty, so the getters return an empty list rather than null until a setter replaces them.
 */
package com.android.liveim.event;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

// 获取粉丝排行
/**
 *
 {"toUserList":[{"fromId":0,"nickNameColor":"0","level":"1",
 "head":"1222","totalCharm":0,"nickName":"11111"},
 {"fromId":0,"nickNameColor":"0","level":"0","head":"3333","totalCharm":0,"nickName":"22222"},
 {"fromId":0,"nickNameColor":"0","level":"0","head":"555","totalCharm":0,"nickName":"33333"}]
 ,"fromUserList":[{"fromId":0,"nickNameColor":"0","level":"1","head":"1222","totalCharm":0,"nickName":"11111"},
 {"fromId":0,"nickNameColor":"0","level":"0","head":"3333","totalCharm":0,"nickName":"22222"},
 {"fromId":0,"nickNameColor":"0","level":"0","head":"555","totalCharm":0,"nickName":"33333"}]}


 */
public class EventPKUserRank {
	private List<EventPKRanking> toUserList = new ArrayList<EventPKRanking>();

	private List<EventPKRanking> fromUserList = new ArrayList<EventPKRanking>();

	public List<EventPKRanking> getFromUserList() {
		return fromUserList;
	}

	/**
	 * 我
	 */
	public List<EventPKRanking> getMyAnchorRankList(String myId, String fromId) {
		if (TextUtils.equals(myId, fromId)) {
			return fromUserList;
		} else {
			return toUserList;
		}
	}

	/**
	 * 对方
	 * 获取他的排名，因为和MyId不一样
	 */
	public List<EventPKRanking> getTaAnchorRankList(String myId, String fromId) {
		if (TextUtils.equals(myId, fromId)) {
			return toUserList;
		} else {
			return fromUserList;
		}
	}

	public List<EventPKRanking> getToUserList() {
		return toUserList;
	}

	public void setFromUserList(List<EventPKRanking> fromUserList) {
		this.fromUserList = fromUserList;
	}

	public void setToUserList(List<EventPKRanking> toUserList) {
		this.toUserList = toUserList;
	}
}
