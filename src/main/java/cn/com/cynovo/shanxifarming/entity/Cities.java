/*
 * Wraps the list of cities returned for one region.
 */
package cn.com.cynovo.shanxifarming.entity;

import java.util.List;

/**
 * 区域下的城市列表
 */
public class Cities {

    public List<City> areaInfoList;

    public List<City> getAreaInfoList() {
        return areaInfoList;
    }
}
