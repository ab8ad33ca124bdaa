/*
 * Fills rows without reading the Product items. Every row gets the same apple icon and a label
 * made of a fixed crop name plus the row's adapter position, so row 2 reads "水稻2".
 */
package cn.com.cynovo.shanxifarming.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.Product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FieldAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
    public FieldAdapter(int layoutResId, @Nullable List<Product> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Product item) {
        helper.setBackgroundRes(R.id.v_tab_main, R.drawable.icon_apple);
        helper.setText(R.id.tv_tab_main, "水稻" + helper.getAdapterPosition());
    }
}
