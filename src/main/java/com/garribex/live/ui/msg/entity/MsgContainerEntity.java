/*
 * Holds one list of MsgEntity, null until set; unlike its neighbours, it is not Serializable.
 */
package com.garribex.live.ui.msg.entity;

import java.util.List;

public class MsgContainerEntity {
    private List<MsgEntity> list;

    public List<MsgEntity> getList() {
        return list;
    }

    public void setList(List<MsgEntity> list) {
        this.list = list;
    }
}
