// Stand-in for Tencent IM UI kit's event of an incoming call.
package com.tencent.qcloud.tim.uikit.event;

public class EventReceiveCallOrVideo {
}
