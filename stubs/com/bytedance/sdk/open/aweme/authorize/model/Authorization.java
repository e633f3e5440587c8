// Stand-in for the Douyin open SDK (not served; a sign-in service): sign-in.
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * Keeps only scope, state and auth code; the Douyin SDK's request and answer carry more fields.
 */
public class Authorization {
    public static class Request extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return 1;
        }
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;

        @Override
        public int getType() {
            return 2;
        }
    }
}
