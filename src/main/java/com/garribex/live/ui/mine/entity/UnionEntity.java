/*
 * Serializable pair of name and deptId strings; both are null until set, and deptId is text, not a
 * number.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;

public class UnionEntity implements Serializable {
    private String name;
    private String deptId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
