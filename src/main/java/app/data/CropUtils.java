/*
 * Maps crop names to drawable icons by matching them against three string-array resources, and
 * looks crops up in the list returned by MyApp.getCrops(). filterCrops calls getCropIconRes for
 * every crop in that list, so it refreshes each crop's icon, not just the icons of the selected
 * crops.
 */
package app.data;

import android.content.res.Resources;

import app.util.DensityUtils;

import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.Crop;

import java.util.ArrayList;
import java.util.List;

/**
 *  作物相关工具
 */
public class CropUtils {
    /**
     * 筛选作物
     *
     * @param selectedNames 选中的作物名称
     */
    public static List<Crop> filterCrops(List<String> selectedNames) {
        List<Crop> filtered = new ArrayList<>();
        // Output order follows MyApp.getCrops(), not selectedNames, and a name listed twice in
        // selectedNames still adds its crop once.
        for(int i = 0; i < MyApp.getCrops().size(); i++) {
            Crop crop = MyApp.getCrops().get(i);
            // A crop whose name matches no resource entry gets res 0.
            crop.setRes(CropUtils.getCropIconRes(crop.getName()));
            if (selectedNames.contains(crop.getName())) {
                filtered.add(crop);
            }
        }
        return filtered;
    }

    /**
     * 根据已知作物名称获取资源图片
     *
     * @param name  名称
     */
    public static int getCropIconRes(String name) {
        int res = 0;
        Resources resources = DensityUtils.getContext().getResources();
        // The arrays are read again on every call. Each must hold every index that the comparisons
        // below reach: a name that matches nothing reads fields[0..3], economics[0..7] and
        // equipments[0].
        String[] fields = resources.getStringArray(R.array.products_field);
        String[] economics = resources.getStringArray(R.array.products_economic);
        String[] equipments = resources.getStringArray(R.array.products_equipment);
        //大田作物
        if (name.equals(fields[0])) {
            res = R.drawable.icon_wheat;
        } else if (name.equals(fields[1])) {
            res = R.drawable.icon_maize;
        } else if (name.equals(fields[2])) {
            res = R.drawable.icon_rice;
        } else if (name.equals(fields[3])) {
            res = R.drawable.icon_lettuce;
        }
        //经济作物
        if (name.equals(economics[0])) {
            res = R.drawable.icon_apple;
        } else if (name.equals(economics[1])) {
            res = R.drawable.icon_kiwi;
        } else if (name.equals(economics[2])) {
            res = R.drawable.icon_walnut;
        } else if (name.equals(economics[3])) {
            res = R.drawable.icon_orange;
        } else if (name.equals(economics[4])) {
            res = R.drawable.icon_red_dates;
        } else if (name.equals(economics[5])) {
            res = R.drawable.icon_cherry;
        } else if (name.equals(economics[6])) {
            res = R.drawable.icon_grapes;
        } else if (name.equals(economics[7])) {
            res = R.drawable.icon_tea;
        }
        //设备选择
        if (name.equals(equipments[0])) {
            res = R.drawable.icon_sow;
        }
        // The three if-chains are independent, so if a name appears in more than one array, the
        // later chain's drawable wins. A name with no match leaves 0.
        return res;
    }

    /**
     * 根据作物的name获取作物的id
     *
     * @param name  名称
     */
    public static int getCropIdByName(String name) {
        for (int i = 0; i < MyApp.getCrops().size(); i++) {
            Crop crop = MyApp.getCrops().get(i);
            if (crop.getName().equals(name)) {
                return crop.getId();
            }
        }
        // The first crop whose name equals the argument wins, and 0 is returned when none matches.
        return 0;
    }
}
