package com.garribex.live.ui.vip.event;

/** Posted when the VIP state changes; carries nothing. */
public class VipStatusEvent {
}
