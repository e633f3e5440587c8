/*
 * Has no fields; the type itself is the whole message here.
 */
package com.garribex.live.module.live.event;

public class GiftDownloadEvent {
}
