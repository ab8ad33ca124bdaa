/*
 * Pairs a numeric AQI with its grade text; aqi is a primitive int, so an unset value reads as 0,
 * while an unset grade is null.
 */
package cn.com.cynovo.shanxifarming.entity;

/**
 * 空气质量，AQI
 */
public class Aqi {
    public int aqi;//数字
    public String aqiGrade;//级别（优、良、污染等）

    public int getAqi() {
        return aqi;
    }

    public String getAqiGrade() {
        return aqiGrade;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    public void setAqiGrade(String aqiGrade) {
        this.aqiGrade = aqiGrade;
    }
}
