/*
 * Declares a class with no members, so only its type carries information.
 */
package com.garribex.live.ui.vip.placeholder;

public class VipSuccessClosedEvent {
}
