// Stand-in for Tencent IM UI kit's event asking for the chat rules page.
package com.tencent.qcloud.tim.uikit.modules.chat;

public class WebEvent {
}
