/*
 * Plain holder of usid, id and status; status is an int that reads 0 when unset.
 */
package cn.com.cynovo.shanxifarming.entity;

/**
 * 评论回复信息
 */
public class CommentResp {

    public String usid;
    public String id;
    public int status;
}
