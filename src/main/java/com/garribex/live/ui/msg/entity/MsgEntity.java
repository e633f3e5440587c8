/*
 * One entry in the message list: it pairs its content with a read flag, a push id and a push time,
 * and is typed for a multi-type list adapter.
 */
package com.garribex.live.ui.msg.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MsgEntity implements MultiItemEntity
{
    /**
     * fastjson fills this field from the JSON key user_push rather than from the field name.
     */
    @JSONField(name = "user_push")
    MsgContentEntity content;
    int islook = 0;
    int p_id = 0;
    String push_time = "";

    public MsgContentEntity getContent() {
        return content;
    }

    public int getIslook() {
        return islook;
    }

    public int getP_id() {
        return p_id;
    }

    public String getPush_time() {
        return push_time;
    }

    public void setContent(MsgContentEntity content) {
        this.content = content;
    }

    public void setIslook(int islook) {
        this.islook = islook;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }

    /**
     * Returns 0 for every entry, so the adapter sees a single item type.
     */
    @Override
    public int getItemType()
    {
        return 0;
    }
}
