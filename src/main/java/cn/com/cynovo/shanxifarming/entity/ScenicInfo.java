/*
 * Bundles a station code, a text file name and a list of integer image resources, all set by the
 * one constructor. The list is stored as passed, not copied, so changes the caller makes to it
 * afterwards show through getImgRes.
 */
package cn.com.cynovo.shanxifarming.entity;

import java.util.List;

public class ScenicInfo {
    public String ZDZCode; //对应天气实况监测站点编号
    public String textFileName; //文字描述信息的文本文件的名
    public List<Integer> imgRes;  //图片资源的List集合

    public ScenicInfo(String ZDZCode, String textFileName, List<Integer> imgRes) {
        this.ZDZCode = ZDZCode;
        this.textFileName = textFileName;
        this.imgRes = imgRes;
    }

    public List<Integer> getImgRes() {
        return imgRes;
    }

    public String getTextFileName() {
        return textFileName;
    }

    public String getZDZCode() {
        return ZDZCode;
    }

    public void setImgRes(List<Integer> imgRes) {
        this.imgRes = imgRes;
    }

    public void setTextFileName(String textFileName) {
        this.textFileName = textFileName;
    }

    public void setZDZCode(String ZDZCode) {
        this.ZDZCode = ZDZCode;
    }
}
