/*
 * Shows production measures for the user's saved crops. initData turns the comma-separated crop
 * names stored in preferences into cropList, which backs a spinner. Each selection requests one
 * measure record for that crop, the current month and ten-day period, and the current area code.
 * The response fills four title and content item views, with a placeholder where data is missing,
 * and the back icon finishes the host activity.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.network.ResponseObserver;
import app.util.DateUtils;
import app.util.PrefUtils;
import app.data.CropUtils;
import app.ui.crop.CropListAdapter;
import app.network.api.ApiProvider;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.Crop;
import cn.com.cynovo.shanxifarming.entity.MeasureInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductMeasureFragment extends BaseFragment {

    @BindView(R.id.spn_title)
    public Spinner spnTitle;

    @BindView(R.id.item_0)
    public View item0;
    @BindView(R.id.item_1)
    public View item1;
    @BindView(R.id.item_2)
    public View item2;
    @BindView(R.id.item_3)
    public View item3;
    @BindView(R.id.item_4)
    public View item4;

    public TextView tvItem0Title;
    public TextView tvItem0Content;
    public TextView tvItem1Title;
    public TextView tvItem1Content;
    public TextView tvItem2Title;
    public TextView tvItem2Content;
    public TextView tvItem3Title;
    public TextView tvItem3Content;
    public TextView tvItem4Title;
    public TextView tvItem4Content;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public List<Crop> cropList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("生产措施");

        String choseProducts = PrefUtils.getString(context, "choseProducts");
        // An empty preference leaves cropList empty, so the spinner lists no crops.
        if (!choseProducts.isEmpty()) {
            List<String> choseProductList = Arrays.asList(choseProducts.split(","));
            cropList.addAll(CropUtils.filterCrops(choseProductList));
        }

        spnTitle.setAdapter(new CropListAdapter(cropList));
        spnTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes cropList directly because the adapter was built from that same
                // list.
                Crop crop = cropList.get(position);
                loadMeasureInfo(crop);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Every item layout reuses the same two ids, so each lookup searches inside its own item
        // view; a search over the whole fragment would return only the first item's views.
        tvItem0Title = item0.findViewById(R.id.tv_item_title);
        tvItem0Content = item0.findViewById(R.id.tv_item_content);
        // Item 0 gets fixed text here; items 1 to 4 get titles and contents only when a response
        // arrives.
        tvItem0Title.setText("关注信息");
        tvItem0Content.setText("关注描述");

        tvItem1Title = item1.findViewById(R.id.tv_item_title);
        tvItem1Content = item1.findViewById(R.id.tv_item_content);

        tvItem2Title = item2.findViewById(R.id.tv_item_title);
        tvItem2Content = item2.findViewById(R.id.tv_item_content);

        tvItem3Title = item3.findViewById(R.id.tv_item_title);
        tvItem3Content = item3.findViewById(R.id.tv_item_content);

        tvItem4Title = item4.findViewById(R.id.tv_item_title);
        tvItem4Content = item4.findViewById(R.id.tv_item_content);
    }

    private void loadMeasureInfo(Crop crop) {
        Map<String, String> params = new HashMap<>();

        // The month is split into ten-day periods: days 1 to 10 give 1, days 11 to 20 give 2, and
        // later days give 3. So day 15 queries period 2 and day 31 queries period 3. Begin and end
        // are equal, so only the current period is asked for.
        int dayOfMonth = Integer.parseInt(DateUtils.getDayOfMonth());
        int beginTenDay;
        int endTenDay;
        if (dayOfMonth <= 10) {
            beginTenDay = endTenDay = 1;
        } else if (dayOfMonth <= 20) {
            beginTenDay = 2;
            endTenDay = 2;
        } else {
            beginTenDay = 3;
            endTenDay = 3;
        }
        params.put("beginTenDay", String.valueOf(beginTenDay));
        params.put("endTenDay", String.valueOf(endTenDay));

        String month = DateUtils.getCurrentMonth();
        // Equal month bounds likewise limit the query to the current month.
        params.put("beginMonth", month);
        params.put("endMonth", month);

        params.put("cropsId", String.valueOf(CropUtils.getCropIdByName(crop.getName())));
        params.put("areaCode", MyApp.getCurrLocation().getAreaCode());
        // Page 1 with size 1 asks for a single record, which is why only row 0 is read below.
        params.put("pageIndex", "1");
        params.put("pageSize", "1");

        ApiProvider.getMainApi().getMeasureByAreaCode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<MeasureInfo>(this) {
                    @Override
                    public void onSuccess(MeasureInfo measureInfo) {
                        // Titles are set on each success, so items 1 to 4 keep their layout text
                        // until the first response.
                        tvItem1Title.setText("物候期");
                        tvItem2Title.setText("关注重点");
                        tvItem3Title.setText("主要病虫害");
                        tvItem4Title.setText("生产措施");

                        List<MeasureInfo.RowsBean> rowsBeanList = measureInfo.getRows();
                        // A null or empty row list puts the placeholder in all four items. With a
                        // row, only a null pest field is replaced by the placeholder, and other
                        // null fields show as empty text.
                        if (rowsBeanList != null && measureInfo.getRows().size() > 0) {
                            MeasureInfo.RowsBean rowsBean = measureInfo.getRows().get(0);
                            tvItem1Content.setText(rowsBean.getCorpsClimateDesc());
                            tvItem2Content.setText(rowsBean.getCropsFocus());
                            tvItem3Content.setText(rowsBean.getCropsPests() != null ? rowsBean.getCropsPests() : "无");
                            tvItem4Content.setText(rowsBean.getMeasure());
                        } else {
                            tvItem1Content.setText("无");
                            tvItem2Content.setText("无");
                            tvItem3Content.setText("无");
                            tvItem4Content.setText("无");
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_measure;
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    /**
     * The back icon finishes the host activity, closing this screen with it.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        activity.finish();
    }
}
