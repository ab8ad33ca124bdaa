/*
 * Turns raw weather readings into Chinese display labels and Android drawable resource ids through
 * stateless static lookups, so the methods share no state and can be called in any order. A
 * numeric weather code goes to weatherCodeToText for a label or to weatherCodeToConstant for an
 * icon. The two tables line up case for case, so passing that label through weatherTextToConstant
 * gives the same icon the code would. Range checks turn AQI, rainfall, precipitation, wind speed
 * and bearing into level names or ids, and the level from beaufortScale can be passed on to
 * windCode. Only chooseByHour reads outside input, the current hour from DateUtils.
 */
package app.util;

import cn.com.cynovo.shanxifarming.R;

/**
 * 天气相关转换工具
 */
public class WeatherText {

    /**
     * 天气现象编号对应天气现象名称
     *
     * @param weatherCode
     * @return
     */
    public static String weatherCodeToText(float weatherCode) {
        // The cast truncates toward zero, so 7.9 becomes 7 (小雨) and -0.5 becomes 0 (晴); a NaN code
        // also casts to 0.
        int weather = (int) weatherCode;
        // Stays as the answer for every code without a case, e.g. 34 through 52, anything above 53
        // and anything at or below -1.
        String weatherString = "未知";
        switch (weather) {
            case 0:
                weatherString = "晴";
                break;

            case 1:
                weatherString = "多云";
                break;

            case 2:
                weatherString = "阴";
                break;

            case 3:
                weatherString = "阵雨";
                break;

            case 4:
                weatherString = "雷阵雨";
                break;

            case 5:
                weatherString = "雷阵雨并伴有冰雹";
                break;

            case 6:
                weatherString = "雨夹雪";
                break;

            case 7:
                weatherString = "小雨";
                break;

            case 8:
                weatherString = "中雨";
                break;

            case 9:
                weatherString = "大雨";
                break;

            case 10:
                weatherString = "暴雨";
                break;

            case 11:
                weatherString = "大暴雨";
                break;

            case 12:
                weatherString = "特大暴雨";
                break;

            case 13:
                weatherString = "阵雪";
                break;

            case 14:
                weatherString = "小雪";
                break;

            case 15:
                weatherString = "中雪";
                break;

            case 16:
                weatherString = "大雪";
                break;

            case 17:
                weatherString = "暴雪";
                break;

            case 18:
                weatherString = "雾";
                break;

            case 19:
                weatherString = "冻雨";
                break;

            case 20:
                weatherString = "沙尘暴";
                break;

            case 21:
                weatherString = "小雨-中雨";
                break;

            case 22:
                weatherString = "中雨-大雨";
                break;

            case 23:
                weatherString = "大雨-暴雨";
                break;

            case 24:
                weatherString = "暴雨-大暴雨";
                break;

            case 25:
                weatherString = "大暴雨-特大暴雨";
                break;

            case 26:
                weatherString = "小雪-中雪";
                break;

            case 27:
                weatherString = "中雪-大雪";
                break;

            case 28:
                weatherString = "大雪-暴雪";
                break;

            case 29:
                weatherString = "浮尘";
                break;

            case 30:
                weatherString = "扬沙";
                break;

            case 31:
                weatherString = "强沙尘暴";
                break;

            case 32:
                weatherString = "雨";
                break;

            case 33:
                weatherString = "雪";
                break;

            // 53 is the only code past the contiguous 0–33 block; weatherCodeToConstant and
            // weatherTextToConstant have the same gap.
            case 53:
                weatherString = "霾";
                break;

            default:
                break;
        }

        // Never null: the result is either a case label or the 未知 fallback.
        return weatherString;
    }

