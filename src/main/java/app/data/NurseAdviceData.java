/*
 * Supplies fixed advice data: three crops, each with the same three identical spraying entries,
 * built fresh on every call. The remaining constants are a key, a latitude/longitude box and a
 * separator string.
 */
package app.data;

import cn.com.cynovo.shanxifarming.entity.NurseAdvice;

import java.util.ArrayList;
import java.util.List;

public class NurseAdviceData {

    public static final String apiKey = "YOUR_API_KEY";
    /**
     * The bounds are in degrees, and each min is below its max.
     */
    public static final double minLatitude = 31.0;
    public static final double minLongitude = 106.0;
    public static final double maxLatitude = 40.0;
    public static final double maxLongitude = 112.0;
    public static final String separator = ",";

    public static List<NurseAdvice> getNurseAdvices() {
        List<NurseAdvice.Detail> details = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            details.add(new NurseAdvice.Detail("农田喷药", "不适宜", "较适宜", "较适宜", "适宜"));
        }
        List<NurseAdvice> nurseAdvices = new ArrayList<>();
        // The one details list object is passed to all three entries.
        NurseAdvice adviceYoucai = new NurseAdvice("油菜", details);
        NurseAdvice adviceXiayumi = new NurseAdvice("夏玉米", details);
        NurseAdvice adviceShuidao = new NurseAdvice("水稻", details);
        nurseAdvices.add(adviceYoucai);
        nurseAdvices.add(adviceXiayumi);
        nurseAdvices.add(adviceShuidao);
        return nurseAdvices;
    }
}
