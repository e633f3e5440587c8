/*
 * Holds one record as four String fields: created time, integral, task id and task title. The
 * fields are read and written only through plain getters and setters, with no checks or
 * conversion.
 */
package com.garribex.live.ui.task.entity;

public class Score {
    private String createdTime;
    /**
     * integral is a String here, unlike the int integral in TaskCenterEntity.UserInfoBean, so any
     * arithmetic on it needs a parse first.
     */
    private String integral;
    private String taskId;
    private String taskTitle;

    public String getCreatedTime() {
        return createdTime;
    }

    public String getIntegral() {
        return integral;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }
}
