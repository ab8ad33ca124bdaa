/*
 * Holds a whole multi-slot forecast as one flat record of String fields, with no methods, in
 * contrast to WeekWeatherBean, which holds a single entry. Fields are grouped by a numeric suffix
 * running from 12 to 168 in steps of 12, fourteen slots in all. Each slot has a weather code and
 * description plus wind direction and wind speed codes and descriptions. Only the suffixes that
 * are multiples of 24 also have high and low temperatures.
 */
package cn.com.cynovo.common_base.bean;

public class WeekWeatherData {

    /**
     * Prediction time is the only field without a slot suffix.
     */
    public String PREDICTIONTIME;
    /**
     * Fields are declared in no suffix order; find a slot by its suffix, not by its position in
     * the class.
     */
    public String WEATHERCODE24;
    public String WEATHERCODE12;
    public String WEATHERCODE36;
    public String WEATHERCODE72;
    public String WEATHERCODE48;
    public String WEATHERCODE96;
    public String WEATHERCODE60;
    public String WEATHERCODE84;
    public String WEATHERCODE108;
    public String WEATHERCODE132;
    public String WEATHERCODE120;
    public String WEATHERCODE156;
    public String WEATHERCODE144;
    public String WEATHERCODE168;
    /**
     * High and low temperature exist only for suffixes 24, 48, 72, 96, 120, 144 and 168; slots 12,
     * 36 and so on have none.
     */
    public String TEMPERATURE24_HIGH;
    public String TEMPERATURE24_LOW;
    public String TEMPERATURE48_HIGH;
    public String TEMPERATURE48_LOW;
    public String TEMPERATURE120_HIGH;
    public String TEMPERATURE120_LOW;
    public String TEMPERATURE72_HIGH;
    public String TEMPERATURE72_LOW;
    public String TEMPERATURE168_HIGH;
    public String TEMPERATURE168_LOW;
    public String TEMPERATURE144_HIGH;
    public String TEMPERATURE144_LOW;
    public String TEMPERATURE96_HIGH;
    public String TEMPERATURE96_LOW;
    /**
     * Every value, codes included, is a String, so numeric codes must be parsed by the caller.
     */
    public String WINDSPEEDCODE12;
    public String WEATHERDESC12;
    public String WINDSPEEDDESC12;
    /**
     * Example for slot 48: WEATHERCODE48, WEATHERDESC48, TEMPERATURE48_HIGH, TEMPERATURE48_LOW,
     * WINDDIRCODE48, WINDDIRDESC48, WINDSPEEDCODE48 and WINDSPEEDDESC48 together describe that one
     * slot.
     */
    public String WINDDIRCODE24;
    public String WINDDIRCODE48;
    public String WINDDIRCODE120;
    public String WINDDIRCODE144;
    public String WINDDIRCODE12;
    public String WINDDIRCODE96;
    public String WINDDIRCODE60;
    public String WINDDIRCODE84;
    public String WINDDIRCODE108;
    public String WINDDIRCODE132;
    public String WINDDIRCODE156;
    public String WINDDIRCODE72;
    public String WINDDIRCODE168;
    public String WINDSPEEDDESC72;
    public String WINDSPEEDCODE120;
    public String WINDSPEEDDESC120;
    public String WINDSPEEDCODE144;
    public String WINDSPEEDDESC144;
    public String WEATHERDESC48;
    public String WEATHERDESC108;
    public String WEATHERDESC132;
    public String WINDSPEEDCODE72;
    /**
     * Each wind direction code has a matching description with the same suffix.
     */
    public String WINDDIRDESC24;
    public String WINDDIRDESC48;
    public String WINDDIRDESC120;
    public String WINDDIRDESC144;
    public String WINDDIRDESC12;
    public String WINDDIRDESC96;
    public String WINDDIRDESC60;
    public String WINDDIRDESC84;
    public String WINDDIRDESC108;
    public String WINDDIRDESC132;
    public String WINDDIRDESC156;
    public String WINDDIRDESC72;
    public String WINDDIRDESC168;
    public String WINDSPEEDDESC36;
    public String WINDSPEEDDESC84;
    public String WINDSPEEDCODE84;
    public String WINDSPEEDCODE156;
    public String WEATHERDESC96;
    public String WEATHERDESC36;
    public String WEATHERDESC84;
    public String WINDDIRDESC36;
    public String WINDSPEEDDESC60;
    public String WEATHERDESC144;
    public String WEATHERDESC156;
    public String WINDSPEEDDESC24;
    public String WINDSPEEDCODE48;
    public String WEATHERDESC72;
    /**
     * Weather descriptions cover all fourteen suffixes, the same set as the weather codes.
     */
    public String WEATHERDESC24;
    public String WEATHERDESC60;
    public String WEATHERDESC120;
    public String WEATHERDESC168;
    public String WINDDIRCODE36;
    public String WINDSPEEDCODE24;
    public String WINDSPEEDCODE36;
    public String WINDSPEEDCODE60;
    public String WINDSPEEDCODE96;
    public String WINDSPEEDCODE108;
    public String WINDSPEEDCODE132;
    /**
     * Wind speed codes also cover every suffix from 12 to 168.
     */
    public String WINDSPEEDCODE168;
    public String WINDSPEEDDESC48;
    public String WINDSPEEDDESC96;
    public String WINDSPEEDDESC108;
    public String WINDSPEEDDESC132;
    public String WINDSPEEDDESC156;
    /**
     * This is the last of the six per-slot groups, each holding fourteen fields; with fourteen
     * temperatures and the prediction time that makes 99 fields.
     */
    public String WINDSPEEDDESC168;
}
