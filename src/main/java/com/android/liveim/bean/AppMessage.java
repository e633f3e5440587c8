/*
 * Wraps one IM message: an envelope with body, msgType, version, token, a result code with its
 * msg, and an inner BaseMessage in data. Instances are made by filling a Builder and calling
 * build(), which copies every builder value into the new object. After that, the setters can still
 * change any field. isSuccess() judges the reply by code alone, and PkMessageHandler uses it
 * together with getData() to decide whether a payload is acted on.
 */
package com.android.liveim.bean;

import com.android.liveim.handler.ImConstants;

/**
 * 总消息类  AppMessage
 */

public class AppMessage {

    private String body;
    String msgType;
    String version;
    String token;
    /**
     * Stays 0 when the builder's setCode is never called, so isSuccess() then holds only if
     * ImConstants.CODE_SUCCESS is 0 as well.
     */
    int code;
    String msg;
    /**
     * Inner message; PkMessageHandler reads its msgType to pick the PK sub-type and its extend
     * string as the JSON payload.
     */
    BaseMessage data;

    /**
     * Copies each builder field by value or reference, so later builder calls don't affect this
     * instance, but data points to the same BaseMessage object the builder held.
     */
    private AppMessage(Builder builder) {
        body = builder.body;
        msgType = builder.msgType;
        version = builder.version;
        token = builder.token;
        code = builder.code;
        msg = builder.msg;
        data = builder.data;

    }


    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public BaseMessage getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getToken() {
        return token;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Only code is compared; msg and data are not looked at, so a reply with the success code and
     * null data still counts as success.
     */
    public boolean isSuccess() {
        return code == ImConstants.CODE_SUCCESS;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(BaseMessage data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // code and msg are left out, so a failed reply's result can't be read from this text.
        return "AppMessage{" +
                "body='" + body + '\'' +
                ", msgType='" + msgType + '\'' +
                ", data=" + data +
                ", version='" + version + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

    /**
     * Both constructors are private, so code outside this class gets instances only through
     * newBuilder().build().
     */
    private AppMessage() {
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Holds values until build(); each build() makes a new AppMessage, so one builder can produce
     * several messages with the same values.
     */
    public static class Builder {
        private String body;
        String msgType;
        String version;
        String token;
        int code;
        String msg;
        BaseMessage data;

        public AppMessage build() {
            return new AppMessage(this);
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }


        public Builder setCode(int code) {
            this.code = code;
            return this;
        }


        public Builder setData(BaseMessage data) {
            this.data = data;
            return this;
        }

        /**
         * Returns nothing, so it can't sit in a setter chain; call it as its own statement before
         * build().
         */
        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * The argument, though named subType, becomes the envelope's msgType.
         */
        public Builder setMsgType(String subType) {
            msgType = subType;
            return this;
        }


        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }
    }

}