    /**
     * 空气质量指数(AQI)对应空气质量级别
     *
     * @param aqi
     * @return
     */
    public static String aqiLevelText(float aqi) {
        String aqiLevel;
        // Upper bounds are inclusive, so exactly 50 is 优 and 50.5 is 良; zero and negative values
        // also count as 优, and anything over 300 is 严重. aqiLevelCode uses the same six bands on
        // integers.
        if (aqi <= 50) {
            aqiLevel = "优";
        } else if (aqi <= 100) {
            aqiLevel = "良";
        } else if (aqi <= 150) {
            aqiLevel = "轻度";
        } else if (aqi <= 200) {
            aqiLevel = "中度";
        } else if (aqi <= 300) {
            aqiLevel = "重度";
        } else {
            aqiLevel = "严重";
        }

        return aqiLevel;
    }

    /**
     * 降雨量对应雨量级别
     *
     * @param rainfall
     * @return
     */
    public static String rainfallLevelText(float rainfall) {
        String rainfallLevel;
        // Each band's upper bound is exclusive: 24.9 gives 小雨 while 25 gives 中雨, and 55 or more
        // gives 特大暴雨. These thresholds step by 10 from 15, a different scale from
        // precipitationLevelText, so the two methods give different answers for the same input.
        if (rainfall < 15) {
            rainfallLevel = "无雨";
        } else if (rainfall < 25) {
            rainfallLevel = "小雨";
        } else if (rainfall < 35) {
            rainfallLevel = "中雨";
        } else if (rainfall < 45) {
            rainfallLevel = "大雨";
        } else if (rainfall < 55) {
            rainfallLevel = "暴雨";
        } else {
            rainfallLevel = "特大暴雨";
        }

        return rainfallLevel;
    }

    /**
     * 降雨量对应雨量级别
     *
     * @param precipitation
     * @return
     */
    public static String precipitationLevelText(float precipitation) {
        String precipitationLevel;
        // Each band includes its lower bound and excludes its upper one; e.g. 30 lands in 暴雨 (25 ≤
        // 30 < 50), while precipitationLevelStrictText puts the same 30 in 大雨. Negative input
        // counts as 无雨.
        if (precipitation < 0.1) {
            precipitationLevel = "无雨";
        } else if (precipitation < 3) {
            precipitationLevel = "小雨";
        } else if (precipitation < 10) {
            precipitationLevel = "中雨";
        } else if (precipitation < 25) {
            precipitationLevel = "大雨";
        } else if (precipitation < 50) {
            precipitationLevel = "暴雨";
        } else if (precipitation < 70) {
            precipitationLevel = "大暴雨";
        } else {
            precipitationLevel = "特大暴雨";
        }

        return precipitationLevel;
    }


    /**
     * 降雨量对应雨量级别(按严格的标准)
     *
     * @param precipitation
     * @return
     */
    public static String precipitationLevelStrictText(float precipitation) {
        String precipitationLevel;
        // Wider bands than precipitationLevelText: 小雨 covers 0.1 up to 10 instead of up to 3, and
        // 大暴雨 reaches 250 instead of 70, so 60 is 暴雨 here but 大暴雨 there.
        if (precipitation < 0.1) {
            precipitationLevel = "无雨";
        } else if (precipitation < 10) {
            precipitationLevel = "小雨";
        } else if (precipitation < 25) {
            precipitationLevel = "中雨";
        } else if (precipitation < 50) {
            precipitationLevel = "大雨";
        } else if (precipitation < 100) {
            precipitationLevel = "暴雨";
        } else if (precipitation < 250) {
            precipitationLevel = "大暴雨";
        } else {
            precipitationLevel = "特大暴雨";
        }

        return precipitationLevel;
    }

