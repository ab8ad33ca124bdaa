/*
 * Carries a usid, an int qid and text content, all set by the only constructor. With no no-arg
 * constructor, each instance must be built with all three values, though setters can change them
 * later.
 */
package cn.com.cynovo.shanxifarming.entity;

public class Reply {

    public String usid;
    public int qid;
    public String content;

    public Reply(String usid, int qid, String content) {
        this.usid = usid;
        this.qid = qid;
        this.content = content;
    }

    public String getUsid() {
        return usid;
    }

    public int getQid() {
        return qid;
    }

    public String getContent() {
        return content;
    }

    public void setUsid(String usid) {
        this.usid = usid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
