/*
 * Shows a short toast from any thread by posting to the main looper. It uses the context stored in
 * DensityUtils, which must already be set.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtil {

    //可在任意线程调用
    public static void show(String msg) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(DensityUtils.getContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
