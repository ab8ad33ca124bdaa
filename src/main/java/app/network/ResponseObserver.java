/*
 * A base RxJava observer for requests. It registers each subscription with the BaseView so that
 * the view can dispose it, passes each value to onSuccess, and logs each error before passing it
 * to onFailure. Subclasses override only those two hooks.
 */
package app.network;

import app.lib.common.base.util.LogUtils;

import cn.com.cynovo.common_base.contract.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求的观察者：订阅交给界面管理，结果交给 onSuccess，错误记录后交给 onFailure
 */
public class ResponseObserver<T> implements Observer<T> {
    /**
     * Must not be null, because onSubscribe calls it straight away.
     */
    public BaseView view;

    public ResponseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        view.addDisposable(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.print("请求失败: " + e);
        onFailure(e);
    }

    /**
     * Completion needs no action, since onSuccess has already run for each value.
     */
    @Override
    public void onComplete() {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable e) {
    }
}
