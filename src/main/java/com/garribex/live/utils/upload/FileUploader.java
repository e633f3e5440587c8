/*
 * Sends files to cloud storage through one shared UploadManager and also posts multipart uploads
 * to the app's own API. Storage keys come from generateFileKey, optionally with an extension. An
 * upload counts as successful only when the JSON response holds a non-empty "key" without the text
 * "failure". Every failed storage upload calls ConfigService.startQnTokenSync, so later calls can
 * get a new upload token. The server uploads attach the current user's id and either block for a
 * file name or enqueue with a callback.
 */
package com.garribex.live.utils.upload;

import android.text.TextUtils;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.live.api.ApiManager;
import com.garribex.live.config.AppConfig;
import com.garribex.live.service.ConfigService;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.entity.FileUploadEntity;
import com.garribex.live.utils.ResModelCallback2;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ProxyConfiguration;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.common.FileResult;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FileUploader {

    /**
     * Created on the first getInstance call; the constructor builds the UploadManager once, and
     * every later call reuses it.
     */
    private static FileUploader instance = null;

    public static FileUploader getInstance() {
        if (instance == null) {
            instance = new FileUploader();
        }
        return instance;
    }

    private UploadManager uploadManager = null;
    /**
     * Read once when the class loads. The value is split at its colon into a host and a numeric
     * port.
     */
    private static final String UP = System.getProperty("live.qiniu.up");

    private FileUploader() {
        initUploader();
    }

    private void initUploader() {
        // Files above 512 KiB are sent in 256 KiB chunks; both timeouts are in seconds.
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)      //分片上传时,每片的大小
                .putThreshhold(512 * 1024)  //启用分片上传阀值
                .connectTimeout(15)         //链接超时
                .responseTimeout(60)        //服务器响应超时
                .zone(FixedZone.zone2)      //设置区域,指定不同区域的上传域名、备用域名、备用IP
                // the setting live.qiniu.up (host:port) sends the uploads through another server
                .proxy(UP == null ? null : new ProxyConfiguration(UP.split(":")[0], Integer.parseInt(UP.split(":")[1])))
                .build();

        uploadManager = new UploadManager(config);
    }

    public static String generateFileKey() {
        // The key is the "h" header value, a dash and 32 uppercase hex digits. If the header is
        // absent, string concatenation writes the prefix as "null".
        String uniquePrefix = HeaderHelper.getInstance().getHeaderMap().get("h");
        String uniqueUUID = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        return uniquePrefix + "-" + uniqueUUID;
    }

    /**
     * 把相对域名变成完整的域名
     */
    public static String toRoundPicUrl(String path) {
        // For example, "a/b.jpg" becomes the storage domain plus "a/b.jpg?roundPic/radius/!50p". A
        // path already containing "http" keeps its host.
        String url = path;
        if (path == null || TextUtils.isEmpty(path)) {
            return null;
        } else if (!path.contains("http")) {
            //相对路径才加上域名
            url = AppConfig.getQiniuDomainValue() + path;
        }

        return url + "?roundPic/radius/!50p";
    }

    /**
     * 同步上传文件
     *
     * @param file 需要上传的文件
     * @param ext  文件扩展名,例如 "jpg"
     */
    public String uploadFile(File file, String ext, String token) throws JSONException {
        // syncPut blocks the calling thread until the upload ends. The method returns the stored
        // key on success and "" on a null file or any failure.
        String result = "";
        if (file == null) {
            return result;
        }

        // For ext "jpg" this gives a key like prefix-UUID.jpg.
        String fileKey = generateFileKey() + "." + ext;
        JSONObject jsonObject = uploadManager.syncPut(file, fileKey, token, null).response;
        // No JSON response means the request itself failed.
        if (jsonObject == null) {
            //上传失败,重新获取七牛token
            ConfigService.startQnTokenSync();
            return result;
        }

        String returnedKey = jsonObject.optString("key");
        if (!TextUtils.isEmpty(returnedKey) && !returnedKey.contains("failure")) {
            result = returnedKey;
        } else {
            //上传失败,重新获取七牛token
            ConfigService.startQnTokenSync();
        }

        return result;
    }

    /**
     * 上传字节
     */
    public String uploadBytes(byte[] data, String ext, String token) throws JSONException {
        // Same flow as uploadFile, but it reads the content from memory.
        String result = "";
        if (data == null) {
            return result;
        }

        String fileKey = generateFileKey() + "." + ext;
        JSONObject jsonObject = uploadManager.syncPut(data, fileKey, token, null).response;
        if (jsonObject == null) {
            //上传失败,重新获取七牛token
            ConfigService.startQnTokenSync();
            return result;
        }

        String returnedKey = jsonObject.optString("key");
        if (!TextUtils.isEmpty(returnedKey) && !returnedKey.contains("failure")) {
            result = returnedKey;
        } else {
            //上传失败,重新获取七牛token
            ConfigService.startQnTokenSync();
        }

        return result;
    }

    public void uploadFileAsync(File file, String token, final UploadCallback callback) {
        // file must be non-null. A missing file returns without calling the callback, so the
        // caller hears nothing.
        if (!file.exists()) {
            return;
        }

        // This key has no extension, unlike uploadFileAsyncWithExt.
        String uuid = generateFileKey();
        // The handler runs when the SDK finishes; its key argument is ignored in favour of the
        // response body's key.
        uploadManager.put(file, uuid, token, (key, info, response) -> {
            if (response == null) {
                //上传失败,重新获取七牛token
                ConfigService.startQnTokenSync();
                // The first argument is empty because there is no response body; info.error
                // carries the SDK's reason.
                callback.onFailure("", info.error);
                return;
            }

            String returnedKey = response.optString("key");
            if (!TextUtils.isEmpty(returnedKey) && !returnedKey.contains("failure")) {
                callback.onSuccess(returnedKey);
            } else {
                String error = "";
                // The isNull check keeps a JSON null from turning into text.
                if (response.isNull("error")) {
                    error = "";
                } else {
                    error = response.optString("error");
                }
                //上传失败,重新获取七牛token
                ConfigService.startQnTokenSync();
                callback.onFailure(error, info.error);
            }
        }, null);
    }

    /**
     * 异步上传文件,带上扩展名
     */
    public void uploadFileAsyncWithExt(File file, String token, String ext, final UploadCallback callback) {
        // Same as uploadFileAsync except the key ends with "." plus ext.
        if (!file.exists()) {
            return;
        }
        String fileKey = generateFileKey() + "." + ext;
        uploadManager.put(file, fileKey, token, (key, info, response) -> {
            if (response == null) {
                //上传失败,重新获取七牛token
                ConfigService.startQnTokenSync();
                callback.onFailure("", info.error);
                return;
            }

            String returnedKey = response.optString("key");
            if (!TextUtils.isEmpty(returnedKey) && !returnedKey.contains("failure")) {
                callback.onSuccess(returnedKey);
            } else {
                String error = "";
                if (response.isNull("error")) {
                    error = "";
                } else {
                    error = response.optString("error");
                }
                //上传失败,重新获取七牛token
                ConfigService.startQnTokenSync();
                callback.onFailure(error, info.error);
            }
        }, null);
    }

    public String uploadFileToServer(File file) throws JSONException {

        // A blocking Retrofit call that returns the server's "fileName", or "" for a missing file,
        // a non-2xx reply, an empty body or an IOException.
        if (!file.exists()) {
            return "";
        }

        String result = "";
        final RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestFile)
                .addFormDataPart("userId", UserSession.getInstance().getUserInfo().getUserId())
                .build();
        Call<ResModel> call = ApiManager.getInstance().getRootApi().uploadToYunAndCheck(multipartBody);
        try {
            Response<ResModel> execute = call.execute();
            if (execute.isSuccessful() && execute.body() != null) {
                if (execute.body().isSuccessful()) {
                    ResModel body = execute.body();
                    // The data payload is turned into a string and parsed again as JSON.
                    JSONObject jsonObject = new JSONObject(body.getData().toString());
                    result = jsonObject.optString("fileName");
                } else {
                    // A reply the API marks as unsuccessful reaches the caller as an ApiException
                    // carrying that response.
                    throw new ApiException(execute.body());

                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ApiException e) {
            throw new ApiException(e.getResponse());
        }
        return result;
    }

    public void compressAndUpload(final File file, ResModelCallback2<FileUploadEntity> callback) {
        // Compresses first and then uploads asynchronously. A missing input or output file returns
        // without calling the callback.
        if (!file.exists()) {
            return;
        }
        File outFile = null;

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // compressSync blocks the calling thread; a null result falls back to the uncompressed
        // file.
        FileResult result = Tiny.getInstance().source(file).asFile().withOptions(options).compressSync();
        if (result != null) {
            outFile = new File(result.outfile);
        } else {
            outFile = file;
        }
        if (!outFile.exists()) {
            return;
        }
        final RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), outFile);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", outFile.getName(), requestFile)
                .addFormDataPart("userId", UserSession.getInstance().getUserInfo().getUserId())
                .build();
        Call<ResModel<FileUploadEntity>> call = ApiManager.getInstance().getRootApi().uploadFileAndCheck(multipartBody);
        // Retrofit reports success or failure through the callback.
        call.enqueue(callback);
    }

    public void uploadAudio(File file, ResModelCallback2<FileUploadEntity> callback) {
        // The same multipart upload without compression, tagged with type "AUDIO".
        if (!file.exists()) {
            return;
        }
        final RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestFile)
                .addFormDataPart("userId", UserSession.getInstance().getUserInfo().getUserId())
                .addFormDataPart("type", "AUDIO")
                .build();
        Call<ResModel<FileUploadEntity>> call = ApiManager.getInstance().getRootApi().uploadFileAndCheck(multipartBody);
        call.enqueue(callback);
    }
}
