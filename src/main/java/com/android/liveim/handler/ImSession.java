package com.android.liveim.handler;

import android.app.Application;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.liveim.bean.AppMessage;
import com.android.liveim.bean.BaseMessage;
import com.android.liveim.callback.MessageListener;
import com.android.liveim.callback.TcpConnListener;
import com.android.liveim.im.MessageType;
import com.android.liveim.listener.ImConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * The IM long connection over TCP: one AppMessage as JSON per line. connect tries the addresses
 * ("host:port") in order, logs in with the token, then reads messages on its own thread until the
 * socket drops or close is called.
 */
public class ImSession implements ImConnection {
    private static final String TAG = "IM_NettyTcpClient";
    private static final int CONNECT_TIMEOUT = 10000;
    private volatile String host;
    private volatile int port;
    private volatile int state = ImConstants.STATE_CLOSED;
    private volatile boolean closed = true;
    /** Counts connects, so a reader thread of an earlier connect stays silent. */
    private volatile int generation;
    private volatile Socket socket;
    private BufferedReader reader;
    private int sent;
    private int received;

    @Override
    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public ConnectionInfo getConnectionInfo() {
        return new ConnectionInfo(host, port, state);
    }

    @Override
    public TransportInfo getTransportInfo() {
        return new TransportInfo(sent, received);
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void connect(Vector<String> ips, String star, String token, MessageListener messageListener,
                        Application applicationMessenger, TcpConnListener tcpConnListener) {
        int gen;
        synchronized (this) {
            close();
            closed = false;
            gen = ++generation;
        }
        new Thread(() -> run(gen, ips, star, token, messageListener, tcpConnListener), "ImSession").start();
    }

    private void run(int gen, Vector<String> ips, String star, String token, MessageListener messageListener,
                     TcpConnListener tcpConnListener) {
        tcpConnListener.onConnecting();
        setState(ImConstants.STATE_CONNECTING);
        Socket current = null;
        try {
            for (String ip : ips) {
                int colon = ip.lastIndexOf(':');
                String h = ip.substring(0, colon);
                int p = Integer.parseInt(ip.substring(colon + 1));
                setHost(h);
                port = p;
                try {
                    current = new Socket();
                    current.connect(new InetSocketAddress(h, p), CONNECT_TIMEOUT);
                    break;
                } catch (IOException e) {
                    Log.e(TAG, "connect " + ip + " failed: " + e);
                    current = null;
                }
            }
            if (current == null) throw new IOException("no address could be reached");
            synchronized (this) {
                if (closed || gen != generation) {
                    current.close();
                    return;
                }
                socket = current;
                reader = new BufferedReader(new InputStreamReader(current.getInputStream(), StandardCharsets.UTF_8));
            }
            BaseMessage login = new BaseMessage();
            login.setFromId(ImSessionManager.getInstance().getUserId());
            login.setContent(star);
            send(AppMessage.newBuilder().setMsgType(MessageType.LOGIN.getMsgType()).setToken(ImSessionManager.getInstance().getToken())
                    .setVersion(token).setData(login).build());
            AppMessage reply = receive();
            if (reply == null || !reply.isSuccess()) throw new IOException("login refused: " + (reply == null ? "" : reply.getMsg()));
            setState(ImConstants.STATE_CONNECTED);
            tcpConnListener.onConnected();
            for (AppMessage message; (message = receive()) != null; ) {
                messageListener.onMessage(message);
            }
            throw new IOException("connection dropped");
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "IM connection: " + e);
            boolean stale;
            synchronized (this) {
                stale = closed || gen != generation;
                if (!stale) closeSocket();
            }
            if (!stale) {
                setState(ImConstants.STATE_CLOSED);
                tcpConnListener.onSocketError();
            }
        }
    }

    @Override
    public void send(AppMessage message) {
        String line = JSON.toJSONString(message) + "\n";
        try {
            Socket s = socket;
            if (s == null) throw new IOException("not connected");
            OutputStream out = s.getOutputStream();
            synchronized (out) {
                out.write(line.getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            sent++;
        } catch (IOException e) {
            Log.e(TAG, "send failed: " + e);
        }
    }

    @Override
    public void sendWithAck(AppMessage message, boolean option) {
        send(message);
    }

    /**
     * Blocks for the next message; null once the connection is gone.
     */
    @Override
    public AppMessage receive() {
        try {
            BufferedReader in = reader;
            String line = in == null ? null : in.readLine();
            if (line == null) return null;
            received++;
            return JSON.parseObject(line, AppMessage.class);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public synchronized void close() {
        closed = true;
        closeSocket();
        setState(ImConstants.STATE_CLOSED);
    }

    private void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        reader = null;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }
}
