/*
 * A region as an id and a name, read through its two getters.
 */
package cn.com.cynovo.shanxifarming.entity;

/**
 * 区域
 */
public class Regions {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
