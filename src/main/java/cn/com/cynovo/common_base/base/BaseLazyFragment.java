/*
 * Delays inflating a fragment's real layout and running initData until setUserVisibleHint reports
 * it visible, as a pager does for its pages. A fragment created while hidden gets a placeholder
 * layout inside a reusable FrameLayout. When it becomes visible, the placeholder is swapped for
 * the real layout. initialized makes initData run once per view, and onDestroyView resets it.
 */
package cn.com.cynovo.common_base.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import cn.com.cynovo.common_base.R;
import app.util.DensityUtils;

public abstract class BaseLazyFragment extends BaseFragment {
    public static final String IS_INIT = "isInit";
    public boolean initialized;
    public Bundle savedState;
    public FrameLayout container;
    public boolean userVisible;

    @Override
    public abstract void initData(Bundle savedInstanceState);

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    /**
     * 懒加载的占位容器，界面可见时才填充实际布局
     */
    private FrameLayout getContainer() {
        if (container == null) {
            container = new FrameLayout(DensityUtils.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return container;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so initData gets the same state when loading is put off to setUserVisibleHint.
        savedState = savedInstanceState;
        if (!getUserVisibleHint() || initialized) {
            View root = LayoutInflater.from(context).inflate(R.layout.fragment_lazy, null);
            getContainer().addView(root);
            return getContainer();
        } else {
            rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
            unbinder = ButterKnife.bind(this, rootView);
            rootView.setOnTouchListener(this);
            BaseLazyFragment.this.initData(savedInstanceState);
            initialized = true;
            return rootView;
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view made again, e.g. when a pager rebuilds the page, is inflated and initialised anew.
        initialized = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
        // Example: a pager builds page B offscreen, so onCreateView sees a false hint and returns
        // the placeholder. When the user swipes to B, this branch inflates the real layout into
        // the container and calls initData with the state saved in onCreateView. Swiping away and
        // back finds initialized true and does nothing.
        if (isVisibleToUser && !initialized) {
            // A null container means no view was made yet; onCreateView will then see the true
            // hint and inflate the layout directly.
            if (container != null) {
                container.removeAllViews();
                // The container takes the touch listener, as it is the view that was returned from
                // onCreateView.
                container.setOnTouchListener(this);
                rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
                unbinder = ButterKnife.bind(this, rootView);
                this.container.addView(rootView);
                initData(savedState);
                initialized = true;
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
