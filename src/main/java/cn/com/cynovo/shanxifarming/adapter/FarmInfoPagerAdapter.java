/*
 * Builds the two pages of a ViewPager by hand: page 0 is a pull-to-refresh news list and page 1 is
 * a market price table with a header row. Each page gets its adapter when the pager instantiates
 * it, over the list fields that the public setters fill. Data set before a page exists appears
 * once the page is built, and data set afterwards refreshes the live adapter. Pull-to-refresh and
 * news clicks call back into the owning fragment or open a news detail screen.
 */
package cn.com.cynovo.shanxifarming.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;

import app.lib.common.base.text.SpanTextBuilder;

import cn.com.cynovo.common_base.ContainerActivity;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.MarketPriceItem;
import cn.com.cynovo.shanxifarming.entity.News;
import cn.com.cynovo.shanxifarming.ui.NewsFragment;
import cn.com.cynovo.shanxifarming.ui.ThirdFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FarmInfoPagerAdapter extends PagerAdapter {

    public Context context;
    public ThirdFragment fragment;
    public final String[] titles = new String[]{"农业新闻", "产品价格"};

    public FarmInfoPagerAdapter(ThirdFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * setPriceItems changes this list in place rather than replacing it, because this same object
     * is handed to MarketPriceAdapter. Assigning a new list would leave the adapter showing the
     * old one.
     */
    public List<MarketPriceItem> priceItems = new ArrayList<>();


    public MarketPriceAdapter marketPriceAdapter; // 市场价格资讯列表适配器
    public View marketPricePage; // 市场价格资讯视图

    public FarmNewsAdapter farmNewsAdapter; // 新闻适配器
    public View newsPage; // 新闻列表视图
    public List<News> newsList = new ArrayList<>(); // 农业新闻列表
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        // Captured here because the page builders need a Context for inflation and the constructor
        // receives none.
        this.context = container.getContext();
        return createPage(position, container);
    }

    private View createPage(int position, ViewGroup container) {
        switch (position) {
            case 0:
                return createFarmNewsPage(container);

            case 1:
                return createMarketPricePage(container);
        }

        // Not reached while getCount returns 2, since the pager only asks for positions 0 and 1.
        return null;
    }

    // 产品价格资讯
    private View createMarketPricePage(ViewGroup container) {
        // Inflated without a parent and then added to the container explicitly. With a null root,
        // the layout's own root layout params are not applied.
        marketPricePage = LayoutInflater.from(context).inflate(R.layout.pager_market_price, null);
        RecyclerView rv = marketPricePage.findViewById(R.id.rv);
        marketPriceAdapter = new MarketPriceAdapter(R.layout.item_market_price, priceItems);
        rv.setAdapter(marketPriceAdapter);

        View llTitle = marketPricePage.findViewById(R.id.ll_title);
        TextView tv1 = llTitle.findViewById(R.id.tv_1);
        TextView tv2 = llTitle.findViewById(R.id.tv_2);
        TextView tv3 = llTitle.findViewById(R.id.tv_3);
        TextView tv4 = llTitle.findViewById(R.id.tv_4);

        // The price header shows the unit suffix at 70% of the base text size.
        SpanTextBuilder builder = new SpanTextBuilder("价格")
                .appendSpan("(元/kg)", new RelativeSizeSpan(.7f));
        tv2.setText(builder);
        tv1.setText("品种");
        tv3.setText("市场");
        tv4.setText("发布时间");

        container.addView(marketPricePage);
        return marketPricePage;
    }

    // 农业新闻列表
    private View createFarmNewsPage(ViewGroup container) {
        newsPage = LayoutInflater.from(context).inflate(R.layout.pager_farm_news, null);
        RecyclerView rv = newsPage.findViewById(R.id.rv);
        swipeRefresh = newsPage.findViewById(R.id.srl_refresh);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fragment.loadNews();
            }
        });

        farmNewsAdapter = new FarmNewsAdapter(R.layout.item_farm_news, newsList);
        farmNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes newsList directly, which matches the rows because the
                // adapter was built over that same list.
                News news = newsList.get(position);

                // The detail screen receives the news category id and article id in a bundle, plus
                // the canonical name of the fragment to host.
                Bundle bundle = new Bundle();
                bundle.putInt("cate_id", news.getArticleCateId());
                bundle.putInt("id", news.getId());
                Intent intent = new Intent(view.getContext(), ContainerActivity.class);
                intent.putExtra("fragment", NewsFragment.class.getCanonicalName());
                intent.putExtra("bundle", bundle);
                view.getContext().startActivity(intent);
            }
        });
        rv.setAdapter(farmNewsAdapter);
        container.addView(newsPage);
        return newsPage;
    }

    // 设置文章新闻列表数据
    public void setNewsList(List<News> newsList) {
        this.newsList.clear();
        this.newsList.addAll(newsList);
        // Null until the news page has been instantiated. The data is still kept in newsList and
        // shows up when the page is built.
        if (farmNewsAdapter != null) farmNewsAdapter.notifyDataSetChanged();
    }

    // 设置产品价格资讯数据
    public void setPriceItems(List<MarketPriceItem> priceItems) {
        this.priceItems.clear();
        this.priceItems.addAll(priceItems);
        if (marketPriceAdapter != null) marketPriceAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == o;
    }
}
