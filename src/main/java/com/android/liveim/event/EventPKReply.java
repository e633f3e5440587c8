package com.android.liveim.event;

// 主播回复PK邀请的通知
public class EventPKReply {

}