    /**
     * 风向(角度)对应对应风向描述
     *
     * @param windBearing
     * @param windSpeed
     * @return
     */
    public static String windDirectionText(float windBearing, float windSpeed) {
        // The starting value is also the answer for sectors 13 and 15, which have no assignment of
        // their own in the switch below.
        String description = "西北风";

        // This is exact float equality, so only a speed of exactly 0 gives 静风; 0.1 still goes on
        // to the bearing lookup.
        if (windSpeed == 0) {
            description = "静风";
        } else {

            // 偏移半个扇区(11.25°)，每22.5°对应一个方位，超过360°的归为正北
            double bearing = windBearing + 11.25;

            // Dividing the shifted bearing by 22.5 gives one of sixteen sectors. For example, 100°
            // becomes 111.25 / 22.5 ≈ 4.94, which floors to 4 (东风), and 200° becomes 211.25 / 22.5
            // ≈ 9.39, sector 9 (西南风). A bearing of 348.75 or more shifts to 360 or above and is
            // sent to sector 0 instead of 16. A NaN bearing fails the < 360 test and also becomes
            // sector 0.
            double order = bearing < 360 ? Math.floor(bearing / 22.5) : 0.0;

            // Bearings below -11.25 produce a negative sector; e.g. -20 shifts to -8.75 and floors
            // to -1.
            switch ((int) order) {
                case 0:
                    description = "北风";
                    break;

                case 1:
                case 2:
                case 3:
                    description = "东北风";
                    break;

                case 4:
                    description = "东风";
                    break;

                case 5:
                case 6:
                case 7:
                    description = "东南风";
                    break;

                case 8:
                    description = "南风";
                    break;

                case 9:
                case 10:
                case 11:
                    description = "西南风";
                    break;

                case 12:
                    description = "西风";
                    break;

                // Sectors 13 and 15 break without assigning, so they return the initial 西北风 and
                // match sector 14. Sectors 1–3, 5–7 and 9–11 are grouped the same way for the
                // other diagonal directions.
                case 13:
                case 15:
                    break;

                case 14:
                    description = "西北风";
                    break;

                // Reached only for a negative sector, since the 360° cap keeps every other value
                // within 0–15; the result is then an empty string.
                default:
                    description = "";
                    break;
            }
        }
        return description;
    }


    /**
     * 风力等级对应风力代码
     *
     * @param windLevel
     * @return
     */
    public static int windCode(int windLevel) {
        // Returns an Android drawable id, not a level, and only levels 0–15 have their own icon.
        // beaufortScale can return 16, 17 or 18, and those end at wind_unknow here.
        int windIcon = R.drawable.wind_unknow;

        switch (windLevel) {
            case 0:
                windIcon = R.drawable.wind_00;
                break;
            case 1:
                windIcon = R.drawable.wind_01;
                break;
            case 2:
                windIcon = R.drawable.wind_02;
                break;
            case 3:
                windIcon = R.drawable.wind_03;
                break;
            case 4:
                windIcon = R.drawable.wind_04;
                break;
            case 5:
                windIcon = R.drawable.wind_05;
                break;
            case 6:
                windIcon = R.drawable.wind_06;
                break;
            case 7:
                windIcon = R.drawable.wind_07;
                break;
            case 8:
                windIcon = R.drawable.wind_08;
                break;
            case 9:
                windIcon = R.drawable.wind_09;
                break;
            case 10:
                windIcon = R.drawable.wind_10;
                break;
            case 11:
                windIcon = R.drawable.wind_11;
                break;
            case 12:
                windIcon = R.drawable.wind_12;
                break;
            case 13:
                windIcon = R.drawable.wind_13;
                break;
            case 14:
                windIcon = R.drawable.wind_14;
                break;
            case 15:
                windIcon = R.drawable.wind_15;
                break;
            // Repeats the starting value, so negative levels and levels above 15 share the unknown
            // icon.
            default:
                windIcon = R.drawable.wind_unknow;
                break;
        }
        return windIcon;
    }


    /**
     * 当前时间在21点到23点之间，且默认数据的时间为20点时，返回过滤后的数据，否则返回默认数据
     *
     * @param defaultString
     * @param filteredString
     * @return
     */
    public static String chooseByHour(String defaultString, String filteredString) {
        String resultString = defaultString;
        // Hour of day from DateUtils; the check below accepts only 21, 22 and 23.
        int hour = DateUtils.getCurrentHour();
        // Outside that window defaultString is returned without being read, so a short or null
        // value only fails during those three hours.
        if ((hour > 20) && (hour < 24)) {
            // 取时间字符串中的小时部分
            if ("20".equals(defaultString.substring(11, 13))) {
                resultString = filteredString;
            }
        }
        return resultString;
    }


