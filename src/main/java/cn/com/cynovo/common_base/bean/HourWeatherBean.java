/*
 * Holds one hourly forecast entry as public upper-case fields with matching getters and setters.
 * Values are stored as given, with no conversion or checks.
 */
package cn.com.cynovo.common_base.bean;

public class HourWeatherBean {
    /**
     * ID : null
     * PREDICTIONTIME : 2018-09-27 08:30:00
     * HOUR : 8
     * TEMPERATURE : 21.800003
     * WEATHERCODE : 0
     * WINDSPEED : 3-4级
     */

    public long ID;
    public String PREDICTIONTIME;
    public int HOUR;
    /**
     * Temperature is a float, so sample values such as 21.800003 keep their float rounding noise.
     */
    public float TEMPERATURE;
    public int WEATHERCODE;
    /**
     * Wind speed is free text holding a range with a unit, as in the sample, not a number.
     */
    public String WINDSPEED;

    /**
     * ID is a primitive long, so a null in the sample cannot be held here; it reads 0 until it is
     * set.
     */
    public long getID() {
        return ID;
    }

    public String getPREDICTIONTIME() {
        return PREDICTIONTIME;
    }

    public int getHOUR() {
        return HOUR;
    }

    public float getTEMPERATURE() {
        return TEMPERATURE;
    }

    public int getWEATHERCODE() {
        return WEATHERCODE;
    }

    public String getWINDSPEED() {
        return WINDSPEED;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public void setPREDICTIONTIME(String PREDICTIONTIME) {
        this.PREDICTIONTIME = PREDICTIONTIME;
    }

    public void setHOUR(int HOUR) {
        this.HOUR = HOUR;
    }

    public void setTEMPERATURE(float TEMPERATURE) {
        this.TEMPERATURE = TEMPERATURE;
    }

    public void setWEATHERCODE(int WEATHERCODE) {
        this.WEATHERCODE = WEATHERCODE;
    }

    public void setWINDSPEED(String WINDSPEED) {
        this.WINDSPEED = WINDSPEED;
    }
}
