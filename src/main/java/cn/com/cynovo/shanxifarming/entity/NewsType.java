/*
 * A news category's id and name; only the id has a getter.
 */
package cn.com.cynovo.shanxifarming.entity;

/**
 * 新闻类别
 */
public class NewsType {

    public int id;
    public String name;

    public int getId() {
        return id;
    }
}
