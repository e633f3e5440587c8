package com.android.liveim.im;

import com.android.liveim.bean.AppMessage;

/**
 * 消息回调接口.
 */
public interface ImCallback {
  /**
   * 收到消息的回调
   *
   * @param data onMessage 数据包
   */
  void onMessage(AppMessage data);

  /**
   * 收到消息的原始消息回调
   *
   * @param data 原始消息
   */
  void onRawMessage(String data);
}
