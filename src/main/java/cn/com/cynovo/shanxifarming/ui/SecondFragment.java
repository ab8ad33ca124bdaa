/*
 * Shows a pull-to-refresh, paged list of FarmMeteor items fetched from the weather API, with a
 * LoadingLayout for the loading, empty and error states. The page field counts pages already
 * shown: loadPage fetches that page, and its callback replaces the list when the field is 0 or
 * appends otherwise, raising the field only after rows arrive. Pull to refresh, the retry button
 * and the adapter's load-more hook all go through loadPage. Tapping an item opens ImgFragment in a
 * ContainerActivity with the item's image path, its id and a code cut from its data source string.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.network.ResponseObserver;
import app.network.api.ApiProvider;
import app.network.api.ApiUrls;

import cn.com.cynovo.common_base.ContainerActivity;
import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.adapter.FarmMeteorAdapter;
import cn.com.cynovo.shanxifarming.entity.BaseResponse;
import cn.com.cynovo.shanxifarming.entity.FarmMeteor;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ezy.ui.layout.LoadingLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends BaseFragment {

    @BindView(R.id.tv_title) public TextView tvTitle;

    @BindView(R.id.rv) public RecyclerView rv;

    @BindView(R.id.iv_back) public ImageView ivBack;

    @BindView(R.id.v_cutout) public View vCutout;

    @BindView(R.id.ll) public LoadingLayout loadingLayout;

    @BindView(R.id.srl_refresh) public SwipeRefreshLayout srlRefresh;

    /**
     * Pages loaded so far, which is also the next page to request; 0 means the list is empty or
     * about to be replaced.
     */
    public int page = 0;

    public FarmMeteorAdapter adapter;

    public List<FarmMeteor> meteors = new ArrayList<>();

    /**
     * One comma-separated string that is passed as is to ApiUrls.getWordsCountUrl in each request.
     */
    public final String  meteorCodes = "W_SX_NQZB,W_SX_NQYB,W_SX_JCXX,W_SX_NQNB,W_SX_ZHYXPG,W_SX_CGCBYB,W_SX_XMCSYB,W_SX_YMCSYB"
            + ",W_SX_NYQXYB,W_SX_BCYB,W_SX_CGCBZT,W_SX_XSXZZT,W_SX_XA,W_SX_XY,W_SX_BO,W_SX_YA,W_SX_YL,W_SX_TC,W_SX_HZ"
            + ",W_SX_AK,W_SX_SL,W_SX_YD";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    public boolean interceptsBackPress() {

        return false;
    }



    @Override
    public void initData(Bundle savedInstanceState) {

        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries the page the counter points at, which is still 0 after a failed first
                // load.
                loadPage(page);
            }
        });

        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the callback replace the list instead of appending to it.
                page = 0;
                loadPage(page);
            }
        });

        // make room for the notch

        vCutout.getLayoutParams().height = MyApp.statusBarHeight;

        // hide back arrow

        ivBack.setVisibility(View.GONE);

        tvTitle.setText("农业气象");

        adapter = new FarmMeteorAdapter(R.layout.item_farm_metero);

        adapter.setOnItemClickListener(new MeteorClickListener());

        // The load-more listener is tied to rv so that the adapter can ask for the next page while
        // this list scrolls.
        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);

        rv.setAdapter(adapter);

        // Starts at page 0, so the full-screen loading view shows.
        loadPage(page);
    }

    /**
     * Passes 0 and 0 in place of a page and size, replaces the adapter data in one go, and leaves
     * the page counter unchanged.
     */
    private void loadMeteors() {

        ApiProvider.getWeatherApi()
                .getFarmMeteor(ApiUrls.getWordsCountUrl(meteorCodes, 0, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<FarmMeteor>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<FarmMeteor> response) {

                        srlRefresh.setRefreshing(false);

                        if (response.Rows.size() > 0) {

                            adapter.setNewData(response.Rows);
                            loadingLayout.showContent();
                        } else {

                            loadingLayout.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);

                        srlRefresh.setRefreshing(false);
                        loadingLayout.showError();
                    }
                });
    }


    private void loadPage(int page) {

        // Only the first page swaps the screen to the loading view; later pages leave the rows
        // already shown visible.
        if (page == 0) loadingLayout.showLoading();

        // Asks for the given page with a size of 10, the same figure the callback compares against
        // to decide whether another page may follow.
        ApiProvider.getWeatherApi()
                .getFarmMeteor(ApiUrls.getWordsCountUrl(meteorCodes, page, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<FarmMeteor>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<FarmMeteor> response) {

                        srlRefresh.setRefreshing(false);

                        // Checks the field and not the parameter, because the field is what moves;
                        // a first page with rows raises it to 1.
                        if (SecondFragment.this.page == 0) {

                            if (response.Rows.size() > 0) {
                                adapter.setNewData(response.Rows);
                                ++SecondFragment.this.page;
                                loadingLayout.showContent();
                            } else {
                                // An empty first page leaves page at 0, so retry and refresh still
                                // start from the top.
                                loadingLayout.showEmpty();
                            }
                        } else {

                            if (response.Rows.size() > 0) {

                                appendRows(response);

                                // A full page lets loading go on: 10 rows move page from 1 to 2
                                // and allow another request, while 4 rows also move it to 2 but
                                // end the list.
                                if (response.Rows.size() >= 10) {
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // An empty later page ends loading without changing page.
                                adapter.loadMoreEnd(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);

                        srlRefresh.setRefreshing(false);

                        // A failed first page shows the error screen and its retry; a failed later
                        // page only marks load-more as failed and keeps page, so the same page is
                        // asked for again.
                        if (SecondFragment.this.page == 0) {

                            loadingLayout.showError();
                        } else {
                            adapter.loadMoreFail();
                        }
                    }

                    // Page is raised only after rows are appended, so a failed or empty load
                    // requests the same page next time.
                    private void appendRows(BaseResponse<FarmMeteor> response) {

                        adapter.addData(response.Rows);

                        ++SecondFragment.this.page;
                    }
                });
    }

    public class MeteorClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            Bundle bundle = new Bundle();

            // Reads the item from the adapter passed in, which is the one this listener was set
            // on.
            FarmMeteor meteor = (FarmMeteor) adapter.getData().get(position);

            bundle.putString("imgUrls", meteor.getJPGFILEPATH());
            bundle.putInt("_id", meteor.getID());

            String dataSource = meteor.getDATASOURCE();

            // the code sits between the second and the last '|', after the first '_'
            int i = dataSource.lastIndexOf("|");
            int secondBar = dataSource.indexOf("|");
            secondBar = dataSource.indexOf("|", secondBar + 1);

            // For "a|b|X_Y|c" the bars sit at 1, 3 and 7, so codePart is "X_Y" and code is "Y";
            // with no '_' in codePart, indexOf gives -1 and code is all of codePart.
            String codePart = dataSource.substring(secondBar + 1, i);
            i = codePart.indexOf("_");

            String code = codePart.substring(i + 1);

            bundle.putString("code", code);

            Intent intent = new Intent(view.getContext(), ContainerActivity.class);
            // ContainerActivity receives the fragment's class name and the bundle as extras.
            intent.putExtra("fragment", ImgFragment.class.getCanonicalName());
            intent.putExtra("bundle", bundle);
            view.getContext().startActivity(intent);
        }
    }

    public class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onLoadMoreRequested() {
            // Requests the page the counter points at, which is one past the last page loaded.
            loadPage(page);
        }
    }
}
