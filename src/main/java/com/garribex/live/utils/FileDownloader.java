/*
 * Copies an already open input stream into a file in a target directory, then asks the media
 * scanner to index that file. The file name comes from the last path segment of the given URL. The
 * URL connection is opened only to read that path and is disconnected before any data is copied;
 * the bytes all come from the stream argument. Both streams are closed before the method returns,
 * whether or not the copy succeeded.
 */
package com.garribex.live.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves a stream to a file named after the given url
 * 
 */
public class FileDownloader {

	public static void saveStreamToFile(Context context, InputStream input,
			String url, String targetFileDir) throws IOException {
		HttpURLConnection urlConnection = (HttpURLConnection) new URL(url)
				.openConnection();
		urlConnection.connect();
		String path = urlConnection.getURL().getFile();
		urlConnection.disconnect();
		// Takes the text after the last separator, so a path "/a/b/c.png" yields "c.png"; a path
		// with no separator keeps its whole text because lastIndexOf returns -1.
		String fileName = path.substring(path.lastIndexOf(File.separatorChar) + 1);
		File targetFile = new File(targetFileDir, fileName);
		// An existing file with the same name is removed first, so the new copy replaces it.
		if (targetFile.exists()) {
			targetFile.delete();
		}
		FileOutputStream output = null;
		try {
			output = new FileOutputStream(targetFile);
			byte [] buffer = new byte[1024];
			int length;
			while ((length = input.read(buffer)) != -1) {
				output.write(buffer, 0, length);
			}
			input.close();
			output.close();
		} catch (IOException e) {
			// 写入失败时忽略
		} finally {
			try {
				input.close();
			} catch (IOException e) {
				// 关闭失败时忽略
			}
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					// 关闭失败时忽略
				}
			}
		}

		// 通知媒体库扫描新文件
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + targetFile.getPath())));
	}
}
