// Stand-in for the Douyin open SDK (not served): a share's answer.
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Share {
    public static class Response extends BaseResp {
        @Override
        public int getType() {
            return 4;
        }
    }
}
