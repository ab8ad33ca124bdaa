/*
 * Holds a response with rtnCode, errorMessage and transactionTime, plus a data list of DataBean
 * products, each with productName, productNameCh and a list of IndexListBean entries. Each
 * IndexListBean pairs an indexName with four int values, morning, afternoon, secondDay and
 * thirdDay, and keeps a Ch String beside each. Reaching one value walks data, then indexList, then
 * a field, and each list is null until set. No code here derives a Ch String from its int or
 * checks that the two agree.
 */
package cn.com.cynovo.shanxifarming.entity;

import java.util.List;

public class ProductIndex {

    public String errorMessage;
    /**
     * A String, so comparisons need equals rather than ==; nothing here tests it or ties it to
     * errorMessage.
     */
    public String rtnCode;
    public String transactionTime;
    /**
     * Returned and stored by reference, so a caller changing this list changes the response.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getRtnCode() {
        return rtnCode;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setRtnCode(String rtnCode) {
        this.rtnCode = rtnCode;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public static class DataBean {

        public String productName;
        public String productNameCh;
        /**
         * Null until setIndexList is called, so a DataBean without indexes gives null rather than
         * an empty list.
         */
        public List<IndexListBean> indexList;

        public List<IndexListBean> getIndexList() {
            return indexList;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductNameCh() {
            return productNameCh;
        }

        public void setIndexList(List<IndexListBean> indexList) {
            this.indexList = indexList;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductNameCh(String productNameCh) {
            this.productNameCh = productNameCh;
        }

        public static class IndexListBean {

            /**
             * Each int field has a same-named Ch String; setting afternoon leaves afternoonCh
             * unchanged, so a caller updating one must update the other.
             */
            public int afternoon;
            public String afternoonCh;
            /**
             * indexName and indexNameCh are also set separately, with no lookup between them.
             */
            public String indexName;
            public String indexNameCh;
            public int morning;
            public String morningCh;
            public int secondDay;
            public String secondDayCh;
            public int thirdDay;
            public String thirdDayCh;

            public int getAfternoon() {
                return afternoon;
            }

            public String getAfternoonCh() {
                return afternoonCh;
            }

            public String getIndexName() {
                return indexName;
            }

            public String getIndexNameCh() {
                return indexNameCh;
            }

            public int getMorning() {
                return morning;
            }

            public String getMorningCh() {
                return morningCh;
            }

            public int getSecondDay() {
                return secondDay;
            }

            public String getSecondDayCh() {
                return secondDayCh;
            }

            public int getThirdDay() {
                return thirdDay;
            }

            public String getThirdDayCh() {
                return thirdDayCh;
            }

            public void setAfternoon(int afternoon) {
                this.afternoon = afternoon;
            }

            public void setAfternoonCh(String afternoonCh) {
                this.afternoonCh = afternoonCh;
            }

            public void setIndexName(String indexName) {
                this.indexName = indexName;
            }

            public void setIndexNameCh(String indexNameCh) {
                this.indexNameCh = indexNameCh;
            }

            public void setMorning(int morning) {
                this.morning = morning;
            }

            public void setMorningCh(String morningCh) {
                this.morningCh = morningCh;
            }

            public void setSecondDay(int secondDay) {
                this.secondDay = secondDay;
            }

            public void setSecondDayCh(String secondDayCh) {
                this.secondDayCh = secondDayCh;
            }

            public void setThirdDay(int thirdDay) {
                this.thirdDay = thirdDay;
            }

            public void setThirdDayCh(String thirdDayCh) {
                this.thirdDayCh = thirdDayCh;
            }
        }
    }
}
