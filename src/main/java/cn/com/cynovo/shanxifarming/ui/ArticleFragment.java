/*
 * Shows a production science article in the inherited web view. After the base setup it sets the
 * title, shows the spinner, reads the article id from the arguments and requests that article from
 * the main API. On the main thread, it loads the article's HTML content URL when present and
 * otherwise its redirect link.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import app.network.ResponseObserver;
import app.network.api.ApiProvider;

import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.ProductArticle;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ArticleFragment extends BaseWebFragment {

    public static final String articleIdKey = "articleId";

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        // super must run first so the web view, its clients and the refresh layout are configured
        // before any URL is loaded.
        super.initData(savedInstanceState);

        tvTitle.setText("生产科普");
        srlRefresh.setRefreshing(true);

        Bundle bundle = null;
        if (getArguments() != null) {
            bundle = getArguments();
        }
        // With no arguments nothing is requested, and the spinner switched on above stays on.
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so arguments without articleIdKey
            // request article 0.
            loadArticle(bundle.getInt(articleIdKey));
        }
    }

    private void loadArticle(int articleId) {
        ApiProvider.getMainApi()
                .getArticle(articleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ProductArticle>(this) {
                    @Override
                    public void onSuccess(ProductArticle data) {
                        // The HTML content URL takes precedence; the redirect link is used only
                        // when getHtmlContent returns null.
                        String articleUrl = data.getHtmlContent() != null ? data.getHtmlContent().getUrl() : data.getRedirectLink();
                        wvMain.loadUrl(articleUrl);
                    }
                });
    }
}
