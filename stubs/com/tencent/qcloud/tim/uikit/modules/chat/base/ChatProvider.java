// Stand-in for Tencent IM UI kit's message list of the open chat, oldest first; tells its list view of each change.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    private final List<MessageInfo> dataSource = new ArrayList<>();
    private Runnable changeListener;

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    public void setChangeListener(Runnable listener) {
        changeListener = listener;
    }

    public void addMessageList(List<MessageInfo> msgs, boolean front) {
        dataSource.addAll(front ? 0 : dataSource.size(), msgs);
        changed();
    }

    public void changed() {
        if (changeListener != null) changeListener.run();
    }
}
