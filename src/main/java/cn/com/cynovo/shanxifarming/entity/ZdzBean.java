/*
 * Holds one automatic weather station record as plain public fields: the station's identity and
 * rank, its longitude, latitude and height, the latest wind, air temperature, rainfall and
 * relative humidity readings with their times, an exclusion flag, and its place from country down
 * to village. Each getter returns its field and each setter stores its argument unchanged, with no
 * check, conversion or copy. Because of that, writing a public field directly and writing it
 * through its setter behave the same. All times and the cumulative rainfall are kept as strings
 * and are never parsed here, and numeric readings stay at zero until set.
 */
package cn.com.cynovo.shanxifarming.entity;

/**
 * 自动站经纬度
 */
public class ZdzBean {
    /**
     * 时间
     */
    public String HAPPENTIME;
    /**
     * 站号
     */
    public String STATIONCODE;
    /**
     * 站名
     */
    public String STATIONNAME;
    /**
     * 站名拼音
     */
    public String STATIONNAME_PINYIN;
    /**
     * 站等级
     */
    public String STATIONLEVEL_TYPE;
    /**
     * 站等级
     */
    public String STATIONLEVEL_XZ;
    /**
     * 站类型
     */
    public String STATIONTYPE;
    /**
     * 站经度
     */
    public double STATIONLON;
    /**
     * 站纬度
     */
    public double STATIONLAT;
    /**
     * 站海拔
     */
    public float STATIONHEIGHT;
    /**
     * 要素
     */
    public String STATIONELEMENT;
    /**
     * 要素
     */
    public int ELEMENTCOUNT;
    /**
     * 风速
     */
    public float WIND_CURRENT_SPEEDVALUE;
    /**
     * 时间
     */
    public String WIND_CURRENT_HAPPENTIME;
    /**
     * 风向
     */
    public float WIND_CURRENT_DIRVALUE;
    /**
     * 风级
     */
    public float WIND_CURRENT_POWERVALUE;
    /**
     * 实时气温
     */
    public float AIRTEMP_CURRENT_VALUE;
    /**
     * 气温时次
     */
    public String AIRTEMP_CURRENT_HAPPENTIME;
    /**
     * 累计降水量
     */
    public String RAIN_SUM_VALUE;
    /**
     * 降水开始时间
     */
    public String RAIN_SUM_BEGINTIME;
    /**
     * 降水结束时间
     */
    public String RAIN_SUM_ENDTIME;
    /**
     * 十分钟累计降水量
     */
    public float RAIN_SUM_TENMINUTE_VALUE;
    /**
     * 十分钟累计降水开始时间
     */
    public String RAIN_SUM_TENMINUTE_BEGINTIME;
    /**
     * 十分钟累计降水结束时间
     */
    public String RAIN_SUM_TENMINUTE_ENDTIME;
    /**
     * 实时相对湿度
     */
    public float RH_CURRENT_VALUE;
    /**
     * 相对湿度时次
     */
    public String RH_CURRENT_HAPPENTIME;
    /**
     * 是否为异常
     */
    public String ISEXCLUDE;
    /**
     * 国家
     */
    public String COUNTRY;
    /**
     * 省编码
     */
    public String PROVINCECODE;
    /**
     * 省
     */
    public String PROVINCE;
    /**
     * 市编码
     */
    public String CITYCODE;
    /**
     * 市
     */
    public String CITY;
    /**
     * 区、县编码
     */
    public String COUNTYCODE;
    /**
     * 区、县
     */
    public String COUNTY;
    /**
     * 城镇
     */
    public String TOWN;
    /**
     * 行政村
     */
    public String VILLAGE;

    /**
     * The reading time comes back as exactly the string that was stored, with no format enforced,
     * so any ordering or comparison of times needs parsing outside this class.
     */
    public String getAIRTEMP_CURRENT_HAPPENTIME() {
        return AIRTEMP_CURRENT_HAPPENTIME;
    }

    /**
     * Returns 0.0f when nothing was ever set, which reads the same as a real reading of zero
     * degrees.
     */
    public float getAIRTEMP_CURRENT_VALUE() {
        return AIRTEMP_CURRENT_VALUE;
    }

    public String getCITY() {
        return CITY;
    }

    public String getCITYCODE() {
        return CITYCODE;
    }

    public String getCOUNTRY() {
        return COUNTRY;
    }

    public String getCOUNTY() {
        return COUNTY;
    }

    public String getCOUNTYCODE() {
        return COUNTYCODE;
    }

    /**
     * Defaults to 0 and is set independently of STATIONELEMENT, so nothing here keeps the count in
     * step with that string.
     */
    public int getELEMENTCOUNT() {
        return ELEMENTCOUNT;
    }

    public String getHAPPENTIME() {
        return HAPPENTIME;
    }

