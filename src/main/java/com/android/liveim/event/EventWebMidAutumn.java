/*
 * Carries a user id, a room number and a user type as strings. CHAT and LIVE are static but not
 * final, so they are shared by all instances and can be reassigned.
 */
package com.android.liveim.event;

public class EventWebMidAutumn {

	private String userID;
	private String roomNO;
	private String userType;

	public static String CHAT = "0";
	public static String LIVE = "1";

	public String getRoomNO() {
		return roomNO;
	}

	public String getUserID() {
		return userID;
	}

	public String getUserType() {
		return userType;
	}

	public void setRoomNO(String roomNO) {
		this.roomNO = roomNO;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
}
