/*
 * Point-to-point chat message whose identity is its msgId: equals accepts only another
 * SingleMessage, and hashCode returns msgId's hash, or 1 when that call throws.
 */
package com.android.liveim.bean;

import com.android.liveim.util.StringUtils;

/**
 * 点对点聊天的子类实现
 */

public class SingleMessage extends ContentMessage implements Cloneable {

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (!(o instanceof SingleMessage)) {
            return false;
        }

        return StringUtils.isEqual(this.msgId, ((SingleMessage) o).getMsgId());
    }

    @Override
    public int hashCode() {
        try {
            return this.msgId.hashCode();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 1;
    }
}
