/*
 * Describes one issued report: a numeric ID, a title, add and issue times, a prediction period,
 * and four file paths for JPG, PDF, SWF and Word copies. Every time and the prediction period are
 * kept as raw strings, and nothing here parses or validates them.
 */
package cn.com.cynovo.shanxifarming.entity;

/**
 * Description : 气象专报
 */

public class WeeklyInfo {


    /**
     * ADDTIME : 2017-07-19 10：08：50
     * ID : 22
     * ISSUETIME : 2017-07-19 10：08：33
     * JPGFILEPATH : /trbbjpg/2017/2017071910083319705.jpg
     * PDFFILEPATH : /trbbpdf/2017/2017071910083319705.pdf
     * PREDICTIONTIME : 2017-07-22 ~~2017-07-29
     * SWFFILEPATH : /trbbswf/2017/2017071910083319705.swf
     * TITLE : 省农业气象监测预测通报--第1期
     * WORDFILEPATH : /trbbword/2017/2017071910083319705.doc
     */

    public String ADDTIME;
    public int ID;
    public String ISSUETIME;
    /**
     * In the sample, the four paths share one file stem and differ only in folder and extension.
     * Nothing here joins them to a host or checks that the files exist.
     */
    public String JPGFILEPATH;
    public String PDFFILEPATH;
    /**
     * Holds a period as a single string. In the sample, its two ends are joined by "~~", so
     * splitting it needs that separator.
     */
    public String PREDICTIONTIME;
    public String SWFFILEPATH;
    public String TITLE;
    public String WORDFILEPATH;

    public String getADDTIME() {
        return ADDTIME;
    }

    public int getID() {
        return ID;
    }

    public String getISSUETIME() {
        return ISSUETIME;
    }

    public String getJPGFILEPATH() {
        return JPGFILEPATH;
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

    public void setADDTIME(String ADDTIME) {
        this.ADDTIME = ADDTIME;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setISSUETIME(String ISSUETIME) {
        this.ISSUETIME = ISSUETIME;
    }

    public void setJPGFILEPATH(String JPGFILEPATH) {
        this.JPGFILEPATH = JPGFILEPATH;
    }

    public void setPDFFILEPATH(String PDFFILEPATH) {
        this.PDFFILEPATH = PDFFILEPATH;
    }

    public void setPREDICTIONTIME(String PREDICTIONTIME) {
        this.PREDICTIONTIME = PREDICTIONTIME;
    }

    public void setSWFFILEPATH(String SWFFILEPATH) {
        this.SWFFILEPATH = SWFFILEPATH;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public void setWORDFILEPATH(String WORDFILEPATH) {
        this.WORDFILEPATH = WORDFILEPATH;
    }
}
