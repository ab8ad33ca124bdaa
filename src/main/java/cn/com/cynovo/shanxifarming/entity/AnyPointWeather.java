/*
 * A plain holder for a point forecast. data holds WeatherInfo items, and each WeatherInfo keeps
 * several lists of text values, one list per quantity, such as forecast time, temperature, weather
 * description and wind.
 */
package cn.com.cynovo.shanxifarming.entity;

import java.util.List;

/**
 * 任意点的逐时预报，各列表按下标一一对应
 */
public class AnyPointWeather {

    public List<WeatherInfo> data;

    public List<WeatherInfo> getData() {
        return data;
    }

    public static class WeatherInfo {

        /**
         * For example, forecasttime.get(2) and temper.get(2) give the time and the temperature of
         * the same forecast step.
         */
        public List<ForecasttimeBean> forecasttime;
        public List<ForecasttimeBean> temper;
        public List<ForecasttimeBean> weatherdesc;
        public List<ForecasttimeBean> windspeed;
        public List<ForecasttimeBean> winddir;
        public List<ForecasttimeBean> lowtemper;
        public List<ForecasttimeBean> heighttemper;

        public List<ForecasttimeBean> getForecasttime() {
            return forecasttime;
        }

        public List<ForecasttimeBean> getTemper() {
            return temper;
        }

        public List<ForecasttimeBean> getWeatherdesc() {
            return weatherdesc;
        }

        public List<ForecasttimeBean> getWindspeed() {
            return windspeed;
        }

        public List<ForecasttimeBean> getWinddir() {
            return winddir;
        }

        public List<ForecasttimeBean> getLowtemper() {
            return lowtemper;
        }

        public List<ForecasttimeBean> getHeighttemper() {
            return heighttemper;
        }

        public static class ForecasttimeBean {

            /**
             * Each value is held as a string, even for temperature and wind speed, so callers must
             * convert it.
             */
            public String text;

            public String getText() {
                return text;
            }
        }
    }
}
