// Stand-in for Tencent IM UI kit's live-room message in a chat: the room's anchor.
package com.tencent.qcloud.tim.uikit.modules.message;

public class LiveMessageInfo {
    public String anchorId;
}