    /**
     * 天气代码对应天气常量
     *
     * @param weatherCode float 格式的天气代码
     * @return 天气常量
     */
    public static int weatherCodeToConstant(float weatherCode) {
        // The starting id is kept for every code without a case, matching the 未知 fallback of
        // weatherCodeToText.
        int weatherConstant = R.drawable.weather_unknow;
        // Uses the same truncating cast as weatherCodeToText, so both methods pick the same case
        // for the same float, e.g. 21.6 → 21, the light-to-moderate rain icon.
        int weather = (int) weatherCode;
        switch (weather) {
            case 0:
                weatherConstant = R.drawable.weather_sunny;
                break;

            case 1:
                weatherConstant = R.drawable.weather_cloudy_partly;
                break;

            case 2:
                weatherConstant = R.drawable.weather_cloudy;
                break;

            case 3:
                weatherConstant = R.drawable.weather_rain_shower;
                break;

            case 4:
                weatherConstant = R.drawable.weather_rain_thunder_shower;
                break;

            case 5:
                weatherConstant = R.drawable.weather_rain_thunder_hail;
                break;

            case 6:
                weatherConstant = R.drawable.weather_rain_snow;
                break;

            case 7:
                weatherConstant = R.drawable.weather_rain_light;
                break;

            case 8:
                weatherConstant = R.drawable.weather_rain_moderate;
                break;

            case 9:
                weatherConstant = R.drawable.weather_rain_heavy;
                break;

            case 10:
                weatherConstant = R.drawable.weather_rain_intense;
                break;

            case 11:
                weatherConstant = R.drawable.weather_rain_torrential;
                break;

            case 12:
                weatherConstant = R.drawable.weather_rain_rainstorm;
                break;

            case 13:
                weatherConstant = R.drawable.weather_snow_shower;
                break;

            case 14:
                weatherConstant = R.drawable.weather_snow_light;
                break;

            case 15:
                weatherConstant = R.drawable.weather_snow_moderate;
                break;

            case 16:
                weatherConstant = R.drawable.weather_snow_heavy;
                break;

            case 17:
                weatherConstant = R.drawable.weather_snow_intense;
                break;

            case 18:
                weatherConstant = R.drawable.weather_fog;
                break;

            case 19:
                weatherConstant = R.drawable.weather_rain_frozen;
                break;

            case 20:
                weatherConstant = R.drawable.weather_sanstorm;
                break;

            case 21:
                weatherConstant = R.drawable.weather_rain_light2moderate;
                break;

            case 22:
                weatherConstant = R.drawable.weather_rain_moderate2heavy;
                break;

            case 23:
                weatherConstant = R.drawable.weather_rain_heavy2intense;
                break;

            case 24:
                weatherConstant = R.drawable.weather_rain_intense2torrential;
                break;

            case 25:
                weatherConstant = R.drawable.weather_rain_torrential2rainstorm;
                break;

            case 26:
                weatherConstant = R.drawable.weather_snow_light2moderate;
                break;

            case 27:
                weatherConstant = R.drawable.weather_snow_moderate2heavy;
                break;

            case 28:
                weatherConstant = R.drawable.weather_snow_heavy2intense;
                break;

            case 29:
                weatherConstant = R.drawable.weather_floating_dust;
                break;

            case 30:
                weatherConstant = R.drawable.weather_sand_blowing;
                break;

            case 31:
                weatherConstant = R.drawable.weather_strong_sanstorm;
                break;

            case 32:
                weatherConstant = R.drawable.weather_rain;
                break;

            case 33:
                weatherConstant = R.drawable.weather_snow;
                break;

            case 53:
                weatherConstant = R.drawable.weather_haze;
                break;

            default:
                break;
        }

        return weatherConstant;
    }

