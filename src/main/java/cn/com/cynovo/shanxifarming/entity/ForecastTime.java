/*
 * Holds one PREDICTIONTIME string with a getter and setter; the value is not parsed here.
 */
package cn.com.cynovo.shanxifarming.entity;

/**
 * 预报时间
 */
public class ForecastTime {

    public String PREDICTIONTIME;

    public String getPREDICTIONTIME() {
        return PREDICTIONTIME;
    }

    public void setPREDICTIONTIME(String value) {
        this.PREDICTIONTIME = value;
    }
}
