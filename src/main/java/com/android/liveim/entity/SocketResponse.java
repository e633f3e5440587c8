/*
 * Common envelope for socket messages: an int sign, a text msg, an event name, and a payload of
 * type T in d.
 */
package com.android.liveim.entity;

//Socket消息统一格式
public class SocketResponse<T> {

    public SocketResponse(){

    }
    /**
     * msg and event start empty rather than null, and sign starts at 0; d stays null until set.
     */
    int sign = 0;
    String msg = "";
    String event = "";

    // payload; the field name matches the "d" key of the message
    T d;

    public T getD() {
        return d;
    }

    public String getEvent() {
        return event;
    }

    public String getMsg() {
        return msg;
    }

    public int getSign() {
        return sign;
    }

    public void setD(T d) {
        this.d = d;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }
}
