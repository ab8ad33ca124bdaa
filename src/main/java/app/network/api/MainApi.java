/*
 * Declares the main-server endpoints as RxJava Observables: region and crop lookups, user info,
 * download counting, the question-and-reply feed with image upload, and product articles. The
 * paths are relative, so each one resolves against the base URL the client was built with.
 * Retrofit's RxJava adapter sends a request only when its Observable is subscribed.
 */
package app.network.api;

import cn.com.cynovo.shanxifarming.entity.CategoryCrop;
import cn.com.cynovo.shanxifarming.entity.Cities;
import cn.com.cynovo.shanxifarming.entity.CommentResp;
import cn.com.cynovo.shanxifarming.entity.Crop;
import cn.com.cynovo.shanxifarming.entity.ImageRepBean;
import cn.com.cynovo.shanxifarming.entity.MeasureInfo;
import cn.com.cynovo.shanxifarming.entity.ProductArticle;
import cn.com.cynovo.shanxifarming.entity.Question;
import cn.com.cynovo.shanxifarming.entity.Regions;
import cn.com.cynovo.shanxifarming.entity.UploadQuestionResp;
import cn.com.cynovo.shanxifarming.entity.UserInfo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MainApi {

    @GET("api/getRegion")
    Observable<Cities> getCities(@Query("id") int id);

    @GET("api/getCrops")
    Observable<Crop> getCrop(@Query("id") int id);

    @GET("api/getMeasureByAreaCode")
    Observable<MeasureInfo> getMeasureByAreaCode(@QueryMap Map<String, String> params);

    /**
     * Shares its path with getCategoryCrops. The two differ only by the relation parameter and by
     * the type the response is parsed into.
     */
    @GET("api/getRegionAndCrops")
    Observable<List<Regions>> getRegions(@Query("key")String key);

    @GET("api/getRegionAndCrops")
    Observable<List<CategoryCrop>> getCategoryCrops(@Query("key")String key, @Query("relation")int relation);

    @GET("api/app/getMe")
    Observable<UserInfo> getMe(@Query("usid")String usid);

    /**
     * Sends the four fields form-encoded in the POST body rather than as query parameters.
     */
    @FormUrlEncoded
    @POST("api/count/appDownLoad")
    Observable<ResponseBody> countAppDownload(@Field("usid") String usid,
                                      @Field("os") String os,
                                      @Field("device") String device,
                                      @Field("version") String version);

    /**
     * Pages through questions using begin and end time text plus pageIndex and pageSize.
     */
    @GET("api/app/getQuestionsAndReplys")
    Observable<List<Question>> getQuestionsAndReplys(@Query("usid")String usid, @Query("beginTime")String beginTime, @Query("endTime")String endTime, @Query("pageIndex")int pageIndex, @Query("pageSize")int pageSize);

    @GET("api/app/getMyQuestion")
    Observable<List<Question>> getMyQuestions(@Query("usid")String usid, @Query("reply")int reply);

    /**
     * Takes one ready-built multipart part, so the caller sets the form name, file name and media
     * type.
     */
    @Multipart
    @POST("api/app/uploadImage")
    Observable<ImageRepBean> uploadImage(@Part MultipartBody.Part file);

    /**
     * The caller serializes the question to JSON into the RequestBody; the fixed headers declare
     * JSON for both the request and the response.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/app/submitQuestion")
    Observable<UploadQuestionResp> submitQuestion(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/app/submitReply")
    Observable<CommentResp> submitReply(@Body RequestBody requestBody);

    /**
     * The path segment 1 is fixed here, whereas NewsApi takes that same segment as a path
     * parameter.
     */
    @GET("api/1/getArticleList")
    Observable<List<ProductArticle>> getArticleList();

    @GET("api/1/getArticle")
    Observable<ProductArticle> getArticle(@Query("id") int id);
}
