/*
 * Clips all drawing, including the background, to the largest circle centred in the view. The path
 * is rebuilt on every size change.
 */
package cn.com.cynovo.common_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形ImageView: 背景和图片都裁成内切圆
 */
public class CircleImageView extends ImageView {

    public final Path clipPath = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping in draw rather than onDraw covers the background as well. Save and restore keep
        // the clip from leaking into later drawing on the canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restore();
    }
}
