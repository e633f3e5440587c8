/*
 * Declares a callback interface whose single method receives an int code.
 */
package com.aliyun.security.yunceng.android.sdk.b;

public interface a_2 {
    void a(int code);
}
