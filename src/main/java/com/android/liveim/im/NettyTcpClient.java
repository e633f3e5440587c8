/*
 * Supplies the ImConnection hooks. Incoming messages go to the ImMessageSender singleton,
 * connectivity is checked through the application context held by ImSessionManager, and the type
 * code for client receipt acknowledgements comes from MessageType.
 */
package com.android.liveim.im;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.android.liveim.bean.AppMessage;
import com.android.liveim.connection.ImConnection;
import com.android.liveim.handler.ImSessionManager;

/**
 * 连接事件回调：网络状态检查与消息分发
 */
public class NettyTcpClient implements ImConnection {

  @Override
  public int getHeartbeatInterval() {
    return 0;
  }

  @Override
  public void dispatchMessage(AppMessage message) {
    ImMessageSender.getInstance().dispatch(message);
  }

  @Override
  public int getConnectTimeout() {
    return 0;
  }

  @Override
  public boolean isNetworkAvailable() {
    // Without the application context there is no way to reach ConnectivityManager, so this case
    // reports the network as unavailable.
    if (ImSessionManager.application != null) {
      ConnectivityManager manager =
          (ConnectivityManager) ImSessionManager.application.getSystemService(Context.CONNECTIVITY_SERVICE);
      // This is null when no default network is active, which also counts as unavailable.
      NetworkInfo activeInfo = manager.getActiveNetworkInfo();
      if (activeInfo != null && activeInfo.isConnected()) {
        return true;
      }
    } else {
      Log.d("IM_NettyTcpClient", "网络不可用，:application为空");
      return false;
    }
    return false;
  }

  @Override
  public int getResendCount() {
    return 0;
  }

  @Override
  public String getClientReceivedReportMsgType() {
    // Resolves to "1009".
    return MessageType.CLIENT_MSG_RECEIVED_STATUS_REPORT.getMsgType();
  }

  @Override
  public int getReconnectInterval() {
    return 0;
  }
}
