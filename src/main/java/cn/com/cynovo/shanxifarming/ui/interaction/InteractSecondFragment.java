/*
 * Shows a pull-to-refresh list of meteorology science items from the weather API, and opens a
 * tapped item's link in a container activity. initData sets up the refresh listener and the
 * adapter, then starts the first load; loadItems is also the refresh callback. The items list is
 * what the adapter renders, and it is refilled in place only when a response carries at least one
 * row.
 */
package cn.com.cynovo.shanxifarming.ui.interaction;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ResponseObserver;
import app.network.api.ApiProvider;
import app.network.api.ApiUrls;

import butterknife.BindView;

import cn.com.cynovo.common_base.ContainerActivity;
import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.adapter.MeteorScienceAdapter;
import cn.com.cynovo.shanxifarming.entity.BaseResponse;
import cn.com.cynovo.shanxifarming.entity.MeteorScience;
import cn.com.cynovo.shanxifarming.ui.MeteorScienceFragment;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class InteractSecondFragment extends BaseFragment {
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;

    public MeteorScienceAdapter adapter;
    public List<MeteorScience> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interact_second;
    }

    @Override
    public boolean interceptsBackPress() {
        // Returns false, so this fragment never consumes a back press.
        return false;
    }

    @Override
    public void initData(Bundle bundle) {
        // A swipe reruns loadItems, and both its outcomes stop the refresh spinner.
        srlRefresh.setOnRefreshListener(this::loadItems);

        adapter = new MeteorScienceAdapter(R.layout.item_metero_science, items);
        // The position indexes into items, which the adapter shares. The item's link goes under
        // "url" in a nested bundle, and the clicked view's context starts the activity.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle args = new Bundle();
            args.putString("url", items.get(position).getURLLINKS());
            Intent intent = new Intent(view.getContext(), ContainerActivity.class);
            intent.putExtra("fragment", MeteorScienceFragment.class.getCanonicalName());
            intent.putExtra("bundle", args);
            view.getContext().startActivity(intent);
        });
        rv.setAdapter(adapter);
        loadItems();
    }

    /**
     * Shows the loading view and requests the page from ApiUrls.getNewsPageUrl(), receiving the
     * result on the main thread.
     */
    private void loadItems() {
        loadingLayout.showLoading();

        ApiProvider.getWeatherApi().getMeteorScience(ApiUrls.getNewsPageUrl())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<MeteorScience>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<MeteorScience> data) {
                        loadingLayout.showContent();
                        srlRefresh.setRefreshing(false);
                        // An empty Rows list leaves the previously shown items in place instead of
                        // clearing them, although the content view is still shown. A first load
                        // with no rows therefore shows an empty list.
                        if (data.Rows.size() > 0) {
                            items.clear();
                            items.addAll(data.Rows);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, the error view asks for a pull to retry, and
                        // items keeps its previous contents.
                        super.onError(e);
                        loadingLayout.setErrorText("加载失败,请下拉重试");
                        loadingLayout.showError();
                        srlRefresh.setRefreshing(false);
                    }
                });
    }
}