    /**
     * 天气现象名称对应天气常量
     *
     * @param weatherText 天气现象名称
     * @return 天气常量
     */
    public static int weatherTextToConstant(String weatherText) {
        int weatherConstant;
        // Matching is exact on the whole string, so extra spaces or any other wording fall to
        // default. A null argument throws NullPointerException, because a switch on a String
        // dereferences it.
        switch (weatherText) {
            case "晴":
                weatherConstant = R.drawable.weather_sunny;
                break;

            case "多云":
                weatherConstant = R.drawable.weather_cloudy_partly;
                break;

            case "阴":
                weatherConstant = R.drawable.weather_cloudy;
                break;

            case "阵雨":
                weatherConstant = R.drawable.weather_rain_shower;
                break;

            case "雷阵雨":
                weatherConstant = R.drawable.weather_rain_thunder_shower;
                break;

            case "雷阵雨并伴有冰雹":
                weatherConstant = R.drawable.weather_rain_thunder_hail;
                break;

            case "雨夹雪":
                weatherConstant = R.drawable.weather_rain_snow;
                break;

            case "小雨":
                weatherConstant = R.drawable.weather_rain_light;
                break;

            case "中雨":
                weatherConstant = R.drawable.weather_rain_moderate;
                break;

            case "大雨":
                weatherConstant = R.drawable.weather_rain_heavy;
                break;

            case "暴雨":
                weatherConstant = R.drawable.weather_rain_intense;
                break;

            case "大暴雨":
                weatherConstant = R.drawable.weather_rain_torrential;
                break;

            case "特大暴雨":
                weatherConstant = R.drawable.weather_rain_rainstorm;
                break;

            case "阵雪":
                weatherConstant = R.drawable.weather_snow_shower;
                break;

            case "小雪":
                weatherConstant = R.drawable.weather_snow_light;
                break;

            case "中雪":
                weatherConstant = R.drawable.weather_snow_moderate;
                break;

            case "大雪":
                weatherConstant = R.drawable.weather_snow_heavy;
                break;

            case "暴雪":
                weatherConstant = R.drawable.weather_snow_intense;
                break;

            case "雾":
                weatherConstant = R.drawable.weather_fog;
                break;

            case "冻雨":
                weatherConstant = R.drawable.weather_rain_frozen;
                break;

            case "沙尘暴":
                weatherConstant = R.drawable.weather_sanstorm;
                break;

            case "小雨-中雨":
                weatherConstant = R.drawable.weather_rain_light2moderate;
                break;

            case "中雨-大雨":
                weatherConstant = R.drawable.weather_rain_moderate2heavy;
                break;

            case "大雨-暴雨":
                weatherConstant = R.drawable.weather_rain_heavy2intense;
                break;

            case "暴雨-大暴雨":
                weatherConstant = R.drawable.weather_rain_intense2torrential;
                break;

            case "大暴雨-特大暴雨":
                weatherConstant = R.drawable.weather_rain_torrential2rainstorm;
                break;

            case "小雪-中雪":
                weatherConstant = R.drawable.weather_snow_light2moderate;
                break;

            case "中雪-大雪":
                weatherConstant = R.drawable.weather_snow_moderate2heavy;
                break;

            case "大雪-暴雪":
                weatherConstant = R.drawable.weather_snow_heavy2intense;
                break;

            case "浮尘":
                weatherConstant = R.drawable.weather_floating_dust;
                break;

            case "扬沙":
                weatherConstant = R.drawable.weather_sand_blowing;
                break;

            case "强沙尘暴":
                weatherConstant = R.drawable.weather_strong_sanstorm;
                break;

            case "雨":
                weatherConstant = R.drawable.weather_rain;
                break;

            case "雪":
                weatherConstant = R.drawable.weather_snow;
                break;

            case "霾":
                weatherConstant = R.drawable.weather_haze;
                break;

            // Also catches 未知, the fallback text of weatherCodeToText, so the text path and the
            // code path both end at weather_unknow for unknown weather.
            default:
                weatherConstant = R.drawable.weather_unknow;
                break;
        }

        return weatherConstant;
    }

