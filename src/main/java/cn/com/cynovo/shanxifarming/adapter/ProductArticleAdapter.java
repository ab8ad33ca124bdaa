/*
 * Fills article rows in a BaseQuickAdapter list: for each ProductArticle, convert sets the title,
 * a release-time label and a thumbnail that Glide loads into the row's ImageView.
 */
package cn.com.cynovo.shanxifarming.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DateUtils;
import app.util.StringUtils;

import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.ProductArticle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductArticleAdapter extends BaseQuickAdapter<ProductArticle, BaseViewHolder> {

    public ProductArticleAdapter(int layoutResId, @Nullable List<ProductArticle> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProductArticle item) {
        helper.setText(R.id.tv_title, item.getTitle());

        // The time is formatted by DateUtils, passed to StringUtils with range 0 to 16 and an
        // empty default, then given the suffix on the next line; if the default comes back, the
        // label is only the suffix.
        String dateStr = DateUtils.formatTime(item.getReleaseTime());
        dateStr = StringUtils.substringOrDefault(dateStr, 0, 16, "");
        dateStr += "发布";
        helper.setText(R.id.tv_time, dateStr);

        ImageView iv = helper.getView(R.id.iv);
        // RESOURCE keeps the decoded thumbnail in Glide's disk cache, and loading into the same
        // view replaces that view's earlier request, so a recycled row does not show another
        // article's image.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(iv)
                .load(item.getThumbnail())
                .apply(options)
                .into(iv);
    }
}
