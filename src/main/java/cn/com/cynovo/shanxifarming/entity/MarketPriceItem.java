/*
 * Holds one market price row: produce name, market name, time and average price, all strings with
 * direct getters and setters.
 */
package cn.com.cynovo.shanxifarming.entity;

/**
 * 市场价格
 */
public class MarketPriceItem {

    /**
     * The price is a string, so callers must parse it before any arithmetic and handle null.
     */
    public String AVERAGEPRICE;
    public String FARMPRODUCENAME;
    public String HAPPENTIME;
    public String MARKETNAME;

    public String getAVERAGEPRICE() {
        return AVERAGEPRICE;
    }

    public String getFARMPRODUCENAME() {
        return FARMPRODUCENAME;
    }

    public String getHAPPENTIME() {
        return HAPPENTIME;
    }

    public String getMARKETNAME() {
        return MARKETNAME;
    }

    public void setAVERAGEPRICE(String value) {
        this.AVERAGEPRICE = value;
    }

    public void setFARMPRODUCENAME(String value) {
        this.FARMPRODUCENAME = value;
    }

    public void setHAPPENTIME(String value) {
        this.HAPPENTIME = value;
    }

    public void setMARKETNAME(String value) {
        this.MARKETNAME = value;
    }
}
