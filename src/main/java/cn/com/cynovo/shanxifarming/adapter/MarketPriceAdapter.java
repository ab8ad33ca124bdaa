/*
 * Binds one market price row with product name, average price, market name and a shortened time,
 * and stripes alternate rows.
 */
package cn.com.cynovo.shanxifarming.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringUtils;

import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.MarketPriceItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MarketPriceAdapter extends BaseQuickAdapter<MarketPriceItem, BaseViewHolder> {

    public MarketPriceAdapter(int layoutResId, @Nullable List<MarketPriceItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MarketPriceItem item) {

        Context context = helper.itemView.getContext();

        helper.setText(R.id.tv_1, item.getFARMPRODUCENAME());
        helper.setText(R.id.tv_2, item.getAVERAGEPRICE());
        helper.setText(R.id.tv_3, item.getMARKETNAME());
        // Takes characters 5 to 10 of HAPPENTIME with an empty-string default. For a value laid
        // out as yyyy-MM-dd, this keeps the MM-dd part.
        helper.setText(R.id.tv_4,
                StringUtils.substringOrDefault(item.getHAPPENTIME(), 5, 10, ""));

        // Odd positions get the tinted background and even ones white, so positions 0 and 2 are
        // white and 1 and 3 tinted. Both branches set a colour because recycled rows would
        // otherwise keep the previous stripe.
        if (helper.getAdapterPosition() % 2 == 1) {

            helper.setBackgroundColor(R.id.fl_content, context.getResources().getColor(R.color.bg_product_price_item));
        } else {

            helper.setBackgroundColor(R.id.fl_content, Color.WHITE);
        }
    }
}
