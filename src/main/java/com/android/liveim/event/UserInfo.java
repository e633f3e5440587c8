package com.android.liveim.event;

/**
 * 鱼塘榜上榜用户
 */
public class UserInfo {
    /**
     * 头像地址
     */
    public String head;
}
