// Stand-in for Tencent IM UI kit's conversation row: the peer, the last message and the unread count.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;

import java.util.ArrayList;
import java.util.List;

public class ConversationInfo implements MultiItemEntity {
    private String id;
    private String title;
    private List<Object> iconUrlList = new ArrayList<>();
    private MessageInfo lastMessage;
    private int unRead;
    private int msgStatus;
    private int gender;
    private String age;
    private String customInfo;
    private boolean top;

    @Override
    public int getItemType() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    /** 2 when the user mutes this conversation. */
    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public ExtendEntity getExtendEntity() {
        return TUIKitUtils.getCustomInfo(customInfo);
    }

    public String getAtInfoText() {
        return "";
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isGroup() {
        return false;
    }
}
