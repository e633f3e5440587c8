/*
 * Holds a usage flag and a message, both as strings; is_use is kept as text and is not parsed into
 * a boolean here.
 */
package com.garribex.live.ui.mine.entity;

// 查询账号是否可用的回调实体
public class IsUsedEntity {
    private String is_use;

    private String msg;

    public String getIs_use() {
        return is_use;
    }

    public String getMsg() {
        return msg;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
