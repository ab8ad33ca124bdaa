/*
 * Shows each String item in a zoomable PhotoView, loading it through Glide as the image source.
 * The request is tied to the adapter's mContext, so Glide follows that context's lifecycle while
 * loading.
 */
package cn.com.cynovo.shanxifarming.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.cynovo.shanxifarming.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        PhotoView photoView = helper.getView(R.id.pv);
        Glide.with(mContext)
                .load(item)
                .into(photoView);
    }
}
