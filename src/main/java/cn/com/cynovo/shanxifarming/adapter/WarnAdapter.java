/*
 * Lists warnings as icons in a RecyclerView. onCreateViewHolder inflates item_warn and stores the
 * parent's context, which onBindViewHolder needs to build each warning's icon bitmap from its
 * SIGNAL value. A tap on a row reports the bound position to the OnWarnClickListener given at
 * construction.
 */
package cn.com.cynovo.shanxifarming.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.lib.base.OnWarnClickListener;
import app.common.lib.base.util.WarnIconUtils;

import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.Warn;

import java.util.List;

/**
 * 预警信息适配器
 */
public class WarnAdapter extends RecyclerView.Adapter<WarnAdapter.MyHolder> {

    public OnWarnClickListener clickListener;

    /**
     * Backs the rows directly and must be non-null, since getItemCount reads its size; changes
     * appear only after a notify call on the adapter.
     */
    public List<Warn> warns;//预警信息

    /**
     * Set when a holder is created; binding relies on it, and RecyclerView creates a holder before
     * it binds one.
     */
    public Context context;

    public WarnAdapter(List<Warn> warns, OnWarnClickListener clickListener) {
        this.warns = warns;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return warns.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        Warn warn = warns.get(position);

        //图标
        Bitmap bitmap = WarnIconUtils.getWarnIcon(context, warn.getSIGNAL());
        holder.ivIcon.setImageBitmap(bitmap);

        // The position is captured when the row is bound, so the click reports the index the row
        // had then.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onWarnClick(position);
                }
            }
        });
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warn, parent, false);
        return new MyHolder(itemView);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        public View rootView;

        public MyHolder(View itemView) {
            super(itemView);
            // rootView keeps the whole item view, so a click anywhere on the row counts.
            rootView = itemView;
            // ButterKnife.bind fills ivIcon from itemView and throws if item_warn has no iv_icon.
            ButterKnife.bind(this, itemView);
        }
    }
}
