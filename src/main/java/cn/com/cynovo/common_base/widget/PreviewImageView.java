/*
 * A grid of square cells, three to a row. refresh rebuilds one ImageView per item, lets the
 * LoadPhotoListener fill each one, and appends the add cell when an add listener is set and there
 * are fewer than nine items. onMeasure sizes every cell from the available width and onLayout
 * places the children row by row, so the view's height grows with the number of cells.
 */
package cn.com.cynovo.common_base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览网格：每行 3 格正方形，每格一张图，由 LoadPhotoListener 按位置加载；
 * 设置了添加监听且不足 9 张时，末尾多一个“+”格
 */
public class PreviewImageView<T> extends ViewGroup {
    private static final int COLUMNS = 3;
    private static final int MAX_COUNT = 9;

    /** 点击某张图：位置、该位置的数据和显示它的 ImageView */
    public interface PreviewClickListener<T> {
        void onPhotoClick(int position, T item, @NonNull ImageView imageView);
    }

    /** 把某位置的数据加载进它的 ImageView */
    public interface LoadPhotoListener<T> {
        void load(int position, T item, @NonNull ImageView imageView);
    }

    /**
     * The gap in pixels between cells, both across and down.
     */
    private final int spacing;
    /**
     * Created once and reused. refresh adds it back at the end after removing all children.
     */
    private final TextView addCell;
    /**
     * Held by reference. Changes made to the caller's list appear only after the next refresh.
     */
    private List<T> datas = new ArrayList<>();
    private LoadPhotoListener<T> loadPhotoListener;
    private PreviewClickListener<T> photoClickListener;
    private OnClickListener addPhotoClickListener;

    public PreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = DensityUtils.dpToPx(4);
        addCell = new TextView(context);
        addCell.setText("+");
        addCell.setTextSize(32);
        addCell.setTextColor(0xFF999999);
        addCell.setGravity(Gravity.CENTER);
        addCell.setBackgroundColor(0xFFEEEEEE);
        addCell.setOnClickListener(v -> {
            if (addPhotoClickListener != null) {
                addPhotoClickListener.onClick(v);
            }
        });
    }

    public void setOnPhotoClickListener(PreviewClickListener<T> listener) {
        photoClickListener = listener;
    }

    public void setOnAddPhotoClickListener(OnClickListener listener) {
        addPhotoClickListener = listener;
        // Refreshes at once, so the add cell appears, or disappears for a null listener.
        refresh();
    }

    public void setOnLoadPhotoListener(LoadPhotoListener<T> listener) {
        // Does not refresh, so only cells built later load through this listener.
        loadPhotoListener = listener;
    }

    /** 当前显示的数据，即最近一次 setDatas 给的列表（之前为空列表） */
    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas, LoadPhotoListener<T> listener) {
        // Must not be null, because refresh reads its size.
        this.datas = datas;
        loadPhotoListener = listener;
        refresh();
    }

    private void refresh() {
        // Each call discards the old cells and builds new ImageViews, so every image loads again.
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            // The position is captured for each cell, so each click reports its own index.
            final int position = i;
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.LTGRAY);
            imageView.setOnClickListener(v -> {
                if (photoClickListener != null) {
                    photoClickListener.onPhotoClick(position, datas.get(position), imageView);
                }
            });
            addView(imageView);
            if (loadPhotoListener != null) {
                loadPhotoListener.load(position, datas.get(position), imageView);
            }
        }
        // MAX_COUNT only limits the add cell. More than nine items still all show.
        if (addPhotoClickListener != null && datas.size() < MAX_COUNT) {
            addView(addCell);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With a width of 1080, no padding and a spacing of 12, the cell side is (1080 - 24) / 3 =
        // 352. It is clamped at 0 for very narrow widths.
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS);
        // Rounds up, so four children need two rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Two rows of 352 with a spacing of 12 give 716 plus the vertical padding. resolveSize
        // then applies the parent's limits.
        int height = getPaddingTop() + getPaddingBottom() + (rows == 0 ? 0 : rows * cell + (rows - 1) * spacing);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The column is i % 3 and the row i / 3, so child 4 sits in column 1 of row 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (child.getMeasuredWidth() + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
