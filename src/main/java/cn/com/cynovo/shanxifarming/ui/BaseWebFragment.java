/*
 * Base for screens that show a page in a WebView under a title bar with pull-to-refresh. initData
 * prepares the web view through WebViewUtil and installs a Chrome client that asks the user before
 * granting geolocation. It also installs a page client that keeps link loads in this view and ties
 * the spinner to page events: on when a page starts, off when it finishes or errors. Pulling down,
 * onReload with code 0, and an activity result for request code 1 with RESULT_OK all reload the
 * web view's current URL. Subclasses call super.initData, then load their first URL.
 */
package cn.com.cynovo.shanxifarming.ui;

import static android.app.Activity.RESULT_OK;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.lib.base.listener.ReloadListener;
import app.common.lib.base.util.WebViewUtil;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.R;

public abstract class BaseWebFragment extends BaseFragment implements ReloadListener {

    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout srlRefresh;

    @BindView(R.id.wv)
    public WebView wvMain;

    @BindView(R.id.cl_title)
    public ConstraintLayout clTitle;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public final int pullOffset = 80;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    /**
     * Reads the URL from the web view itself, so every reload path reloads whatever page the user
     * has navigated to.
     */
    private String getCurrentUrl() {
        return wvMain.getUrl();
    }

    public String url;
    public PageWebViewClient pageClient;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads; other results get only the base handling
        // above.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            wvMain.loadUrl(getCurrentUrl());
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        activity.finish();
    }

    public class ChromeClientImpl extends WebChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Each answer calls invoke with retain set to false, so the choice covers only this
            // request. Cancelling the dialog counts as a refusal.
            new AlertDialog.Builder(activity)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                    .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                    .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        WebViewUtil.initWebView(wvMain);

        wvMain.setWebChromeClient(new ChromeClientImpl());
        pageClient = new PageWebViewClient();
        wvMain.setWebViewClient(pageClient);

        // 下拉刷新
        srlRefresh.setRefreshing(true);
        // Refreshing is set again before the reload so the spinner stays up until onPageFinished
        // or onReceivedError turns it off.
        srlRefresh.setOnRefreshListener(() -> {
            srlRefresh.setRefreshing(true);
            wvMain.loadUrl(getCurrentUrl());
        });
        // A pull starts a refresh only when the page is scrolled to its top; while getScrollY is
        // above 0 the gesture scrolls the page instead.
        srlRefresh.setOnChildScrollUpCallback((parent, child) -> wvMain.getScrollY() > 0);
    }

    public class PageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link into this same WebView, so links stay in the view instead of opening
            // elsewhere.
            view.loadUrl(url);
            return false;
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // On API 21 and later the request's URL is turned into a string and handed to the
            // older overload, so both paths behave the same.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // 开始加载网页
            if (null != srlRefresh) {
                srlRefresh.setRefreshing(true);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (null != srlRefresh) {
                srlRefresh.setRefreshing(false);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // WebView also reports failures of sub-resources such as images here, so any such
            // failure turns the spinner off as well.
            super.onReceivedError(view, request, error);

            if (null != srlRefresh) {
                srlRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onReload(int code) {
        // Only code 0 causes a reload; any other code is ignored.
        if (code == 0) {
            wvMain.loadUrl(getCurrentUrl());
        }
    }
}
