// Stand-in for Aliyun face check's callback (ZIMCallback).
package com.aliyun.aliyunface.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
