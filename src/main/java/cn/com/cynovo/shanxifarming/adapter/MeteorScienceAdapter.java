/*
 * Binds a weather science row with its headline and the first 16 characters of HAPPENTIME followed
 * by a published suffix. For a time written as yyyy-MM-dd HH:mm:ss, that cut keeps the value down
 * to minutes.
 */
package cn.com.cynovo.shanxifarming.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringUtils;

import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.MeteorScience;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MeteorScienceAdapter extends BaseQuickAdapter<MeteorScience, BaseViewHolder> {
    public MeteorScienceAdapter(int layoutResId, @Nullable List<MeteorScience> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MeteorScience item) {
        helper.setText(R.id.tv_title, item.getHEADLINE());
        helper.setText(R.id.tv_time, StringUtils.substringOrDefault(item.getHAPPENTIME(), 0, 16, "") + "发布");
    }
}
