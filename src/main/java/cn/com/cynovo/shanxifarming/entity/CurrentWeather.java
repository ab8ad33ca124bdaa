/*
 * Carries one current-weather record as public fields with plain getters and setters, so callers
 * may use either; no method checks or converts a value.
 */
package cn.com.cynovo.shanxifarming.entity;

public class CurrentWeather {

    /**
     * Numeric fields are primitives, so an unset ID reads 0 and an unset reading 0.0f; a missing
     * value and a true zero look the same.
     */
    public int ID;
    public float AIRTEMP_CURRENT_VALUE;
    public float STAPRESSURE_CURRENT_VALUE;
    public float RH_CURRENT_VALUE;
    public float WIND_CURRENT_DIRVALUE;
    public float WIND_CURRENT_SPEEDVALUE;
    /**
     * The two rain window times are kept as unparsed strings, null until set, so they must be
     * parsed before being compared as times.
     */
    public String RAIN_SUM_CURHOUR_BEGINTIME;
    public String RAIN_SUM_CURHOUR_ENDTIME;
    public float RAIN_SUM_1H_VALUE;
    public float RAIN_SUM_CURHOUR_VALUE;
    public float VISIBILITY_CURRENT_VALUE;

    /**
     * Getters return the fields unchanged; the float and int ones never return null.
     */
    public int getID() {
        return ID;
    }

    public float getAIRTEMP_CURRENT_VALUE() {
        return AIRTEMP_CURRENT_VALUE;
    }

    public float getSTAPRESSURE_CURRENT_VALUE() {
        return STAPRESSURE_CURRENT_VALUE;
    }

    public float getRH_CURRENT_VALUE() {
        return RH_CURRENT_VALUE;
    }

    public float getWIND_CURRENT_DIRVALUE() {
        return WIND_CURRENT_DIRVALUE;
    }

    public float getWIND_CURRENT_SPEEDVALUE() {
        return WIND_CURRENT_SPEEDVALUE;
    }

    public String getRAIN_SUM_CURHOUR_BEGINTIME() {
        return RAIN_SUM_CURHOUR_BEGINTIME;
    }

    public String getRAIN_SUM_CURHOUR_ENDTIME() {
        return RAIN_SUM_CURHOUR_ENDTIME;
    }

    public float getRAIN_SUM_1H_VALUE() {
        return RAIN_SUM_1H_VALUE;
    }

    public float getRAIN_SUM_CURHOUR_VALUE() {
        return RAIN_SUM_CURHOUR_VALUE;
    }

    public float getVISIBILITY_CURRENT_VALUE() {
        return VISIBILITY_CURRENT_VALUE;
    }

    /**
     * Setters store the value as given; the names keep the upper-case field spelling, so any
     * name-based mapping of incoming keys relies on it.
     */
    public void setID(int value) {
        this.ID = value;
    }

    public void setAIRTEMP_CURRENT_VALUE(float value) {
        this.AIRTEMP_CURRENT_VALUE = value;
    }

    public void setSTAPRESSURE_CURRENT_VALUE(float value) {
        this.STAPRESSURE_CURRENT_VALUE = value;
    }

    public void setRH_CURRENT_VALUE(float value) {
        this.RH_CURRENT_VALUE = value;
    }

    public void setWIND_CURRENT_DIRVALUE(float value) {
        this.WIND_CURRENT_DIRVALUE = value;
    }

    public void setWIND_CURRENT_SPEEDVALUE(float value) {
        this.WIND_CURRENT_SPEEDVALUE = value;
    }

    public void setRAIN_SUM_CURHOUR_BEGINTIME(String value) {
        this.RAIN_SUM_CURHOUR_BEGINTIME = value;
    }

    public void setRAIN_SUM_CURHOUR_ENDTIME(String value) {
        this.RAIN_SUM_CURHOUR_ENDTIME = value;
    }

    public void setRAIN_SUM_1H_VALUE(float value) {
        this.RAIN_SUM_1H_VALUE = value;
    }

    public void setRAIN_SUM_CURHOUR_VALUE(float value) {
        this.RAIN_SUM_CURHOUR_VALUE = value;
    }

    public void setVISIBILITY_CURRENT_VALUE(float value) {
        this.VISIBILITY_CURRENT_VALUE = value;
    }

}
