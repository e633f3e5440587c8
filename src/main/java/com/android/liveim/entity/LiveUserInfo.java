package com.android.liveim.entity;

/**
 * User types are string codes "0" to "3", so compare them with equals.
 */
public class LiveUserInfo {
    //用户类型
    /// <summary>
    /// 观众
    /// </summary>
    public static final String USER_TYPE_AUDIENCE = "0";
    /// <summary>
    /// 主播
    /// </summary>
    public static final String USER_TYPE_HOST = "1";
    /// <summary>
    /// 管理员
    /// </summary>
    public static final String USER_TYPE_MANAGE = "2";
    /// <summary>
    /// 超级管理员
    /// </summary>
    public static final String USER_TYPE_SUPER_MANAGE = "3";

}