    /**
     * The flag is a String rather than a boolean, so whatever marker was stored is returned as is,
     * or null if it was never set.
     */
    public String getISEXCLUDE() {
        return ISEXCLUDE;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public String getPROVINCECODE() {
        return PROVINCECODE;
    }

    public String getRAIN_SUM_BEGINTIME() {
        return RAIN_SUM_BEGINTIME;
    }

    public String getRAIN_SUM_ENDTIME() {
        return RAIN_SUM_ENDTIME;
    }

    public String getRAIN_SUM_TENMINUTE_BEGINTIME() {
        return RAIN_SUM_TENMINUTE_BEGINTIME;
    }

    public String getRAIN_SUM_TENMINUTE_ENDTIME() {
        return RAIN_SUM_TENMINUTE_ENDTIME;
    }

    /**
     * Unlike the cumulative total, the ten-minute total is a float, so an unset value reads as
     * 0.0f rather than null.
     */
    public float getRAIN_SUM_TENMINUTE_VALUE() {
        return RAIN_SUM_TENMINUTE_VALUE;
    }

    /**
     * Stored as a String, so callers must convert it before doing arithmetic, and it is null when
     * never set, whereas the ten-minute total defaults to zero.
     */
    public String getRAIN_SUM_VALUE() {
        return RAIN_SUM_VALUE;
    }

    public String getRH_CURRENT_HAPPENTIME() {
        return RH_CURRENT_HAPPENTIME;
    }

    public float getRH_CURRENT_VALUE() {
        return RH_CURRENT_VALUE;
    }

    public String getSTATIONCODE() {
        return STATIONCODE;
    }

    public String getSTATIONELEMENT() {
        return STATIONELEMENT;
    }

    /**
     * Height is a float while longitude and latitude are doubles.
     */
    public float getSTATIONHEIGHT() {
        return STATIONHEIGHT;
    }

    /**
     * Defaults to 0.0, so a station whose coordinates were never filled in sits at latitude 0 and
     * longitude 0.
     */
    public double getSTATIONLAT() {
        return STATIONLAT;
    }

    public String getSTATIONLEVEL_TYPE() {
        return STATIONLEVEL_TYPE;
    }

    /**
     * Kept separately from STATIONLEVEL_TYPE; the two are stored and returned independently, and
     * neither is derived from the other.
     */
    public String getSTATIONLEVEL_XZ() {
        return STATIONLEVEL_XZ;
    }

    public double getSTATIONLON() {
        return STATIONLON;
    }

    public String getSTATIONNAME() {
        return STATIONNAME;
    }

    public String getSTATIONNAME_PINYIN() {
        return STATIONNAME_PINYIN;
    }

    public String getSTATIONTYPE() {
        return STATIONTYPE;
    }

    public String getTOWN() {
        return TOWN;
    }

    public String getVILLAGE() {
        return VILLAGE;
    }

    /**
     * Returned exactly as stored, with no normalisation into a 0 to 360 range, so a stored 370
     * comes back as 370.
     */
    public float getWIND_CURRENT_DIRVALUE() {
        return WIND_CURRENT_DIRVALUE;
    }

    public String getWIND_CURRENT_HAPPENTIME() {
        return WIND_CURRENT_HAPPENTIME;
    }

    public float getWIND_CURRENT_POWERVALUE() {
        return WIND_CURRENT_POWERVALUE;
    }

    public float getWIND_CURRENT_SPEEDVALUE() {
        return WIND_CURRENT_SPEEDVALUE;
    }

    /**
     * Each setter overwrites its field without comparing against the matching time field, so the
     * last call wins even if it carries an older reading.
     */
    public void setAIRTEMP_CURRENT_HAPPENTIME(String AIRTEMP_CURRENT_HAPPENTIME) {
        this.AIRTEMP_CURRENT_HAPPENTIME = AIRTEMP_CURRENT_HAPPENTIME;
    }

    public void setAIRTEMP_CURRENT_VALUE(float AIRTEMP_CURRENT_VALUE) {
        this.AIRTEMP_CURRENT_VALUE = AIRTEMP_CURRENT_VALUE;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public void setCITYCODE(String CITYCODE) {
        this.CITYCODE = CITYCODE;
    }

    public void setCOUNTRY(String COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    public void setCOUNTY(String COUNTY) {
        this.COUNTY = COUNTY;
    }

    public void setCOUNTYCODE(String COUNTYCODE) {
        this.COUNTYCODE = COUNTYCODE;
    }

    public void setELEMENTCOUNT(int ELEMENTCOUNT) {
        this.ELEMENTCOUNT = ELEMENTCOUNT;
    }

    public void setHAPPENTIME(String HAPPENTIME) {
        this.HAPPENTIME = HAPPENTIME;
    }

    public void setISEXCLUDE(String ISEXCLUDE) {
        this.ISEXCLUDE = ISEXCLUDE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public void setPROVINCECODE(String PROVINCECODE) {
        this.PROVINCECODE = PROVINCECODE;
    }

    public void setRAIN_SUM_BEGINTIME(String RAIN_SUM_BEGINTIME) {
        this.RAIN_SUM_BEGINTIME = RAIN_SUM_BEGINTIME;
    }

    public void setRAIN_SUM_ENDTIME(String RAIN_SUM_ENDTIME) {
        this.RAIN_SUM_ENDTIME = RAIN_SUM_ENDTIME;
    }

    public void setRAIN_SUM_TENMINUTE_BEGINTIME(String RAIN_SUM_TENMINUTE_BEGINTIME) {
        this.RAIN_SUM_TENMINUTE_BEGINTIME = RAIN_SUM_TENMINUTE_BEGINTIME;
    }

    public void setRAIN_SUM_TENMINUTE_ENDTIME(String RAIN_SUM_TENMINUTE_ENDTIME) {
        this.RAIN_SUM_TENMINUTE_ENDTIME = RAIN_SUM_TENMINUTE_ENDTIME;
    }

    public void setRAIN_SUM_TENMINUTE_VALUE(float RAIN_SUM_TENMINUTE_VALUE) {
        this.RAIN_SUM_TENMINUTE_VALUE = RAIN_SUM_TENMINUTE_VALUE;
    }

    /**
     * Any string is accepted, including empty or non-numeric text, because no parsing happens on
     * the way in.
     */
    public void setRAIN_SUM_VALUE(String RAIN_SUM_VALUE) {
        this.RAIN_SUM_VALUE = RAIN_SUM_VALUE;
    }

    public void setRH_CURRENT_HAPPENTIME(String RH_CURRENT_HAPPENTIME) {
        this.RH_CURRENT_HAPPENTIME = RH_CURRENT_HAPPENTIME;
    }

    public void setRH_CURRENT_VALUE(float RH_CURRENT_VALUE) {
        this.RH_CURRENT_VALUE = RH_CURRENT_VALUE;
    }

    public void setSTATIONCODE(String STATIONCODE) {
        this.STATIONCODE = STATIONCODE;
    }

    public void setSTATIONELEMENT(String STATIONELEMENT) {
        this.STATIONELEMENT = STATIONELEMENT;
    }

    public void setSTATIONHEIGHT(float STATIONHEIGHT) {
        this.STATIONHEIGHT = STATIONHEIGHT;
    }

    /**
     * No range check is applied, so a latitude outside -90 to 90 is stored as given.
     */
    public void setSTATIONLAT(double STATIONLAT) {
        this.STATIONLAT = STATIONLAT;
    }

    public void setSTATIONLEVEL_TYPE(String STATIONLEVEL_TYPE) {
        this.STATIONLEVEL_TYPE = STATIONLEVEL_TYPE;
    }

    public void setSTATIONLEVEL_XZ(String STATIONLEVEL_XZ) {
        this.STATIONLEVEL_XZ = STATIONLEVEL_XZ;
    }

    /**
     * Longitude is stored without a range check, so a value outside -180 to 180 is kept as given.
     */
    public void setSTATIONLON(double STATIONLON) {
        this.STATIONLON = STATIONLON;
    }

    public void setSTATIONNAME(String STATIONNAME) {
        this.STATIONNAME = STATIONNAME;
    }

    public void setSTATIONNAME_PINYIN(String STATIONNAME_PINYIN) {
        this.STATIONNAME_PINYIN = STATIONNAME_PINYIN;
    }

    public void setSTATIONTYPE(String STATIONTYPE) {
        this.STATIONTYPE = STATIONTYPE;
    }

    public void setTOWN(String TOWN) {
        this.TOWN = TOWN;
    }

    public void setVILLAGE(String VILLAGE) {
        this.VILLAGE = VILLAGE;
    }

    public void setWIND_CURRENT_DIRVALUE(float WIND_CURRENT_DIRVALUE) {
        this.WIND_CURRENT_DIRVALUE = WIND_CURRENT_DIRVALUE;
    }

    public void setWIND_CURRENT_HAPPENTIME(String WIND_CURRENT_HAPPENTIME) {
        this.WIND_CURRENT_HAPPENTIME = WIND_CURRENT_HAPPENTIME;
    }

    public void setWIND_CURRENT_POWERVALUE(float WIND_CURRENT_POWERVALUE) {
        this.WIND_CURRENT_POWERVALUE = WIND_CURRENT_POWERVALUE;
    }

    public void setWIND_CURRENT_SPEEDVALUE(float WIND_CURRENT_SPEEDVALUE) {
        this.WIND_CURRENT_SPEEDVALUE = WIND_CURRENT_SPEEDVALUE;
    }
}
