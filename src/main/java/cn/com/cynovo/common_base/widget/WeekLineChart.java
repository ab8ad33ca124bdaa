/*
 * Draws a week forecast as two smoothed temperature curves in columns spaced for seven days: highs
 * in one colour over a top band of weekday, date, description and icon, and lows in another over a
 * bottom band of icon, description and wind text. setWeathers stores the beans, computes the
 * temperature range and requests a redraw. onSizeChanged derives the chart band, the bottom band's
 * top and the column width from the view size. onDraw then runs drawCurve once per curve.
 * drawCurve walks the days drawing bezier segments, dots, labels and column texts, stopping at the
 * first day whose code is the unknown-weather drawable; shared fields such as currentColor,
 * minTemp and tempRange must be set before each pass, and the beans' temperature strings are
 * rewritten along the way.
 */
package cn.com.cynovo.common_base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.com.cynovo.common_base.R;

import cn.com.cynovo.common_base.bean.WeekWeatherBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 周天气 温度折线
 */
public class WeekLineChart extends View {
    public Paint valuePaint, linePaint, dotPaint, weekPaint, datePaint;
    public int currentColor;
    public TextPaint descPaint;
    /**
     * Hold the bitmaps most recently decoded by drawIcon; each draw decodes them again from the
     * bean's drawable id.
     */
    public Bitmap beginIcon, laterIcon;
    /**
     * All sizes are pixels. minTemp and tempRange are recomputed in setWeathers and again in
     * onDraw; chartTop, chartBottom, chartHeight, laterTop and columnWidth are set only in
     * onSizeChanged.
     */
    public float strokeWidth, textSize, digitWidth, padding, dotRadius, chartTop, chartBottom, chartHeight, valueTextHeight, columnWidth, iconSize, leftMargin, rightMargin, minTemp, tempRange,
            descHeight, weekHeight, dateHeight, laterTop;
    public final int white = Color.WHITE;
    public Path curvePath;
    /**
     * Starts empty so onDraw draws nothing until setWeathers replaces it with the caller's list,
     * whose beans the drawing code rewrites.
     */
    public List<WeekWeatherBean> weathers = new ArrayList<>();
    public Paint windPaint;
    public float windHeight;
    public float topHeight;
    public float bottomHeight;
    public float topPadding;
    public float bottomPadding;
    public float baselineOffset;
    public float weekDateGap;
    public float dateDescGap;
    public float descIconGap;
    public float lineGap;
    public float descWindGap;
    public float windGap;

