/*
 * Holds two public Strings, ASA and STATIONID, with plain accessors; ASA stays text, so numeric
 * use needs parsing by the caller.
 */
package cn.com.cynovo.shanxifarming.entity;

public class NegOxygenIon {
    public String ASA;
    public String STATIONID;

    public String getASA() {
        return ASA;
    }

    public String getSTATIONID() {
        return STATIONID;
    }

    public void setASA(String ASA) {
        this.ASA = ASA;
    }

    public void setSTATIONID(String STATIONID) {
        this.STATIONID = STATIONID;
    }
}
