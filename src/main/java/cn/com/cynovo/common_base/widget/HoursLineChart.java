/*
 * Draws a horizontally scrolling line chart of hourly weather: a smoothed temperature curve with
 * points and labels, dashed verticals, a divider line, wind levels with icons, hour labels, and
 * weather icons spanning runs of equal weather codes. setData stores the list and requests layout,
 * onMeasure sizes the content from the item count, and onSizeChanged derives the curve band and
 * the scroll limit. onDraw clips, shifts the canvas by scrollOffset and lets drawHourlyItems paint
 * only the columns near the visible window. onTouchEvent drags through scrollBy and starts flings
 * on the OverScroller, which computeScroll turns into further scrollBy calls. scrollBy keeps
 * scrollOffset between -maxScrollOffset and 0 and invalidates, and that redraw drives the next
 * computeScroll.
 */
package cn.com.cynovo.common_base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.common.base.core.R;

import app.util.WeatherText;

import cn.com.cynovo.common_base.bean.HourWeatherBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only the (Context, AttributeSet) constructor exists, so instances come from layout inflation or
 * a caller passing both; all sizes are pixels converted from dp and sp at construction.
 */
public class HoursLineChart extends View {
    public Context appContext;//appContext引用

    /**
     * Step of one column, used as size - INDEX_STEP for the last index and i + INDEX_STEP for the
     * next column.
     */
    public static final int INDEX_STEP = 0x00000001;

    public OverScroller scroller;//自定义view滑动类
    /**
     * Holds the finger x during a touch and the scroller's current x during a fling, so
     * computeScroll's first delta is measured from whichever was written last.
     */
    public float lastScrollX;//上次touch屏幕x值
    public int activePointerId;//滑动
    public int touchSlop,minFlingVelocity,maxFlingVelocity;
    public VelocityTracker velocityTracker;//速度追踪
    public boolean isDragging;//是否拖动
    public float touchDeltaX;//手指正在触摸的X值减上次onTouchEvent的X值
    /**
     * Applied with canvas.translate in onDraw; scrollBy keeps it in [-maxScrollOffset, 0], so
     * negative values move the content left.
     */
    public float scrollOffset;//滑动偏移量
    public float maxScrollOffset;//滑动最大偏移量

    public int contentWidth;//view最大宽度（contentWidth > viewWidth 才能滑动）
    public float viewWidth;//view实际显示宽度
    public float viewHeight;//view高度

    public Path curvePath;//绘制温度曲线
    public Path gridPath;//绘制温度点生出的虚线
    public Path dividerPath;//绘制最下面的实线
    public Paint curvePaint;//绘制温度曲线画笔
    public Paint pointPaint;//绘制温度点的画笔
    public Paint dividerPaint;//绘制最下面实线的画笔
    public Paint gridPaint;//绘制温度点生出的虚线的画笔
    public Paint windTextPaint;//绘制风力等级文字画笔
    public Paint tempPaint;//绘制温度文字上面的度数文字
    public Paint hourTextPaint;//绘制时间文字画笔
    public Paint titlePaint;//绘制图表名字paint
    public int pointColor;//绘制温度点颜色

    public float labelTextSize;  // 温度文字占用的高度
    public float tempTextSize = spToPx(13);    //温度文字大小

    public float tempRange;//最大温度减最小温度的差值
    /**
     * minTemp and tempRange are set in setData and recomputed in every onDraw; getTempY reads
     * both.
     */
    public float minTemp;//温度最小值

    /**
     * Keyed by wind level; loadWeatherIcons fills keys 0 to 15 and 999, and a missing key makes
     * drawWindLabel skip the column.
     */
    public SparseArray<Bitmap> windIcons = new SparseArray<>();//绘制风力等级图片集合
    /**
     * Keyed by weather code; loadWeatherIcons fills 0 to 33, 53 and 999, and drawWeatherIcon draws
     * nothing for other codes.
     */
    public SparseArray<Bitmap> weatherIcons = new SparseArray<>();//绘制天气图片集合
    public Bitmap windLevelBitmap;//当前绘制的风力等级图片
    public Bitmap weatherBitmap;//当前绘制的天气图片

