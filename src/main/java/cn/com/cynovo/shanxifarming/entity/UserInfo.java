/*
 * Holds one account's details: contact, company, designation, username, usid, remark, a numeric id
 * and pid, a long creation time, and roleid. The class has only getters and setters over public
 * fields and no constructor, so strings start null and numbers start at 0.
 */
package cn.com.cynovo.shanxifarming.entity;

/**
 * 注册账号Entity
 */

public class UserInfo {

    public String contact;
    public String company;
    /**
     * A long, so it can carry values beyond the int limit of 2147483647.
     */
    public long createdatetime;
    public String designation;
    public int id;
    public int pid;
    public String remark;
    /**
     * roleid is typed Object, so it can hold any value type or null; callers must check its actual
     * type before casting.
     */
    public Object roleid;
    public String username;
    public String usid;

    public String getContact() {
        return contact;
    }

    public String getCompany() {
        return company;
    }

    public long getCreatedatetime() {
        return createdatetime;
    }

    public String getDesignation() {
        return designation;
    }

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getRemark() {
        return remark;
    }

    public Object getRoleid() {
        return roleid;
    }

    public String getUsername() {
        return username;
    }

    public String getUsid() {
        return usid;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCreatedatetime(long createdatetime) {
        this.createdatetime = createdatetime;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleid(Object roleid) {
        this.roleid = roleid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsid(String usid) {
        this.usid = usid;
    }


}
