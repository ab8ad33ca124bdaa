package cn.com.cynovo.shanxifarming.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DateUtils;
import app.util.StringUtils;

import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.ProductArticle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import d.a.a.d_2;
import d.a.a.s.p.i_2;
import d.a.a.w.g_2;

import java.util.List;

/**
 * Binds one product article row: title, a shortened release time with a suffix, and a thumbnail.
 */
public class ProductArticleAdapter extends BaseQuickAdapter<ProductArticle, BaseViewHolder> {

    public ProductArticleAdapter(int layoutResId, @Nullable List<ProductArticle> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProductArticle item) {
        helper.setText(R.id.tv_title, item.getTitle());

        // The formatted time is cut to at most its first 16 characters before "发布" is appended, so
        // rows show a time no longer than 16 characters plus the suffix.
        String dateStr = DateUtils.formatTime(item.getReleaseTime());
        dateStr = StringUtils.substringOrDefault(dateStr, 0, 16, "");
        dateStr += "发布";
        helper.setText(R.id.tv_time, dateStr);

        ImageView iv = helper.getView(R.id.iv);
        // A new options object is built on every bind and applied to this row's thumbnail only.
        g_2 options = new g_2()
                .a(i_2.d_4);
        d_2.a(iv)
                .a(item.getThumbnail())
                .a(options)
                .a(iv);
    }
}