    public float maxTempTextWidth;//温度文字宽度的最大值
    public float topPadding = dpToPx(10);//温度文字与温度点之间的距离
    public float pointRadius = dpToPx(3.3f);//温度点半径
    public float chartTopOffset;//温度曲线顶部的偏移
    public float chartBottomMargin = dpToPx(5);
    public float chartHeight;//温度图表曲线的有效高度
    public float columnWidth = dpToPx(45);//温度与温度点的间距

    public float titleTextHeight;//图表名字文字高度

    public float hourTextHeight;
    public float windTextHeight;//风力等级文字高度
    public float bottomAreaHeight;//整个view底部到下面的距离

    public int iconSize = dpToPx(23);//绘制天气图标的size
    public int smallGap = dpToPx(3);
    public int mediumGap = dpToPx(10);
    public float textGap = dpToPx(3);
    public float bottomGap = dpToPx(10);//时间文字距离底部的（即view需要预留出来的下方间距）
    public float edgeGap = dpToPx(3);
    public int windIconSize = dpToPx(13);//绘制风力图标大小
    public float sideGap = dpToPx(10);
    public int iconPadding = dpToPx(5);//天气图标左右的留白

    /**
     * Set to iconSize in initPaints and subtracted from chartHeight so the curve stays above the
     * weather icon row.
     */
    public int bottomInset;//天气图标占用的高度


    /**
     * Starts empty so onDraw draws nothing before setData, which replaces it only with a non-empty
     * list.
     */
    public List<HourWeatherBean> hourlyData = new ArrayList<>();//逐小时数据



