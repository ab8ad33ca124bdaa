/*
 * Shows a pull-to-refresh list of product articles from the main API, and opens a tapped article
 * in a container activity. initData sets up the refresh listener and the adapter, then starts the
 * first load. loadArticles is the one load path, used both at start and on every swipe refresh.
 * The articles list is shared by the adapter and the click handler and is refilled in place on
 * each successful load, so the adapter keeps rendering the same list instance.
 */
package cn.com.cynovo.shanxifarming.ui.interaction;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ResponseObserver;
import app.network.api.ApiProvider;

import butterknife.BindView;

import cn.com.cynovo.common_base.ContainerActivity;
import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.adapter.ProductArticleAdapter;
import cn.com.cynovo.shanxifarming.entity.ProductArticle;
import cn.com.cynovo.shanxifarming.ui.ArticleFragment;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class InteractFirstFragment extends BaseFragment {
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;
    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout srlRefresh;

    /**
     * Created in initData over the articles list, so it renders whatever loadArticles puts into
     * that list.
     */
    public ProductArticleAdapter adapter;
    public List<ProductArticle> articles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interact_first;
    }

    @Override
    public void initData(Bundle bundle) {
        // A swipe reruns the same load, and both its success and error paths stop the refresh
        // spinner.
        srlRefresh.setOnRefreshListener(InteractFirstFragment.this::loadArticles);
        adapter = new ProductArticleAdapter(R.layout.item_product_science, articles);
        // The position indexes straight into articles, which lines up with the adapter because
        // both hold the same list. The article id goes in a nested bundle under "bundle", next to
        // the target fragment's class name under "fragment", as extras for ContainerActivity.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle args = new Bundle();
            args.putInt("articleId", articles.get(position).getId());
            Intent intent = new Intent(context, ContainerActivity.class);
            intent.putExtra("fragment", ArticleFragment.class.getCanonicalName());
            intent.putExtra("bundle", args);
            startActivity(intent);
        });
        rv.setAdapter(adapter);
        loadArticles();
    }

    /**
     * Switches to the loading view, requests the article list, and receives the result on the
     * Android main thread so the view calls below run on the UI thread.
     */
    private void loadArticles() {
        loadingLayout.showLoading();
        ApiProvider.getMainApi().getArticleList()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<ProductArticle>>(this) {
                               @Override
                               public void onSuccess(List<ProductArticle> data) {
                                   srlRefresh.setRefreshing(false);
                                   loadingLayout.showContent();

                                   // Clear plus addAll, rather than assigning a new list, keeps
                                   // the adapter's reference valid. An empty response shows the
                                   // content view with no rows.
                                   articles.clear();
                                   articles.addAll(data);
                                   adapter.notifyDataSetChanged();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // After the base handling, the spinner is stopped and the error
                                   // view replaces the list with text asking the user to pull down
                                   // to retry. The previous entries remain in articles.
                                   super.onError(e);
                                   srlRefresh.setRefreshing(false);
                                   loadingLayout.setErrorText("加载失败,请下拉重试");
                                   loadingLayout.showError();
                               }
                           }
                );
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }
}
