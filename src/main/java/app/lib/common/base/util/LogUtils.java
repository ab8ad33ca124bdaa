/*
 * Debug logging under the fixed tag LogUtils, gated by one static switch that starts on.
 */
package app.lib.common.base.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    private static boolean enabled = true;

    //全局开关
    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    public static void print(String msg) {
        if (enabled) {
            Log.d("LogUtils", msg);
        }
    }
}