    /**
     * 空气质量指数(AQI)对应空气质量级别
     *
     * @param aqi
     * @return
     */
    public static int aqiLevelCode(int aqi) {
        int aqiLevel;
        // Takes an int, unlike the float in aqiLevelText, but uses the same inclusive limits: 100
        // gives aqi_2 and 101 gives aqi_3.
        if (aqi <= 50) {
            aqiLevel = R.drawable.aqi_1;
        } else if (aqi <= 100) {
            aqiLevel = R.drawable.aqi_2;
        } else if (aqi <= 150) {
            aqiLevel = R.drawable.aqi_3;
        } else if (aqi <= 200) {
            aqiLevel = R.drawable.aqi_4;
        } else if (aqi <= 300) {
            aqiLevel = R.drawable.aqi_5;
        } else {
            aqiLevel = R.drawable.aqi_6;
        }

        return aqiLevel;
    }


    /**
     * 星期序号对应星期名称
     *
     * @param index int 周i  i = 1 --------> i = 7
     * @return string 天次序的文字表达
     */
    public static String weekdayName(int index) {
        String weekday = "";

        // The remainder maps 7 to 0 (周日) and 8 back to 1 (周一), so any non-negative index wraps
        // around the week. Java's % keeps the sign of the dividend, so a negative index that is
        // not a multiple of 7 gives -1 to -6.
        switch (index % 7) {
            case 0:
                weekday = "周日";
                break;

            case 1:
                weekday = "周一";
                break;

            case 2:
                weekday = "周二";
                break;

            case 3:
                weekday = "周三";
                break;

            case 4:
                weekday = "周四";
                break;

            case 5:
                weekday = "周五";
                break;

            case 6:
                weekday = "周六";
                break;

            // Negative remainders land here and the method returns the empty string.
            default:
                break;
        }

        return weekday;
    }


    /**
     * 风速对应蒲福风级
     *
     * @param windSpeed
     * @return
     */
    public static int beaufortScale(float windSpeed) {
        int level = 0;
        // Each float argument is widened to double before it is compared with the double literals.
        // 0.2f widens to slightly above 0.2 and so lands in level 1, while 1.5f is exact and stays
        // in level 1.
        if (windSpeed >= 0.0 && windSpeed <= 0.2) {
            level = 0;
        } else {
            // Each branch's lower check repeats the previous upper bound, so the bands are
            // contiguous: 4.0 is level 3 and 8.0 is level 5. Negative speeds and NaN match no
            // branch, so level stays 0.
            double s = windSpeed;
            if (s > 0.2 && s <= 1.5) {
                level = 1;
            } else if (s > 1.5 && s <= 3.3) {
                level = 2;
            } else if (s > 3.3 && s <= 5.4) {
                level = 3;
            } else if (s > 5.4 && s <= 7.9) {
                level = 4;
            } else if (s > 7.9 && s <= 10.7) {
                level = 5;
            } else if (s > 10.7 && s <= 13.8) {
                level = 6;
            } else if (s > 13.8 && s <= 17.1) {
                level = 7;
            } else if (s > 17.1 && s <= 20.7) {
                level = 8;
            } else if (s > 20.7 && s <= 24.4) {
                level = 9;
            } else if (s > 24.4 && s <= 28.4) {
                level = 10;
            } else if (s > 28.4 && s <= 32.6) {
                level = 11;
            } else if (s > 32.6 && s <= 36.9) {
                level = 12;
            } else if (s > 36.9 && s <= 41.4) {
                level = 13;
            } else if (s > 41.4 && s <= 46.1) {
                level = 14;
            } else if (s > 46.1 && s <= 50.9) {
                level = 15;
            } else if (s > 50.9 && s <= 56.0) {
                level = 16;
            } else if (s > 56.0 && s <= 61.2) {
                // There is no upper limit: every speed above 61.2 is level 18, and windCode has no
                // icon for that level.
                level = 17;
            } else if (s > 61.2) {
                level = 18;
            }
        }
        return level;
    }

}
