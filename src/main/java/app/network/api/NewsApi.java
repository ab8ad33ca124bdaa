/*
 * Reads the news server in three steps: categories by key, the articles of one category, then a
 * single article, whose category goes in the path and whose article id goes in the query.
 */
package app.network.api;

import cn.com.cynovo.shanxifarming.entity.News;
import cn.com.cynovo.shanxifarming.entity.NewsType;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsApi {

    @GET("api/getCateList")
    Observable<List<NewsType>> getNewsTypes(@Query("key")String key);

    @GET("api/{id}/getArticleList")
    Observable<List<News>> getNewsList(@Path("id") int id);

    @GET("api/{cateId}/getArticle")
    Observable<News> getNews(@Path("cateId") int cateId,@Query("id") int id);
}
