package com.android.liveim.listener;

import android.app.Application;

import com.android.liveim.bean.AppMessage;
import com.android.liveim.callback.MessageListener;
import com.android.liveim.callback.TcpConnListener;
import com.android.liveim.handler.ConnectionInfo;
import com.android.liveim.handler.TransportInfo;

import java.util.Vector;

/**
 * IM连接
 */
public interface ImConnection {
    /**
     * 设置连接host
     */
    void setHost(String host);

    /**
     * 获取连接端口
     */
    int getPort();

    /**
     * 获取连接信息
     */
    ConnectionInfo getConnectionInfo();

    /**
     * 设置连接状态
     */
    void setState(int state);

    /**
     * 建立IM连接
     *
     * @param ips                  ip地址列表
     * @param messageListener      数据接收监听器
     * @param applicationMessenger 应用
     * @param tcpConnListener      tcp连接监听器
     */
    void connect(Vector<String> ips, String star, String token,
                 MessageListener messageListener,
                 Application applicationMessenger,
                 TcpConnListener tcpConnListener);

    /**
     * 获取传输信息
     */
    TransportInfo getTransportInfo();

    /**
     * 发送 Message
     *
     * @param message 消息
     */
    void send(AppMessage message);

    /**
     * 发送 Message
     *
     * @param message 消息
     */
    void sendWithAck(AppMessage message, boolean option);

    /**
     * 读取 Message
     */
    AppMessage receive();

    /**
     * 获取连接host地址
     */
    String getHost();

    /**
     * 获取连接状态
     */
    int getState();

    /**
     * 关闭连接
     */
    void close();

    /**
     * 判断是否关闭
     */
    boolean isClosed();
}
