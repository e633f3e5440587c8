/*
 * Copies a tree of bundled assets to a directory, deletes a directory's contents recursively, and
 * writes a byte array to a named file. copyAssets and saveBytesToFile catch their own exceptions
 * and report failure only by printing or by an empty return.
 */
package com.garribex.lib.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 执行文件相关任务
 */
public class FileHelper {


    /**
     * 复制assets资源。
     * @param sourcePath : assets下面的资源路径
     * @param desPath : 所要复制到的路径
     */
    public static void copyAssets(Context context, String sourcePath, String desPath) {
        try {
            // A path with children is copied as a directory, one recursive call per child. An
            // empty list is treated as a file, so a missing path reaches open, which throws and is
            // caught below.
            String[] fileNames = context.getAssets().list(sourcePath);
            if(fileNames.length > 0) {
                // directory
                File file = new File(desPath);
                file.mkdirs();
                for(String fileName : fileNames) {
                    copyAssets(context, sourcePath +"/"+ fileName, desPath+"/"+fileName);
                }
            } else { // file
                InputStream is = context.getAssets().open(sourcePath);
                // The nested try/finally closes the output and then the input even when a read or
                // write fails part way through.
                try {
                    FileOutputStream fos = new FileOutputStream(new File(desPath));
                    try {
                        byte[] buffer = new byte[1024];
                        int byteCount  = 0;
                        while((byteCount = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, byteCount);
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } finally {
                    is.close();
                }
            }
        } catch (Exception e) {
            // Each recursive call catches its own failure, so one bad entry is printed and skipped
            // while its siblings are still copied.
            e.printStackTrace();
        }
    }


    /**
     * 删除本地文件
     * @param fileOrDirectory : 要删除的文件路径或者文件夹路径
     */
    public static void deleteRecursively(File fileOrDirectory) {
        // The directory passed in is emptied but not removed; each child directory is emptied
        // first and then deleted.
        if (fileOrDirectory.isDirectory()){
            File[] files = fileOrDirectory.listFiles();
            // listFiles returns null for an unreadable directory, which is then left as it is.
            if (files != null) {
                for (File child : files) {
                    deleteRecursively(child);
                    child.delete();
                }
            }
        }else{
            fileOrDirectory.delete();
        }
    }


    /**
     * 把bytes保存到文件
     * 
     * @return 返回文件路径,为空表示保存文件失败
     */
    public static String saveBytesToFile(String path, String fileName, byte[] bytes) {
        String file = "";
        FileOutputStream fileOutputStream = null;
        try {
            File fileFolder = new File(path);
            if (!fileFolder.exists()) {
                fileFolder.mkdirs();
            }
            String filePath = new File(path, "" + fileName).getPath();
            fileOutputStream = new FileOutputStream(new File(path, "" + fileName));
            fileOutputStream.write(bytes);
            fileOutputStream.close();
            file = filePath;
        } catch (Exception e) {
        } finally {
            // Closes again in case the write threw before the first close; closing an already
            // closed stream has no effect.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return file;
    }
    


}
