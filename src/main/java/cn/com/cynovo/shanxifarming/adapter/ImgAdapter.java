package cn.com.cynovo.shanxifarming.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.cynovo.shanxifarming.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;

import d.a.a.d_2;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(@NonNull BaseViewHolder helper, String item) {
        // Each string item is passed along with the row's PhotoView, found by R.id.pv.
        PhotoView photoView = helper.a(R.id.pv);
        d_2.f(x)
                .a(item)
                .a(photoView);
    }
}
