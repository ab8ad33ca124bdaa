/*
 * Hands out one cached client per backend interface. Each getter builds its interface through
 * ApiServiceBuilder on the first call and returns the same static instance afterwards. The main
 * and news clients get a fixed port on the shared host, while the weather client gets only the
 * host and colon.
 */
package app.network.api;

import app.http.ApiServiceBuilder;

public class ApiProvider {

    /**
     * Ends in a colon so that a port and slash can be appended. The host comes from the
     * agro.server.host system property, or the default when that property is unset.
     */
    public static final String BASE_URL = "http://" + System.getProperty("agro.server.host", "api.agro-service.example") + ":";
    public static WeatherApi weatherApi;
    public static NewsApi newsApi;
    public static MainApi mainApi;

    public static final String MAIN_SERVER_URL = BASE_URL+"50003/";
    public static final String NEWS_SERVER_URL = BASE_URL+"50002/";

    public static MainApi getMainApi() {
        if(mainApi==null){
            mainApi=new ApiServiceBuilder(MAIN_SERVER_URL).create(MainApi.class);
        }
        return mainApi;
    }

    public static NewsApi getNewsApi() {
        if(newsApi==null){
            newsApi=new ApiServiceBuilder(NEWS_SERVER_URL).create(NewsApi.class);
        }
        return newsApi;
    }

    public static WeatherApi getWeatherApi() {
        if (weatherApi == null) {
            weatherApi = new ApiServiceBuilder(BASE_URL).create(WeatherApi.class);
        }
        return weatherApi;
    }
}
