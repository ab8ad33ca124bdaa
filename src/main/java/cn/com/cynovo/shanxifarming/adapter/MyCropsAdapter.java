/*
 * Binds each Crop to one list row: BaseQuickAdapter inflates the given layout and calls convert
 * for each row it shows, which sets the v_tab_main background from the crop's resource id and puts
 * its name in tv_tab_main.
 */
package cn.com.cynovo.shanxifarming.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.Crop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的作物
 */
public class MyCropsAdapter extends BaseQuickAdapter<Crop, BaseViewHolder> {
    public MyCropsAdapter(int layoutResId, @Nullable List<Crop> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Crop item) {

        TextView tv_tab_main = helper.getView(R.id.tv_tab_main);
        // A resource id of 0 clears the background rather than showing an icon.
        helper.setBackgroundRes(R.id.v_tab_main, item.getRes());
        tv_tab_main.setText(item.getName());
    }
}
