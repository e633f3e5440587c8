/*
 * Reports the stored key, or the server and SDK error texts.
 */
package com.garribex.live.utils.upload;

public interface UploadCallback {

    void onSuccess(String fileKey);

    void onFailure(String responseDescription, String errorDescription);
}
