/*
 * Binds a news row with its title and its release time. The time is formatted by DateUtils, cut to
 * the first 16 characters with an empty-string default, and followed by a published suffix.
 */
package cn.com.cynovo.shanxifarming.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DateUtils;
import app.util.StringUtils;

import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.News;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FarmNewsAdapter extends BaseQuickAdapter<News, BaseViewHolder> {

    public FarmNewsAdapter(int layoutResId, @Nullable List<News> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, News item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time,
                StringUtils.substringOrDefault(DateUtils.formatTime(item.getReleaseTime()), 0, 16, "") + "发布");
    }
}
