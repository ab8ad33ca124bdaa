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

import f.a.b0;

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
    b0<Cities> getCities(@Query("id") int id);

    @GET("api/getCrops")
    b0<Crop> getCrop(@Query("id") int id);

    @GET("api/getMeasureByAreaCode")
    b0<MeasureInfo> getMeasureByAreaCode(@QueryMap Map<String, String> params);

    @GET("api/getRegionAndCrops")
    b0<List<Regions>> getRegions(@Query("key")String key);

    @GET("api/getRegionAndCrops")
    b0<List<CategoryCrop>> getCategoryCrops(@Query("key")String key, @Query("relation")int relation);

    @GET("api/app/getMe")
    b0<UserInfo> getMe(@Query("usid")String usid);

    @FormUrlEncoded
    @POST("api/count/appDownLoad")
    b0<ResponseBody> countAppDownload(@Field("usid") String usid,
                                      @Field("os") String os,
                                      @Field("device") String device,
                                      @Field("version") String version);

    @GET("api/app/getQuestionsAndReplys")
    b0<List<Question>> getQuestionsAndReplys(@Query("usid")String usid, @Query("beginTime")String beginTime, @Query("endTime")String endTime, @Query("pageIndex")int pageIndex, @Query("pageSize")int pageSize);

    @GET("api/app/getMyQuestion")
    b0<List<Question>> getMyQuestions(@Query("usid")String usid, @Query("reply")int reply);

    @Multipart
    @POST("api/app/uploadImage")
    b0<ImageRepBean> uploadImage(@Part MultipartBody.Part file);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/app/submitQuestion")
    b0<UploadQuestionResp> submitQuestion(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/app/submitReply")
    b0<CommentResp> submitReply(@Body RequestBody requestBody);

    @GET("api/1/getArticleList")
    b0<List<ProductArticle>> getArticleList();

    @GET("api/1/getArticle")
    b0<ProductArticle> getArticle(@Query("id") int id);
}
