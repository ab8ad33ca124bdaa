/*
 * Carries the chosen crop names as one object, set in the constructor and read through its getter.
 */
package cn.com.cynovo.shanxifarming.entity;

import java.util.List;

/**
 * 选中作物名称变化的事件
 */
public class CropNames {

    public List<String> cropNames;

    public CropNames(List<String> cropNames) {
        this.cropNames = cropNames;
    }

    public List<String> getCropNames() {
        return cropNames;
    }
}
