/*
 * Pretty-prints a JSON object or array with a four-space indent, falling back to the raw text when
 * parsing fails. It then logs the header and each line at debug level, each prefixed with a
 * vertical border and framed by LogGroup borders before and after.
 */
package com.tc.library.logger.printer;

import android.util.Log;

import com.tc.library.logger.LogGroup;
import com.tc.library.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json的打印信息格式化
 *
 */
public class JsonPrinter {

    public static void printJson(String tag, String msg, String headString) {
        try {
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                msg = jsonObject.toString(4); //缩进4个空格
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                msg = jsonArray.toString(4); //缩进4个空格
            }
        } catch (JSONException e) {
            //不是合法的json时按原样打印
        }
        LogGroup.printBorder(tag, true);
        // Joining before splitting puts the caller location on its own first line above the JSON.
        String[] lines = (headString + Logger.LINE_SEPARATOR + msg).split(Logger.LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(tag, "\u2551 " + line);
        }
        LogGroup.printBorder(tag, false);
    }

}
