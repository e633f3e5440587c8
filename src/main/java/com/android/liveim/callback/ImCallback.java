package com.android.liveim.callback;

/**
 * IM连接回调：连接中、已连接、连接出错
 */
public interface ImCallback extends TcpConnListener {
}
