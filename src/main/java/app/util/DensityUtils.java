/*
 * Keeps one static Context that init stores, and uses its display density to convert dp to pixels.
 * Both getContext and dpToPx depend on init having run.
 */
package app.util;

import android.content.Context;

/**
 * 持有应用Context，dp转换
 */
public class DensityUtils {

    private static Context context;

    public static void init(Context context) {
        DensityUtils.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 2.75 is 8.25,
        // which becomes 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
