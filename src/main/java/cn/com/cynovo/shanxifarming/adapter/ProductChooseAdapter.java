/*
 * Shows choosable crops: convert picks each row's icon from the crop name, writes the name, and
 * gives chosen crops a highlight background on ll_tab_main.
 */
package cn.com.cynovo.shanxifarming.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.CropUtils;

import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.Crop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductChooseAdapter extends BaseQuickAdapter<Crop, BaseViewHolder> {

    public ProductChooseAdapter(int layoutResId, @Nullable List<Crop> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Crop item) {
        // The icon is looked up from the name through CropUtils, not taken from a resource field
        // on the crop.
        helper.setBackgroundRes(R.id.v_tab_main, CropUtils.getCropIconRes(item.getName()));

        helper.setText(R.id.tv_tab_main, item.getName());

        if (item.isChose()) {
            helper.setBackgroundRes(R.id.ll_tab_main, R.drawable.icon_product_choosed_bg);
        } else {
            // Both branches set the background so a recycled row never keeps an old highlight; 0
            // removes it.
            helper.setBackgroundRes(R.id.ll_tab_main, 0);
        }
    }
}
