/*
 * Translates weather descriptions into integer codes and maps those codes to background colors and
 * background drawables. It also maps values to warning backgrounds, rain-level names, weekday
 * names and short dates. getWeatherCode produces the codes that getWeatherColor and
 * getWeatherBgRes consume, and both group the codes the same way, so each code gets a matching
 * color and image.
 */
package app.data;

import android.graphics.Color;

import cn.com.cynovo.shanxifarming.R;

/**
 * 天气类的工具类
 *
 */
public class WeatherUtils {

    /**
     * 将天气转换成代码
     *
     * @param weather 天气
     */
    public static int getWeatherCode(String weather) {
        int code;
        // A switch on a String calls hashCode, so a null weather throws NullPointerException.
        switch (weather) {
            case "多云":
                code = 1;
                break;
            case "阴":
                code = 2;
                break;
            case "阵雨":
                code = 3;
                break;
            case "雷阵雨":
                code = 4;
                break;
            case "雷阵雨并伴有冰雹":
                code = 5;
                break;
            case "雨夹雪":
                code = 6;
                break;
            case "小雨":
                code = 7;
                break;
            case "中雨":
                code = 8;
                break;
            case "大雨":
                code = 9;
                break;
            case "暴雨":
                code = 10;
                break;
            case "大暴雨":
                code = 11;
                break;
            case "特大暴雨":
                code = 12;
                break;
            case "阵雪":
                code = 13;
                break;
            case "小雪":
                code = 14;
                break;
            case "中雪":
                code = 15;
                break;
            case "大雪":
                code = 16;
                break;
            case "暴雪":
                code = 17;
                break;
            case "雾":
                code = 18;
                break;
            case "冻雨":
                code = 19;
                break;
            case "沙尘暴":
                code = 20;
                break;
            case "小雨-中雨":
                code = 21;
                break;
            case "中雨-大雨":
                code = 22;
                break;
            case "大雨-暴雨":
                code = 23;
                break;
            case "暴雨-大暴雨":
                code = 24;
                break;
            case "大暴雨-特大暴雨":
                code = 25;
                break;
            case "小雪-中雪":
                code = 26;
                break;
            case "中雪-大雪":
                code = 27;
                break;
            case "大雪-暴雪":
                code = 28;
                break;
            case "浮尘":
                code = 29;
                break;
            case "扬沙":
                code = 30;
                break;
            case "强沙尘暴":
                code = 31;
                break;
            case "雨":
                code = 32;
                break;
            case "雪":
                code = 33;
                break;
            case "霾":
                // Haze jumps to 53, so codes 34 to 52 are never produced here.
                code = 53;
                break;
            // Clear sky shares the default branch, so any unlisted text, such as a misspelled
            // name, also becomes 0 and is shown as sunny.
            case "晴":
            default:
                code = 0;
                break;
        }
        return code;
    }

    /**
     * 根据代号获取天气的背景颜色
     *
     * @param weatherCode 天气代号
     */
    public static int getWeatherColor(float weatherCode) {
        // The cast truncates toward zero: 3.9 becomes 3 and gets the rain color.
        switch ((int) weatherCode) {
            case 0:
                return Color.parseColor("#327CF5");
            case 1:
                return Color.parseColor("#165FBB");
            case 2:
                return Color.parseColor("#4C5260");
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 19:
                // Rain, sleet, freezing rain, snow, the ranged rain and snow codes, and codes 32
                // and 33 all get this same color, even though they are listed in separate groups.
                return Color.parseColor("#1D4559");
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return Color.parseColor("#1D4559");
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return Color.parseColor("#1D4559");
            case 4:
            case 5:
                return Color.parseColor("#2B3459");
            case 18:
                return Color.parseColor("#4C5260");
            case 26:
            case 27:
            case 28:
                return Color.parseColor("#1D4559");
            case 53:
                return Color.parseColor("#4C5260");
            case 32:
                return Color.parseColor("#1D4559");
            case 33:
                return Color.parseColor("#1D4559");
            // Codes with no case, such as 20, 29, 30 and 31 for the sand and dust kinds, fall here
            // and get the clear-sky color.
            default:
                return Color.parseColor("#327CF5");
        }
    }

