/*
 * Has no fields, so an instance carries only its type.
 */
package com.android.liveim.event;

public class EventCarGone {
    public EventCarGone() {
    }
}
