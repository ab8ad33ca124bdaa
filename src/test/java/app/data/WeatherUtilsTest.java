/*
 * Checks WeatherUtils with plain JUnit: weather text to code, code to main-screen background,
 * warning colour to background, and date formatting that rolls extra days forward.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import cn.com.cynovo.shanxifarming.R;

import org.junit.Test;

public class WeatherUtilsTest {

    @Test
    public void weatherTextGivesCodeAndBackground() {
        assertEquals(0, WeatherUtils.getWeatherCode("晴"));
        assertEquals(4, WeatherUtils.getWeatherCode("雷阵雨"));
        assertEquals(53, WeatherUtils.getWeatherCode("霾"));
        assertEquals(R.drawable.bg_main_thunder, WeatherUtils.getWeatherBgRes(WeatherUtils.getWeatherCode("雷阵雨")));
        // Snow shares the rain background: the code for 小雪 maps to bg_main_rain.
        assertEquals(R.drawable.bg_main_rain, WeatherUtils.getWeatherBgRes(WeatherUtils.getWeatherCode("小雪")));
        assertEquals(R.drawable.bg_main_cloudy, WeatherUtils.getWeatherBgRes(53));
        // Code 20 falls to the sunny background.
        assertEquals(R.drawable.bg_main_sun, WeatherUtils.getWeatherBgRes(20));
    }

    @Test
    public void warnLevelGivesItsBackground() {
        assertEquals(R.drawable.warn_bg_blue, WeatherUtils.getWarnBgRes("蓝色"));
        assertEquals(R.drawable.warn_bg_red, WeatherUtils.getWarnBgRes("红色"));
        assertEquals(0, WeatherUtils.getWarnBgRes("紫色"));
    }

    @Test
    public void dayNumbersRollIntoTheNextMonth() {
        // Output is month/day, with no zero padding and no year.
        assertEquals("4/30", WeatherUtils.formatDate(2021, 4, 30));
        // Day 31 of a 30-day April rolls to May 1. Day 29 of February rolls to March 1 in 2021 but
        // stays in February in the leap year 2024.
        assertEquals("5/1", WeatherUtils.formatDate(2021, 4, 31));
        assertEquals("3/1", WeatherUtils.formatDate(2021, 2, 29));
        assertEquals("2/29", WeatherUtils.formatDate(2024, 2, 29));
        // December 35 is 4 days past December 31, so it becomes 1/4 of the next year.
        assertEquals("1/4", WeatherUtils.formatDate(2021, 12, 35));
    }
}
