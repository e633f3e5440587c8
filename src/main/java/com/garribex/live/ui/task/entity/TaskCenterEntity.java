/*
 * Holds the task center payload: a message string, one UserInfoBean with the user's head, level,
 * integral and experience values, and a list of UserTaskBean rows. Every member is a private field
 * with a plain getter and setter, so the classes carry no logic or validation. TaskCenterFragment
 * reads each row's status, jumpType and id to decide what a tap on the row does, and its adapter
 * is built over a list of these rows. Only UserTaskBean implements Serializable; the outer class
 * and UserInfoBean do not.
 */
package com.garribex.live.ui.task.entity;

import java.io.Serializable;
import java.util.List;

public class TaskCenterEntity {
    private String msg;
    private UserInfoBean userInfo;
    /**
     * Null until set, because nothing here creates an empty list, so any reader must handle a null
     * userTaskList.
     */
    private List<UserTaskBean> userTaskList;

    public String getMsg() {
        return msg;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public List<UserTaskBean> getUserTaskList() {
        return userTaskList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserTaskList(List<UserTaskBean> userTaskList) {
        this.userTaskList = userTaskList;
    }

    /**
     * Static nested, so it can be created without a TaskCenterEntity instance and filled on its
     * own before being passed to setUserInfo.
     */
    public static class UserInfoBean {
        /**
         * The three experience values are plain ints that default to 0 until set, and nothing
         * keeps prevExp, currentExp and nextExp in any order.
         */
        private int currentExp;
        private String head;
        /**
         * An int here, while Score stores its integral as a String.
         */
        private int integral;
        private String level;
        private int nextExp;
        private int prevExp;
        private String tip;

        public int getCurrentExp() {
            return currentExp;
        }

        public String getHead() {
            return head;
        }

        public int getIntegral() {
            return integral;
        }

        public String getLevel() {
            return level;
        }

        public int getNextExp() {
            return nextExp;
        }

        public int getPrevExp() {
            return prevExp;
        }

        public String getTip() {
            return tip;
        }

        public void setCurrentExp(int currentExp) {
            this.currentExp = currentExp;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setNextExp(int nextExp) {
            this.nextExp = nextExp;
        }

        public void setPrevExp(int prevExp) {
            this.prevExp = prevExp;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }

    /**
     * Implementing Serializable lets a row be put into an Intent extra or a Bundle. Every field is
     * a primitive or a String, so no other type needs to be serializable for that to work.
     */
    public static class UserTaskBean implements Serializable {
        private int currentQuantity;
        private int dayFinishMax;
        private String expDesc;
        private int finishQuantity;
        private String icon;
        /**
         * The value TaskCenterFragment passes to TaskCenterPresenter.claimTaskReward when a row's
         * status is neither 1 nor 3.
         */
        private String id;
        private String integralDesc;
        /**
         * TaskCenterFragment.handleTaskJump switches on this value. The values 1 to 7 and 9 to 17
         * each start a screen or an action, and any other value, such as 0 or 8, does nothing.
         */
        private int jumpType;
        private String jumpUrl;
        /**
         * Chooses what a tap on the row's right-hand button does: 3 ignores the tap, 1 calls
         * handleTaskJump, and any other value, including the default 0, claims the reward.
         */
        private int status;
        private String taskDesc;
        private String title;
        /**
         * The count fields are independent ints. Nothing here keeps todayReceiveQuantity within
         * dayFinishMax or totalReceiveQuantity within totalFinishMax.
         */
        private int todayReceiveQuantity;
        private int totalFinishMax;
        private int totalReceiveQuantity;
        private int type;

        public int getCurrentQuantity() {
            return currentQuantity;
        }

        public int getDayFinishMax() {
            return dayFinishMax;
        }

        public String getExpDesc() {
            return expDesc;
        }

        public int getFinishQuantity() {
            return finishQuantity;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getIntegralDesc() {
            return integralDesc;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getStatus() {
            return status;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public String getTitle() {
            return title;
        }

        public int getTodayReceiveQuantity() {
            return todayReceiveQuantity;
        }

        public int getTotalFinishMax() {
            return totalFinishMax;
        }

        public int getTotalReceiveQuantity() {
            return totalReceiveQuantity;
        }

        public int getType() {
            return type;
        }

        public void setCurrentQuantity(int currentQuantity) {
            this.currentQuantity = currentQuantity;
        }

        public void setDayFinishMax(int dayFinishMax) {
            this.dayFinishMax = dayFinishMax;
        }

        public void setExpDesc(String expDesc) {
            this.expDesc = expDesc;
        }

        public void setFinishQuantity(int finishQuantity) {
            this.finishQuantity = finishQuantity;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegralDesc(String integralDesc) {
            this.integralDesc = integralDesc;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTaskDesc(String taskDesc) {
            this.taskDesc = taskDesc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTodayReceiveQuantity(int todayReceiveQuantity) {
            this.todayReceiveQuantity = todayReceiveQuantity;
        }

        public void setTotalFinishMax(int totalFinishMax) {
            this.totalFinishMax = totalFinishMax;
        }

        public void setTotalReceiveQuantity(int totalReceiveQuantity) {
            this.totalReceiveQuantity = totalReceiveQuantity;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
