/*
 * Carries a PK's remaining time as text, along with Fuuid; both start as empty strings.
 */
package com.android.liveim.event;

public class EventPKTimeLeft {
	String left = "";
	String Fuuid = "";

	public String getFuuid() {
		return Fuuid;
	}

	public String getLeft() {
		return left;
	}

	public void setFuuid(String fuuid) {
		Fuuid = fuuid;
	}

	public void setLeft(String left) {
		this.left = left;
	}
}
