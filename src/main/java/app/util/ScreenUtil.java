/*
 * Works out how much top space content must clear. It starts from the system status bar dimension,
 * and on API 28 and later takes the display cutout's top inset instead when that is larger, read
 * from the window registered through setWindow.
 */
package app.util;

import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import java.lang.ref.WeakReference;

/**
 * 屏幕工具类
 */
public class ScreenUtil {

    //启动页的窗口，用于读取刘海区域
    private static WeakReference<Window> window;

    /**
     * Being weak, the reference lets the window's activity be collected. Once it has been, the
     * cutout check is skipped.
     */
    public static void setWindow(WeakReference<Window> window) {
        ScreenUtil.window = window;
    }

    //顶部占位高度(px)：状态栏高度，刘海更高时取刘海高度
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int height = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        Window w = window == null ? null : window.get();
        if (w != null && Build.VERSION.SDK_INT >= 28) {
            // The root insets are null until the decor view is attached, so the cutout only counts
            // once the window is on screen.
            WindowInsets insets = w.getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                height = Math.max(height, cutout.getSafeInsetTop());
            }
        }
        return height;
    }
}