    /**
     * 根据代号获取天气的背景图片
     *
     * @param weatherCode 天气代号
     */
    public static int getWeatherBgRes(int weatherCode) {
        // Uses the same grouping as getWeatherColor: 0 is sunny; 1 is partly cloudy; 2, 18 and 53
        // are cloudy; 4 and 5 are thunder; the other rain and snow codes are rain.
        switch (weatherCode) {
            case 0:
                return R.drawable.bg_main_sun;
            case 1:
                return R.drawable.bg_main_cloudy_partly;
            case 2:
            case 18:
                return R.drawable.bg_main_cloudy;
            case 53:
                return R.drawable.bg_main_cloudy;
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 19:
                return R.drawable.bg_main_rain;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return R.drawable.bg_main_rain;
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return R.drawable.bg_main_rain;
            case 4:
            case 5:
                return R.drawable.bg_main_thunder;
            case 26:
            case 27:
            case 28:
                return R.drawable.bg_main_rain;
            case 32:
                return R.drawable.bg_main_rain;
            case 33:
                return R.drawable.bg_main_rain;
            default:
                // As in getWeatherColor, the dust codes 20, 29, 30 and 31 and any unknown code get
                // the sunny image.
                return R.drawable.bg_main_sun;
        }
    }

    // 根据降水量获取降雨等级
    public static String getRainLevel(float rain) {
        String rainLevel;
        // Each band uses a strict less-than on its upper edge: 10 falls into 中雨 and 30 into 大雨.
        // Negative values count as no rain.
        if (rain < 0.1) {
            rainLevel = "无雨";
        } else if (rain < 10f) {
            rainLevel = "小雨";
        } else if (rain < 25f) {
            rainLevel = "中雨";
        } else if (rain < 50f) {
            rainLevel = "大雨";
        } else if (rain < 100f) {
            rainLevel = "暴雨";
        } else if (rain < 250f) {
            rainLevel = "大暴雨";
        } else {
            rainLevel = "特大暴雨";
        }
        return rainLevel;
    }

    /**
     * 获取星期几的字符串
     *
     * @param day 星期序号, 0为周日
     */
    public static String getWeekdayName(int day) {
        String dayName = "";
        // Taking day % 7 lets callers pass counts beyond a week, so 8 gives 周一. A negative day
        // leaves a negative remainder, matches no case and returns the initial name.
        switch (day % 7) {
            case 1:
                dayName = "周一";
                break;
            case 2:
                dayName = "周二";
                break;
            case 3:
                dayName = "周三";
                break;
            case 4:
                dayName = "周四";
                break;
            case 5:
                dayName = "周五";
                break;
            case 6:
                dayName = "周六";
                break;
            case 0:
                dayName = "周日";
                break;
        }
        return dayName;
    }

    //获取预警背景的图片
    public static int getWarnBgRes(String warnLevel) {
        int res = 0;
        // A null level throws NullPointerException, and any level other than the four colors
        // returns 0.
        if (warnLevel.equals("蓝色")) {
            res = R.drawable.warn_bg_blue;
        } else if (warnLevel.equals("黄色")) {
            res = R.drawable.warn_bg_yellow;
        } else if (warnLevel.equals("橙色")) {
            res = R.drawable.warn_bg_orange;
        } else if (warnLevel.equals("红色")) {
            res = R.drawable.warn_bg_red;
        }
        return res;
    }

    /**
     * 根据年月和日期数生成"月/日"格式的日期, 日期数超过当月天数时顺延到下个月
     *
     * @param year      年
     * @param month     月
     * @param dayOfMonth 日期数
     */
    public static String formatDate(int year, int month, int dayOfMonth) {
        //设置相关的天数
        int dayCount;
        // Months 1, 3, 5, 7, 8, 10 and 12 get 31 days, and February is checked for a leap year.
        // Any other month number, including values outside 1 to 12, gets 30.
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            dayCount = 31;
        } else if (month == 2) {
            // Only divisibility by 4 is tested, so 2024 gives 29 days.
            boolean isLeap = (year % 4 == 0);
            dayCount = isLeap ? 29 : 28;
        } else {
            dayCount = 30;
        }
        int currMonth;
        int currDay;
        // Values up to dayCount stay in this month, e.g. month 4, day 30 gives "4/30".
        if (dayOfMonth <= dayCount) {
            currMonth = month;
            currDay = dayOfMonth;
        } else {
            int nextMonth = month + 1;
            if (nextMonth <= 12) {
                currMonth = nextMonth;
                // The overflow is reduced with a remainder: for month 1 and day 33, 33 % 31 = 2,
                // which gives "2/2".
                currDay = dayOfMonth % dayCount;
            } else {
                currMonth = 1;
                // December rolls over to January with no year in the output, so day 33 gives
                // "1/2".
                currDay = dayOfMonth % dayCount;
            }
        }
        // The result has no zero padding: month 3 and day 5 give "3/5".
        return currMonth + "/" + currDay;
    }
}
