/*
 * Keeps locally stored gift packages in line with a list from the server. checkAndDownload
 * compares each incoming GiftInfo with its stored row and queues downloads for gifts that are new,
 * changed or corrupt; a shared FileDownloadListener records each task's status in the database
 * through GiftInfoDao. When a download completes, unzipGift extracts the zip on an IO thread into
 * a per-gift "dir" folder, records the asset paths it finds and marks the row as unzipped. UI code
 * registers GiftDownloadListener objects keyed by gift ID plus holder ID, and progress, error and
 * completion callbacks reach them on the main thread.
 */
package com.garribex.live.utils.gift;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.android.giftbuilder.entity.FileStatus;
import com.android.giftbuilder.entity.GiftInfo;
import com.garribex.lib.utils.FileHelper;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.config.AppConfig;
import com.garribex.live.utils.ZipExtractor;
import com.qiniu.android.dns.util.Hex;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 礼物下载
 */

public class GiftManager {

    /**
     * Created lazily by getInstance and never reset afterwards.
     */
    private static GiftManager instance;
    /**
     * Snapshot of all stored rows, replaced by a fresh loadAllGifts after pending, error and unzip
     * events; it is null if the DAO is unavailable.
     */
    private List<GiftInfo> gifts = new ArrayList<GiftInfo>();
    /**
     * Always an application context, chosen in getInstance.
     */
    private Context context;

    public List<GiftInfo> getGifts() {
        return gifts;
    }

    /**
     * Keyed "<giftId>_<holderId>", so one holder can listen to several gifts under separate keys.
     */
    private Map<String, GiftDownloadListener> listeners = new HashMap<String, GiftDownloadListener>();
    /**
     * Set of holder IDs (key equals value) used to build lookup keys; removeListener leaves an ID
     * here, and only clearListeners empties it.
     */
    private SparseIntArray listenerKeys = new SparseIntArray();
    /**
     * Main-looper handler that posts progress and error callbacks to the UI thread.
     */
    private Handler handler;

    /**
     * 礼物存储
     */
    private GiftInfoDao giftDao = new GiftInfoDao();
    // 回调
    private FileDownloadListener downloadCallback = new FileDownloadListener() {

        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {// 下载完成
            // Each task's tag is the gift ID, so every callback finds its row from it; the status
            // is saved before unzipGift because unzipGift only extracts rows already marked
            // SUCCESS.
            updateStatus((String) task.getTag(), FileStatus.SUCCESS);
            unzipGift((String) task.getTag());// 下载完成时解压并更新数据库
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) { // 设置状态为“下载中”，并更新数据库
            // Marks the row as running before any bytes arrive and refreshes the cached list.
            updateStatus((String) task.getTag(), FileStatus.RUNING);
            gifts = giftDao.loadAllGifts();
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {//下载失败
            updateStatus((String) task.getTag(), FileStatus.FAILED);
            // The error notice is posted to the main looper, then the cached list is reloaded so
            // it reflects the FAILED status.
            postListenerCall((String) task.getTag(), new ListenerAction() {
                @Override
                public void invoke(GiftDownloadListener listener) {
                    listener.onError((String) task.getTag());
                }
            });
            gifts = giftDao.loadAllGifts();
        }

        @Override
        protected void progress(BaseDownloadTask task, final int soFarBytes, final int totalBytes) { // 下载进度
            postListenerCall((String) task.getTag(), new ListenerAction() {
                @Override
                public void invoke(GiftDownloadListener listener) {
                    listener.onProgress((String) task.getTag(), soFarBytes, totalBytes);
                }
            });
        }

        @Override
        protected void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
            // Logs each automatic retry; tasks queued by checkAndDownload allow three retries.
            super.retry(task, e, retryingTimes, soFarBytes);
            LogUtils.d("retryingTimes", retryingTimes + "");
            e.printStackTrace();
        }
    };


    private void notifyListener(String currGiftID, ListenerAction action) {
        // Walks every known holder ID and looks up "<giftId>_<holderId>": for gift "g" with
        // holders 7 and 9 it checks "g_7" and "g_9", skipping holders with no listener for that
        // gift.
        for (int j = 0; j < listenerKeys.size(); ++j) {
            GiftDownloadListener listener = listeners.get(currGiftID + "_" + listenerKeys.keyAt(j));
            if (listener != null) {
                action.invoke(listener);
            }
        }

    }

