/*
 * Gathers the data for posting a question: content, location, remark, upload time, the user's usid
 * and a list of files. Unlike Question, uploadTime here is a String, so a caller holding a numeric
 * time must format it before setting it. No constructor is declared, so every field starts null,
 * fileList included.
 */
package cn.com.cynovo.shanxifarming.entity;

import java.util.List;

/**
 * 上传问题Entity
 */

public class UploadQuestion {

    public String content;
    public String location;
    public String remark;
    public String uploadTime;
    public String usid;
    public List<FileBean> fileList;

    public String getContent() {
        return content;
    }

    public String getLocation() {
        return location;
    }

    public String getRemark() {
        return remark;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getUsid() {
        return usid;
    }

    public List<FileBean> getFileList() {
        return fileList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setUsid(String usid) {
        this.usid = usid;
    }

    public void setFileList(List<FileBean> fileList) {
        this.fileList = fileList;
    }

    /**
     * Each file is only a name and a path string; it holds no question id.
     */
    public static class FileBean {

        public String fileName;
        public String filePath;

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
