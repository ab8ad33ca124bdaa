/*
 * Wraps a single int CODE, with 1 as its sample value.
 */
package cn.com.cynovo.shanxifarming.entity;

public class ReadCount {

    /**
     * CODE : 1
     */

    public int CODE;
}
