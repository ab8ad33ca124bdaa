/*
 * Pairs a crop category's id and name with the list of crops filed under it.
 */
package cn.com.cynovo.shanxifarming.entity;

import java.util.List;

/**
 * 作物类别及其下的作物
 */
public class CategoryCrop {

    public int id;
    public String name;
    public List<Crop> children;

    public String getName() {
        return name;
    }

    public List<Crop> getChildren() {
        return children;
    }
}
