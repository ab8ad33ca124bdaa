/*
 * Binds weather report rows. Each row shows an uppercased title with its report code replaced by a
 * readable name, the issue time cut to its first 16 characters with a published suffix, and the
 * mobile access count.
 */
package cn.com.cynovo.shanxifarming.adapter;

import androidx.annotation.NonNull;

import app.util.StringUtils;

import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.FarmMeteor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FarmMeteorAdapter extends BaseQuickAdapter<FarmMeteor, BaseViewHolder> {

    public FarmMeteorAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FarmMeteorAdapter(int layoutResId, List<FarmMeteor> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FarmMeteor item) {

        helper.setText(R.id.tv_title, translateTitle(item.getTITLE()));
        helper.setText(R.id.tv_time, StringUtils.substringOrDefault(item.getISSUETIME(), 0, 16, "") + "发布");
        // Appending an empty string turns the count into text, so the CharSequence overload of
        // setText is used.
        helper.setText(R.id.tv_count, item.getMOBILEACCESSCOUNT() + "");
    }

    /**
     * The codes are tested in order and only the first match is replaced. "SY" must stay last
     * because longer codes contain it. For "SXXMCSYB" the earlier check replaces the whole code,
     * whereas testing "SY" first would leave "SXXMC" and "B" around the forecast name. Titles with
     * no known code come back uppercased but otherwise unchanged.
     */
    private String translateTitle(String title) {
        title = title.toUpperCase();
        if (title.contains("SXNQZB")) {
            return title.replace("SXNQZB", "陕西农业气象周报");
        } else if (title.contains("SXNQYB")) {
            return title.replace("SXNQYB", "陕西农业气象月报");
        } else if (title.contains("SXNQNB")) {
            return title.replace("SXNQNB", "陕西农业气象年报");
        } else if (title.contains("SXYK")) {
            return title.replace("SXYK", "陕西农生态与农业气象监测信息");
        } else if (title.contains("SXZHYXPG")) {
            return title.replace("SXZHYXPG", "灾害影响与评估");
        } else if (title.contains("SXCGCBYB")) {
            return title.replace("SXCGCBYB", "春耕春播期预报");
        } else if (title.contains("SXXMCSYB")) {
            return title.replace("SXXMCSYB", "小麦成熟期预报");
        } else if (title.contains("SXYMCSYB")) {
            return title.replace("SXYMCSYB", "玉米成熟期预报");
        } else if (title.contains("SXNYQXYB")) {
            return title.replace("SXNYQXYB", "大田作物、经济林果和设施农业");
        } else if (title.contains("SXBCYB")) {
            return title.replace("SXBCYB", "病虫害预报");
        } else if (title.contains("SY")) {
            return title.replace("SY", "未来3天全天气预报");
        }
        return title;
    }
}
