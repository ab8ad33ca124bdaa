/*
 * Holds one app update record as public upper-case fields, each with a plain getter and setter and
 * no other logic. The field names match the keys listed in the sample block below, and every value
 * except the mandatory flag is kept as text.
 */
package cn.com.cynovo.common_base.bean;

public class AppUpdate {


    /**
     * SOFTFILEPATH : http://203.0.113.10:3001/E6Files/SOFT/application-d331e4a6-aa85-4b9d-91af-0cf65bcbf2be.apk
     * SOFTRELEASETIME : 2018-09-15 12:00:00
     * SOFTFILEMD5CHECKSUM : d02c60af16c4dc9e1640f6fe3412e555
     * SOFTUPDLOG : 测试最新软件版本更新日志
     * SOFTGUID : f6257dce613940d2a598b31c6af27cde
     * SOFTVERSION : 1.03
     */


    public int ISMANDATORY;


    /**
     * Size is stored as a String, not a number, so callers that need arithmetic must parse it
     * themselves and handle null or non-numeric text.
     */
    public String SOFTFILESIZE;
    public String SOFTFILEPATH;
    public String SOFTRELEASETIME;
    public String SOFTFILEMD5CHECKSUM;
    public String SOFTUPDLOG;
    public String SOFTGUID;
    public String SOFTVERSION;


    /**
     * Being a primitive int, this reads 0 until something sets it, so an absent value and an
     * explicit 0 look the same.
     */
    public int getISMANDATORY() {
        return ISMANDATORY;
    }
    public String getSOFTFILESIZE() {
        return SOFTFILESIZE;
    }

    /**
     * Returned as stored; neither the path nor the checksum below is checked or validated here.
     */
    public String getSOFTFILEPATH() {
        return SOFTFILEPATH;
    }


    public String getSOFTRELEASETIME() {
        return SOFTRELEASETIME;
    }


    public String getSOFTFILEMD5CHECKSUM() {
        return SOFTFILEMD5CHECKSUM;
    }


    public String getSOFTUPDLOG() {
        return SOFTUPDLOG;
    }


    public String getSOFTGUID() {
        return SOFTGUID;
    }

    public String getSOFTVERSION() {
        return SOFTVERSION;
    }



    public void setISMANDATORY(int ISMANDATORY) {
        this.ISMANDATORY = ISMANDATORY;
    }


    /**
     * The parameter is spelled in lower case, but it still writes the same upper-case field that
     * the getter reads.
     */
    public void setSOFTFILESIZE(String softfilesize) {
        this.SOFTFILESIZE = softfilesize;
    }


    public void setSOFTFILEPATH(String SOFTFILEPATH) {
        this.SOFTFILEPATH = SOFTFILEPATH;
    }



    public void setSOFTRELEASETIME(String SOFTRELEASETIME) {
        this.SOFTRELEASETIME = SOFTRELEASETIME;
    }


    public void setSOFTFILEMD5CHECKSUM(String SOFTFILEMD5CHECKSUM) {
        this.SOFTFILEMD5CHECKSUM = SOFTFILEMD5CHECKSUM;
    }


    public void setSOFTUPDLOG(String SOFTUPDLOG) {
        this.SOFTUPDLOG = SOFTUPDLOG;
    }


    public void setSOFTGUID(String SOFTGUID) {
        this.SOFTGUID = SOFTGUID;
    }


    public void setSOFTVERSION(String SOFTVERSION) {
        this.SOFTVERSION = SOFTVERSION;
    }
}
