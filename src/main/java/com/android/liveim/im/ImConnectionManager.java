/*
 * Opens the IM long connection and reacts to its events, through one shared instance. init stores
 * the session, token, star and addresses, then starts the first connect, passing this object as
 * both the message listener and the connection listener. Incoming messages go to the events
 * object's dispatchMessage, and connection state changes go to the callback given to init. After a
 * socket error, a delayed task on the main looper reconnects the same session with the stored
 * arguments, so init must run before any event can arrive.
 */
package com.android.liveim.im;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.liveim.bean.AppMessage;
import com.android.liveim.callback.ImCallback;
import com.android.liveim.callback.MessageListener;
import com.android.liveim.callback.TcpConnListener;
import com.android.liveim.handler.ImSessionManager;
import com.android.liveim.listener.ImConnection;

import java.util.Vector;

/**
 * 长连接管理：建立连接、分发收到的消息，连接断开后按间隔重连
 */
public class ImConnectionManager implements MessageListener, TcpConnListener {
    private static final String TAG = "IM_NettyTcpClient";
    /** Used while the connection events give no reconnect interval of their own. */
    private static final int DEFAULT_RECONNECT_INTERVAL = 2000;
    private static final ImConnectionManager instance = new ImConnectionManager();
    private final com.android.liveim.connection.ImConnection events = new NettyTcpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImConnection session;
    /**
     * Holds the host:port strings that init builds; every reconnect reuses them unchanged.
     */
    private Vector<String> ips;
    private String star;
    private String token;
    private Application application;
    private ImCallback callback;
    /** True stops reconnecting after a drop. */
    private volatile boolean flag;

    public static ImConnectionManager getInstance() {
        return instance;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * @param addrs JSON list of addresses, e.g. [{"host":"h", "port":9000}]
     */
    public void init(ImConnection session, String token, String addrs, int star, Application application, ImCallback callback) {
        ImSessionManager.application = application;
        this.session = session;
        this.token = token;
        this.star = String.valueOf(star);
        this.application = application;
        this.callback = callback;
        ips = new Vector<>();
        JSONArray list = JSON.parseArray(addrs);
        for (int i = 0; i < list.size(); i++) {
            JSONObject addr = list.getJSONObject(i);
            // Each entry becomes host:port, so {"host":"h","port":9000} gives "h:9000". A missing
            // port reads as 0, because fastjson's getIntValue returns 0 for an absent key.
            ips.add(addr.getString("host") + ":" + addr.getIntValue("port"));
        }
        session.connect(ips, this.star, token, this, application, this);
    }

    @Override
    public void onMessage(AppMessage data) {
        events.dispatchMessage(data);
    }

    @Override
    public void onRawMessage(String data) {
        Log.d(TAG, "收到消息:" + data);
    }

    @Override
    public void onConnecting() {
        callback.onConnecting();
    }

    @Override
    public void onConnected() {
        callback.onConnected();
    }

    /**
     * Reports the drop, then connects again after the reconnect interval unless the session was
     * closed, reconnecting was stopped or there is no network.
     */
    @Override
    public void onSocketError() {
        callback.onSocketError();
        // Any interval that is not positive falls back to the default: 0 gives 2000 ms, while 5000
        // stays 5000.
        int interval = events.getReconnectInterval() > 0 ? events.getReconnectInterval() : DEFAULT_RECONNECT_INTERVAL;
        // Captured when the error arrives, so the delayed reconnect fires only if init has not
        // swapped in another session in the meantime.
        final ImConnection dropped = session;
        handler.postDelayed(() -> {
            // Evaluated when the task runs, not when it is posted, so a setFlag(true) or close()
            // that happens within the interval still cancels the reconnect.
            if (!flag && dropped == session && !dropped.isClosed() && events.isNetworkAvailable()) {
                Log.d(TAG, "IM 重连");
                dropped.connect(ips, star, token, this, application, this);
            }
        }, interval);
    }
}
