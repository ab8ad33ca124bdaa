/*
 * Shows one news item in the base web fragment's view under a fixed title. The category and item
 * ids from the arguments are sent to the news API, the response is handled on the main thread, and
 * a link from it is loaded into the web view. Back presses are not intercepted.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import app.network.ResponseObserver;
import app.util.ToastUtil;
import app.network.api.ApiProvider;

import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.News;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class NewsFragment extends BaseWebFragment {

    public static final String ARG_CATE_ID = "cate_id";
    public static final String ARG_ID = "id";

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText("农业新闻");

        Bundle bundle = getArguments() != null ? getArguments() : null;
        if (bundle != null) {
            // Bundle.getInt yields 0 for a missing key, so an absent id is still sent, as 0.
            int cateId = bundle.getInt(ARG_CATE_ID);
            int id = bundle.getInt(ARG_ID);

            ApiProvider.getNewsApi().getNews(cateId, id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<News>(this) {
                        @Override
                        public void onSuccess(News news) {
                            // The HTML content URL takes precedence: a news item with both content
                            // and a redirect link loads the content URL, and one with neither
                            // shows a toast instead.
                            if (news.getHtmlContent() != null) {
                                News.HtmlContentBean htmlContentBean = news.getHtmlContent();
                                wvMain.loadUrl(htmlContentBean.getUrl());
                            } else if (news.getRedirectLink() != null) {
                                wvMain.loadUrl(news.getRedirectLink());
                            } else {
                                ToastUtil.show("暂无新闻内容");
                            }
                        }
                    });
        }
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }
}
