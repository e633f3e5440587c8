/*
 * A static logging facade in which every public overload forwards to the private print with a
 * level and an optional tag. print first checks the shared enabled flag. buildInfo then reads the
 * caller's stack frame to build a "[ (File:line)#Method ] " header and a default tag, and
 * formatMessage turns the arguments into text. Plain levels go to LogPrinter as header plus
 * message, and the JSON type goes to JsonLogger, which prints the header on its own line.
 */
package com.garribex.lib.utils.logger;

public class LogUtils {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    static final int VERBOSE = 1;
    static final int DEBUG = 2;
    static final int INFO = 3;
    static final int WARN = 4;
    static final int ERROR = 5;
    static final int ASSERT = 6;
    /**
     * Not an android level: print sends this type to JsonLogger instead of LogPrinter.
     */
    static final int JSON = 7;
    /**
     * A process-wide switch shared by all callers; when it is false, print returns before any
     * stack inspection or formatting.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean showLog) {
        LogUtils.enabled = showLog;
    }

    private static void print(int type, String tagStr, Object... objects) {
        if (!enabled) return;
        String[] contents = buildInfo(tagStr, objects);

        String tag = contents[0];
        String msg = contents[1];
        String headString = contents[2];

        switch (type) {
            case VERBOSE:
            case DEBUG:
            case INFO:
            case WARN:
            case ERROR:
            case ASSERT:
                // The header is prepended with no separator, so for a single argument the header
                // and the message share one line.
                LogPrinter.print(type, tag, headString + msg);
                break;
            case JSON:
                JsonLogger.log(tag, msg, headString);
                break;
        }
    }

    public static void d(Object object) {
        print(DEBUG, null, object);
    }

    /**
     * A call like d("hello") resolves to d(Object), so the string becomes the message, not the
     * tag.
     */
    public static void d(String tag, Object... objects) {
        print(DEBUG, tag, objects);
    }

    public static void e(Object object) {
        print(ERROR, null, object);
    }

    public static void e(String tag, Object... objects) {
        print(ERROR, tag, objects);
    }

    public static void i(Object object) {
        print(INFO, null, object);
    }

    public static void i(String tag, Object... objects) {
        print(INFO, tag, objects);
    }

    /**
     * There is no w(Object) overload, so w("x") binds here with an empty argument array and logs
     * "Log with null object" under tag "x".
     */
    public static void w(String tag, Object... objects) {
        print(WARN, tag, objects);
    }

    public static void log(Object object) {
        print(DEBUG, null, object);
    }

    public static void log(String tag, Object... objects) {
        print(DEBUG, tag, objects);
    }

    public static void debug(Object object) {
        print(DEBUG, null, object);
    }

    public static void debug(String tag, Object... objects) {
        print(DEBUG, tag, objects);
    }

    public static void info(Object object) {
        print(INFO, null, object);
    }

    public static void warn(Object object) {
        print(WARN, null, object);
    }

    public static void warn(String tag, Object... objects) {
        print(WARN, tag, objects);
    }

    public static void error(Object object) {
        print(ERROR, null, object);
    }

    public static void error(String tag, Object... objects) {
        print(ERROR, tag, objects);
    }

    public static void logMessage(Object object) {
        print(DEBUG, null, object);
    }

    /**
     * The throwable goes through toString in formatMessage, so only its class and message are
     * logged, not its stack trace.
     */
    public static void logError(Throwable throwable) {
        print(ERROR, null, throwable);
    }

    public static void logThrowable(Throwable throwable) {
        print(ERROR, null, throwable);
    }

    public static void print(Object object) {
        print(DEBUG, null, object);
    }

    private static String formatMessage(Object... objects) {
        // Example: the arguments ("a", null) give "\nParam[0] = a\nParam[1] = null\n"; the leading
        // newline puts the list below the header.
        if (objects.length > 1) {
            StringBuilder builder = new StringBuilder();
            builder.append("\n");
            for (int i = 0; i < objects.length; i++) {
                Object o = objects[i];
                if (o == null) {
                    builder.append("Param").append("[").append(i).append("]").append(" = ").append("null").append("\n");
                } else {
                    builder.append("Param").append("[").append(i).append("]").append(" = ").append(o.toString()).append("\n");
                }
            }
            return builder.toString();
        } else {
            // Exactly one element here, because buildInfo only calls this when the array is
            // non-null and non-empty.
            Object object = objects[0];
            return object == null ? "null" : object.toString();
        }
    }

    private static String[] buildInfo(String tag, Object... msg) {
        // The fixed index depends on the exact number of frames between this call and the code
        // that called the public overload. Adding or removing a wrapper layer makes the header
        // name the wrong file, line and method.
        StackTraceElement targetStackTraceElement = Thread.currentThread().getStackTrace()[5];
        String realMsg = null;

        String targetFileName = targetStackTraceElement.getFileName();
        String targetMethodName = targetStackTraceElement.getMethodName();
        int targetLineNumber = targetStackTraceElement.getLineNumber();
        // Capitalizes the first letter for the header, e.g. "onCreate" becomes "OnCreate".
        targetMethodName = targetMethodName.substring(0, 1).toUpperCase() + targetMethodName.substring(1);
        StringBuilder headString = new StringBuilder();
        headString.append("[ (").append(targetFileName).append(":").append(targetLineNumber).append(")#").append(targetMethodName).append(" ] ");
        // A null tag falls back to the caller's file name, e.g. "MainActivity.java".
        tag = (tag == null ? targetFileName : tag);

        if (msg == null || msg.length < 1) {
            realMsg = "Log with null object";
        } else {
            realMsg = formatMessage(msg);
        }

        return new String[]{tag, realMsg, headString.toString()};
    }

}
