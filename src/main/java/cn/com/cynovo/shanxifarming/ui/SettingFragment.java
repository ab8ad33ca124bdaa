/*
 * Shows the settings screen: the current location text, the user's name from the main API, and a
 * list of previously chosen crops. initData fills the location from MyApp, subscribes to RxBus
 * events, builds the crop list from the comma-separated "choseProducts" preference, then requests
 * the user info. CurrLocation events rewrite the location text. CropNames events refill
 * selectedCropNames and crops in place, so the adapter, which holds the same crops list, redraws.
 * Clicks on the listed views open ContainerActivity with a fragment class name in the "fragment"
 * extra, and onDestroy disposes the bus subscriptions.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.events.RxBus;

import app.util.PrefUtils;
import app.data.CropUtils;
import app.network.api.ApiProvider;

import cn.com.cynovo.common_base.ContainerActivity;
import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.common_base.widget.CircleImageView;
import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.adapter.MyCropsAdapter;
import cn.com.cynovo.shanxifarming.entity.Crop;
import cn.com.cynovo.shanxifarming.entity.CropNames;
import cn.com.cynovo.shanxifarming.entity.CurrLocation;
import cn.com.cynovo.shanxifarming.entity.UserInfo;

import app.network.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_products_title)
    public TextView tvProductsTitle;
    @BindView(R.id.iv_header)
    public CircleImageView ivHeader;
    @BindView(R.id.tv_loc)
    public TextView tvLoc;
    @BindView(R.id.iv_qrCode)
    public View ivQrCode;
    @BindView(R.id.rv_my_product)
    public RecyclerView rvMyProduct;

    public MyCropsAdapter cropsAdapter;
    /**
     * Names of the chosen crops; filled from preferences at startup and replaced as a whole by
     * each CropNames event.
     */
    public List<String> selectedCropNames = new ArrayList<>();
    /**
     * The same list object is given to cropsAdapter, so setSelectedCrops changes its contents
     * instead of reassigning it, and notifyDataSetChanged then shows the new items.
     */
    public List<Crop> crops;
    /**
     * The RxBus subscriptions live until the fragment is destroyed.
     */
    private final CompositeDisposable busEvents = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onDestroy() {
        // Stops both RxBus consumers so later events no longer reach this fragment or its views.
        busEvents.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.iv_header, R.id.iv_add, R.id.tv_chose_products,
            R.id.rl_remind, R.id.rl_loc, R.id.rl_desc})
    public void onViewClicked(View view) {
        // A single intent serves every branch; only the "fragment" extra differs, naming the class
        // ContainerActivity is asked to show.
        Intent intent = new Intent(context, ContainerActivity.class);
        switch (view.getId()) {
            case R.id.iv_header:
                break;
            case R.id.iv_add:
            case R.id.tv_chose_products:
                intent.putExtra("fragment", CropsChooseFragment.class.getCanonicalName());
                // Request code 100; this screen refreshes its crop list from the CropNames events
                // handled in subscribeEvents.
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_remind:
                intent.putExtra("fragment", RemindSettingFragment.class.getCanonicalName());
                startActivity(intent);
                break;
            case R.id.rl_loc:
                intent.putExtra("fragment", LocationChooseFragment.class.getCanonicalName());
                startActivity(intent);
                break;
            case R.id.rl_desc:
                intent.putExtra("fragment", AppDescFragment.class.getCanonicalName());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initData(Bundle savedInstanceState) {
        // City, district and street are joined with no separator, e.g. "A" + "B" + "C" gives
        // "ABC", the same format the CurrLocation handler uses.
        String loc = MyApp.getCurrLocation().getCity()
                + MyApp.getCurrLocation().getDistrict()
                + MyApp.getCurrLocation().getStreet();
        tvLoc.setText(loc);
        // setSelectedCrops relies on crops and cropsAdapter, which only exist once
        // setupProductList has run.
        subscribeEvents();
        setupProductList();
        loadUserInfo();
    }

    private void setupProductList() {
        crops = loadSavedCrops();
        cropsAdapter = new MyCropsAdapter(R.layout.item_mine_product, crops);
        rvMyProduct.setAdapter(cropsAdapter);
    }

    private List<Crop> loadSavedCrops() {
        // The stored value is names joined by commas, e.g. "wheat,corn" splits into two entries;
        // an empty string adds nothing, so filterCrops gets an empty list.
        String productsStr = PrefUtils.getString(context, "choseProducts");
        if (!productsStr.isEmpty()) {
            String[] products = productsStr.split(",");
            selectedCropNames.addAll(Arrays.asList(products));
        }
        // CropUtils.filterCrops turns the names into Crop objects, and that result becomes the
        // list the adapter shows.
        return CropUtils.filterCrops(selectedCropNames);
    }

    private void subscribeEvents() {
        busEvents.add(RxBus.getDefault().toObservable(CurrLocation.class).subscribe(new Consumer<CurrLocation>() {
            @Override
            public void accept(CurrLocation event) throws Exception {
                String loc = event.getCity() + event.getDistrict() + event.getStreet();
                // tvLoc is checked because the view binding can null the field while the
                // subscription stays active until onDestroy.
                if (tvLoc != null) {
                    tvLoc.setText(loc);
                }
            }
        }));
        busEvents.add(RxBus.getDefault().toObservable(CropNames.class).subscribe(new Consumer<CropNames>() {
            @Override
            public void accept(CropNames event) throws Exception {
                // The local variable shadows the field; setSelectedCrops copies its contents into
                // the field.
                List<String> selectedCropNames = event.getCropNames();
                setSelectedCrops(selectedCropNames);
            }
        }));
    }

    private void setSelectedCrops(List<String> selectedCropNames) {
        // Cleared and refilled rather than reassigned, so the field and the adapter keep pointing
        // at the same lists.
        this.selectedCropNames.clear();
        this.selectedCropNames.addAll(selectedCropNames);
        this.crops.clear();
        this.crops.addAll(CropUtils.filterCrops(selectedCropNames));
        cropsAdapter.notifyDataSetChanged();
    }

    private void loadUserInfo() {
        String userId = PrefUtils.getString(context, "userId");
        // The stored userId goes into getMe, and the reply is observed on the main thread because
        // onSuccess writes to tvName.
        ApiProvider.getMainApi().getMe(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<UserInfo>(this) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // The username is shown after a fixed prefix.
                        tvName.setText("游客" + userInfo.getUsername());
                    }
                });
    }
}
