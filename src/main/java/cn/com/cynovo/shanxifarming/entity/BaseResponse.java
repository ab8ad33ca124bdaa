/*
 * Wraps a list of rows with a name and checks for missing or empty rows.
 */
package cn.com.cynovo.shanxifarming.entity;

import java.util.List;

/**
 * 封装响应信息
 */
public class BaseResponse<T> {

    public List<T> Rows;
    public String Name;

    public boolean isEmpty() {
        return Rows == null || Rows.isEmpty();
    }

    /**
     * Null rows count as both error and empty; an empty non-null list is empty but not an error.
     */
    public boolean isError() {
        return Rows == null;
    }
}
