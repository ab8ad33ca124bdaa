/*
 * Takes the first child inflated from XML as content and adds loading, empty and error views
 * centred above it; each show call leaves only the chosen view visible, and taps on the error text
 * retry.
 */
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for LoadingLayout (not served here): wraps its content and shows one of content,
 * loading, empty or error (with a retry on tap) at a time.
 */
public class LoadingLayout extends FrameLayout {
    private View content;
    private final ProgressBar loadingView;
    private final TextView emptyView;
    private final TextView errorView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        emptyView = message(context, "暂无数据");
        errorView = message(context, "加载失败，点击重试");
    }

    private static TextView message(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF656565);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        for (View state : new View[]{loadingView, emptyView, errorView}) {
            addView(state, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        showContent();
    }

    private void show(View shown) {
        for (View view : new View[]{content, loadingView, emptyView, errorView}) {
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
    }

    public void showContent() {
        show(content);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void setErrorText(String text) {
        errorView.setText(text);
    }

    public void setRetryListener(OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }
}
