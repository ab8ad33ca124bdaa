/*
 * A single static helper that applies the WebView settings the app's pages share.
 */
package app.common.lib.base.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 通用设置
 */
public class WebViewUtil {

    //开启 JS、DOM 存储和定位，页面按屏幕宽度显示
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // Wide viewport together with overview mode scales a page wider than the screen down to
        // fit its width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
