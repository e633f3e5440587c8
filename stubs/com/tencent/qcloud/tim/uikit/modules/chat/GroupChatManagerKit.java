// Stand-in for Tencent IM UI kit's group chat manager: there are no group chats in the stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

public class GroupChatManagerKit {
    private static final GroupChatManagerKit instance = new GroupChatManagerKit();

    public static GroupChatManagerKit getInstance() {
        return instance;
    }
}