    /**
     * Every size is converted to pixels before initPaints runs, because initPaints sums these gaps
     * into topHeight and bottomHeight.
     */
    public WeekLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = dpToPx(1.5f);
        textSize = spToPx(15);
        padding = dpToPx(10);
        dotRadius = dpToPx(3.5f);
        iconSize = dpToPx(25);
        topPadding = dpToPx(16);
        bottomPadding = dpToPx(16);
        leftMargin = dpToPx(18);
        rightMargin = dpToPx(18);
        baselineOffset = dpToPx(2);
        weekDateGap = dpToPx(8);
        dateDescGap = dpToPx(10);
        descIconGap = dpToPx(12);
        lineGap = dpToPx(6);
        descWindGap = dpToPx(6);
        windGap = dpToPx(5);
        initPaints();
    }


    private void initPaints() {
        curvePath = new Path();

        valuePaint = new Paint();
        valuePaint.setTextSize(textSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setAntiAlias(true);
        valuePaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ping_fang_sc_regular));
        // Width of a two-digit label: onSizeChanged removes it from the chart width and columnX
        // adds half of it back, keeping labels at both end columns inside the view.
        digitWidth = valuePaint.measureText("66");
        // Vertical room reserved for a temperature label on each side of the chart band.
        valueTextHeight = textSize + dpToPx(10);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        weekPaint = new Paint();
        weekPaint.setTextSize(spToPx(14));
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setColor(Color.parseColor("#323232"));
        weekPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ping_fang_sc_light));
        weekPaint.setAntiAlias(true);
        Paint.FontMetrics weekfm = weekPaint.getFontMetrics();
        // Line heights are font bottom minus top, measured once here; later size changes to these
        // paints do not update them.
        weekHeight = weekfm.bottom - weekfm.top;

        datePaint = new Paint();//日期
        datePaint.setTextSize(spToPx(12));
        datePaint.setTextAlign(Paint.Align.CENTER);
        datePaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ping_fang_sc_light));
        datePaint.setColor(Color.parseColor("#323232"));
        datePaint.setAntiAlias(true);
        Paint.FontMetrics datefm = datePaint.getFontMetrics();
        dateHeight = datefm.bottom - datefm.top;

        descPaint = new TextPaint();//天气描述
        descPaint.setTextSize(spToPx(14));
        descPaint.setTextAlign(Paint.Align.CENTER);
        descPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ping_fang_sc_regular));
        descPaint.setColor(Color.parseColor("#323232"));
        descPaint.setAntiAlias(true);
        Paint.FontMetrics descfm = descPaint.getFontMetrics();
        descHeight = descfm.bottom - descfm.top;


        windPaint = new Paint();
        windPaint.setTextSize(spToPx(12));
        windPaint.setTextAlign(Paint.Align.CENTER);
        windPaint.setColor(Color.parseColor("#323232"));
        windPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ping_fang_sc_light));
        windPaint.setAntiAlias(true);
        Paint.FontMetrics windfm = windPaint.getFontMetrics();
        windHeight = windfm.bottom - windfm.top;

        // topHeight is the stack drawn above the chart (week, date, description, icon with their
        // gaps); bottomHeight is the stack below it (icon, description, two wind lines).
        // onSizeChanged reserves both.
        topHeight = weekHeight + weekDateGap + dateHeight + dateDescGap + descHeight + descIconGap + iconSize;

        bottomHeight = iconSize + descIconGap + descHeight + descWindGap + windHeight + windGap + windHeight;
    }


    private int spToPx(float sp) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to nearest: 15sp at scale 2.75 is 41.25, plus 0.5
        // gives 41.
        return (int) (sp * fontScale + 0.5f);
    }

    private int dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds away from zero on both sides, so 1.5dp at density 3 becomes 5 and -1.5dp becomes
        // -5.
        return (int) (dp >= 0 ? (dp * scale + 0.5f) : (dp * scale - 0.5f));
    }


    /**
     * Returns one parsed value per bean in list order. A blank value is rewritten to "0" on the
     * bean, while the list receives the first bean's value instead (0 if that first bean was
     * itself blank). Text that is not a number makes parseFloat throw NumberFormatException.
     */
    private List<Float> extractTemps(List<WeekWeatherBean> weatherData, boolean highTemps) {
        List<Float> temperatures = new ArrayList<>();
        for (WeekWeatherBean b : weatherData) {
            if (highTemps) {
                if (b.getTEMPERATURE_HIGH().isEmpty()) {
                    b.setTEMPERATURE_HIGH("0");
                    temperatures.add(Float.parseFloat(weatherData.get(0).getTEMPERATURE_HIGH()));
                } else {
                    temperatures.add(Float.parseFloat(b.getTEMPERATURE_HIGH()));
                }
            } else {
                if (b.getTEMPERATURE_LOW().isEmpty()) {
                    b.setTEMPERATURE_LOW("0");
                    temperatures.add(Float.parseFloat(weatherData.get(0).getTEMPERATURE_LOW()));
                } else {
                    temperatures.add(Float.parseFloat(b.getTEMPERATURE_LOW()));
                }
            }
        }
        return temperatures;
    }

    /**
     * Maps a temperature linearly onto the chart band: minTemp lands at chartTop + chartHeight and
     * the maximum at chartTop. With minTemp 10 and tempRange 20, a reading of 15 normalizes to
     * 0.25 and sits three quarters of the way down the band.
     */
    private float tempY(boolean highTemp, int index) {
        float temp;
        // drawCurve asks for index i + 1 on the last day; clamping reuses the last day, so its
        // closing tangent ends at that same point.
        if (index >= weathers.size()) {
            index = weathers.size() - 1;
        }
        temp = highTemp ? Float.parseFloat(weathers.get(index).getTEMPERATURE_HIGH()) :
                Float.parseFloat(weathers.get(index).getTEMPERATURE_LOW());
        temp -= minTemp;
        // With one temperature throughout (range 0) the line runs across the middle.
        float normalizedTemp = tempRange == 0 ? 0.5f : temp / tempRange;
        return chartHeight - normalizedTemp * chartHeight + chartTop;
    }

    private void drawCurve(Canvas canvas, boolean highTemps) {
        // At the start of pass i, previousX/previousY hold day i-2 and previousX2/previousY2 hold
        // day i-1 (both clamped to day 0); the pairs shift at the end of each pass.
        float previousX = 0, previousY = 0, currentX, currentY, previousX2 = 0, previousY2 = 0, nextX, nextY;

        for (int i = 0; i < weathers.size(); i++) {
            int code = highTemps ? weathers.get(i).getWEATHERCODE_BEGIN() : weathers.get(i).getWEATHERCODE_LATER();
            // The first unknown-weather day ends this curve: neither that day nor any later day
            // gets a segment, label or column text from this pass.
            if (code == R.drawable.weather_unknow) {
                // With the first day unknown nothing was drawn, so there is no point to mark.
                if (i > 0) {
                    // Dots are placed on a segment's start, so the end of the last drawn segment
                    // still lacks one.
                    drawDot(canvas, previousX2, previousY2);
                }
                break;
            }
            currentX = columnX(i);
            currentY = tempY(highTemps, i);

            nextX = columnX(i + 1);
            nextY = tempY(highTemps, i + 1);

            // The first day seeds both trailing points with itself, so the first segment's
            // outgoing tangent starts at day 0.
            if (i == 0) {
                previousX = previousX2 = currentX;
                previousY = previousY2 = currentY;
            }

            // The segment from day i-1 to day i leaves with 0.2 of (day i minus day i-2) and
            // arrives with 0.2 of (day i+1 minus day i-1). With y values 100, 80 and 60 for days 0
            // to 2, pass 2 gives controlY1 = (60 - 100) * 0.2 = -8, putting the first control
            // point at y 72.
            float controlX1 = (currentX - previousX) * 0.2f;
            float controlY1 = (currentY - previousY) * 0.2f;
            float controlX2 = (nextX - previousX2) * 0.2f;
            float controlY2 = (nextY - previousY2) * 0.2f;

            if (i > 0) {
                // previousX takes day i-1's x before previousX2 advances, so the dot marks the
                // segment's start.
                previousX = previousX2;
                drawSegment(canvas, previousX2, previousY2, currentX, currentY, controlX1, controlY1, controlX2, controlY2);
                drawDot(canvas, previousX, previousY2);
                // The final day is only ever an end point, so it gets its dot here; a one-day list
                // gets no dot at all.
                if (i == weathers.size() - 1) {
                    drawDot(canvas, currentX, currentY);
                }
            } else {
                previousX = previousX2;
                // drawSegment moves to its own start anyway, so the first day only positions the
                // shared path.
                curvePath.moveTo(currentX, currentY);
            }

            // Both passes draw week and date at the same spots; the flag chooses top-band or
            // bottom-band icon and description.
            drawTemperature(canvas, i, currentX, currentY, highTemps);
            drawColumn(canvas, currentX, i, highTemps);

            previousY = previousY2;

            previousX2 = currentX;
            previousY2 = currentY;
        }
    }

    private void drawDot(Canvas canvas, float x, float y) {
        // A disc in the curve colour overlaid by a white disc of two-thirds the radius, giving a
        // ring.
        dotPaint.setColor(currentColor);
        canvas.drawCircle(x, y, dotRadius, dotPaint);
        dotPaint.setColor(white);
        canvas.drawCircle(x, y, dotRadius * 2 / 3, dotPaint);
    }


    /**
     * The path runs from (startX, startY) to (endX, endY). Rewinding after each draw keeps
     * one reused path from accumulating earlier segments.
     */
    private void drawSegment(Canvas canvas, float startX, float startY, float endX, float endY, float controlX1, float controlY1, float controlX2, float controlY2) {
        curvePath.moveTo(startX, startY);
        curvePath.cubicTo(startX + controlX1, startY + controlY1, endX - controlX2, endY - controlY2, endX, endY);
        canvas.drawPath(curvePath, linePaint);
        curvePath.rewind();
    }

    private void drawTemperature(Canvas canvas, int index, float currentX, float currentY, boolean isHigh) {
        // Low labels go below the point: the baseline is padding plus half a dot radius under it,
        // pushed down by the ascent and pulled up by the descent. High labels put the baseline
        // that same distance above the point.
        float baseline = (currentY + dotRadius / 2 + padding) - valuePaint.descent() - valuePaint.ascent();
        if (isHigh)
            baseline = currentY - dotRadius / 2 - padding;

        // currentColor is the curve colour set by onDraw before this pass.
        valuePaint.setColor(currentColor);
        WeekWeatherBean weatherDay = weathers.get(index);

        // Rounds to nearest, so 23.6 becomes 24 and -3.6 becomes -4.
        int value = Math.round(isHigh ? Float.parseFloat(weatherDay.getTEMPERATURE_HIGH()) : Float.parseFloat(weatherDay.getTEMPERATURE_LOW()));
        canvas.drawText(String.valueOf(value), currentX, baseline, valuePaint);
    }

    private void drawColumn(Canvas canvas, float currentX, int index, boolean isHigh) {
        drawWeek(canvas, currentX, index);
        drawDate(canvas, currentX, index);
        drawIcon(canvas, currentX, index, isHigh);
        drawDesc(canvas, currentX, index, isHigh);
        // Wind text belongs to the bottom band, so only the low pass draws it.
        if (!isHigh) {
            drawWind(canvas, currentX, index);
        }
    }

    private void drawWeek(Canvas canvas, float currentX, int index) {
        // The baseline uses descHeight, the line height measured for the 14sp description paint.
        canvas.drawText(weathers.get(index).getWEEK(), currentX, topPadding + descHeight, weekPaint);
    }

    private void drawDate(Canvas canvas, float currentX, int index) {
        // The baseline sits one gap and one date line below the week row.
        canvas.drawText(weathers.get(index).getDATE(), currentX, topPadding + weekHeight + weekDateGap + dateHeight, datePaint);
    }

    private void drawDesc(Canvas canvas, float currentX, int index, boolean isHigh) {
        // Wrap width is a fixed four-character sample measured at descPaint's current size, which
        // is whatever the previous call left set.
        float maxWidth = descPaint.measureText("风雷雪雨");
        if (isHigh) {
            float baseline = topPadding + weekHeight + weekDateGap + dateHeight + dateDescGap + descHeight;
            // Five or more characters are wrapped by a StaticLayout at 11sp, with spacingAdd -10
            // pixels tightening its lines; shorter text is drawn as a single 14sp line.
            if (weathers.get(index).getWEATHERDESC_BEGIN().length() >= 5) {
                canvas.save();
                // descPaint is shared by every column and both bands, so each branch sets its size
                // before drawing.
                descPaint.setTextSize(spToPx(11));
                StaticLayout staticLayout = new StaticLayout(weathers.get(index).getWEATHERDESC_BEGIN(), descPaint, (int) (maxWidth),
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, -10.0F, true);
                // Translation puts the layout origin at the column x and the top of the
                // description row; save and restore undo it for the next draw.
                canvas.translate(currentX, topPadding + weekHeight + weekDateGap + dateHeight + dateDescGap);
                staticLayout.draw(canvas);
                canvas.restore();
            } else {
                descPaint.setTextSize(spToPx(14));
                // baselineOffset lifts the single line slightly above the row's bottom.
                canvas.drawText(weathers.get(index).getWEATHERDESC_BEGIN(), currentX, baseline - baselineOffset, descPaint);
            }

        } else {
            if (weathers.get(index).getWEATHERDESC_LATER().length() >= 5) {
                canvas.save();
                descPaint.setTextSize(spToPx(11));
                StaticLayout staticLayout = new StaticLayout(weathers.get(index).getWEATHERDESC_LATER(), descPaint, (int) (maxWidth),
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, -10.0F, true);
                // The bottom-band description begins one gap below the bottom icon.
                canvas.translate(currentX, laterTop + iconSize + descIconGap);
                staticLayout.draw(canvas);
                canvas.restore();
            } else {
                descPaint.setTextSize(spToPx(14));
                canvas.drawText(weathers.get(index).getWEATHERDESC_LATER(), currentX, laterTop + iconSize + descIconGap + descHeight - baselineOffset, descPaint);
            }
        }
    }


    private void drawWind(Canvas canvas, float currentX, int index) {
        // Direction sits one gap below the description row; the speed line goes windGap plus
        // windHeight further down.
        float dirBaseline = laterTop + iconSize + descIconGap + descHeight + descWindGap + windHeight;
        // One fixed direction phrase is shown as a different short label; any other value is drawn
        // unchanged.
        canvas.drawText(weathers.get(index).getWINDDIRDESC().equals("无持续风向") ? "静风" : weathers.get(index).getWINDDIRDESC(), currentX, dirBaseline, windPaint);
        // An empty speed draws nothing, one fixed speed word is drawn as is, and any other value
        // gets a level suffix appended.
        canvas.drawText(weathers.get(index).getWINDSPEEDDESC().isEmpty() ? "" : (weathers.get(index).getWINDSPEEDDESC().equals("微风") ? "微风" : weathers.get(index).getWINDSPEEDDESC() + "级"), currentX, dirBaseline + windGap + windHeight, windPaint);
    }


    private void drawIcon(Canvas canvas, float currentX, int index, boolean isHigh) {
        WeekWeatherBean weatherDay = weathers.get(index);
        if (isHigh) {
            float beginIconTop = topPadding + weekHeight + weekDateGap + dateHeight + dateDescGap + descHeight + descIconGap;
            // The bean's weather code is a drawable id; decodeResource returns null when it cannot
            // decode it, and then no icon is drawn.
            beginIcon = BitmapFactory.decodeResource(getResources(), weatherDay.getWEATHERCODE_BEGIN());
            if (beginIcon != null) {
                // An iconSize square centred on the column, its top just below the description
                // row.
                RectF iconRect = new RectF(currentX - iconSize / 2, beginIconTop, currentX + iconSize / 2, beginIconTop + iconSize);
                canvas.drawBitmap(beginIcon, null, iconRect, null);
            }
        } else {
            laterIcon = BitmapFactory.decodeResource(getResources(), weatherDay.getWEATHERCODE_LATER());
            if (laterIcon != null) {
                RectF iconRect = new RectF(currentX - iconSize / 2, laterTop, currentX + iconSize / 2, laterTop + iconSize);
                canvas.drawBitmap(laterIcon, null, iconRect, null);
            }
        }
    }


    public void setWeathers(List<WeekWeatherBean> list) {
        // Collections.min and max throw NoSuchElementException on an empty list. Before that,
        // extractTemps rewrites blank lows, then blank highs, to "0".
        minTemp = Collections.min(extractTemps(list, false));
        float maxTemp = Collections.max(extractTemps(list, true));
        tempRange = maxTemp - minTemp;
        this.weathers = list;
        // Schedules onDraw, which recomputes the range again after its own rewrites.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (weathers.size() > 0) {
            for (WeekWeatherBean b : weathers) {
                // Days with unknown weather take day 0's temperatures, so their values cannot
                // stretch minTemp or tempRange.
                if (b.getWEATHERCODE_BEGIN() == R.drawable.weather_unknow) {
                    b.setTEMPERATURE_HIGH(weathers.get(0).getTEMPERATURE_HIGH());
                }
                if (b.getWEATHERCODE_LATER() == R.drawable.weather_unknow) {
                    b.setTEMPERATURE_LOW(weathers.get(0).getTEMPERATURE_LOW());
                }
            }
            // Recomputed because the loop above may have changed temperatures since setWeathers
            // ran.
            minTemp = Collections.min(extractTemps(weathers, false));
            float maxTemp = Collections.max(extractTemps(weathers, true));
            tempRange = maxTemp - minTemp;
            // currentColor is read by drawDot and drawTemperature, so it and the line colour are
            // both set before each pass: the high curve first, then the low curve.
            currentColor = Color.parseColor("#ffae00");
            linePaint.setColor(currentColor);
            drawCurve(canvas, true);
            currentColor = Color.parseColor("#3e9ff5");
            linePaint.setColor(currentColor);
            drawCurve(canvas, false);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float chartWidth = w - digitWidth;
        // chartTop reserves topPadding, the top band, a gap, a label height and dot clearance;
        // chartBottom reserves the same below, and chartHeight is the space left between them.
        chartTop = dotRadius + padding + valueTextHeight + lineGap + topHeight + topPadding;
        chartBottom = dotRadius + padding + valueTextHeight + lineGap + bottomHeight + bottomPadding;
        chartHeight = h - chartTop - chartBottom;
        // Top of the bottom band, where the bottom icon begins.
        laterTop = h - bottomPadding - bottomHeight;
        // Six intervals space seven columns, indices 0 to 6, across the width left after the
        // margins.
        columnWidth = (chartWidth - leftMargin - rightMargin) / 6F;
    }

    /**
     * 获取X轴中线
     */
    private float columnX(int index) {
        // With w 1080, digitWidth 60 and margins of 54, columnWidth is (1020 - 108) / 6 = 152, so
        // column 0 is at x 84 and column 6 at x 996, leaving 30 + 54 to the right edge.
        return columnWidth * index + digitWidth / 2 + leftMargin;
    }

}
