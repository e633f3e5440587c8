/*
 * Carries a city-wide red packet phase together with a time and the anchor and game ids. state is
 * meant to hold one of the three STATE_ constants, but nothing here enforces it.
 */
package com.android.liveim.event;

/**
 * 全城红包  红包开始 和 红包结束通知客户端
 */
public class EventRedPacketState {

	public static final int STATE_COUNT_DOWN_TIME = 1;// 红包的5，4，3，2，1 计时和多久后领取红包
	public static final int STATE_RED_PACKET_PROCESSING = 2;// 红包进行中  -  可抢
	public static final int STATE_RED_PACKET_END = 3; // 红包结束，玩家抢得红包数

	private String f_uuid;// 主播id
	private String gameid;// 游戏id
	private int state;
	private int time;


	/**
	 * The accessors are named Fuuid while the field is f_uuid.
	 */
	public String getFuuid() {
		return f_uuid;
	}

	public String getGameid() {
		return gameid;
	}

	public int getState() {
		return state;
	}

	public int getTime() {
		return time;
	}

	public void setFuuid(String f_uuid) {
		this.f_uuid = f_uuid;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTime(int time) {
		this.time = time;
	}
}
