/*
 * Has an empty body; its type is its only content.
 */
package com.android.liveim.event;

public class EventChatGreetChanged {
}
