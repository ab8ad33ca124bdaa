/*
 * Assembles complete GET URLs for the remote weather and agriculture query pages by joining the
 * host, a port (10002 or 10003), a page path and an iquery string. Each iquery names a remote
 * method, then a number (2 in the soft-update call, 1 in the rest), then every argument as a
 * Type;value pair separated by pipes. Arguments are concatenated as-is with no URL encoding, so
 * doubles appear in Java's default text form, such as 33.4 rather than 33.400000.
 */
package app.network.api;

public class ApiUrls {

    /**
     * Uses the same host rule as ApiProvider.BASE_URL: the agro.server.host property or the
     * default, followed by a colon that awaits a port.
     */
    public static final String BASE_URL = "http://" + System.getProperty("agro.server.host", "api.agro-service.example") + ":";

    public static String getSoftUpdateUrl() {
        // Sends two fixed String arguments after the method name, with the version string 1.8
        // hard-coded.
        return BASE_URL + "10002/Project/SoftUpdate.aspx?projectname=&calltype=4&jsoncallback=&iquery=SoftUpdate.GetLatestVersion" +
                "|2|String;" + "YOUR_SOFT_UPDATE_PROJECT_ID" + "|String;" + "1.8";
    }

    /**
     * 获取格点预报
     *  http://api.agro-service.example:10003/Weather/NWP.aspx?calltype=4&iquery=NWP.GetShanXiFarmForecastIndexData|1|String;
     *  @param lng  117.350000  经度
     *  @param lat  33.700000  纬度
     */
    public static String getForecastUrl(double lng, double lat) {
        // The coordinates go in twice: first as the two String-typed iquery arguments, then as the
        // String0 and String1 query parameters. For lng 117.35 and lat 33.7 the tail reads
        // |String;117.35|String;33.7&String0=117.35&String1=33.7.
        return BASE_URL + "10003/Weather/NWP.aspx?calltype=4&iquery=NWP.GetShanXiFarmForecastIndexData|1|String;"+lng
                +"|String;"+lat+"&String0="+lng+"&String1="+lat;
    }

    /**
     *  获取空气质量信息
     * @param lng  114.35  经度
     * @param lat  33.399999999999999  纬度
     *
     *       http://api.agro-service.example:10003/Weather/ZDZ?projectname=&calltype=4&jsoncallback=&iquery=AQI.GetAgrometeorologyAppAirQualityData|1|Double;114.35|Double;33.4 */
    public static String getAirQualityUrl(double lng,double lat){
        // Here the coordinates are typed Double, unlike in getForecastUrl, so lng 114.35 and lat
        // 33.4 yield ...|1|Double;114.35|Double;33.4.
        return BASE_URL+"10003/Weather/ZDZ?projectname=&calltype=4&jsoncallback=&iquery=AQI.GetAgrometeorologyAppAirQualityData|1|Double;"+lng+"|Double;"+lat;
    }

    /**
     * 获取农业气象建议
     *http://api.agro-service.example:10003/Weather/ZDZ?projectname=&calltype=4&jsoncallback=&iquery=ZDZ.GetAgrometeorologyAppWordsRemind|1|Double;116.350000|Double;34.700000|Double;agmHour|Double;2020#DateTime#07#DateTime#00#Double;0|Double;0|Double;0|Double;0|Double;0|Double;0|Double;0|Double;0
     */
    public static String getWordsRemindUrl(double airTemp,String rain12hSum,String rain24hSum,double humidity,double windSpeed,double maxTempLimit,double minTempLimit,double rain12hLimit,double rain24hLimit,double humidityLimit,double windLimit){
        // Sends eleven arguments in parameter order, all tagged Double. The two rain sums arrive
        // as Strings and are pasted in unchanged, so the caller must supply numeric text.
        return BASE_URL+"10003/Weather/ZDZ?projectname=&calltype=4&jsoncallback=&iquery=ZDZ.GetAgrometeorologyAppWordsRemind|1|Double;"+airTemp+
                "|Double;"+rain12hSum+"|Double;"+rain24hSum+"|Double;"+humidity+"|Double;"+windSpeed+"|Double;"+maxTempLimit+
                "|Double;"+minTempLimit+"|Double;"+rain12hLimit+"|Double;"+rain24hLimit+"|Double;"+humidityLimit+
                "|Double;"+windLimit;
    }

