/*
 * Holds one set of index descriptions, each a free-text string, plus a numeric ID, exposed both as
 * public fields and through getters and setters that only return or assign.
 */
package cn.com.cynovo.shanxifarming.entity;

/**
 * 指数信息
 */
public class Index {

    /**
     * Every description field stays null until set, so callers that show them must handle null.
     */
    public String COLDINDICES_DESC;
    public String COMFORT1_DESC;
    public String COMFORT2_DESC;
    public String DRESSINGINDICES_DESC;
    public String FORESTFIRE_DESC;
    public String HEATSTROKEINDICES_DESC;
    /**
     * ID is a long, unlike the int ID in CurrentWeather and FarmMeteor, and reads 0 when unset.
     */
    public long ID;
    public String MILDEWINDICES_DESC;
    public String MORNINGEXERCISE_DESC;
    public String OUTINGINDICES_DESC;
    public String UVINDICES_DESC;
    /**
     * NEXTDAYMORNINGEXERCISE_DESC sits apart from MORNINGEXERCISE_DESC; the two are set and read
     * independently.
     */
    public String NEXTDAYMORNINGEXERCISE_DESC;

    /**
     * Getters return the stored string itself, null included.
     */
    public String getCOLDINDICES_DESC() {
        return COLDINDICES_DESC;
    }

    public String getCOMFORT1_DESC() {
        return COMFORT1_DESC;
    }

    public String getCOMFORT2_DESC() {
        return COMFORT2_DESC;
    }

    public String getDRESSINGINDICES_DESC() {
        return DRESSINGINDICES_DESC;
    }

    public String getFORESTFIRE_DESC() {
        return FORESTFIRE_DESC;
    }

    public String getHEATSTROKEINDICES_DESC() {
        return HEATSTROKEINDICES_DESC;
    }

    public long getID() {
        return ID;
    }

    public String getMILDEWINDICES_DESC() {
        return MILDEWINDICES_DESC;
    }

    public String getMORNINGEXERCISE_DESC() {
        return MORNINGEXERCISE_DESC;
    }

    public String getOUTINGINDICES_DESC() {
        return OUTINGINDICES_DESC;
    }

    public String getUVINDICES_DESC() {
        return UVINDICES_DESC;
    }

    public String getNEXTDAYMORNINGEXERCISE_DESC() {
        return NEXTDAYMORNINGEXERCISE_DESC;
    }

    public void setCOLDINDICES_DESC(String value) {
        this.COLDINDICES_DESC = value;
    }

    public void setCOMFORT1_DESC(String value) {
        this.COMFORT1_DESC = value;
    }

    public void setCOMFORT2_DESC(String value) {
        this.COMFORT2_DESC = value;
    }

    public void setDRESSINGINDICES_DESC(String value) {
        this.DRESSINGINDICES_DESC = value;
    }

    public void setFORESTFIRE_DESC(String value) {
        this.FORESTFIRE_DESC = value;
    }

    public void setHEATSTROKEINDICES_DESC(String value) {
        this.HEATSTROKEINDICES_DESC = value;
    }

    /**
     * setID takes a long, so an int passed in widens without loss.
     */
    public void setID(long value) {
        this.ID = value;
    }

    public void setMILDEWINDICES_DESC(String value) {
        this.MILDEWINDICES_DESC = value;
    }

    public void setMORNINGEXERCISE_DESC(String value) {
        this.MORNINGEXERCISE_DESC = value;
    }

    public void setOUTINGINDICES_DESC(String value) {
        this.OUTINGINDICES_DESC = value;
    }

    public void setUVINDICES_DESC(String value) {
        this.UVINDICES_DESC = value;
    }

    public void setNEXTDAYMORNINGEXERCISE_DESC(String value) {
        this.NEXTDAYMORNINGEXERCISE_DESC = value;
    }
}
