/*
 * Resolves and creates app storage directories and measures their size. init stores the external
 * cache root and a folder name in static fields, and it must run before getCacheSubDir, getBaseDir
 * or getSubDir, which build their paths from those fields.
 */
package com.garribex.lib.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class StorageUtils {

    private static String folderName;
    private static String cacheRoot;

    /**
     * 得到相册的Dir
     */
    public static File getPicturesDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public static String getFormattedDirSize(File dir) throws Exception {
        long size = calculateFolderSize(dir);
        return formatSize(size);
    }

    /**
     * 指定文件夹名子获取文件夹路径，如果不存在就创建
     *
     * @param packageName 新建文件夹路径
     * @return 文件夹路径
     */
    public static String getCacheSubDir(String packageName) {

        // Builds directly under the cache root, not under getBaseDir, and creates any missing
        // folders.
        String root = StorageUtils.cacheRoot;
        File file = new File(root, packageName);
        if (!file.exists())
            file.mkdirs();
        return file.getPath();
    }

    public static long calculateFolderSize(File folder) throws Exception {
        long folderSize = 0;
        try {
            // A null listing, e.g. for an unreadable folder, throws here and is caught, so that
            // folder counts as 0 while a parent's sum goes on.
            File[] fileList = folder.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                File file = fileList[i];
                if (file.isDirectory()) {
                    folderSize = folderSize + calculateFolderSize(file);
                } else {
                    folderSize = folderSize + file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return folderSize;
    }

    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;
        double gigaByte = megaByte / 1024;
        // Uses KB below 1 MB, MB below 1 GB and GB above that, rounded half up to two places: 500
        // gives 0.49KB, 1536 gives 1.50KB, 1048576 gives 1.00MB.
        if (megaByte < 1) {
            // Going through Double.toString rounds the short decimal form rather than the exact
            // binary value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
        return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }

    public static String getBaseDir() {
        return cacheRoot + "/" + folderName;
    }

    /**
     * 指定文件夹名子获取文件夹路径，如果不存在就创建
     *
     * @param packageName 新建文件夹路径
     * @return 文件夹路径
     */
    public static String getSubDir(String packageName) {
        // Unlike getCacheSubDir, this nests under the named folder inside the cache root.
        File file = new File(getBaseDir(), packageName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    public static void init(Context context, String folderName) {
        StorageUtils.cacheRoot = context.getExternalCacheDir().getPath();
        StorageUtils.folderName = folderName;
    }

}
