/*
 * Feeds a drop-down of suggestion rows from a fixed word array. The visible list starts empty
 * until the Filter from getFilter swaps in a full copy of the words for any non-empty keyword.
 * getView draws each entry with an optional icon and optional single-line ellipsizing.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cynovo.shanxifarming.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SuggestionAdapter extends BaseAdapter implements Filterable {

    public LayoutInflater inflater;
    public ArrayList<String> items;
    public String[] words;
    //item的图标，可有可无
    public Drawable icon;
    //是否是单行显示
    public boolean singleLine;

    /**
     * Leaves icon null and singleLine false, so rows show only text and may wrap.
     */
    public SuggestionAdapter(Context context, String[] words) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.words = words;
    }

    public SuggestionAdapter(Context context, String[] words, Drawable icon, boolean singleLine) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.words = words;
        this.icon = icon;
        this.singleLine = singleLine;
    }

    @Override
    public int getCount() {
        // Stays 0 until a filter pass publishes results.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and given a ViewHolder only when no view is passed in; otherwise
        // the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_suggestion, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String text = (String) getItem(i);
        viewHolder.text.setText(text);
        // Applied on every bind, so recycled rows keep the same setting.
        if (singleLine) {
            viewHolder.text.setSingleLine();
            viewHolder.text.setEllipsize(TextUtils.TruncateAt.END);
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView text;
        public ImageView iconView;

        public ViewHolder(View view) {
            text = view.findViewById(R.id.suggestion_text);
            // The icon is set only once, when the holder is created, which is enough because every
            // row shows the same drawable.
            if (icon != null) {
                iconView = view.findViewById(R.id.suggestion_icon);
                iconView.setImageDrawable(icon);
            }
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. performFiltering runs on a worker thread, and only
        // publishResults, on the UI thread, replaces items and notifies the list.
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence keyword) {
                FilterResults filterResults = new FilterResults();
                // The keyword's content is not compared with the words: any non-empty keyword
                // yields all of them. They are copied into a fresh list, so words itself is never
                // the published list.
                if (!TextUtils.isEmpty(keyword)) {
                    List<String> tempList = new ArrayList<>();
                    tempList.addAll(Arrays.asList(words));
                    filterResults.values = tempList;
                    filterResults.count = tempList.size();
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults
                    filterResults) {
                // A null or empty keyword leaves values null, so the previous items stay on
                // screen.
                if (filterResults.values != null) {
                    items = (ArrayList<String>) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };
    }
}
