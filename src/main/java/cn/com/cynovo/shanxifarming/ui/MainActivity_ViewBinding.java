/*
 * Wires the five tab rows of MainActivity's window to the activity. The constructor looks up each
 * required view by id and stores the tab views and labels in the activity's fields. It also gives
 * each row a debounced click listener that forwards to the activity's onViewClicked. unbind must
 * follow construction exactly once: it clears the activity's fields, detaches the listeners and
 * drops the row references, and a second call throws.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.cynovo.shanxifarming.R;

/**
 * Binds the views and click listeners of MainActivity and releases them on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
    @Override
    public @CallSuper
    void unbind() {
        // The target is copied to a local before the field is nulled, so the activity's fields can
        // still be cleared below; a null field means unbind already ran.
        final MainActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vTabMain = null;
        target.tvTabMain = null;
        target.vTabSecond = null;
        target.tvTabSecond = null;
        target.vTabThird = null;
        target.tvTabThird = null;
        target.vTabFourth = null;
        target.tvTabFourth = null;
        target.vTabFive = null;
        target.tvTabFive = null;
        // Each listener captures the activity, so detaching it before dropping the reference stops
        // the row views from keeping the activity reachable.
        llTabMainView.setOnClickListener(null);
        llTabMainView = null;
        llTabSecondView.setOnClickListener(null);
        llTabSecondView = null;
        llTabThirdView.setOnClickListener(null);
        llTabThirdView = null;
        llTabFourthView.setOnClickListener(null);
        llTabFourthView = null;
        llTabFiveView.setOnClickListener(null);
        llTabFiveView = null;
    }
    public MainActivity target;
    /**
     * The row views are not activity fields; they are kept here only so unbind can detach their
     * listeners.
     */
    public View llTabMainView;
    public View llTabSecondView;
    public View llTabThirdView;
    public View llTabFourthView;
    public View llTabFiveView;
    /**
     * Searches the window's decor view, so any view in the activity's hierarchy can be bound.
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, final View viewContainer) {
        this.target = target;
        // A missing id makes the lookup throw, and the quoted description names the field that
        // failed.
        target.vTabMain = Utils.findRequiredView(viewContainer, R.id.v_tab_main, "field 'vTabMain'");
        // Also checks that the view is a TextView before casting it.
        target.tvTabMain = Utils.findRequiredViewAsType(viewContainer, R.id.tv_tab_main, "field 'tvTabMain'", TextView.class);
        target.vTabSecond = Utils.findRequiredView(viewContainer, R.id.v_tab_second, "field 'vTabSecond'");
        target.tvTabSecond = Utils.findRequiredViewAsType(viewContainer, R.id.tv_tab_second, "field 'tvTabSecond'", TextView.class);
        target.vTabThird = Utils.findRequiredView(viewContainer, R.id.v_tab_third, "field 'vTabThird'");
        target.tvTabThird = Utils.findRequiredViewAsType(viewContainer, R.id.tv_tab_third, "field 'tvTabThird'", TextView.class);
        target.vTabFourth = Utils.findRequiredView(viewContainer, R.id.v_tab_fourth, "field 'vTabFourth'");
        target.tvTabFourth = Utils.findRequiredViewAsType(viewContainer, R.id.tv_tab_fourth, "field 'tvTabFourth'", TextView.class);
        target.vTabFive = Utils.findRequiredView(viewContainer, R.id.v_tab_five, "field 'vTabFive'");
        target.tvTabFive = Utils.findRequiredViewAsType(viewContainer, R.id.tv_tab_five, "field 'tvTabFive'", TextView.class);
        llTabMainView = Utils.findRequiredView(viewContainer, R.id.ll_tab_main, "method 'onViewClicked'");
        // The debouncing listener drops further clicks, on any such listener, until the re-enable
        // step it posts to the main thread has run, so a fast double tap switches tabs once.
        llTabMainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every row passes the clicked view, so one handler serves all five tabs and still
                // receives which one was tapped.
                target.onViewClicked(v);
            }
        });
        llTabSecondView = Utils.findRequiredView(viewContainer, R.id.ll_tab_second, "method 'onViewClicked'");
        llTabSecondView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        llTabThirdView = Utils.findRequiredView(viewContainer, R.id.ll_tab_third, "method 'onViewClicked'");
        llTabThirdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        llTabFourthView = Utils.findRequiredView(viewContainer, R.id.ll_tab_fourth, "method 'onViewClicked'");
        llTabFourthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        llTabFiveView = Utils.findRequiredView(viewContainer, R.id.ll_tab_five, "method 'onViewClicked'");
        llTabFiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
