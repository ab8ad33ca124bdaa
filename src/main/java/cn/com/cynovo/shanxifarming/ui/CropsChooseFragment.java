/*
 * Lets the user pick crops from up to three categories taken from MyApp.getCategoryCrops(), each
 * shown as a grid of at most four columns. initData decides whether this is the first run.
 * loadCategories then restores picks saved in preferences as a comma-joined string, marks the
 * shared Crop objects to match, and wires one click listener that keeps each crop's chose flag and
 * chosenProducts in step. Confirming saves the list, posts it on RxBus as a CropNames event, and
 * then either moves on to RemindSettingFragment on first run or closes the activity. Skipping
 * clears the flags and moves on without saving.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.events.RxBus;
import app.util.ScreenUtil;
import app.util.PrefUtils;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.adapter.ProductChooseAdapter;
import cn.com.cynovo.shanxifarming.entity.CategoryCrop;
import cn.com.cynovo.shanxifarming.entity.Crop;
import cn.com.cynovo.shanxifarming.entity.CropNames;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CropsChooseFragment extends BaseFragment {

    /**
     * Set only from the isFirstTime preference in initData; it decides whether confirm and back
     * move through the fragment back stack or close the activity.
     */
    public boolean firstTime;

    public static final String choseNameKey = "choseNameParam";

    /**
     * Names of picked crops, kept in step with each Crop's chose flag by the click listener; this
     * list is what gets saved and posted on confirm.
     */
    public ArrayList<String> chosenProducts = new ArrayList<>();

    @BindView(R.id.rv_field)
    public RecyclerView rvField;
    @BindView(R.id.rv_economic)
    public RecyclerView rvEconomic;
    @BindView(R.id.rv_equipment)
    public RecyclerView rvEquipment;
    @BindView(R.id.tv_skip)
    public TextView tvSkip;
    @BindView(R.id.v_cutout)
    public View vCutout;
    @BindView(R.id.tv_title_1)
    public TextView tvTitle1;
    @BindView(R.id.tv_title_2)
    public TextView tvTitle2;
    @BindView(R.id.tv_title_3)
    public TextView tvTitle3;
    @BindView(R.id.ll_third_part)
    public LinearLayout llThirdPart;
    public List<CategoryCrop> categories;

    /**
     * Replaces the content of the container whose id is the root view's id with
     * RemindSettingFragment and records it under "product_choose", so pressing back returns here
     * and rebuilds this view.
     */
    private void openRemindSetting() {
        getFragmentManager()
                .beginTransaction()
                .addToBackStack("product_choose")
                .replace(rootView.getId(), new RemindSettingFragment())
                .commit();
    }

    /**
     * Joins picks with commas in list order, e.g. [wheat, corn] becomes "wheat,corn", the form
     * that loadCategories splits on restore; with no picks nothing is appended, so a restore adds
     * no names.
     */
    private void saveChosenProducts() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chosenProducts.size(); i++) {

            sb.append(chosenProducts.get(i));
            if (i < chosenProducts.size() - 1) {
                sb.append(",");
            }
        }
        PrefUtils.putString(context, "choseProducts", sb.toString());
    }

    @OnClick({R.id.tv_skip, R.id.btn_confirm, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                // Skip only clears the chose flags on the shared crop list; chosenProducts and the
                // saved preference are left as they were.
                for (CategoryCrop category : MyApp.getCategoryCrops()) {
                    for (Crop c : category.getChildren()) {
                        c.setChose(false);
                    }
                }
                openRemindSetting();
                break;
            case R.id.btn_confirm:
                saveChosenProducts();
                RxBus.getDefault().post(new CropNames(chosenProducts));
                if (firstTime) {
                    openRemindSetting();
                } else {
                    activity.finish();
                }
                break;
            case R.id.iv_back:
                // On first run, back pops the fragment back stack instead of closing the activity,
                // matching how confirm moves forward.
                if (firstTime) {
                    getFragmentManager().popBackStack();
                } else {
                    activity.finish();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crops_choose;
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // A missing isFirstTime preference counts as first run; only then is the skip link shown
        // and the top spacer sized to the status bar height.
        if (PrefUtils.getBoolean(context, "isFirstTime", true)) {
            firstTime = true;
            tvSkip.setVisibility(View.VISIBLE);
            vCutout.getLayoutParams().height = ScreenUtil.getStatusBarHeight();
        }

        List<CategoryCrop> categories = MyApp.getCategoryCrops();
        loadCategories(categories);
    }

    /**
     * Does nothing for an empty list, so every grid is left without an adapter.
     */
    private void loadCategories(@NonNull List<CategoryCrop> categories) {
        if (categories.isEmpty()) return;

        //读取已经选中的农产品，初始化
        String savedProducts = PrefUtils.getString(context, "choseProducts");
        // Names restored from preferences mark matching crops as picked by exact name, and every
        // other crop as not picked, so picks left unconfirmed on the shared list are dropped.
        // Saved names with no matching crop still stay in chosenProducts. The list is refilled,
        // not added to, when the view comes back from the back stack.
        chosenProducts.clear();
        if (!savedProducts.isEmpty()) {
            chosenProducts.addAll(Arrays.asList(savedProducts.split(",")));
        }

        for (int i = 0; i < categories.size(); i++) {
            List<Crop> crops = categories.get(i).getChildren();
            for (int j = 0; j < crops.size(); j++) {
                Crop crop = crops.get(j);
                crop.setChose(chosenProducts.contains(crop.getName()));
            }
        }


        // One listener serves all three grids. It flips the tapped crop's flag, then paints the
        // tapped cell and adds or removes the name to match; e.g. tapping an unpicked crop sets
        // its flag, sets the picked background and appends its name.
        BaseQuickAdapter.OnItemClickListener listener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Crop crop = (Crop) adapter.getItem(position);
                if (crop == null) {
                    return;
                }
                crop.setChose(!crop.isChose());

                if (crop.isChose()) {
                    view.setBackgroundResource(R.drawable.icon_product_choosed_bg);
                    chosenProducts.add(crop.getName());
                } else {
                    view.setBackgroundDrawable(null);
                    // remove(Object) drops only the first equal name.
                    chosenProducts.remove(crop.getName());
                }
            }
        };


        // Cases fall through with no break until case 1. Three categories fill the equipment,
        // economic and field grids, two fill economic and field, and one fills field only; more
        // than three fill none. The third section is made visible only when there are three
        // categories.
        switch (categories.size()) {
            case 3://设备类
                llThirdPart.setVisibility(View.VISIBLE);
                tvTitle3.setText(categories.get(2).getName());
                List<Crop> equipment = categories.get(2).getChildren();
                // Columns are the crop count capped at four, e.g. two crops give two columns and
                // seven give four.
                GridLayoutManager manager = new GridLayoutManager(context, Math.min(equipment.size(), 4));
                rvEquipment.setLayoutManager(manager);
                BaseQuickAdapter<Crop, BaseViewHolder> adapter = new ProductChooseAdapter(R.layout.item_product_choose, equipment);
                adapter.setOnItemClickListener(listener);
                rvEquipment.setAdapter(adapter);

            case 2://经济作物
                tvTitle2.setText(categories.get(1).getName());
                List<Crop> economic = categories.get(1).getChildren();
                manager = new GridLayoutManager(context, Math.min(economic.size(), 4));
                rvEconomic.setLayoutManager(manager);
                adapter = new ProductChooseAdapter(R.layout.item_product_choose, economic);
                adapter.setOnItemClickListener(listener);
                rvEconomic.setAdapter(adapter);

            case 1://大田作物
                tvTitle1.setText(categories.get(0).getName());
                List<Crop> field = categories.get(0).getChildren();
                manager = new GridLayoutManager(context, Math.min(field.size(), 4));
                rvField.setLayoutManager(manager);
                adapter = new ProductChooseAdapter(R.layout.item_product_choose, field);
                adapter.setOnItemClickListener(listener);
                rvField.setAdapter(adapter);


                break;
            default:
                break;
        }



    }
}
