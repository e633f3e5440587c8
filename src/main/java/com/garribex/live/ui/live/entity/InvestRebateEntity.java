/*
 * Holds a diamonds amount as a double and a msg string that starts empty rather than null.
 */
package com.garribex.live.ui.live.entity;

public class InvestRebateEntity {

	double diamonds;
	String msg = "";

	public double getDiamonds() {
		return diamonds;
	}

	public String getMsg() {
		return msg;
	}

	public void setDiamonds(double diamonds) {
		this.diamonds = diamonds;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
