/*
 * Models one posted question as plain fields: the question text, who posted it, where, two long
 * timestamps, a status code and two nested lists, one of attached files (FileListBean) and one of
 * replies (ReplyListBean). Every field is public, so callers can write fields directly, and the
 * getters and setters add no checks. No constructor is declared, so a new instance starts with
 * numbers at 0 and strings and lists null.
 */
package cn.com.cynovo.shanxifarming.entity;

import java.util.List;

public class Question {

    public int id;
    public int pid;
    public String userName;
    /**
     * uploadTime and createTime are long because values like the nested sample 1521707600000 are
     * far past the int limit of 2147483647.
     */
    public long uploadTime;
    public long createTime;
    public String location;
    /**
     * status is a bare int, and this class defines no named values for it.
     */
    public int status;
    public String question;
    public String usid;
    /**
     * Both lists stay null until set, so code that loops over them must check for null first. The
     * setters keep the list passed in rather than a copy, so later changes to that list show
     * through here.
     */
    public List<FileListBean> fileList;
    public List<ReplyListBean> replyList;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getUserName() {
        return userName;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getLocation() {
        return location;
    }

    public int getStatus() {
        return status;
    }

    public String getQuestion() {
        return question;
    }

    public String getUsid() {
        return usid;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setUsid(String usid) {
        this.usid = usid;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }


    /**
     * One reply, with a sample value for each field in the doc comment below. Its questionsId is a
     * separate number, and nothing in these classes checks that it equals the enclosing Question's
     * id.
     */
    public static class ReplyListBean {


        /**
         * id : 1
         * questionsId : 1
         * replyUser : test
         * replyTime : 1521707600000
         * usid : test
         * reply : 来源于接口
         * userType : 0
         * status : 0
         */

        public int id;
        public int questionsId;
        public String replyUser;
        /**
         * Held as long since the sample 1521707600000 needs more than 32 bits.
         */
        public long replyTime;
        public String usid;
        public String reply;
        /**
         * userType and status are bare ints with sample 0; no constants here give meaning to other
         * values.
         */
        public int userType;
        public int status;

        public int getId() {
            return id;
        }

        public int getQuestionsId() {
            return questionsId;
        }

        public String getReplyUser() {
            return replyUser;
        }

        public long getReplyTime() {
            return replyTime;
        }

        public String getUsid() {
            return usid;
        }

        public String getReply() {
            return reply;
        }

        public int getUserType() {
            return userType;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQuestionsId(int questionsId) {
            this.questionsId = questionsId;
        }

        public void setReplyUser(String replyUser) {
            this.replyUser = replyUser;
        }

        public void setReplyTime(long replyTime) {
            this.replyTime = replyTime;
        }

        public void setUsid(String usid) {
            this.usid = usid;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * One attached file, with sample values below. In the sample, filePath is a full path ending
     * in the same text as fileName.
     */
    public static class FileListBean {


        /**
         * id : 33001
         * questionsId : 15007
         * uploadTime : 1525421766000
         * fileName : 7d159f239b1591459bef2339555ccfc16f22432e.jpg
         * filePath : D:/tomcat/webapps/questionsfiles/7d159f239b1591459bef2339555ccfc16f22432e.jpg
         */

        public int id;
        public int questionsId;
        /**
         * long for the same reason as replyTime: the sample 1525421766000 exceeds int range.
         */
        public long uploadTime;
        public String fileName;
        public String filePath;

        public int getId() {
            return id;
        }

        public int getQuestionsId() {
            return questionsId;
        }

        public long getUploadTime() {
            return uploadTime;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQuestionsId(int questionsId) {
            this.questionsId = questionsId;
        }

        public void setUploadTime(long uploadTime) {
            this.uploadTime = uploadTime;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }


}
