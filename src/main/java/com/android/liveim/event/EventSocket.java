/*
 * Reports the IM socket's connection state. The String constructor is the only one that also sets
 * an error, and it forces state to ERROR.
 */
package com.android.liveim.event;

public class EventSocket {
	public enum SocketState {
		CONNECTING, CONNECTED, RECONNECT, DISCONNECT, ERROR
	}

	/**
	 * Both constructors overwrite this default, so CONNECTING appears only when it is passed in.
	 */
	private SocketState state = SocketState.CONNECTING;
	private String error = "";

	public EventSocket(SocketState state) {
		this.state = state;
	}

	public EventSocket(String error) {
		this.state = SocketState.ERROR;
		this.error = error;
	}

	public String getError() {
		return error;
	}

	public SocketState getState() {
		return state;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setState(SocketState state) {
		this.state = state;
	}
}
