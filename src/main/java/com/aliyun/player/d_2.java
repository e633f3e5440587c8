/*
 * Declares a one-method callback interface that receives a com.aliyun.player.bean.a_2 argument.
 */
package com.aliyun.player;

public interface d_2 {
    void a(com.aliyun.player.bean.a_2 eventWithString);
}
