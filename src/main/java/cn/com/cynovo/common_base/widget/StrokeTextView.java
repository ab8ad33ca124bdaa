/*
 * A TextView that draws its text twice. First it draws its layout with the shared paint switched
 * to a thick stroke in strokeColor, then it draws the normal text on top, so only the part of the
 * outline outside the glyphs stays visible.
 */
package cn.com.cynovo.common_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带描边的文字: 先用描边色画出加粗的轮廓, 再在上面画文字本身
 */
public class StrokeTextView extends TextView {

    public int strokeColor = Color.WHITE;
    public float strokeWidth;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default outline width is 3dp converted to pixels.
        strokeWidth = 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // getLayout is null before the first layout pass. In that case only the plain text is
        // drawn.
        if (layout != null) {
            TextPaint paint = getPaint();
            // This is the paint TextView itself uses. Its colour, style and width are saved here
            // and restored before super.onDraw, or the normal text would also come out as an
            // outline.
            int color = paint.getColor();
            Paint.Style style = paint.getStyle();
            float width = paint.getStrokeWidth();
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            canvas.save();
            // Translating by the same paddings TextView uses lines the outline up with the text
            // drawn next.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            paint.setColor(color);
            paint.setStyle(style);
            paint.setStrokeWidth(width);
        }
        super.onDraw(canvas);
    }
}
