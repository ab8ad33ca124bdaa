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

import f.a.b0;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface WeatherApi {
    /**
     * 获取格点预报
     */
    @GET
    b0<BaseResponse<WeeklyInfo>> getWeekly(@Url String url);

    /**
     * 获取降雨量
     */
    @GET
    b0<BaseResponse<ZdzBean>> getZdzBean(@Url String url);

    /**
     * 获取播报时间
     */
    @GET
    b0<BaseResponse<ForecastTime>> getForecastTime(@Url String url);

    /**
     * 获取灾害预警
     */
    @GET
    b0<BaseResponse<Warn>> getWarn(@Url String url);


    /**
     * 获取实时气象信息
     */
    @GET
    b0<BaseResponse<ZdzBean>> getZdzInfo(@Url String url);

    /**
     * 获取气象科普
     */
    @GET
    b0<BaseResponse<MeteorScience>> getMeteorScience(@Url String url);

    /**
     * 获取农产品指数
     */
    @GET
    b0<ProductIndex> getProductIndex(@Url String url);

    /**
     * 获取阅读量
     */
    @GET
    b0<BaseResponse<ReadCount>> getReadCount(@Url String url);

    /**
     * 获取农业气象建议
     */
    @GET
    b0<BaseResponse<AdviceText>> getAdviceText(@Url String url);

    @GET
    b0<ResponseBody> getRawBody(@Url String url);

    /**
     * 获取空气质量信息
     */
    @GET
    b0<BaseResponse<Aqi>> getAqi(@Url String url);

    @GET
    b0<BaseResponse<AppUpdate>> getAppUpdate(@Url String url);

    @GET
    b0<AnyPointWeather> getAnyPointWeather(@Url String url);

    @GET
    b0<BaseResponse<FarmMeteor>> getFarmMeteor(@Url String url);

    @GET
    b0<BaseResponse<MarketPriceItem>> getMarketPrice(@Url String url);

}
