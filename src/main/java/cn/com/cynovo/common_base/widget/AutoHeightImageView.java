/*
 * An ImageView whose measured height follows its width, scaled by the aspect ratio of the
 * background drawable. Without a background of known size it measures normally.
 */
package cn.com.cynovo.common_base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 高度随宽度按背景图比例变化的ImageView
 */
public class AutoHeightImageView extends ImageView {

    public AutoHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable background = getBackground();
        if (background == null || background.getIntrinsicWidth() <= 0 || background.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer maths truncates: a width of 1080 with a 750x400 background gives 576. The height
        // spec is ignored.
        int height = width * background.getIntrinsicHeight() / background.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
