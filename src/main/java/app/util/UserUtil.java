/*
 * Supplies identifiers: the device's ANDROID_ID, falling back to a user id taken from preferences.
 */
package app.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * 用户、设备标识
 */
public class UserUtil {

    //ANDROID_ID，取不到时用用户id
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : getUserId(context);
    }

    //首次生成，由 MainActivity 存入 "userId"，之后不变
    public static String getUserId(Context context) {
        String id = PrefUtils.getString(context, "userId");
        // While nothing is stored, each call returns a new random UUID. Nothing is saved here.
        return id.isEmpty() ? UUID.randomUUID().toString() : id;
    }
}
