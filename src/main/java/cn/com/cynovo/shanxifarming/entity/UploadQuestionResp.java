/*
 * Holds the response returned after a question is posted. Every field except status is a String,
 * ids and times included. replyList and userInfo are also plain strings rather than lists or
 * objects, so building a Question from this needs parsing.
 */
package cn.com.cynovo.shanxifarming.entity;

import java.util.List;

/**
 * 上传问题返回Entity
 */

public class UploadQuestionResp {

    public String id;
    public String pid;
    public String userName;
    public String uploadTime;
    public String createTime;
    public String location;
    public int status;
    public String remark;
    public String question;
    public String usid;
    public String replyList;
    public String userInfo;
    public List<FileBean> fileList;

    @Override
    public String toString() {
        return "UploadQuestionResp{" +
                "id='" + id + '\'' +
                ", pid='" + pid + '\'' +
                ", userName='" + userName + '\'' +
                ", uploadTime='" + uploadTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", location='" + location + '\'' +
                ", status=" + status +
                ", remark='" + remark + '\'' +
                ", question='" + question + '\'' +
                ", usid='" + usid + '\'' +
                ", replyList='" + replyList + '\'' +
                ", userInfo='" + userInfo + '\'' +
                ", fileList=" + fileList +
                '}';
    }

    public static class FileBean {

        public String id;
        public String question;
        public String reply;
        public String uploadTime;
        public String fileName;
        public String filePath;
        public String fileQrCode;
        public String questionsId;
    }
}
