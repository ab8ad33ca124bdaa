/*
 * Declares GET calls that carry no path of their own. Each takes the whole request URL through
 * @Url, and an absolute URL there replaces the base URL the client was built with. Most responses
 * are parsed into BaseResponse wrappers, while getProductIndex and getAnyPointWeather map straight
 * to their own types.
 */
package app.network.api;

import cn.com.cynovo.common_base.bean.AppUpdate;
import cn.com.cynovo.shanxifarming.entity.AdviceText;
import cn.com.cynovo.shanxifarming.entity.AnyPointWeather;
import cn.com.cynovo.shanxifarming.entity.Aqi;
import cn.com.cynovo.shanxifarming.entity.BaseResponse;
import cn.com.cynovo.shanxifarming.entity.FarmMeteor;
import cn.com.cynovo.shanxifarming.entity.ForecastTime;
import cn.com.cynovo.shanxifarming.entity.MarketPriceItem;
import cn.com.cynovo.shanxifarming.entity.MeteorScience;
import cn.com.cynovo.shanxifarming.entity.ProductIndex;
import cn.com.cynovo.shanxifarming.entity.ReadCount;
import cn.com.cynovo.shanxifarming.entity.Warn;
import cn.com.cynovo.shanxifarming.entity.WeeklyInfo;
import cn.com.cynovo.shanxifarming.entity.ZdzBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface WeatherApi {
    /**
     * 获取格点预报
     */
    @GET
    Observable<BaseResponse<WeeklyInfo>> getWeekly(@Url String url);

    /**
     * 获取降雨量
     */
    @GET
    Observable<BaseResponse<ZdzBean>> getZdzBean(@Url String url);

    /**
     * 获取播报时间
     */
    @GET
    Observable<BaseResponse<ForecastTime>> getForecastTime(@Url String url);

    /**
     * 获取灾害预警
     */
    @GET
    Observable<BaseResponse<Warn>> getWarn(@Url String url);


    /**
     * 获取实时气象信息
     */
    @GET
    Observable<BaseResponse<ZdzBean>> getZdzInfo(@Url String url);

    /**
     * 获取气象科普
     */
    @GET
    Observable<BaseResponse<MeteorScience>> getMeteorScience(@Url String url);

    /**
     * 获取农产品指数
     */
    @GET
    Observable<ProductIndex> getProductIndex(@Url String url);

    /**
     * 获取阅读量
     */
    @GET
    Observable<BaseResponse<ReadCount>> getReadCount(@Url String url);

    /**
     * 获取农业气象建议
     */
    @GET
    Observable<BaseResponse<AdviceText>> getAdviceText(@Url String url);

    /**
     * Returns the unparsed body, so the caller must read and close it and decode the content
     * itself.
     */
    @GET
    Observable<ResponseBody> getRawBody(@Url String url);

    /**
     * 获取空气质量信息
     */
    @GET
    Observable<BaseResponse<Aqi>> getAqi(@Url String url);

    /**
     * Parses the update response into the AppUpdate bean from the common_base package.
     */
    @GET
    Observable<BaseResponse<AppUpdate>> getAppUpdate(@Url String url);

    /**
     * There is no BaseResponse wrapper here, so the JSON must match AnyPointWeather at its top
     * level.
     */
    @GET
    Observable<AnyPointWeather> getAnyPointWeather(@Url String url);

    @GET
    Observable<BaseResponse<FarmMeteor>> getFarmMeteor(@Url String url);

    /**
     * Wrapped in BaseResponse like most calls here, with MarketPriceItem as the payload type.
     */
    @GET
    Observable<BaseResponse<MarketPriceItem>> getMarketPrice(@Url String url);

}
