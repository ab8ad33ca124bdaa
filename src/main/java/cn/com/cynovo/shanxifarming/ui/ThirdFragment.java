/*
 * Builds the agricultural information tab: a ViewPager with tabs backed by FarmInfoPagerAdapter
 * and filled by two independent network calls. initData sizes the status-bar spacer, hides the
 * back icon, sets the title, creates the adapter and then starts loadMarketPrices and loadNews,
 * which both need pagerAdapter to exist. Market prices for a ten-day window go to setPriceItems.
 * News for the first returned news type is filtered to active items before setNewsList. loadNews
 * also drives the LoadingLayout states and the adapter's swipeRefresh, and its retry listener
 * calls it again.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.network.ResponseObserver;

import app.util.DateUtils;
import app.network.api.ApiProvider;
import app.network.api.ApiUrls;
import app.network.api.NewsApi;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.adapter.FarmInfoPagerAdapter;
import cn.com.cynovo.shanxifarming.entity.BaseResponse;
import cn.com.cynovo.shanxifarming.entity.MarketPriceItem;
import cn.com.cynovo.shanxifarming.entity.News;

import com.google.android.material.tabs.TabLayout;

import ezy.ui.layout.LoadingLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ThirdFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tl_water)
    public TabLayout tlWater;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.v_cutout)
    public View vCutout;
    @BindView(R.id.ll)
    public LoadingLayout loadingLayout;

    public FarmInfoPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_third;
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // LayoutParams.height is in pixels; the value is taken as is from MyApp.statusBarHeight.
        vCutout.getLayoutParams().height = MyApp.statusBarHeight;
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("农业信息");

        pagerAdapter = new FarmInfoPagerAdapter(ThirdFragment.this);
        vp.setAdapter(pagerAdapter);
        // With false, the tabs are not refreshed automatically when the adapter's data changes.
        tlWater.setupWithViewPager(vp,false);

        loadMarketPrices();
        loadNews();
    }

    private void loadMarketPrices() {
        String currDate = DateUtils.getCurrentDate();
        // 最近十天
        String lastDate = DateUtils.formatTime(System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 10);
        String url = ApiUrls.getFarmProductUrl(lastDate, currDate, -1, -1, -1);
        // The complete URL is passed to getMarketPrice, and results are observed on the main
        // thread because setPriceItems updates the pager.
        ApiProvider.getWeatherApi().getMarketPrice(url).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<MarketPriceItem>>(ThirdFragment.this) {
                    @Override
                    public void onSuccess(BaseResponse<MarketPriceItem> data) {
                        pagerAdapter.setPriceItems(data.Rows);
                    }
                });
    }

    public void loadNews() {
        loadingLayout.showLoading();
        // Set again on every call; pressing retry re-enters loadNews, which shows the loading
        // state once more.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadNews();
            }
        });
        NewsApi newsApi = ApiProvider.getNewsApi();
        newsApi.getNewsTypes("要闻速递")
                .flatMap(newsTypes -> {
                    return newsApi.getNewsList(newsTypes.get(0).getId());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<News>>(ThirdFragment.this) {
                    @Override
                    public void onSuccess(List<News> newsList) {
                        // swipeRefresh on the adapter can be null, so the refresh spinner is
                        // stopped only when it exists.
                        if (pagerAdapter.swipeRefresh != null) pagerAdapter.swipeRefresh.setRefreshing(false);
                        //IsActive（0非活动）
                        for (int i = newsList.size() - 1; i >= 0; i--) {
                            News news = newsList.get(i);
                            if (news.getIsActive() == 0) {
                                newsList.remove(i);
                            }
                        }
                        pagerAdapter.setNewsList(newsList);
                        loadingLayout.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so ResponseObserver's own handling happens
                        // before the error state is shown.
                        super.onError(e);
                        if (pagerAdapter.swipeRefresh != null) pagerAdapter.swipeRefresh.setRefreshing(false);
                        loadingLayout.showError();
                    }
                });
    }
}
