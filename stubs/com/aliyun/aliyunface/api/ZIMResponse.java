// Stand-in for Aliyun face check's answer (ZIMResponse): 1000 passed, any other code failed.
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public int code;
    public String reason;
}
