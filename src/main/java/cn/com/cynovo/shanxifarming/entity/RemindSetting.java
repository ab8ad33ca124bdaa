/*
 * Holds alert settings: upper and lower temperature limits, a humidity limit, a wind limit and two
 * rain limits (rain24, rain12), with an on/off flag for each of the four kinds. Nothing here
 * compares readings against the limits or checks that minTemp stays below maxTemp, and the setters
 * accept any int. On a new instance every limit is 0 and all four flags are false, so every
 * reminder starts off. All fields are primitives, so each one survives Java serialization.
 */
package cn.com.cynovo.shanxifarming.entity;

import java.io.Serializable;

public class RemindSetting implements Serializable {

    //温度阈值
    public int maxTemp;   //最高温度阈值
    public int minTemp;   //最低温度阈值

    public int humidity; //湿度阈值（大于该阈值时提示）

    //风阈值
    public int wind;

    //降雨阈值
    public int rain24;
    public int rain12;


    public boolean isEnableTempRemind;  //是否开启温度提醒
    public boolean isEnableHumidityRemind; //是否开启湿度提醒
    public boolean isEnableWindRemind;  //是否开启风力提醒
    public boolean isEnableRainRemind;    //是否开启降雨提醒

    /**
     * The getter shares its name with the field, which Java allows because methods and fields are
     * looked up separately.
     */
    public boolean isEnableTempRemind() {
        return isEnableTempRemind;
    }

    public boolean isEnableHumidityRemind() {
        return isEnableHumidityRemind;
    }

    public boolean isEnableWindRemind() {
        return isEnableWindRemind;
    }

    public boolean isEnableRainRemind() {
        return isEnableRainRemind;
    }

    /**
     * The setter drops the "is" prefix, so under JavaBeans naming this pair forms a property
     * called enableTempRemind; the other three flags follow the same pattern.
     */
    public void setEnableTempRemind(boolean enableTempRemind) {
        isEnableTempRemind = enableTempRemind;
    }

    public void setEnableHumidityRemind(boolean enableHumidityRemind) {
        isEnableHumidityRemind = enableHumidityRemind;
    }

    public void setEnableWindRemind(boolean enableWindRemind) {
        isEnableWindRemind = enableWindRemind;
    }

    public void setEnableRainRemind(boolean enableRainRemind) {
        isEnableRainRemind = enableRainRemind;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public int getHumidity() {
        return humidity;
    }

    public int getWind() {
        return wind;
    }

    public int getRain24() {
        return rain24;
    }

    public int getRain12() {
        return rain12;
    }



    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public void setWind(int wind) {
        this.wind = wind;
    }

    public void setRain24(int rain24) {
        this.rain24 = rain24;
    }

    public void setRain12(int rain12) {
        this.rain12 = rain12;
    }
}
