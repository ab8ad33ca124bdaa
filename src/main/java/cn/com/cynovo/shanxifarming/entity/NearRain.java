/*
 * Holds a forecast in three levels: a NearRain with predictiontime and txtdesc text, a list of
 * ForecastitemBean entries each named by forecasname, and under each entry a list of
 * SessionValuesBean pairs of timesession and gridvalue. Getters return the stored lists themselves
 * and setters keep the caller's lists, so every level shares the same list objects. Lists are null
 * until set, so walking from forecastitem down to gridvalue must check each level.
 */
package cn.com.cynovo.shanxifarming.entity;

import java.util.List;

public class NearRain {

    public String predictiontime;
    public String txtdesc;
    public List<ForecastitemBean> forecastitem;

    public String getPredictiontime() {
        return predictiontime;
    }

    public String getTxtdesc() {
        return txtdesc;
    }

    public List<ForecastitemBean> getForecastitem() {
        return forecastitem;
    }

    public void setPredictiontime(String predictiontime) {
        this.predictiontime = predictiontime;
    }

    public void setTxtdesc(String txtdesc) {
        this.txtdesc = txtdesc;
    }

    public void setForecastitem(List<ForecastitemBean> forecastitem) {
        this.forecastitem = forecastitem;
    }

    public static class ForecastitemBean {

        public String forecasname;
        public List<SessionValuesBean> sessionvalues;

        public String getForecasname() {
            return forecasname;
        }

        public List<SessionValuesBean> getSessionvalues() {
            return sessionvalues;
        }

        public void setForecasname(String forecasname) {
            this.forecasname = forecasname;
        }

        public void setSessionvalues(List<SessionValuesBean> sessionvalues) {
            this.sessionvalues = sessionvalues;
        }

        public static class SessionValuesBean {

            /**
             * Paired with timesession only by sitting in the same object; nothing orders the list
             * by timesession.
             */
            public float gridvalue;
            public int timesession;

            public float getGridvalue() {
                return gridvalue;
            }

            public int getTimesession() {
                return timesession;
            }

            public void setGridvalue(float gridvalue) {
                this.gridvalue = gridvalue;
            }

            public void setTimesession(int timesession) {
                this.timesession = timesession;
            }
        }
    }
}
