package com.android.liveim.event;

// 重连IM socket的事件
public class EventReconnectSocketIM {

}
