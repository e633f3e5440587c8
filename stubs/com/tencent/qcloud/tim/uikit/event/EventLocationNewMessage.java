// Stand-in for Tencent IM UI kit's event asking the conversation list to find the next unread.
package com.tencent.qcloud.tim.uikit.event;

public class EventLocationNewMessage {
}
