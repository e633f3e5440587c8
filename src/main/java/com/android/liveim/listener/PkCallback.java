package com.android.liveim.listener;

/**
 * pk相关连接回调
 */
public interface PkCallback {

    /**
     * 连接断开
     */
    void onDisconnected();

    /**
     * pk邀请/回复
     *
     * @param toUserId 对方id
     * @param select   是否同意
     */
    void onPkInvite(String toUserId, String status, String isComing, String select);

    /**
     * 提示信息
     *
     * @param status    1-提示 0-取消
     * @param statusMsg 提示信息
     */
    void onPkNotice(int status, String statusMsg);

    /**
     * pk时返回值
     */
    void onPkResult(String toName, String status, String statusMsg);


}
