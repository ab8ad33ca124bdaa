/*
 * Callback asking the implementer to reload, with a code that has no fixed meaning here.
 */
package app.common.lib.base.listener;

/**
 * 重新加载回调，code 由调用方约定
 */
public interface ReloadListener {
    void onReload(int code);
}
