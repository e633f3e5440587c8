/*
 * Handles uncaught exceptions by hanging up any running audio or video call and marking the live
 * session as stopped. It then writes a crash report with the time, device model, app version,
 * Android version and stack trace to a file in the errlog folder. Finally it clears the user
 * session and passes the exception on to the handler that was the default when this one was built.
 */
package com.garribex.live.utils;

import android.os.Build;

import com.garribex.lib.utils.FileHelper;
import com.garribex.lib.utils.StorageUtils;
import com.garribex.lib.utils.VersionUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.session.UserSession;
import com.tencent.liteav.AVCallManager;
import com.tencent.liteav.model.TRTCAVCallImpl;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Captured in the constructor, so an instance must be created before it is set as the default
     * handler, or it would hand the exception back to itself.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * 当程序中有未被捕获的异常，系统将会自动调用#uncaughtException方法
     * thread为出现未捕获异常的线程，throwable为未捕获的异常，有了这个throwable，我们就可以得到异常信息。
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // 未捕获此异常，取消此次通话
        TRTCAVCallImpl.sharedInstance(LiveApplication.getInstance()).hangup();
        AVCallManager.getInstance().setHasLiveStarted(false);
        // 收集错误信息并保存
        Date date = new Date();
        // Month, day and time only; the same string goes into both the report and the file name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        String dateString = simpleDateFormat.format(date);
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        printWriter.append("TIME").append(":").append(dateString).append(",").append("\r\n");
        printWriter.append("MODEL").append(":").append(Build.MODEL).append(",").append("\r\n");
        printWriter.append("APP_VERSION").append(":")
                .append(VersionUtils.getVersionName(LiveApplication.getInstance())).append(",").append("\r\n");
        printWriter.append("ANDROID_VERSION").append(":").append(Build.VERSION.RELEASE).append(",").append("\r\n");
        printWriter.append("ERROR_MSG").append(":");
        throwable.printStackTrace(printWriter);
        String errorInfo = stringWriter.toString();
        printWriter.close();
        // A failure to save is only printed, so the session is still cleared and the default
        // handler still runs.
        try {
            //错误日志保存到errlog文件夹
            FileHelper.saveBytesToFile(StorageUtils.getSubDir("/errlog/"),
                    "Exception-" + dateString + ".txt", errorInfo.getBytes());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //清除用户会话
        UserSession.clearInstance();
        defaultHandler.uncaughtException(thread, throwable);
    }
}
