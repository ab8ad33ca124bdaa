/*
 * A LinearLayout whose onInterceptTouchEvent just returns a flag. The flag is read from the
 * distribute_event attribute, defaults to false and can be changed at runtime, so it can stop
 * touches from reaching the children.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import cn.com.cynovo.shanxifarming.R;

/**
 * 可控制是否拦截子控件触摸事件的LinearLayout
 */
public class DistributeLinearLayout extends LinearLayout {

    // 为true时拦截所有触摸事件
    public boolean distributeEvent = false;

    public DistributeLinearLayout(Context context) {
        this(context, null);
    }

    public DistributeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DistributeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ControlDistributeLinearLayout);
        distributeEvent = typedArray.getBoolean(R.styleable.ControlDistributeLinearLayout_distribute_event, false);
        typedArray.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes this layout take the gesture: the children stop getting events, and
        // this view's own onTouchEvent handles them.
        return isDistributeEvent();
    }

    public boolean isDistributeEvent() {
        return distributeEvent;
    }

    public void setDistributeEvent(boolean distributeEvent) {
        // The new value applies the next time the framework asks whether to intercept.
        this.distributeEvent = distributeEvent;
    }
}
