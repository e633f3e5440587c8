/*
 * Sends an asynchronous pull request for resId and does nothing with a successful response; only
 * failures are acted on, by passing the throwable to ApiErrorHandler.
 */
package com.garribex.live.utils;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.api.ApiManager;

public class ResourceRequest {
    public static void requestResource(String resId) {
        ApiManager.getInstance().getRootApi().pullRecommend(resId)
                .enqueue(new ResponseCallback<ResModel>() {
                    @Override
                    public void onSuccess(ResModel response) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are handled here and not rethrown.
                        ApiErrorHandler.handleError(t);
                    }
                });
    }
}
