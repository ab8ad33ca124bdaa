package cn.com.cynovo.shanxifarming.entity;

/**
 * 种植信息
 */
public class FarmInfoItem {

    /**
     * Holds only a title.
     */
    public String title;
}
