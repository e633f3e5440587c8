/*
 * Holds two strings, content and sendContent. Each starts as "", so the getters return null only
 * after a setter passes null.
 */
package com.garribex.live.ui.live.entity;

public class LiveCallEntity {

	String content = "";
	String sendContent = "";


	public String getContent() {
		return content;
	}

	public String getSendContent() {
		return sendContent;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setSendContent(String sendContent) {
		this.sendContent = sendContent;
	}
}
