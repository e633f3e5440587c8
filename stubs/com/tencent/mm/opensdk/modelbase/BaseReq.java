// Stand-in for the WeChat open SDK (the WeChat app it talks to can't be had here): a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
