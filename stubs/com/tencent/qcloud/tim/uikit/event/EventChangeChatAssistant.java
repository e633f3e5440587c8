// Stand-in for Tencent IM UI kit's event of a greeting picked in the chat assistant.
package com.tencent.qcloud.tim.uikit.event;

public class EventChangeChatAssistant {
    private final String randomId;
    private final boolean sayHelloMsg;

    public EventChangeChatAssistant(String randomId, boolean sayHelloMsg) {
        this.randomId = randomId;
        this.sayHelloMsg = sayHelloMsg;
    }

    public String getRandomId() {
        return randomId;
    }

    public boolean isSayHelloMsg() {
        return sayHelloMsg;
    }
}
