/*
 * Draws a horizontal divider made of a filled circle at each end and a solid or dashed line
 * between them, all in one color. Attributes are read once in the constructor into two paints.
 * onMeasure fixes the height at two radii, and onSizeChanged stores the size that onDraw uses.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.cynovo.shanxifarming.R;
import app.util.DensityUtils;

/**
 * 分隔线, 分为点线和实线
 */
public class BorderLineView extends View {

    /**
     * 实线的粗细, 属性未设置时为1个像素
     */
    public float strokeWidth;
    /**
     * 颜色, 属性未设置时为白色
     */
    public int color;
    /**
     * 控件的宽高 - 用于画线
     */
    public int width, height;
    /**
     * 是否为点线  - false
     */
    public boolean isDashed;
    /**
     * 画实线的画笔
     */
    public Paint mStrokePaint;
    /**
     * 画两端圆点的画笔
     */
    public Paint mFillPaint;
    /**
     * 画点状的描述
     */
    public Path mPath = new Path();
    /**
     * 点状
     */
    public DashPathEffect dashEffect = new DashPathEffect(new float[]{6, 4}, 0);
    /**
     * 上下文
     */
    public final Context context;
    /**
     * 两端的半径 - 9dp
     */
    public int radius;

    public BorderLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        //预览时的半径
        if (isInEditMode()) {
            // In the layout preview, a fixed 10 px radius replaces DensityUtils.dpToPx(9).
            radius = 10;
        } else {
            radius = DensityUtils.dpToPx(9);
        }
        TypedArray typedArray = null;
        // With no attribute set, isDashed, strokeWidth and color keep their Java defaults of
        // false, 0 and 0.
        if (attrs != null) {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderLine);
            isDashed = typedArray.getBoolean(R.styleable.BorderLine_bl_dash_line, false);
            // The fallback of 1 is taken as a pixel dimension.
            strokeWidth = typedArray.getDimension(R.styleable.BorderLine_bl_stroke_width, 1);
            color = typedArray.getColor(R.styleable.BorderLine_bl_color, Color.WHITE);
        }
        //分隔实线的画笔
        mStrokePaint = new Paint();
        //设置风格为描边
        mStrokePaint.setStyle(Paint.Style.STROKE);
        //平滑处理(抗锯齿)
        mStrokePaint.setAntiAlias(true);
        //颜色
        mStrokePaint.setColor(color);
        //粗细
        mStrokePaint.setStrokeWidth(strokeWidth);
        //两端圆点的画笔
        mFillPaint = new Paint();
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setAntiAlias(true);
        mFillPaint.setColor(color);
        // The array is null when no attributes were given. Otherwise it came from
        // obtainStyledAttributes and is returned with recycle.
        if (typedArray != null) {
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both circles and the line sit on the vertical center, and with a height of 2 * radius
        // the circles touch the top and bottom edges.
        final float y = height / 2f;
        //画两个横线断点
        canvas.drawCircle(radius, y, radius, mFillPaint);
        // The line runs from one circle center to the other, so its ends are covered by the dots.
        canvas.drawCircle(width - radius, y, radius, mFillPaint);
        if (isDashed) {
            // The dash pattern is 6 px on and 4 px off, and once set it stays on the paint.
            mStrokePaint.setPathEffect(dashEffect);
            drawBorderLine(canvas, y);
        } else {
            canvas.drawLine(radius, y, width - radius, y, mStrokePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, so the view is exactly as tall as the end dots: 18 dp for
        // the 9 dp radius.
        int height = radius * 2;
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    private void drawBorderLine(Canvas canvas, float y) {
        mPath.moveTo(radius, y);
        mPath.lineTo(width - radius, y);
        canvas.drawPath(mPath, mStrokePaint);
        mPath.close();
    }
}
