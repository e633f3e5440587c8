/*
 * Wraps a single wishVo string, passed at construction and held in a public field.
 */
package com.android.liveim.event;

public class EventWishPool {
	public  String wishVo;

	public EventWishPool (String  wishVo){
		this.wishVo = wishVo;

	}

	public String getWishVo() {
		return wishVo;
	}

	public void setWishVo(String wishVo) {
		this.wishVo = wishVo;
	}
}
