/*
 * Pretty-prints a JSON object or array string with four-space indentation, then writes a header
 * line and the JSON as Debug log lines, each prefixed with a box edge. LogBorder.print is called
 * with true before the lines and with false after them.
 */
package com.garribex.lib.utils.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonLogger {
    public static void log(String tag, String content, String headString) {
        try {
            // Only text starting with a brace or bracket is parsed; other text, or text that fails
            // to parse, is logged unchanged.
            if (content.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(content);
                content = jsonObject.toString(4);//返回格式化的json字符串，其中的数字4是缩进字符数
            } else if (content.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(content);
                content = jsonArray.toString(4);
            }
        } catch (JSONException e) {
        }

        LogBorder.print(tag, true);

        String line = LogUtils.LINE_SEPARATOR;
        // Splitting on the separator gives each header and JSON line its own Log.d call, so every
        // line gets the prefix.
        String[] lines = (headString + line + content).split(line);
        for (String s : lines) {
            Log.d(tag, "\u2551 " + s);
        }

        LogBorder.print(tag, false);
    }
}
