/*
 * Checks CropUtils under Robolectric: the icon chosen for a crop name, and filtering and id lookup
 * over the crop list held by MyApp.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.Crop;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CropUtilsTest {

    @Test
    public void iconFollowsTheCropArrays() {
        assertEquals(R.drawable.icon_wheat, CropUtils.getCropIconRes("小麦"));
        assertEquals(R.drawable.icon_lettuce, CropUtils.getCropIconRes("油菜"));
        assertEquals(R.drawable.icon_apple, CropUtils.getCropIconRes("苹果"));
        assertEquals(R.drawable.icon_tea, CropUtils.getCropIconRes("茶叶"));
        assertEquals(R.drawable.icon_sow, CropUtils.getCropIconRes("播种机"));
        // A name that has no icon gives 0 rather than a default drawable.
        assertEquals(0, CropUtils.getCropIconRes("土豆"));
    }

    @Test
    public void filterKeepsTheServerOrderAndSetsIcons() {
        // Parsed by Gson as server JSON would be, in the order apple, wheat, corn.
        List<Crop> crops = new Gson().fromJson("[{\"id\":3,\"name\":\"苹果\"},{\"id\":1,\"name\":\"小麦\"},{\"id\":2,\"name\":\"玉米\"}]",
                new TypeToken<List<Crop>>() {}.getType());
        // filterCrops and getCropIdByName read this list, so it must be set before either is
        // called.
        MyApp.setCrops(crops);
        List<Crop> filtered = CropUtils.filterCrops(Arrays.asList("小麦", "苹果"));
        assertEquals(2, filtered.size());
        // The call asks for wheat, then apple, yet the result starts with apple, so the order
        // comes from the MyApp list; corn was not asked for and is dropped.
        assertEquals("苹果", filtered.get(0).getName());
        assertEquals(R.drawable.icon_apple, filtered.get(0).getRes());
        assertEquals(1, CropUtils.getCropIdByName("小麦"));
        // A name that is not in the list gives id 0.
        assertEquals(0, CropUtils.getCropIdByName("土豆"));
    }
}
