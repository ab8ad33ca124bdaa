/*
 * Draws a 48dp rounded-square icon for an alert signal. The first known level word at the end of
 * the name picks the fill colour and is cut off, and what remains is drawn large as the type, with
 * a fixed smaller caption below it. A name with no known level keeps a grey fill and shows in
 * full.
 */
package app.common.lib.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import app.util.DensityUtils;

/**
 * 预警信号图标: 按信号名称(如"暴雨黄色")画出对应等级颜色、写有预警类型的图标
 */
public class WarnIconUtils {

    /**
     * LEVELS and LEVEL_COLORS are paired by index, so they must stay the same length and order.
     */
    private static final String[] LEVELS = {"蓝色", "黄色", "橙色", "红色"};
    private static final int[] LEVEL_COLORS = {0xFF1E6FD9, 0xFFF2C200, 0xFFF28A00, 0xFFE02F2F};

    /**
     * @param signal 预警信号名称: 类型加等级, 如"暴雨黄色"
     * @return 图标, 没有信号名称时为null
     */
    public static Bitmap getWarnIcon(Context context, String signal) {
        if (TextUtils.isEmpty(signal)) {
            return null;
        }
        int color = Color.GRAY;
        String type = signal;
        for (int i = 0; i < LEVELS.length; i++) {
            if (signal.endsWith(LEVELS[i])) {
                color = LEVEL_COLORS[i];
                type = signal.substring(0, signal.length() - LEVELS[i].length());
                break;
            }
        }
        // DensityUtils.init must have run first, otherwise dpToPx has no context.
        int size = DensityUtils.dpToPx(48);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawRoundRect(new RectF(0, 0, size, size), size / 8f, size / 8f, paint);

        // 黄色底上用深色字, 其余用白字
        paint.setColor(color == LEVEL_COLORS[1] ? 0xFF323232 : Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        // The text shrinks with the length of the type, but never counts fewer than two
        // characters: two characters get 0.4 of the side, four characters get 0.2.
        paint.setTextSize(size * 0.8f / Math.max(2, type.length()));
        canvas.drawText(type, size / 2f, size * 0.45f, paint);
        paint.setTextSize(size * 0.22f);
        canvas.drawText("预警", size / 2f, size * 0.82f, paint);
        return bitmap;
    }
}
