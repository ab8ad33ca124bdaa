/*
 * Shows a list of crops as plain rows of centered white text, one 45dp-high TextView per crop
 * holding its name.
 */
package app.ui.crop;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.DensityUtils;

import cn.com.cynovo.shanxifarming.entity.Crop;

import java.util.List;

public class CropListAdapter extends BaseAdapter {

    /**
     * Public and held by reference. After changing it, call notifyDataSetChanged so the list view
     * redraws.
     */
    public List<Crop> crops;

    public CropListAdapter(List<Crop> crops){
        this.crops = crops;
    }

    @Override
    public int getCount() {
        return crops.size();
    }

    @Override
    public Object getItem(int position) {
        return crops.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView=createItemView(parent.getContext());
        textView.setText(crops.get(position).getName());
        return textView;
    }

    private TextView createItemView(Context context){
        TextView textView=new TextView(context);
        textView.setTextColor(Color.WHITE);
        // 45dp is converted to pixels for the screen density, while setTextSize(16) is read as
        // scaled pixels.
        textView.setHeight(DensityUtils.dpToPx(45));
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
