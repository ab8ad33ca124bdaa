/*
 * Static helpers that style an activity's system bars. The visibility flags are OR-ed onto the
 * current ones so that earlier settings survive. The helpers that call newer APIs return early
 * below the level those APIs need.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏、导航栏设置
 */
public class WindowUtil {

    //透明状态栏，内容延伸到状态栏下
    public static void setTransparentStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // With these flags the layout extends under the status bar, so views at the top sit
        // beneath it unless they are padded, for example by ScreenUtil.getStatusBarHeight.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        // The window must draw the system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    //浅色状态栏，深色图标
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The light status bar flag exists only from API 23, which is why the guard above is
        // needed.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    //白色导航栏，深色按键，与底部标签栏一致
    public static void setupNavigationBar(Activity activity) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        Window window = activity.getWindow();
        window.setNavigationBarColor(Color.WHITE);
        View decor = window.getDecorView();
        // The light navigation bar flag exists only from API 26, matching the guard above.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    //全屏，隐藏状态栏
    public static void setFullScreen(Activity activity) {
        // FLAG_FULLSCREEN dates from the first API level, so no version check is needed.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
