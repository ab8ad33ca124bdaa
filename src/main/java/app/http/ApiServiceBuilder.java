/*
 * Builds one Retrofit instance per base URL, with Gson converting bodies and RxJava2 return types.
 * create then makes service proxies from that instance.
 */
package app.http;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口服务：Gson 解析，请求在 io 线程执行
 */
public class ApiServiceBuilder {
    public Retrofit retrofit;

    public ApiServiceBuilder(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
