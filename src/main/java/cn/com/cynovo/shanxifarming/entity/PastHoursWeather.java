/*
 * Holds one station observation: place names from COUNTRY down to VILLAGE, station identity and
 * position, a current air temperature with its happen time, and a one-hour rain sum with begin and
 * end times. Every field is public and upper-case, and each has a getter and setter named after it
 * in the same case, such as getAIRTEMP_CURRENT_VALUE. Times and counts are kept as Strings,
 * readings as floats and positions as doubles. Nothing is parsed, converted or checked, so an
 * unset numeric field reads 0 and cannot be told apart from a real zero reading.
 */
package cn.com.cynovo.shanxifarming.entity;

public class PastHoursWeather {
    public String AIRTEMP_CURRENT_HAPPENTIME;
    /**
     * Paired by name with AIRTEMP_CURRENT_HAPPENTIME, but the two are set separately, so nothing
     * ensures the time belongs to this value.
     */
    public float AIRTEMP_CURRENT_VALUE;
    public String CITY;
    public String COUNTRY;
    public String COUNTY;
    /**
     * A count kept as text; arithmetic needs Integer.parseInt, which throws NumberFormatException
     * on null or non-digit text.
     */
    public String ELEMENTCOUNT;
    public String HAPPENTIME;
    public String PROVINCE;
    /**
     * No check keeps BEGINTIME before ENDTIME; both are unparsed Strings set independently of
     * RAIN_SUM_CURHOUR_VALUE.
     */
    public String RAIN_SUM_CURHOUR_BEGINTIME;
    public String RAIN_SUM_CURHOUR_ENDTIME;
    public float RAIN_SUM_CURHOUR_VALUE;
    /**
     * STATIONCODE and STATIONCODE1 are separate fields; setting one leaves the other unchanged.
     */
    public String STATIONCODE;
    public String STATIONCODE1;
    public double STATIONHEIGHT;
    /**
     * The plain latitude and longitude sit beside their _CORRECTION fields with no method
     * combining or choosing between them, so callers decide which pair to read.
     */
    public double STATIONLAT;
    public double STATIONLAT_CORRECTION;
    public double STATIONLON;
    public double STATIONLON_CORRECTION;
    public String STATIONNAME;
    public String STATIONNAME_PINYIN;
    public String STATIONTYPE;
    public String TOWN;
    public String VILLAGE;
    public String getAIRTEMP_CURRENT_HAPPENTIME(){
        return this.AIRTEMP_CURRENT_HAPPENTIME;
    }
    /**
     * The this. prefix is required because the parameter shares the field's name; a bare
     * assignment would set the parameter to itself and leave the field unchanged.
     */
    public void setAIRTEMP_CURRENT_HAPPENTIME(String AIRTEMP_CURRENT_HAPPENTIME){
        this.AIRTEMP_CURRENT_HAPPENTIME=AIRTEMP_CURRENT_HAPPENTIME;
    }
    public float getAIRTEMP_CURRENT_VALUE(){
        return this.AIRTEMP_CURRENT_VALUE;
    }
    public void setAIRTEMP_CURRENT_VALUE(float AIRTEMP_CURRENT_VALUE){
        this.AIRTEMP_CURRENT_VALUE=AIRTEMP_CURRENT_VALUE;
    }
    public String getCITY(){
        return this.CITY;
    }
    public void setCITY(String CITY){
        this.CITY=CITY;
    }
    public String getCOUNTRY(){
        return this.COUNTRY;
    }
    public void setCOUNTRY(String COUNTRY){
        this.COUNTRY=COUNTRY;
    }
    public String getCOUNTY(){
        return this.COUNTY;
    }
    public void setCOUNTY(String COUNTY){
        this.COUNTY=COUNTY;
    }
    public String getELEMENTCOUNT(){
        return this.ELEMENTCOUNT;
    }
    public void setELEMENTCOUNT(String ELEMENTCOUNT){
        this.ELEMENTCOUNT=ELEMENTCOUNT;
    }
    public String getHAPPENTIME(){
        return this.HAPPENTIME;
    }
    public void setHAPPENTIME(String HAPPENTIME){
        this.HAPPENTIME=HAPPENTIME;
    }
    public String getPROVINCE(){
        return this.PROVINCE;
    }
    public void setPROVINCE(String PROVINCE){
        this.PROVINCE=PROVINCE;
    }
    public String getRAIN_SUM_CURHOUR_BEGINTIME(){
        return this.RAIN_SUM_CURHOUR_BEGINTIME;
    }
    public void setRAIN_SUM_CURHOUR_BEGINTIME(String RAIN_SUM_CURHOUR_BEGINTIME){
        this.RAIN_SUM_CURHOUR_BEGINTIME=RAIN_SUM_CURHOUR_BEGINTIME;
    }
    public String getRAIN_SUM_CURHOUR_ENDTIME(){
        return this.RAIN_SUM_CURHOUR_ENDTIME;
    }
    public void setRAIN_SUM_CURHOUR_ENDTIME(String RAIN_SUM_CURHOUR_ENDTIME){
        this.RAIN_SUM_CURHOUR_ENDTIME=RAIN_SUM_CURHOUR_ENDTIME;
    }
    public float getRAIN_SUM_CURHOUR_VALUE(){
        return this.RAIN_SUM_CURHOUR_VALUE;
    }
    public void setRAIN_SUM_CURHOUR_VALUE(float RAIN_SUM_CURHOUR_VALUE){
        this.RAIN_SUM_CURHOUR_VALUE=RAIN_SUM_CURHOUR_VALUE;
    }
    public String getSTATIONCODE(){
        return this.STATIONCODE;
    }
    public void setSTATIONCODE(String STATIONCODE){
        this.STATIONCODE=STATIONCODE;
    }
    public String getSTATIONCODE1(){
        return this.STATIONCODE1;
    }
    public void setSTATIONCODE1(String STATIONCODE1){
        this.STATIONCODE1=STATIONCODE1;
    }
    public double getSTATIONHEIGHT(){
        return this.STATIONHEIGHT;
    }
    public void setSTATIONHEIGHT(double STATIONHEIGHT){
        this.STATIONHEIGHT=STATIONHEIGHT;
    }
    public double getSTATIONLAT(){
        return this.STATIONLAT;
    }
    public void setSTATIONLAT(double STATIONLAT){
        this.STATIONLAT=STATIONLAT;
    }
    public double getSTATIONLAT_CORRECTION(){
        return this.STATIONLAT_CORRECTION;
    }
    public void setSTATIONLAT_CORRECTION(double STATIONLAT_CORRECTION){
        this.STATIONLAT_CORRECTION=STATIONLAT_CORRECTION;
    }
    public double getSTATIONLON(){
        return this.STATIONLON;
    }
    public void setSTATIONLON(double STATIONLON){
        this.STATIONLON=STATIONLON;
    }
    public double getSTATIONLON_CORRECTION(){
        return this.STATIONLON_CORRECTION;
    }
    public void setSTATIONLON_CORRECTION(double STATIONLON_CORRECTION){
        this.STATIONLON_CORRECTION=STATIONLON_CORRECTION;
    }
    public String getSTATIONNAME(){
        return this.STATIONNAME;
    }
    public void setSTATIONNAME(String STATIONNAME){
        this.STATIONNAME=STATIONNAME;
    }
    public String getSTATIONNAME_PINYIN(){
        return this.STATIONNAME_PINYIN;
    }
    public void setSTATIONNAME_PINYIN(String STATIONNAME_PINYIN){
        this.STATIONNAME_PINYIN=STATIONNAME_PINYIN;
    }
    public String getSTATIONTYPE(){
        return this.STATIONTYPE;
    }
    public void setSTATIONTYPE(String STATIONTYPE){
        this.STATIONTYPE=STATIONTYPE;
    }
    public String getTOWN(){
        return this.TOWN;
    }
    public void setTOWN(String TOWN){
        this.TOWN=TOWN;
    }
    public String getVILLAGE(){
        return this.VILLAGE;
    }
    public void setVILLAGE(String VILLAGE){
        this.VILLAGE=VILLAGE;
    }
}