    /**
     * Field initializers, which call dpToPx and spToPx through getContext, run after super and
     * before initPaints, so initPaints can read tempTextSize, iconSize and the gaps.
     */
    public HoursLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.appContext = context;
        //初始化画笔
        initPaints();
    }

    /**
     * Rounds half away from zero: at density 2, 3.3dp gives 6.6 + 0.5 = 7.1, cast to 7, and -3.3dp
     * gives -7.
     */
    private int dpToPx(float dp) {
        Resources resources = getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (metrics.density * dp + (dp >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        curvePath = new Path();
        gridPath = new Path();
        dividerPath = new Path();
        tempPaint = new Paint();
        tempPaint.setTextSize(tempTextSize);
        tempPaint.setTextAlign(Paint.Align.CENTER);
        tempPaint.setAntiAlias(true);
        tempPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ping_fang_sc_light));
        tempPaint.setColor(Color.parseColor("#323232"));
        // Width of a fixed sample label; it sets the margin before the first and after the last
        // column in getColumnX and onMeasure, so labels are budgeted at this width rather than
        // measured per item.
        maxTempTextWidth = tempPaint.measureText("666°C");
        labelTextSize = tempTextSize;

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointColor = Color.parseColor("#3e9ff5");
        pointPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ping_fang_sc_light));

        curvePaint = new Paint();
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(dpToPx(1.5f));
        curvePaint.setAntiAlias(true);
        curvePaint.setStrokeCap(Paint.Cap.ROUND);
        curvePaint.setColor(Color.parseColor("#3e9ff5"));

        gridPaint = new Paint();
        gridPaint.setColor(Color.parseColor("#e2e2e2"));
        gridPaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(5), dpToPx(2)}, 0));
        gridPaint.setStrokeCap(Paint.Cap.BUTT);
        gridPaint.setStrokeWidth(dpToPx(1));
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);

        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#aaaaaa"));
        dividerPaint.setStrokeCap(Paint.Cap.ROUND);
        dividerPaint.setStrokeWidth(dpToPx(0.8f));
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStyle(Paint.Style.STROKE);

        windTextPaint = new Paint();
        windTextPaint.setTextSize(spToPx(12));
        windTextPaint.setTextAlign(Paint.Align.LEFT);
        windTextPaint.setColor(Color.parseColor("#656565"));
        windTextPaint.setAntiAlias(true);
        windTextPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ping_fang_sc_light));

        hourTextPaint = new Paint();
        hourTextPaint.setTextSize(spToPx(13));
        hourTextPaint.setTextAlign(Paint.Align.LEFT);
        hourTextPaint.setColor(Color.parseColor("#656565"));
        hourTextPaint.setAntiAlias(true);
        hourTextPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ping_fang_sc_light));

        titlePaint = new Paint();
        titlePaint.setTextSize(spToPx(15));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setColor(Color.parseColor("#656565"));
        titlePaint.setAntiAlias(true);
        titlePaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ping_fang_sc_light));

        // Text heights are ascent-to-descent spans; the bottom rows (hour text, divider, wind
        // text, weather icons) are stacked upward from the hour baseline viewHeight - bottomGap
        // using them.
        Paint.FontMetrics hourMetrics = hourTextPaint.getFontMetrics();
        hourTextHeight = hourMetrics.descent - hourMetrics.ascent;

        Paint.FontMetrics windMetrics = windTextPaint.getFontMetrics();
        windTextHeight = windMetrics.descent - windMetrics.ascent;

        Paint.FontMetrics titleMetrics = titlePaint.getFontMetrics();
        titleTextHeight = titleMetrics.descent - titleMetrics.ascent;

        bottomAreaHeight = windTextHeight + hourTextHeight + dividerPaint.getStrokeWidth() + textGap * 2;//计算时间文字下方一些控件整体距离view底部的高度
        bottomInset = iconSize;//天气图标占用的高度

        //初始化滑动类
        scroller = new OverScroller(appContext, new DecelerateInterpolator());

        // Slop and fling limits are scaled to the device and compared with raw pixel distances and
        // pixel-per-second velocities in onTouchEvent.
        ViewConfiguration configuration = ViewConfiguration.get(appContext);
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();//提供系统允许的最大的速率
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();//提供系统允许的最小速率
        touchSlop = configuration.getScaledTouchSlop();//提供系统允许的最小滑动距离

        // Icons are decoded once here; drawing only looks them up.
        loadWeatherIcons();//初始化天气图标
    }


    /**
     * Adds dx and clamps. Example: maxScrollOffset 1190, scrollOffset -1180, dx -30 gives -1210,
     * clamped to -1190; any positive result becomes 0. The invalidate here also keeps a fling
     * running, because the redraw calls computeScroll again.
     */
    private void scrollBy(float dx) {
        scrollOffset += dx;

        if (scrollOffset > 0) {
            scrollOffset = 0;
        } else if (Math.abs(scrollOffset) > maxScrollOffset) {
            scrollOffset = -maxScrollOffset;
        }

        invalidate();
    }

    /**
     * Uses scaledDensity so text sizes follow the user's font scale; adding 0.5 before the int
     * cast rounds positive values to the nearest pixel.
     */
    private int spToPx(float sp) {
        float density = getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * density + 0.5f);
    }

    /**
     * Picks the first column to draw, one column left of the column containing the left edge, so
     * the curve entering the screen is drawn. Example: getColumnX(0) 60, columnWidth 90,
     * scrollOffset -400: 400 > 150, (400 - 60) / 90 = 3, returns 2. Within the first column and a
     * half of scroll it returns 0.
     */
    private int getStartIndex(float scrollOffset) {
        float colX = getColumnX(0);
        float offset = -scrollOffset;
        float startPadding = 1 * columnWidth;
        if (offset > startPadding + colX) {
            int startIndex = (int) ((offset - colX) / columnWidth);
            return startIndex - 1;
        } else {
            return 0;
        }
    }

    /**
     * First column at or right of the visible left edge. With getColumnX(0) 60, columnWidth 90,
     * scrollOffset -400: 340 / 90 + 1 = 4.77, giving 4; column 4 sits at 420 and column 3 at 330.
     */
    private int getFirstVisibleIndex() {
        return (int) ((-scrollOffset - getColumnX(0)) / columnWidth + 1);
    }

    /**
     * Last column at or left of the visible right edge: viewWidth 1000 and scrollOffset -400 give
     * (1400 - 60) / 90 = 14, column 14 sitting at 1320.
     */
    private int getLastVisibleIndex() {
        return (int) ((viewWidth - scrollOffset - getColumnX(0)) / columnWidth);
    }

    /**
     * Distance from the visible left edge to column index, capped at viewWidth. With the numbers
     * above, 90 - 340 % 90 = 20, plus (index - 4) * 90, so column 4 is 20 pixels in (420 - 400).
     */
    private float getIconX(int index) {
        float iconX = columnWidth - (-scrollOffset - getColumnX(0)) % columnWidth +
                (index - getFirstVisibleIndex()) * columnWidth;
        return iconX > viewWidth ? viewWidth : iconX;
    }

    /**
     * Distance from column index to the visible right edge, capped at viewWidth: 1340 % 90 = 80 is
     * the gap between column 14 at 1320 and the edge at 1400, and each column further left adds
     * columnWidth.
     */
    private float getRightEdgeX(int index) {
        float edgeX = (-scrollOffset + viewWidth - getColumnX(0)) % columnWidth +
                (getLastVisibleIndex() - index) * columnWidth;
        return edgeX > viewWidth ? viewWidth : edgeX;
    }

    /**
     * While a fling runs, passes the scroller's x change since the last frame to scrollBy; the int
     * cast of lastScrollX drops the fraction of a touch position.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int deltaX = (scroller.getCurrX() - (int) lastScrollX);
            scrollBy(deltaX);//如果类似ScrollView需要重载这个方法，再去调用这个scrollBy方法
            lastScrollX = scroller.getCurrX();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * After the translate all drawing uses content coordinates, so the visible window spans
     * -scrollOffset to -scrollOffset + viewWidth; Collections.min and max are only reached with a
     * non-empty list.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hourlyData.size() > 0) {
            canvas.clipRect(0, 0, contentWidth, getHeight());//加上这个方法，可以让温度文字绘制到滑动view外面时看不到
            canvas.translate(scrollOffset, 0);
            List<Float> temperatures = extractTemperatures(hourlyData);
            minTemp = Collections.min(temperatures);
            tempRange = Collections.max(temperatures) - minTemp;
            drawHourlyItems(canvas,scrollOffset);
        }
    }

    /**
     * contentWidth leaves half the label width plus sideGap at both ends. Example: label width 80,
     * columnWidth 90, 24 items, sideGap 20 give 80 + 2070 + 40 = 2190, and the last column at 60 +
     * 23 * 90 = 2130 ends 60 short of it. The measured width is contentWidth, while viewWidth
     * keeps the width offered by the parent for scroll limits.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        contentWidth = (int) (maxTempTextWidth + columnWidth * (hourlyData.size() - INDEX_STEP) + sideGap * 2 + 0.5);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(contentWidth, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;//获取view高度
        // The curve band starts below the label space (topPadding, label height, bottomGap) and
        // ends above the icon row, the bottom text rows, chartBottomMargin and bottomGap; getTempY
        // maps temperatures into it.
        chartTopOffset = topPadding+labelTextSize+bottomGap;
        chartHeight = viewHeight - chartTopOffset - bottomInset-  bottomAreaHeight  - chartBottomMargin - bottomGap;//计算视图曲线的高度
        // Only recomputed on a size change; setData's requestLayout triggers one when the item
        // count changes. Content narrower than the view does not scroll.
        maxScrollOffset = Math.max(0, contentWidth -viewWidth);
    }

    /**
     * Returns true for every event so the view keeps receiving the whole gesture; each event is
     * added to a velocity tracker obtained on demand.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        final int action = ev.getActionMasked();
        int pointerIndex;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // lastScrollX is updated on moves only once dragging starts, so until then
                // touchDeltaX is the total travel since this down event.
                lastScrollX = ev.getX();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();//取消当前滑动动画
                }
                activePointerId = ev.getPointerId(0);//当有多个手指按在屏幕上时，只保留第一个
                break;

            case MotionEvent.ACTION_MOVE://手指正在触摸的X值减上次onTouchEvent的X值
                pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    touchDeltaX = ev.getX(pointerIndex) - lastScrollX;
                    if (!isDragging && Math.abs(touchDeltaX) > touchSlop) {//大于系统允许的滑动距离
                        if (getParent() != null) {
                            // Stops the parent from taking over the drag once it is recognised.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        isDragging = true;
                        // Removing the slop avoids a jump: with slop 16 and a first delta of 20,
                        // the content moves 4 pixels.
                        if (touchDeltaX > 0) {
                            touchDeltaX -= touchSlop;
                        } else {
                            touchDeltaX += touchSlop;
                        }
                    }
                    if (isDragging) {//大于系统允许的滑动距离
                        scrollBy(touchDeltaX);
                        lastScrollX = (int) ev.getX(pointerIndex);
                    }
                }
                break;



            case MotionEvent.ACTION_UP:
                if (isDragging) {//滑动松开后的自动惯性滑动
                    isDragging = false;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    // Velocity in pixels per second, limited to maxFlingVelocity; releases slower
                    // than minFlingVelocity just stop.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityX = (int) velocityTracker.getXVelocity(activePointerId);

                    if (Math.abs(velocityX) > minFlingVelocity) {
                        // The fling bounds are open because scrollBy clamps every step
                        // computeScroll applies; postInvalidate starts the computeScroll cycle.
                        scroller.fling((int) ev.getX(activePointerId), 0, velocityX, 0,
                                Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                        postInvalidate();
                    }

                    // The tracker is released only here and on cancel; a tap without a drag leaves
                    // it to collect the next gesture.
                    recycleVelocityTracker();
                }
                break;



            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    private void loadWeatherIcons() {
        for (int i = 0; i <= 15; i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), WeatherText.windCode(i));
            windIcons.put(i, bitmap);
        }
        windIcons.put(999, BitmapFactory.decodeResource(getResources(), WeatherText.windCode(999)));

        for (int i = 0; i <= 53; i++) {
            // When i passes 33 it jumps to 53, so this loop loads codes 0 to 33 and 53, then ends.
            if (i > 33) i = 53;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), WeatherText.weatherCodeToConstant(i));
            weatherIcons.put(i, bitmap);
        }
        weatherIcons.put(999, BitmapFactory.decodeResource(getResources(), WeatherText.weatherCodeToConstant(999.0f)));
    }

    /**
     * Nulling the field makes the next touch event obtain a fresh tracker.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = null;
    }


    /**
     * Walks columns startIndex to endIndex once, drawing each curve segment from the previous
     * point to the current one, the point rings, the text rows and one weather icon per run of
     * equal codes. lastlast and last hold the two previous points for the tangents;
     * weatherIconStartIndex marks where the next weather run begins.
     */
    private void drawHourlyItems(Canvas canvas, float scrollOffset) {
        int startIndex = getStartIndex(scrollOffset);

        int endIndex=getVisibleCount(scrollOffset);//显示的个数(可能大于hourlyData.size() - INDEX_STEP)
        if(endIndex>hourlyData.size() - INDEX_STEP){//不让数组越界
            endIndex = hourlyData.size() - INDEX_STEP;
        }

        float lastlastX=0,lastlastY=0,lastX=0,lastY=0,currentX,currentY,nextX,nextY,controlX2,controlY2,controlX1, controlY1;
        boolean  isFirst=true;
        int weatherIconStartIndex = 0;//锁定图标id,因为图标是从id第一个位置开始（可能在view中不适合它的长度）显示，这个时候下一个id图标可能在view中可以容纳
        int firstIndex=0;


        for (int i = startIndex; i <= endIndex; i++) {
            currentX = getColumnX(i);
            currentY = getTempY(i);

            nextX = getColumnX(i + INDEX_STEP);
            nextY = getTempY(i + INDEX_STEP);

            // The first drawn column seeds both previous points with itself, so its leaving
            // tangent is zero and no segment ends at it.
            if(isFirst){
                isFirst=false;
                lastlastX=currentX;
                lastX=currentX;
                lastlastY=currentY;
                lastY=currentY;
                firstIndex=i;
            }

            // Each point's tangent is 0.2 times the chord between its neighbours. controlX1/controlY1
            // set the control point leaving the previous point, and controlX2/controlY2 the one
            // entering the current point.
            controlX1=(currentX-lastlastX)*0.2f;
            controlY1=(currentY-lastlastY)*0.2f;

            // Example with columns 90 apart: lastlastX 60, lastX 150, currentX 240, nextX 330 give
            // 36 for both, so the segment from 150 to 240 has control x values 186 and 204.
            controlX2=(nextX-lastX)*0.2f;
            controlY2=(nextY-lastY)*0.2f;

            // The point at lastlastX is drawn after the segment leaving it, so its ring covers
            // both segment ends; the final data point gets its own ring and dashed line when i
            // reaches the last index.
            if(i>firstIndex){//不是第一个点
                drawTempCurve(canvas, lastX, lastY, currentX, currentY, controlX1,controlY1,controlX2,controlY2);
                if(i==firstIndex+1){
                    // The first segment's divider starts at the left margin, covering every column
                    // before it.
                    drawDividerLine(canvas,edgeGap+sideGap,currentX);//绘制第一个表格文字下面的白线
                }else if(i==hourlyData.size()-1){
                    drawDividerLine(canvas,lastX,contentWidth-edgeGap-sideGap);//绘制最后表格文字下面的白线
                }else{
                    drawDividerLine(canvas,lastX,currentX);//绘制表格文字下面的白线
                }
                lastlastX = lastX;
                lastlastY = lastY;
                lastX = currentX;
                lastY = currentY;

                drawPoint(canvas, lastlastX, lastlastY);//绘制点
                if(i==hourlyData.size()-1){//如果是最后一个画温度点
                    drawVerticalGrid(canvas, currentX, currentY);
                    drawPoint(canvas, currentX, currentY);
                }
            }else{
                drawVerticalGrid(canvas, currentX, currentY);//绘制温度点生成的虚线
            }

            drawTempLabel(canvas, i, currentX, currentY);//绘制温度文字
            drawWindLabel(canvas, currentX, i);//绘制风力文字
            drawHourLabel(canvas, currentX, i);

            // Columns inside a run already handled are skipped. For a run starting at i, j
            // advances while the code repeats; at the first different code, or at endIndex, a
            // dashed line marks the run start, the icon spans columns i to j, and the next run
            // starts at j.
            if(i>=weatherIconStartIndex){
                int weatherCode = hourlyData.get(i).getWEATHERCODE();
                String uniqueKey = WeatherText.weatherCodeToText(weatherCode);

                for (int j = i + 1; j <= endIndex; j++) {
                    int nextweatherCode = hourlyData.get(j).getWEATHERCODE();
                    if (weatherCode == nextweatherCode && j != endIndex) {
                      continue;
                    }
                    drawVerticalGrid(canvas, currentX, currentY);
                    // A run that began left of the visible edge gets its icon centred in its
                    // visible part, from the left edge (content x -scrollOffset) to column j,
                    // widened leftwards if too narrow.
                    if (i < getFirstVisibleIndex()) {
                      float iconX = getIconX(j);
                      drawWeatherIcon(canvas, -scrollOffset, -scrollOffset + iconX, weatherCode, uniqueKey, true);
                    } else if (j > getLastVisibleIndex()) {
                      // A run that ends beyond the right edge is placed between the visible right
                      // edge and the column recorded in weatherIconStartIndex, measured back from
                      // that edge.
                      float edgeX = getRightEdgeX(weatherIconStartIndex);
                      float iconRight = -scrollOffset + viewWidth;
                      drawWeatherIcon(canvas, iconRight - edgeX, iconRight, weatherCode, uniqueKey, false);
                    } else {
                      drawWeatherIcon(canvas, getColumnX(i), getColumnX(j), weatherCode, uniqueKey, false);
                    }
                    weatherIconStartIndex = j;
                    break;
                }
            }
        }
    }


    /**
     * Columns are evenly spaced: with label width 80, sideGap 20 and columnWidth 90, column 0 is
     * at 60 and column 3 at 330; indexes past the data extend the same spacing.
     */
    private float getColumnX(int i) {//0+温度文字宽度/2+左侧留白
        return i * columnWidth + maxTempTextWidth / 2 + sideGap;
    }

    private float getTempY(int i) {
        int index = 0;
        if (i >= hourlyData.size()) {
            index = hourlyData.size() - INDEX_STEP;
        } else {
            index = i;
        }
        float temp = hourlyData.get(index).getTEMPERATURE();
        // Maps minTemp to the bottom of the chart band and the maximum to chartTopOffset. Example:
        // chartHeight 100, chartTopOffset 40, range 10 to 20: a temp of 15 gives 100 - 50 + 40 =
        // 90. With one temperature throughout (range 0) the curve runs across the middle.
        float ratio = tempRange == 0 ? 0.5f : (temp - minTemp) / tempRange;
        return chartHeight - (ratio * chartHeight) + chartTopOffset;
    }

    /**
     * The first control offset is added to the start point and the second subtracted from the end,
     * so both follow the direction of travel; rewind clears the path for reuse.
     */
    private void drawTempCurve(Canvas canvas,float startX, float startY,float endX, float endY,float controlX1,float controlY1,float controlX2,float controlY2) {
        curvePath.moveTo(startX, startY);
        curvePath.cubicTo(startX+controlX1, startY+controlY1, endX-controlX2, endY-controlY2, endX, endY);
        canvas.drawPath(curvePath, curvePaint);
        curvePath.rewind();
    }

    /**
     * Draws in content coordinates on the line just above the hour text.
     */
    private void drawDividerLine(Canvas canvas, float dx1,float dx2) {
        float lineY = viewHeight - bottomGap-(hourTextHeight);//绘制下面的实线
        dividerPath.moveTo(dx1, lineY);
        dividerPath.lineTo(dx2, lineY);
        canvas.drawPath(dividerPath, dividerPaint);
        dividerPath.rewind();
    }

    /**
     * A full-radius dot in pointColor overdrawn by a white dot of two thirds the radius, which
     * hides the curve under its centre.
     */
    private void drawPoint(Canvas canvas, float pointX, float pointY) {
        pointPaint.setColor(pointColor);
        canvas.drawCircle(pointX, pointY, pointRadius, pointPaint);

        pointPaint.setColor(Color.WHITE);
        canvas.drawCircle(pointX, pointY, pointRadius*2/3, pointPaint);
    }

    /**
     * The baseline sits half a radius plus topPadding above the point; tempPaint centres the text
     * horizontally on tempX.
     */
    private void drawTempLabel(Canvas canvas, int index, float tempX, float tempY) {
        float textY = tempY - (pointRadius)/2 - topPadding;
        float temp = hourlyData.get(index).getTEMPERATURE();

        if(temp>=0){
          // Math.round rounds halves toward positive infinity. Negatives are rounded as their
          // positive value, so -2.5 shows as -3 instead of -2, mirroring 2.5 to 3, and -2.4 as -2.
          canvas.drawText(Math.round(temp)+"°", tempX, textY, tempPaint);
        }else{
          canvas.drawText(-Math.round(-temp)+"°", tempX, textY, tempPaint);
        }
    }

    /**
     * Runs from the point down to a fixed end above the wind text row: the divider line less the
     * grid stroke, textGap, windTextHeight and 5dp.
     */
    private void drawVerticalGrid(Canvas canvas, float dashX, float dashY) {
        float startY=dashY;//直接从温度点开始，避免跟曲线有缝隙
        float dashEndY = viewHeight - bottomGap-(hourTextHeight) - (gridPaint.getStrokeWidth())-textGap-windTextHeight-dpToPx(5);
        gridPath.moveTo(dashX,startY);
        gridPath.lineTo(dashX, dashEndY);
        canvas.drawPath(gridPath, gridPaint);
        gridPath.rewind();
    }

    /**
     * Hours above 24 are folded back, so 26 shows as 2 while 24 stays 24; the label is centred on
     * the column on the baseline viewHeight - bottomGap.
     */
    private void drawHourLabel(Canvas canvas, float dx, int index) {
        int hour = hourlyData.get(index).getHOUR();
        if (hour > 24) {
            hour -= 24;
        }

        float textWidth = hourTextPaint.measureText(hour + "时");
        canvas.drawText(hour + "时", dx - textWidth / 2, viewHeight - bottomGap, hourTextPaint);
    }

    /**
     * Widens spans below the minimum, then centres the icon horizontally in the span, its bottom
     * one wind-text height above the wind text baseline.
     */
    private void drawWeatherIcon(Canvas canvas,float startX,float endX,int weatherCode,String uniqueKey,boolean extendLeft) {
        weatherBitmap = weatherIcons.get(weatherCode);
        Rect src = null;
        Rect dst;

        if (weatherBitmap == null) {
            return;
        }

        float difference = endX - startX;
        // Spans narrower than the icon plus its padding are widened leftwards when extendLeft is true,
        // otherwise rightwards.
        if (difference < iconSize + iconPadding * 2) {
            // Example: iconSize 46 and iconPadding 10 give a minimum of 66; a span from 100 to 150
            // becomes 100 to 166, and the icon's left is 100 + (66 - 46) / 2 = 110.
            if (extendLeft) {//向左扩展
                startX = endX - iconSize - iconPadding * 2;
            } else {
                endX = iconSize + startX + iconPadding * 2;
            }
        }

        float dy = viewHeight - bottomGap-dividerPaint.getStrokeWidth()-(hourTextHeight)-2*textGap- windTextHeight;
        int top = (int) (dy - iconSize);
        int left = (int) (startX + (endX - startX - iconSize) / 2);
        dst = new Rect(left, top, left + iconSize, top + iconSize);
        // A null source rect draws the whole bitmap scaled into dst.
        canvas.drawBitmap(weatherBitmap, src, dst, null);
    }

    private void drawWindLabel(Canvas canvas, float dx, int index){
        int windLevelNum = 0;
        String windLevelStr = hourlyData.get(index).getWINDSPEED();

        // The string is parsed and truncated, so "3.7" shows level 3; an empty string gives level
        // 0, and a non-numeric one makes parseFloat throw out of onDraw. A level with no loaded
        // icon draws neither icon nor text.
        if(windLevelStr.length()>0){
            windLevelNum = (int)Float.parseFloat(windLevelStr);
        }

        windLevelBitmap = windIcons.get(windLevelNum);

        if (windLevelBitmap == null) {
            return;
        }

        float dy = viewHeight - bottomGap -dividerPaint.getStrokeWidth()- (hourTextHeight)-2*textGap;
        // Only the digits are measured, so the number centres on the column while the suffix
        // extends right; the icon sits just left of the text.
        float textWidth = windTextPaint.measureText(String.valueOf(windLevelNum));
        canvas.drawText(windLevelNum + "级", dx - textWidth / 2, dy, windTextPaint);

        // The icon's top uses the bitmap's own height rather than windIconSize, plus 1dp.
        int top = (int) (dy - windLevelBitmap.getHeight() + 0.5)+dpToPx(1);
        int left = (int) (dx - windIconSize - textWidth / 2 +0.5);
        Rect dst = new Rect(left, top, left + windIconSize, top + windIconSize);
        canvas.drawBitmap(windLevelBitmap, null, dst, null);
    }

    /**
     * Null or empty input is ignored and the previous data stays. The list is kept by reference,
     * so later changes to it appear on the next draw; requestLayout makes onMeasure recompute
     * contentWidth for the new count.
     */
    public void setData(List<HourWeatherBean> hourlyData) {//通过外部设置数据
        if (hourlyData != null  && hourlyData.size() > 0) {
            List<Float> temperatures = extractTemperatures(hourlyData);
            minTemp = Collections.min(temperatures);
            tempRange = Collections.max(temperatures) - minTemp;
            curvePath.reset();
            gridPath.reset();
            this.hourlyData = hourlyData;
            invalidate();
            requestLayout();
        }
    }

    /**
     * Compares the content right of the window with one column. Example: 24 items, getColumnX(24)
     * 2220, viewWidth 1000 give margin 1220; at scrollOffset -400, 820 > 90 and the result is 14 +
     * 1 = 15; at -1190 only 30 remains and it returns 24, which drawHourlyItems clamps to 23.
     */
    private int getVisibleCount(float scrollOffset) {//显示的个数(可能大于hourlyData.size() - INDEX_STEP)
        float contentWidth = getColumnX(hourlyData.size());
        float margin = contentWidth - viewWidth;
        if ((margin + scrollOffset) > (columnWidth * 1)) {
           return  getLastVisibleIndex() + 1;
        } else {
           return hourlyData.size();
        }
    }

    /**
     * Boxes each temperature; both callers pass only non-empty lists, since Collections.min and
     * max throw on an empty one.
     */
    private List<Float> extractTemperatures(List<HourWeatherBean> hourlyDatas) {
        List<Float> temperatures = new ArrayList<>();
        for (HourWeatherBean hw : hourlyDatas) {
            temperatures.add(hw.getTEMPERATURE());
        }
        return temperatures;
    }

}
