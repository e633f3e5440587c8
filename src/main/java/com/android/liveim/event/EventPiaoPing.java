/*
 * Wraps one EventMsgBarrage, set at construction and replaceable through setEvent.
 */
package com.android.liveim.event;

public class EventPiaoPing {
	EventMsgBarrage event;

	public EventPiaoPing(EventMsgBarrage event) {
		this.event = event;
	}

	public EventMsgBarrage getEvent() {
		return event;
	}

	public void setEvent(EventMsgBarrage event) {
		this.event = event;
	}

}
