package cn.com.cynovo.common_base.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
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
        // A dialog still shown was closed with the activity's fragments and left their manager;
        // dismissing it now would pop a destroyed back stack. What addDisposable holds is ended.
        if (loadingDialog != null && loadingDialog.getFragmentManager() != null) {
            loadingDialog.dismiss();
        }
        disposables.clear();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public LoadingDialogFragment showLoading(String loadingText, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Only one loading dialog is kept. The earlier one, while still with the fragment manager,
        // is dismissed, which pops its own back stack entry; removing it in the new transaction
        // would bring it back when that is popped.
        if (loadingDialog != null && loadingDialog.getFragmentManager() != null) {
            loadingDialog.dismiss();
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
        if (loadingDialog != null && loadingDialog.getFragmentManager() != null) {
            loadingDialog.dismiss();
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
