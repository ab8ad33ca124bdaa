/*
 * Base for the app's fragments: it inflates the layout named by getLayoutId, binds views with
 * ButterKnife, runs initData and makes the view swallow touches. Rx subscriptions handed to
 * addDisposable last until the fragment stops, and view bindings last until it is destroyed. The
 * loading helpers replace any dialog found under the tag "loading" in the fragment's own manager,
 * finding the previous one by tag rather than through a field. interceptsBackPress is the hook a
 * hosting activity asks before acting on the back key.
 */
package cn.com.cynovo.common_base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.cynovo.common_base.contract.BaseView;
import cn.com.cynovo.common_base.contract.FragmentCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener, BaseView {
    public View rootView;
    public Unbinder unbinder;
    /**
     * Null unless the host activity implements FragmentCallback.
     */
    public FragmentCallback callback;
    public Context context;
    public Activity activity;
    public CompositeDisposable disposables;

    public BaseFragment() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host is assumed to be an Activity; the cast throws for any other context.
        activity = (Activity) this.context;
        if (this.context instanceof FragmentCallback) {
            callback = (FragmentCallback) this.context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView holds the parent container handed in, not the inflated layout; the lazy
        // subclass sets it to its own layout instead.
        rootView = container;
        View view = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        view.setOnTouchListener(this);
        // initData runs after binding, so subclasses can use their bound views there.
        initData(savedInstanceState);
        return view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the fragment's root, so taps do not reach views
        // laid out beneath it in the same container.
        return true;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes every added subscription but leaves the set usable, so work started again
        // after the fragment restarts can still be added.
        disposables.clear();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public LoadingDialogFragment showLoading(String loadingText, boolean cancelable) {
        // Needs the fragment to be attached; before that the manager is null.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The earlier dialog is dismissed, which pops its own back stack entry; removing it in the
        // new transaction would bring it back when that is popped.
        Fragment fragment = fm.findFragmentByTag("loading");
        // Whatever holds the tag is assumed to be a DialogFragment.
        if (fragment != null) {
            ((DialogFragment) fragment).dismiss();
        }
        ft.addToBackStack(null);
        LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();
        loadingDialog.setCancelable(cancelable);
        Bundle args = new Bundle();
        args.putString(LoadingDialogFragment.LOADING_TEXT_KEY, loadingText);
        loadingDialog.setArguments(args);
        loadingDialog.show(ft, "loading");
        // The returned dialog is the caller's handle for dismissing it, since no field keeps it.
        return loadingDialog;
    }
    /**
     * Same as showLoading, but always cancelable and with no arguments, so the dialog keeps its
     * layout's default text.
     */
    public LoadingDialogFragment showDefaultLoading() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag("loading");
        if (fragment != null) {
            ((DialogFragment) fragment).dismiss();
        }
        ft.addToBackStack(null);
        LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();
        loadingDialog.setCancelable(true);
        loadingDialog.show(ft, "loading");
        return loadingDialog;
    }
    /**
     * Return true to keep the back key for the fragment; BaseFragmentActivity then does not pass
     * it on to the activity.
     */
    public abstract boolean interceptsBackPress();
}