    /**
     * 遍历文件夹所有文件
     */
    private List<String> listFilesRecursive(File f) {
        // Collects absolute paths of files only, descending into subdirectories; an empty
        // directory yields an empty list, and a plain file yields a list holding just itself.
        List<String> returnData = new ArrayList<String>();
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files.length != 0) {
                for (File file : files) {
                    List<String> retList = listFilesRecursive(file);
                    if (retList != null) {
                        returnData.addAll(retList);
                    }
                }
            }
        } else {
            returnData.add(f.getAbsolutePath());
        }

        return returnData;
    }

    /**
     * 保存下载状态
     */
    private void updateStatus(String id, FileStatus status) {
        // A null or empty id is ignored, and an id with no stored row is only logged, so no status
        // row is created for unknown gifts.
        if (!TextUtils.isEmpty(id)) {
            GiftInfo giftInfo = giftDao.findGiftById(id);
            if (giftInfo == null) {
                LogUtils.d("saveStatus : curr id ", id);
                return;
            }
            giftInfo.setDownLoadStatus(status);
            giftDao.saveGift(giftInfo);
        }


    }

    private void postListenerCall(final String currId, final ListenerAction action) {
        // Always posts, even from the main thread, so listeners run after the current message
        // finishes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyListener(currId, action);
            }
        });

    }

    /**
     * Checks the download state of the url and stored path: in progress or pending returns false;
     * paused restarts the task and returns false; any other state deletes the zip and its folder
     * and returns true, so the caller queues a fresh download.
     */
    private boolean startDownloadIfNeeded(GiftInfo giftInfo, String filePath) {
        byte status = FileDownloader.getImpl().getStatus(AppConfig.getQiniuDomain() + giftInfo.getUrl(), giftInfo.getFilePath());
        if (status == FileDownloadStatus.progress || status == FileDownloadStatus.pending) {
            // 状态为3或1时无需重新开始下载
            return false;
        } else if (status == FileDownloadStatus.paused) {
            // 状态为-2时重新开始下载, 返回false
            startDownload(AppConfig.getQiniuDomain() + giftInfo.getUrl(), filePath, giftInfo.getId());
            return false;
        } else {
            deleteZip(filePath);
            return true;
        }
    }

    private void startDownload(String url, String path, String tag) {
        // A single task with the shared listener and the gift ID as tag; unlike tasks in the
        // queue, it has no auto-retry count set.
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setTag(tag)
                .setListener(downloadCallback)
                .start();
    }

    private void deleteZip(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            file.delete();
            // Derives the extraction folder from the zip path: "/x/gift/42.zip" becomes
            // "/x/gift/42dir", the same folder unzipGift writes to for gift 42.
            File directory = new File(path.replace(".zip", "") + "dir");
            FileHelper.deleteRecursively(directory);
        }
    }

    /**
     * 获取单例类
     *
     */
    public static GiftManager getInstance(Context context) {
        if (null == instance) {
            // Stores only the application context in the static instance, whatever kind of Context
            // the caller passes.
            Context applicationContext = context instanceof Application ? context : context
                    .getApplicationContext();
            instance = new GiftManager(applicationContext);
        }
        return instance;
    }

    private GiftManager(Context context) {
        super();
        // giftDao is already set by its field initializer here, so the cached list can load before
        // the handler is created.
        gifts = giftDao.loadAllGifts();
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    private String md5Of(File zipFile) {
        try (FileInputStream in = new FileInputStream(zipFile)) {
            // Hex-encodes the MD5 of the whole file to compare with the stored REMOTE_MD5; a read
            // failure returns null, which differs from any non-null stored hash and so counts as a
            // mismatch.
            return new String(
                    Hex.encodeHex(DigestUtils.md5(in)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void clearListeners() {
        listenerKeys.clear();
        listeners.clear();
    }

    public void removeListener(String currentGiftID, int holderID) {
        // Leaves the holder ID in listenerKeys, so the holder's other gift keys are still checked
        // during notification.
        listeners.remove(currentGiftID + "_" + holderID);
    }

    public void unzipGift(final String giftId) {
        final GiftInfo giftInfo = giftDao.findGiftById(giftId);
        String giftRootPath = context.getFilesDir().getAbsolutePath() + "/gift/";
        // Extraction target is <filesDir>/gift/<giftId>dir, the folder deleteZip removes.
        final String dirPath = giftRootPath + giftId + "dir";
        File dirFile = new File(dirPath);
        boolean success = true;
        if (!dirFile.exists()) {
            // mkdir creates only the last folder level; if it fails, nothing is extracted and no
            // listener is notified.
            success = dirFile.mkdir();
        }

        // Unknown IDs and rows not marked SUCCESS are skipped without any callback.
        if (success && (giftInfo != null && giftInfo.getDownLoadStatus() == FileStatus.SUCCESS)) {


            // Extraction and the database save run on an IO thread; the observer callbacks run on
            // the main thread.
            Observable.just(giftInfo).map(new Function<GiftInfo, GiftInfo>() {
                @Override
                public GiftInfo apply(GiftInfo giftInfo) throws Exception {
                    new ZipExtractor(giftInfo.getFilePath(),
                            dirPath).extract();
                    File directory = new File(dirPath);
                    List<String> filePaths = listFilesRecursive(directory);
                    if (filePaths.size() != 0) {
                        for (String path : filePaths) {
                            // Paths containing "MACOSX" are ignored; when several files share an
                            // ending, the last one listed wins because each match overwrites the
                            // earlier path.
                            if (!path.contains("MACOSX") && path.endsWith("json")) {
                                giftInfo.setJson_Path(path);
                            } else if (!path.contains("MACOSX") && path.endsWith("atlas")) {
                                giftInfo.setAltas_file_path(path);
                            } else if (!path.contains("MACOSX") && path.endsWith("mp3")) {
                                giftInfo.setMp3Path(path);
                            } else if (!path.contains("MACOSX") && path.endsWith("svga")) {
                                giftInfo.setSvgaName(path);
                            }
                        }
                    }
                    // Counts as unzipped when at least one of the four asset paths is set;
                    // otherwise the row is marked as failed.
                    if (giftInfo.getJson_Path() == null
                            && giftInfo.getAltas_file_path() == null
                            && giftInfo.getMp3Path() == null
                            && giftInfo.getSvgaName() == null) {
                        giftInfo.setUnzipSuccess(false);
                    } else {
                        giftInfo.setUnzipSuccess(true);
                    }
                    // The row is saved with its paths and unzip flag before onNext, so listeners
                    // that read the database see the result.
                    giftDao.saveGift(giftInfo);
                    return giftInfo;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GiftInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GiftInfo value) {
                            // Each holder registered for this gift gets onComplete or onError
                            // according to the saved unzip flag.
                            for (int j = 0; j < listenerKeys.size(); ++j) {
                                Integer key = listenerKeys.keyAt(j);
                                GiftDownloadListener listener = listeners.get(giftInfo.getId() + "_" + key);
                                if (listener != null) {
                                    if (value.isUnzipSuccess()) {
                                        listener.onComplete(value.getId());
                                    } else {
                                        listener.onError(value.getId());
                                    }
                                }
                            }
                            gifts = giftDao.loadAllGifts();

                            // Listeners for other gifts then get onComplete too, but only for
                            // gifts whose stored rows are already unzipped.
                            notifyAllListeners();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any exception thrown in the map, for example during extraction,
                            // lands here: this gift's listeners get onError, then the other gifts
                            // are handled as in onNext.
                            for (int j = 0; j < listenerKeys.size(); ++j) {
                                Integer key = listenerKeys.keyAt(j);
                                GiftDownloadListener listener = listeners.get(giftInfo.getId() + "_" + key);
                                if (listener != null) {
                                    listener.onError(giftInfo.getId());
                                }
                            }
                            gifts = giftDao.loadAllGifts();
                            LogUtils.d("zip exception", e.getMessage());

                            notifyAllListeners();

                        }

                        @Override
                        public void onComplete() {

                        }

                        private void notifyAllListeners() {
                            for (Map.Entry<String, GiftDownloadListener> entry : listeners.entrySet()) {
                                // The gift ID is the key text before the first "_"; the current
                                // gift is skipped because its listeners were called above.
                                String id = entry.getKey().split("_")[0];
                                if (TextUtils.equals(id, giftInfo.getId())) {
                                    continue;
                                }
                                GiftInfo info = giftDao.findGiftById(id);
                                if (info != null) {
                                    if (info.isUnzipSuccess()) {
                                        entry.getValue().onComplete(id);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Deferred call that notifyListener applies to each matching listener.
     */
    interface ListenerAction {
        void invoke(GiftDownloadListener listener);
    }

    /**
     * 监听器
     */
    public interface GiftDownloadListener {

        void onProgress(String currentGiftID, long soFarBytes, long totalBytes);


        void onError(String currentGiftID);


        void onComplete(String currentGiftID);


    }

    /**
     * 添加监听器
     */
    public void addListener(String currentGiftID, int holderID, GiftDownloadListener listener) {

        // Key and value are equal, so the array works as a set of holder IDs; adding the same
        // holder again keeps one entry, and a new listener for the same gift and holder replaces
        // the old one.
        listenerKeys.append(holderID, holderID);

        // 监听器和礼物id对应
        listeners.put(currentGiftID + "_" + holderID, listener);
    }


    /**
     * 下载礼物、解压
     */
    public void checkAndDownload(List<GiftInfo> giftInfos) {
        // Runs on an IO thread: the filter keeps gifts that need a fresh download, map prepares
        // each row and task, and toList gathers them so one queue can start them all.
        Observable.fromIterable(giftInfos)
                .filter(new Predicate<GiftInfo>() {

                    @Override
                    public boolean test(GiftInfo giftInfo) throws Exception {

                        // Unknown gifts pass. A changed MD5 or package version deletes the old zip
                        // and folder and passes. With the same MD5 and version, an existing file
                        // is hashed: a mismatch defers to startDownloadIfNeeded, and a match only
                        // ensures extraction. A matching row whose file path is empty or whose
                        // file is missing passes.
                        GiftInfo giftInDB = giftDao.findGiftById(giftInfo.getId());
                        if (giftInDB != null) {
                            if (!TextUtils.equals(giftInDB.getREMOTE_MD5(), giftInfo.getREMOTE_MD5())
                                    || !TextUtils.equals(giftInDB.getPackage_version(), giftInfo.getPackage_version())) {
                                deleteZip(giftInDB.getFilePath());
                            } else {

                                String filePath = giftInDB.getFilePath();
                                if (!TextUtils.isEmpty(filePath)) {
                                    File file = new File(filePath);
                                    if (file.exists()) {
                                        // 看看是否要重新下载
                                        if (!TextUtils.equals(giftInDB.getREMOTE_MD5(), md5Of(file))) {
                                            if (startDownloadIfNeeded(giftInDB, filePath)) {
                                                return true;
                                            }

                                            // 重新开始下载或下载中，return false
                                            return false;
                                        }

                                        // md5正确，免去下载步骤
                                        ensureUnzipped(giftInDB);
                                        return false;
                                    }
                                }
                            }
                        }

                        return true;
                    }
                }).map(new Function<GiftInfo, BaseDownloadTask>() {
            @Override
            public BaseDownloadTask apply(GiftInfo giftInfo) throws Exception {

                String giftRootPath = context.getFilesDir().getAbsolutePath() + "/gift/";
                String filePath = giftRootPath + giftInfo.getId() + ".zip";
                // Removes any earlier zip and extracted folder at the fixed path
                // <filesDir>/gift/<id>.zip before the new download.
                deleteZip(filePath);

                // The incoming server object, not the stored row, is saved with the new path and
                // unzip flag false, so its MD5 and version become the reference for the next
                // check.
                giftInfo.setFilePath(filePath);
                giftInfo.setUnzipSuccess(false);
                giftDao.saveGift(giftInfo);
                return FileDownloader.getImpl().create(AppConfig.getQiniuDomain() + giftInfo.getUrl())
                        .setPath(filePath)
                        .setTag(giftInfo.getId());
            }
        }).toList()
                .map(new Function<List<BaseDownloadTask>, List<BaseDownloadTask>>() {
                    @Override
                    public List<BaseDownloadTask> apply(List<BaseDownloadTask> tasks) throws Exception {
                        // One queue with the shared callback; downloadTogether starts the tasks in
                        // parallel rather than one after another.
                        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(downloadCallback);

                        queueSet.setAutoRetryTimes(3);
                        queueSet.downloadTogether(tasks);
                        queueSet.start();

                        // subscribe() with no observer only starts the chain; the returned list is
                        // not used.
                        return tasks;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public byte getGiftStatus(String giftInfoId) {
        GiftInfo giftInfo = giftDao.findGiftById(giftInfoId);
        if (giftInfo != null) {
            // Uses the download library's status for the stored url and path; an unknown ID
            // returns 1000 narrowed to a byte, which is -24 (1000 - 1024).
            return FileDownloader.getImpl().getStatus(AppConfig.getQiniuDomain() + giftInfo.getUrl(), giftInfo.getFilePath());
        }
        return Integer.valueOf(1000).byteValue();
    }

    public boolean ensureUnzipped(GiftInfo giftInfo) {
        // Returns false when extraction is still needed; extraction starts asynchronously, so the
        // caller does not wait for it.
        if (!(giftInfo.isUnzipSuccess())) { // 未解压成功时重新解压
            unzipGift(giftInfo.getId());
            return false;
        }
        return true;
    }


    public boolean isGiftListEmpty() {
        // Also true when the DAO was unavailable and gifts is null.
        return gifts == null || gifts.size() == 0;
    }


    public boolean isGiftReady(String giftID) {
        GiftInfo giftInfo = giftDao.findGiftById(giftID);
        boolean giftReady = false;
        if (giftInfo != null) {
            ensureUnzipped(giftInfo);
            // The flag comes from the object ensureUnzipped saw, so a gift that still needs
            // extraction reports false now and can only become ready on a later call, after the IO
            // thread has saved it.
            giftReady = giftInfo.isUnzipSuccess();

        }
        return giftReady;
    }

    public boolean isVersionChanged(String giftID, String currentVersion) {
        // The version "-1" never counts as a change, and neither does a gift with no stored row;
        // otherwise any difference from the stored package version does.
        if (TextUtils.equals(currentVersion, "-1")) {
            return false;
        }
        GiftInfo giftInfo = giftDao.findGiftById(giftID);
        if (giftInfo != null) {
            return !TextUtils.equals(currentVersion, giftInfo.getPackage_version());
        } else {
            return false;
        }
    }
}
