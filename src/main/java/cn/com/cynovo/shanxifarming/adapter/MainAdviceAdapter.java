/*
 * Renders advice cards: each NurseAdvice row shows a crop icon chosen from its name and a nested
 * list of Detail rows. Each nested row rates one activity for morning, afternoon, tomorrow and the
 * day after, and colours those four cells by their rating text.
 */
package cn.com.cynovo.shanxifarming.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.data.CropUtils;

import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.NurseAdvice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 主页面的小知识适配器
 */

public class MainAdviceAdapter extends BaseQuickAdapter<NurseAdvice, BaseViewHolder> {

    public MainAdviceAdapter(int layoutResId, @Nullable List<NurseAdvice> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, NurseAdvice item) {
        // A null item returns before any binding and leaves the row's views untouched.
        if (item == null) return;

        final RecyclerView rvDetail = helper.getView(R.id.rv_detail);
        helper.setBackgroundRes(R.id.v_category, CropUtils.getCropIconRes(item.getName())); // 设置类型图标
        // A new detail adapter is built on every bind over item.getDetails(), so a recycled card
        // shows the current item's details.
        AdviceDetailAdapter adapter = new AdviceDetailAdapter(R.layout.item_nurse_advice_detail, item.getDetails());
        rvDetail.setAdapter(adapter);
        // The inner list does not take part in nested scrolling with its scrolling parent.
        rvDetail.setNestedScrollingEnabled(false);
    }

    // 数据详情适配器
    public static class AdviceDetailAdapter extends BaseQuickAdapter<NurseAdvice.Detail, BaseViewHolder> {

        public AdviceDetailAdapter(int layoutResId, @Nullable List<NurseAdvice.Detail> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, NurseAdvice.Detail item) {

            // Columns 3 to 6 hold the four time-slot ratings; column 2 holds the activity name.
            TextView tvMorning = helper.getView(R.id.tv_column_3);
            TextView tvAfternoon = helper.getView(R.id.tv_column_4);
            TextView tvTomo = helper.getView(R.id.tv_column_5);
            TextView tvAfterTomo = helper.getView(R.id.tv_column_6);

            // morning
            if ("较适宜".equals(item.getMorning())) {
                tvMorning.setBackgroundColor(Color.parseColor("#16639eff"));
                tvMorning.setTextColor(Color.parseColor("#639eff"));
            } else if ("适宜".equals(item.getMorning())) {
                tvMorning.setBackgroundColor(Color.parseColor("#1666c532"));
                tvMorning.setTextColor(Color.parseColor("#66c532"));
            } else {
                tvMorning.setBackgroundColor(Color.parseColor("#16ff6363"));
                tvMorning.setTextColor(Color.parseColor("#ff6363"));
            }

            // afternoon
            if ("较适宜".equals(item.getAfternoon())) {
                tvAfternoon.setBackgroundColor(Color.parseColor("#16639eff"));
                tvAfternoon.setTextColor(Color.parseColor("#639eff"));
            } else if ("适宜".equals(item.getAfternoon())) {
                tvAfternoon.setBackgroundColor(Color.parseColor("#1666c532"));
                tvAfternoon.setTextColor(Color.parseColor("#66c532"));
            } else {
                tvAfternoon.setBackgroundColor(Color.parseColor("#16ff6363"));
                tvAfternoon.setTextColor(Color.parseColor("#ff6363"));
            }

            // tomo
            if ("较适宜".equals(item.getTomo())) {
                tvTomo.setBackgroundColor(Color.parseColor("#16639eff"));
                tvTomo.setTextColor(Color.parseColor("#639eff"));
            } else if ("适宜".equals(item.getTomo())) {
                tvTomo.setBackgroundColor(Color.parseColor("#1666c532"));
                tvTomo.setTextColor(Color.parseColor("#66c532"));
            } else {
                tvTomo.setBackgroundColor(Color.parseColor("#16ff6363"));
                tvTomo.setTextColor(Color.parseColor("#ff6363"));
            }

            // afterTomo
            if ("较适宜".equals(item.getAfterTomo())) {
                tvAfterTomo.setBackgroundColor(Color.parseColor("#16639eff"));
                tvAfterTomo.setTextColor(Color.parseColor("#639eff"));
            } else if ("适宜".equals(item.getAfterTomo())) {
                tvAfterTomo.setBackgroundColor(Color.parseColor("#1666c532"));
                tvAfterTomo.setTextColor(Color.parseColor("#66c532"));
            } else {
                tvAfterTomo.setBackgroundColor(Color.parseColor("#16ff6363"));
                tvAfterTomo.setTextColor(Color.parseColor("#ff6363"));
            }

            // The cells show the raw rating strings, so the displayed word is exactly the one that
            // chose the colour above.
            helper.setText(R.id.tv_column_2, item.getActivity());
            helper.setText(R.id.tv_column_3, item.getMorning());
            helper.setText(R.id.tv_column_4, item.getAfternoon());
            helper.setText(R.id.tv_column_5, item.getTomo());
            helper.setText(R.id.tv_column_6, item.getAfterTomo());
        }
    }
}
