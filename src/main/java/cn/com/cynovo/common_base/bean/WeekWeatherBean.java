/*
 * Holds one daily forecast entry as public upper-case fields with matching getters and setters,
 * stored as given. The weather codes and ID are ints, while temperatures, date, weekday and wind
 * values are kept as text.
 */
package cn.com.cynovo.common_base.bean;

public class WeekWeatherBean {
    /**
     * ID : 95784
     * WEEK : 星期一
     * WEATHERCODE_BEGIN : 1
     * WEATHERDESC_BEGIN : 多云 转  多云
     * WEATHERCODE_LATER : 1
     * WEATHERDESC_LATER : 多云
     * TEMPERATURE_HIGH : 23℃
     * TEMPERATURE_LOW : 17℃
     * DATE : 2018-11-26
     * WINDDIRCODE : 4
     * WINDSPEEDCODE : 3-4
     * WINDDIRDESC : 东北风
     * WINDSPEEDDESC : 3-4级
     */

    public int ID;
    /**
     * Weekday is a display name as in the sample, not a number or a day index.
     */
    public String WEEK;
    /**
     * BEGIN and LATER each pair a numeric weather code with its text description, so one day can
     * report two conditions.
     */
    public int WEATHERCODE_BEGIN;
    public String WEATHERDESC_BEGIN;
    public int WEATHERCODE_LATER;
    public String WEATHERDESC_LATER;
    /**
     * The sample values carry a unit suffix such as ℃, so high and low are text and must be parsed
     * before any numeric comparison.
     */
    public String TEMPERATURE_HIGH;
    public String TEMPERATURE_LOW;
    /**
     * The date is kept as text in the sample's year-month-day form and is not parsed here.
     */
    public String DATE;
    /**
     * Unlike the weather codes, the wind direction and speed codes are Strings; the speed code can
     * be a range such as "3-4".
     */
    public String WINDDIRCODE;
    public String WINDSPEEDCODE;
    public String WINDDIRDESC;
    public String WINDSPEEDDESC;

    /**
     * Being a primitive int, ID reads 0 until it is set.
     */
    public int getID() {
        return ID;
    }

    public String getWEEK() {
        return WEEK;
    }

    public int getWEATHERCODE_BEGIN() {
        return WEATHERCODE_BEGIN;
    }

    public String getWEATHERDESC_BEGIN() {
        return WEATHERDESC_BEGIN;
    }

    public int getWEATHERCODE_LATER() {
        return WEATHERCODE_LATER;
    }

    public String getWEATHERDESC_LATER() {
        return WEATHERDESC_LATER;
    }

    public String getTEMPERATURE_HIGH() {
        return TEMPERATURE_HIGH;
    }

    public String getTEMPERATURE_LOW() {
        return TEMPERATURE_LOW;
    }

    public String getDATE() {
        return DATE;
    }

    public String getWINDDIRCODE() {
        return WINDDIRCODE;
    }

    public String getWINDSPEEDCODE() {
        return WINDSPEEDCODE;
    }

    public String getWINDDIRDESC() {
        return WINDDIRDESC;
    }

    public String getWINDSPEEDDESC() {
        return WINDSPEEDDESC;
    }

    /**
     * Every setter stores its argument unchanged, with no validation or conversion.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public void setWEEK(String WEEK) {
        this.WEEK = WEEK;
    }

    public void setWEATHERCODE_BEGIN(int WEATHERCODE_BEGIN) {
        this.WEATHERCODE_BEGIN = WEATHERCODE_BEGIN;
    }

    public void setWEATHERDESC_BEGIN(String WEATHERDESC_BEGIN) {
        this.WEATHERDESC_BEGIN = WEATHERDESC_BEGIN;
    }

    public void setWEATHERCODE_LATER(int WEATHERCODE_LATER) {
        this.WEATHERCODE_LATER = WEATHERCODE_LATER;
    }

    public void setWEATHERDESC_LATER(String WEATHERDESC_LATER) {
        this.WEATHERDESC_LATER = WEATHERDESC_LATER;
    }

    public void setTEMPERATURE_HIGH(String TEMPERATURE_HIGH) {
        this.TEMPERATURE_HIGH = TEMPERATURE_HIGH;
    }

    public void setTEMPERATURE_LOW(String TEMPERATURE_LOW) {
        this.TEMPERATURE_LOW = TEMPERATURE_LOW;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public void setWINDDIRCODE(String WINDDIRCODE) {
        this.WINDDIRCODE = WINDDIRCODE;
    }

    public void setWINDSPEEDCODE(String WINDSPEEDCODE) {
        this.WINDSPEEDCODE = WINDSPEEDCODE;
    }

    public void setWINDDIRDESC(String WINDDIRDESC) {
        this.WINDDIRDESC = WINDDIRDESC;
    }

    /**
     * Wind speed description holds the range together with its unit, separate from the bare code
     * above.
     */
    public void setWINDSPEEDDESC(String WINDSPEEDDESC) {
        this.WINDSPEEDDESC = WINDSPEEDDESC;
    }
}
