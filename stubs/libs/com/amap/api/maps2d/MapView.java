package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

/**
 * Stand-in for AMap's 2D map (not served here): draws a plain plane with a grid line at each whole
 * degree and the markers (anchored at their bottom centre), and reports a tap as the point under it.
 */
public class MapView extends View {
    private final AMap map;
    private final SparseArray<Bitmap> icons = new SparseArray<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX, downY;

    public MapView(Context context, AMapOptions options) {
        super(context);
        map = new AMap(this, options != null ? options.getCamera() : null);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextSize(11 * getResources().getDisplayMetrics().density);
    }

    /**
     * onCreate, onResume and onPause do nothing in this stub, and the map draws without them. The
     * real MapView needs its activity's lifecycle calls forwarded before it can load and render
     * the map. onDestroy here only drops the cached marker bitmaps.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        icons.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEE, 0xF2, 0xE6));
        LatLng topLeft = map.fromScreen(0, 0);
        LatLng bottomRight = map.fromScreen(getWidth(), getHeight());
        paint.setColor(Color.rgb(0xB8, 0xC4, 0xAC));
        for (double lng = Math.ceil(topLeft.longitude); lng <= bottomRight.longitude; lng++) {
            float x = map.toScreen(0, lng)[0];
            canvas.drawLine(x, 0, x, getHeight(), paint);
            canvas.drawText((int) lng + "°E", x + 4, getHeight() - 8, paint);
        }
        for (double lat = Math.ceil(bottomRight.latitude); lat <= topLeft.latitude; lat++) {
            float y = map.toScreen(lat, 0)[1];
            canvas.drawLine(0, y, getWidth(), y, paint);
            canvas.drawText((int) lat + "°N", 4, y - 4, paint);
        }
        for (Marker marker : map.getMarkers()) {
            float[] p = map.toScreen(marker.getPosition().latitude, marker.getPosition().longitude);
            Bitmap icon = icon(marker);
            if (icon != null) {
                canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), null);
            }
        }
    }

    private Bitmap icon(Marker marker) {
        if (marker.getIcon() == null) {
            return null;
        }
        int res = marker.getIcon().resourceId;
        Bitmap icon = icons.get(res);
        if (icon == null) {
            icon = BitmapFactory.decodeResource(getResources(), res);
            icons.put(res, icon);
        }
        return icon;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap is handled here; drags and pinches do nothing, unlike the real MapView, which
        // pans and zooms on them by default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    performClick();
                    map.click(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }
}