    public static String getTimeListUrl(String typeCode){
        // The type code is the only variable argument; the trailing Int32 values 1, -1 and -1 are
        // fixed.
        return BASE_URL + "10002/Weather/NWP.aspx?projectname=&calltype=4&jsoncallback=&iquery=Stream.GetTimeListByTypeCodeAndCount|1|String;"+typeCode+"|Int32;1|Int32;-1|Int32;-1";
    }

    public static String getStreamDataUrl(String typeCode,String location,String time,int count,double longitude,double latitude) {
        // The time is sent as a DateTime argument in whatever text form the caller passes,
        // followed by the count and the coordinates in that order.
        return BASE_URL + "10002/Weather/NWP.aspx?projectname=&calltype=4&jsoncallback=&iquery=Stream.GetJXHStreamDataListByTypeCodeAndLocationAndHourAndQueryTime|1|String;"+typeCode+
                "|String;"+location+"|DateTime;"+time+"|Int32;"+count+"|Double;"+longitude+
                "|Double;"+latitude;
    }

    public static String getFarmProductUrl(String startTime, String endTime, int page, int size, int levelId) {
        return BASE_URL + "10003/Weather/SWP.aspx?projectname=&calltype=4&jsoncallback=&iquery=SWP.GetFarmProductByTimeRange|1|DateTime;"
                +startTime + "|DateTime;"+ endTime+"|Int32;"+page+"|Int32;"+size+"|Int32;"+levelId;
    }

    public static String getLatestZdzStationUrl(String typeCode, double lng, double lat) {
        return BASE_URL + "10003/Weather/ZDZ.aspx?projectname=&calltype=4&jsoncallback=&iquery=BaseInfo.GetTheLatestZDZStation|1|String;"+typeCode+
                "|Double;"+lng+"|Double;" + lat;
    }

    public static String getZdzDataUrl(String codes, String weatherKeys, String time) {
        // The first argument is fixed to onehour, so only the station codes, weather keys and time
        // vary.
        return BASE_URL+"10003/Weather/ZDZ?projectname=&calltype=4&iquery=ZDZ.GetDataByStationCodesAndWeatherKeys|1|String;onehour|String;"+codes+
                "|String;"+weatherKeys+"|DateTime;"+time;
    }

    /**
     *获取文字介绍列表（含 数量）
     * @param page 页码
     * @param size 每页数量
     */
    public static String getWordsCountUrl(String typeCodes, int page, int size) {
        // A fixed Int32 -1 comes before the page and size arguments.
        return BASE_URL + "10003/Weather/SWP.aspx?projectname=&calltype=4&jsoncallback=&iquery=Word.GetDataListWithAccessCountByTypeCodes|1|String;"+typeCodes+
                "|Int32;-1|Int32;"+page+"|Int32;"+size;
    }

    public static String getRainSumUrl(String interval, String codes, String startTime, String endTime) {
        // Unlike getZdzDataUrl, this call takes the interval string from the caller.
        return BASE_URL+"10003/Weather/ZDZ?projectname=&calltype=4&iquery=ZDZ.GetRainSumByStationCodesAndTimeRange|1|String;"+interval+
                "|String;"+codes+"|DateTime;"+startTime+"|DateTime;"+endTime;
    }

    public static String updateWordAccessUrl(int id, String typeCode, String client) {
        return BASE_URL +"10003/Weather/SWP.aspx?projectname=&calltype=4&jsoncallback=&iquery=Word.UpdateAccessCountByTypeCodes|1|Int32;"+id+
                "|String;"+typeCode+"|String;"+client;
    }

    /**
     * 获取农户资讯
     */
    public static String getNewsPageUrl() {
        // Takes no input; its single String argument is fixed to Agrometeorology.
        return BASE_URL + "10003/Weather/SWP?projectname=&calltype=4&jsoncallback=&iquery=SWP.GetNewsPageInfoData|1|String;Agrometeorology";
    }

    public static String getAlmtUrl() {
        // Also sends only a fixed argument, the collection code shanxi_almt, on port 10002 with a
        // lowercase weather path segment.
        return BASE_URL + "10002/weather/SWP.aspx?projectname=&calltype=4&jsoncallback=&iquery=ALMT.GetDataByCollectionCode|1|String;shanxi_almt";
    }
}
