package app.network.api;

import cn.com.cynovo.shanxifarming.entity.News;
import cn.com.cynovo.shanxifarming.entity.NewsType;

import f.a.b0;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsApi {

    @GET("api/getCateList")
    b0<List<NewsType>> getNewsTypes(@Query("key")String key);

    @GET("api/{id}/getArticleList")
    b0<List<News>> getNewsList(@Path("id") int id);

    @GET("api/{cateId}/getArticle")
    b0<News> getNews(@Path("cateId") int cateId,@Query("id") int id);
}
