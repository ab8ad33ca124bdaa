/*
 * One city as a name and code pair, read through two getters.
 */
package cn.com.cynovo.shanxifarming.entity;

/**
 * 城市：名称和行政区划代码
 */
public class City {

    public String areaName;
    public String areaCode;

    public String getAreaName() {
        return areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
