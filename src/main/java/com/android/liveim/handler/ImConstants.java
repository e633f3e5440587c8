package com.android.liveim.handler;

/**
 * IM常量
 */
public class ImConstants {
    /** AppMessage.code of a message that succeeded. */
    public static final int CODE_SUCCESS = 200;
    /** Error replies of this msgType are not shown to the user. */
    public static final int SILENT_ERROR_TYPE = 10000;

    public static final int STATE_CLOSED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
}
