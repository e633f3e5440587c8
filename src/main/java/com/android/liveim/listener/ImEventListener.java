package com.android.liveim.listener;

/**
 * Im基本事件监听
 */
public interface ImEventListener {

    /**
     * 登录返回
     */
    void onLoginResult(String token, String userId, int code, boolean reConnection);

    /**
     * 断开IM长连接
     */
    void onDisconnected();

    /**
     * 进房返回信息
     *
     * @param userId   用户id
     * @param role     角色
     * @param fromId   进房用户id
     * @param fromName 进房用户名
     * @param fromIcon 进房用户头像
     */
    void onRoomEnter(String userId, String fromId, String fromName, String fromIcon, int role);

    /**
     * 错误信息
     */
    void onErrorMessage(String fromId, String errorTime);

    /**
     * 聊天信息
     *
     * @param userId     用户id
     * @param msgId      消息id
     * @param createTime 消息发送时间
     * @param fromId     消息发送者id
     * @param fromName   消息发送者用户名
     * @param fromIcon   消息发送者头像
     * @param content    消息
     * @param role       用户角色
     */
    void onChatMessage(String userId, String msgId, String createTime,
                       String fromId, String fromName, String fromIcon,
                       String content, int role);

}
