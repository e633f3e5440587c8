// Stand-in for the Douyin open SDK (not served; a sign-in service): a request.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public String callerLocalEntry;

    public abstract int getType();
}
