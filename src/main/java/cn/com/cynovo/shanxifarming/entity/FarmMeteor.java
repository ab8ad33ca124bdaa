/*
 * Holds one service record: a title, file paths in several formats, two access counts and several
 * time strings, with getters and setters that copy values in and out unchanged.
 */
package cn.com.cynovo.shanxifarming.entity;

/**
 * 农业气象服务详情实体
 */
public class FarmMeteor {

    /**
     * ID and both access counts are ints that read 0 when unset.
     */
    public int ID;
    /**
     * Every time field is a raw string, null when absent; no parsing or format check happens here.
     */
    public String ADDTIME;
    public String DATASOURCE;
    /**
     * Each file path is stored as given and stays null until set; nothing here checks that the
     * file exists.
     */
    public String JPGFILEPATH;
    public int MOBILEACCESSCOUNT;
    public int PCACCESSCOUNT;
    public String PDFFILEPATH;
    public String PREDICTIONTIME;
    public String SWFFILEPATH;
    public String TITLE;
    public String WORDFILEPATH;
    public String ISSUETIME;

    public int getID() {
        return ID;
    }

    public String getADDTIME() {
        return ADDTIME;
    }

    public String getDATASOURCE() {
        return DATASOURCE;
    }

    public String getJPGFILEPATH() {
        return JPGFILEPATH;
    }

    public int getMOBILEACCESSCOUNT() {
        return MOBILEACCESSCOUNT;
    }

    public int getPCACCESSCOUNT() {
        return PCACCESSCOUNT;
    }

    public String getPDFFILEPATH() {
        return PDFFILEPATH;
    }

    public String getPREDICTIONTIME() {
        return PREDICTIONTIME;
    }

    public String getSWFFILEPATH() {
        return SWFFILEPATH;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getWORDFILEPATH() {
        return WORDFILEPATH;
    }

    public String getISSUETIME() {
        return ISSUETIME;
    }

    /**
     * Setters assign directly, so a later call overwrites the earlier value without checks.
     */
    public void setID(int value) {
        this.ID = value;
    }

    public void setADDTIME(String value) {
        this.ADDTIME = value;
    }

    public void setDATASOURCE(String value) {
        this.DATASOURCE = value;
    }

    public void setJPGFILEPATH(String value) {
        this.JPGFILEPATH = value;
    }

    public void setMOBILEACCESSCOUNT(int value) {
        this.MOBILEACCESSCOUNT = value;
    }

    public void setPCACCESSCOUNT(int value) {
        this.PCACCESSCOUNT = value;
    }

    public void setPDFFILEPATH(String value) {
        this.PDFFILEPATH = value;
    }

    public void setPREDICTIONTIME(String value) {
        this.PREDICTIONTIME = value;
    }

    public void setSWFFILEPATH(String value) {
        this.SWFFILEPATH = value;
    }

    public void setTITLE(String value) {
        this.TITLE = value;
    }

    public void setWORDFILEPATH(String value) {
        this.WORDFILEPATH = value;
    }

    public void setISSUETIME(String value) {
        this.ISSUETIME = value;
    }
}
