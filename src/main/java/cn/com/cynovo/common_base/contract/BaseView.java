/*
 * The contract for screens that collect request subscriptions, which ResponseObserver fills on
 * each subscribe.
 */
package cn.com.cynovo.common_base.contract;

import io.reactivex.disposables.Disposable;

/**
 * 界面：收集其请求的订阅，随界面一起清理
 */
public interface BaseView {
    void addDisposable(Disposable disposable);
}
