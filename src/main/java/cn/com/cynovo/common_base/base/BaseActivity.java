package cn.com.cynovo.common_base.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.com.cynovo.common_base.contract.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base screen. The order in onCreate is: set the layout, bind ButterKnife views, then call
 * initData, so initData can use the bound fields.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    public CompositeDisposable disposables;
    public LoadingDialogFragment loadingDialog;

    public BaseActivity() {
        // Created in the constructor, so addDisposable works even before onCreate.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public LoadingDialogFragment showLoading(String loadingText, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Only one dialog tagged "loading" is kept. An earlier one is removed in the same
        // transaction that shows the new one.
        Fragment fragment = fm.findFragmentByTag("loading");
        if (fragment != null) {
            ft.remove(fragment);
        }
        // Because the transaction is on the back stack, Back pops the dialog.
        ft.addToBackStack(null);
        // loadingDialog tracks only the latest dialog. dismissLoading and onDestroy dismiss that
        // one.
        loadingDialog = LoadingDialogFragment.newInstance();
        loadingDialog.setCancelable(cancelable);
        Bundle args = new Bundle();
        args.putString(LoadingDialogFragment.LOADING_TEXT_KEY, loadingText);
        loadingDialog.setArguments(args);
        loadingDialog.show(ft, "loading");
        return loadingDialog;
    }
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Runs on every dismissLoading call, even when no dialog was shown.
        disposables.clear();
    }

    public LoadingDialogFragment showDefaultLoading() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag("loading");
        if (fragment != null) {
            ft.remove(fragment);
        }
        ft.addToBackStack(null);
        loadingDialog = LoadingDialogFragment.newInstance();
        loadingDialog.setCancelable(true);
        loadingDialog.show(ft, "loading");
        return loadingDialog;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
