/*
 * Checks WeatherText's mappings to display strings and drawables: from wind bearing and speed,
 * wind speed to level, AQI value, weather text or code, and weekday number. Plain JUnit is enough
 * because only R constants and strings are compared.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import cn.com.cynovo.shanxifarming.R;

import org.junit.Test;

public class WeatherTextTest {

    @Test
    public void windDirectionBySectorAndCalm() {
        // A speed of 0 gives 静风, whatever the bearing.
        assertEquals("静风", WeatherText.windDirectionText(90, 0));
        assertEquals("北风", WeatherText.windDirectionText(5, 2));
        assertEquals("东北风", WeatherText.windDirectionText(40, 2));
        assertEquals("南风", WeatherText.windDirectionText(180, 2));
        // Sector 13 keeps the initial 西北风, and bearings past 348.75° wrap to 北风.
        assertEquals("西北风", WeatherText.windDirectionText(300, 2));
        assertEquals("北风", WeatherText.windDirectionText(350, 2));
        // A negative bearing gives an empty string instead of wrapping around.
        assertEquals("", WeatherText.windDirectionText(-20, 2));
    }

    @Test
    public void beaufortBandsHaveInclusiveUpperBounds() {
        // Each band includes its upper bound: 1.5 is still level 1 and 1.51 is level 2, while 0
        // and negative speeds give level 0.
        assertEquals(0, WeatherText.beaufortScale(0f));
        assertEquals(1, WeatherText.beaufortScale(1.5f));
        assertEquals(2, WeatherText.beaufortScale(1.51f));
        assertEquals(4, WeatherText.beaufortScale(6f));
        assertEquals(18, WeatherText.beaufortScale(70f));
        assertEquals(0, WeatherText.beaufortScale(-3f));
    }

    @Test
    public void aqiLevelTextAndIconShareBounds() {
        // 50 is the last 优 value and 51 the first 良, and aqiLevelCode switches drawables at the
        // same values.
        assertEquals("优", WeatherText.aqiLevelText(50));
        assertEquals("良", WeatherText.aqiLevelText(51));
        assertEquals("严重", WeatherText.aqiLevelText(301));
        assertEquals(R.drawable.aqi_1, WeatherText.aqiLevelCode(50));
        assertEquals(R.drawable.aqi_2, WeatherText.aqiLevelCode(51));
        assertEquals(R.drawable.aqi_6, WeatherText.aqiLevelCode(301));
    }

    @Test
    public void weatherTextAndCodeMapToTheSameIcon() {
        assertEquals(R.drawable.weather_sunny, WeatherText.weatherTextToConstant("晴"));
        assertEquals(R.drawable.weather_rain_light2moderate, WeatherText.weatherTextToConstant("小雨-中雨"));
        // Text matching is exact, so a leading space gives the unknown icon.
        assertEquals(R.drawable.weather_unknow, WeatherText.weatherTextToConstant(" 晴"));
        // For each code from 0 to 53 whose text is not 未知, the icon reached through the code must
        // equal the icon reached through its text. The code and text tables must therefore change
        // together, and a failure names the text.
        for (int code = 0; code <= 53; code++) {
            String text = WeatherText.weatherCodeToText(code);
            if (!"未知".equals(text)) {
                assertEquals(text, WeatherText.weatherCodeToConstant(code), WeatherText.weatherTextToConstant(text));
            }
        }
        assertEquals(R.drawable.weather_unknow, WeatherText.weatherCodeToConstant(40));
    }

    @Test
    public void windIconAndWeekdayNames() {
        // Wind icons exist for levels 0 to 15; level 16 gives wind_unknow.
        assertEquals(R.drawable.wind_00, WeatherText.windCode(0));
        assertEquals(R.drawable.wind_15, WeatherText.windCode(15));
        assertEquals(R.drawable.wind_unknow, WeatherText.windCode(16));
        // Weekday 7 is Sunday, and 8 wraps back to Monday.
        assertEquals("周日", WeatherText.weekdayName(7));
        assertEquals("周一", WeatherText.weekdayName(8));
    }
}
