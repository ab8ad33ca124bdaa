/*
 * Holds five public Strings, DATASOURCE, DATATYPE, HAPPENTIME, HEADLINE and URLLINKS, each with a
 * matching getter and setter. Nothing is parsed: HAPPENTIME stays text, so any date comparison is
 * left to the caller, and every unset field reads null.
 */
package cn.com.cynovo.shanxifarming.entity;

public class MeteorScience {
    public String DATASOURCE;
    public String DATATYPE;
    public String HAPPENTIME;
    public String HEADLINE;
    public String URLLINKS;

    public String getDATASOURCE() {
        return DATASOURCE;
    }

    public String getDATATYPE() {
        return DATATYPE;
    }

    public String getHAPPENTIME() {
        return HAPPENTIME;
    }

    public String getHEADLINE() {
        return HEADLINE;
    }

    public String getURLLINKS() {
        return URLLINKS;
    }

    public void setDATASOURCE(String DATASOURCE) {
        this.DATASOURCE = DATASOURCE;
    }

    public void setDATATYPE(String DATATYPE) {
        this.DATATYPE = DATATYPE;
    }

    public void setHAPPENTIME(String HAPPENTIME) {
        this.HAPPENTIME = HAPPENTIME;
    }

    public void setHEADLINE(String HEADLINE) {
        this.HEADLINE = HEADLINE;
    }

    public void setURLLINKS(String URLLINKS) {
        this.URLLINKS = URLLINKS;
    }
}
