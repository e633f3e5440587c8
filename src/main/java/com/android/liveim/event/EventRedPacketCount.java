/*
 * Holds a red packet count as text and converts it to an int on request.
 */
package com.android.liveim.event;

import android.text.TextUtils;

public class EventRedPacketCount {

	private String gift_count;

	public String getGiftCount() {
		return gift_count;
	}

	/**
	 * Null, empty or non-digit text such as "-3" gives 0, and "12" gives 12. A digit string beyond
	 * int range makes Integer.valueOf throw.
	 */
	public int getGiftCountInt() {
		if (TextUtils.isEmpty(gift_count) || !TextUtils.isDigitsOnly(gift_count)) {
			return 0;
		} else {
			return Integer.valueOf(gift_count);
		}
	}

	public void setGiftCount(String gift_count) {
		this.gift_count = gift_count;
	}
}
