/*
 * A thin static wrapper over one private SharedPreferences file named config. Reads fall back to
 * an empty string, 0, or the caller's default. Writes use apply.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储工具类
 */
public class PrefUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    //没有存储时返回""
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static long getLong(Context context, String key) {
        return sp(context).getLong(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and the disk in the background, so a get right afterwards
        // already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * The put overloads choose the stored type from the Java type of value. Reading a key back
     * with a getter of another type throws ClassCastException.
     */
    public static void put(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void put(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }
}
