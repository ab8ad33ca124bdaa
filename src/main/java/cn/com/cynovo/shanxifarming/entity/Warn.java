/*
 * Carries one weather warning: where it applies (province, city, county, station name, id and
 * coordinates), what was signalled (ids, type, level, name), when and by whom it was issued, its
 * content, a change code and defence guidance. It implements Android's Parcelable, so an instance
 * can be flattened into a Parcel and rebuilt. writeToParcel and the Parcel constructor must handle
 * the same 20 fields in the same order and types. CREATOR is the entry point the platform uses for
 * rebuilding.
 */
package cn.com.cynovo.shanxifarming.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 预警信息的javabean
 */

public class Warn implements Parcelable {
    //	省份
    public String PROVINCE;

    //	市名称
    public String CITY;

    //	县名称
    public String COUNTY;

    //	区域站名
    public String STATIONNAME;

    //	站点国内编号
    public String STATIONID;

    //	经度
    public double STATIONLON;

    //	纬度
    public double STATIONLAT;

    //	预警ID
    public int ID;

    //	信号有效小时
    public int SIGNALVALIDHOUR;

    //	预警信号ID
    public String ALERTID;

    //	预警信号父类ID
    public String ALERTPID;

    //	预警信号类型
    public String SIGNALTYPE;
    //	预警信号级别
    public String SIGNALLEVEL;

    //	预警信号名称
    public String SIGNAL;

    //	发布时间
    public String ISSUETIME;

    //	预警时间
    public String ISSUETIME2;

    //	预报内容
    public String ISSUECONTENT;

    //	签发者
    public String UNDERWRITER;

    //	预报变化
    public int CHANGE;

    //	气象部门防御指南
    public String DEFENSEGUIDE;

    /**
     * Leaves strings null and numbers 0, to be filled through setters or direct field writes; the
     * Parcel constructor below is the other way to create an instance.
     */
    public Warn() {
    }

    public String getALERTID() {
        return ALERTID;
    }

    public String getALERTPID() {
        return ALERTPID;
    }

    public int getCHANGE() {
        return CHANGE;
    }


    public String getCITY() {
        return CITY;
    }

    public String getCOUNTY() {
        return COUNTY;
    }

    public String getDEFENSEGUIDE() {
        return DEFENSEGUIDE;
    }

    public int getID() {
        return ID;
    }

    public String getISSUECONTENT() {
        return ISSUECONTENT;
    }

    public String getISSUETIME() {
        return ISSUETIME;
    }

    public String getISSUETIME2() {
        return ISSUETIME2;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public String getSIGNAL() {
        return SIGNAL;
    }

    public String getSIGNALLEVEL() {
        return SIGNALLEVEL;
    }

    public String getSIGNALTYPE() {
        return SIGNALTYPE;
    }

    public int getSIGNALVALIDHOUR() {
        return SIGNALVALIDHOUR;
    }

    public String getSTATIONID() {
        return STATIONID;
    }

    public double getSTATIONLAT() {
        return STATIONLAT;
    }

    public double getSTATIONLON() {
        return STATIONLON;
    }

    public String getSTATIONNAME() {
        return STATIONNAME;
    }

    public String getUNDERWRITER() {
        return UNDERWRITER;
    }

    public void setALERTID(String ALERTID) {
        this.ALERTID = ALERTID;
    }

    public void setALERTPID(String ALERTPID) {
        this.ALERTPID = ALERTPID;
    }

    public void setCHANGE(int CHANGE) {
        this.CHANGE = CHANGE;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public void setCOUNTY(String COUNTY) {
        this.COUNTY = COUNTY;
    }

    public void setDEFENSEGUIDE(String DEFENSEGUIDE) {
        this.DEFENSEGUIDE = DEFENSEGUIDE;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setISSUECONTENT(String ISSUECONTENT) {
        this.ISSUECONTENT = ISSUECONTENT;
    }

    public void setISSUETIME(String ISSUETIME) {
        this.ISSUETIME = ISSUETIME;
    }

    public void setISSUETIME2(String ISSUETIME2) {
        this.ISSUETIME2 = ISSUETIME2;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public void setSIGNAL(String SIGNAL) {
        this.SIGNAL = SIGNAL;
    }

    public void setSIGNALLEVEL(String SIGNALLEVEL) {
        this.SIGNALLEVEL = SIGNALLEVEL;
    }

    public void setSIGNALTYPE(String SIGNALTYPE) {
        this.SIGNALTYPE = SIGNALTYPE;
    }

    public void setSIGNALVALIDHOUR(int SIGNALVALIDHOUR) {
        this.SIGNALVALIDHOUR = SIGNALVALIDHOUR;
    }

    public void setSTATIONID(String STATIONID) {
        this.STATIONID = STATIONID;
    }

    public void setSTATIONLAT(double STATIONLAT) {
        this.STATIONLAT = STATIONLAT;
    }

    public void setSTATIONLON(double STATIONLON) {
        this.STATIONLON = STATIONLON;
    }

    public void setSTATIONNAME(String STATIONNAME) {
        this.STATIONNAME = STATIONNAME;
    }

    public void setUNDERWRITER(String UNDERWRITER) {
        this.UNDERWRITER = UNDERWRITER;
    }

    /**
     * Returns 0 because no field is a file descriptor, the only content this flag marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 20 fields in a fixed sequence: five strings, two doubles, two ints, nine strings,
     * one int, then one string. Warn(Parcel) reads by position, not by name, so any field added,
     * removed or moved here must change there too, or later values are read as the wrong type. The
     * flags argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null and readString returns it as null, so missing text fields come
        // back as null.
        parcel.writeString(this.PROVINCE);
        parcel.writeString(this.CITY);
        parcel.writeString(this.COUNTY);
        parcel.writeString(this.STATIONNAME);

        parcel.writeString(this.STATIONID);

        // Longitude goes before latitude. Both are doubles, so swapping the order on one side
        // would raise no error and would silently exchange the two values.
        parcel.writeDouble(this.STATIONLON);
        parcel.writeDouble(this.STATIONLAT);

        parcel.writeInt(this.ID);
        parcel.writeInt(this.SIGNALVALIDHOUR);

        parcel.writeString(this.ALERTID);
        parcel.writeString(this.ALERTPID);
        parcel.writeString(this.SIGNALTYPE);
        parcel.writeString(this.SIGNALLEVEL);
        parcel.writeString(this.SIGNAL);

        parcel.writeString(this.ISSUETIME);
        parcel.writeString(this.ISSUETIME2);
        parcel.writeString(this.ISSUECONTENT);

        parcel.writeString(this.UNDERWRITER);


        // CHANGE is the only int after the text block; reading it any other way would shift every
        // later value.
        parcel.writeInt(this.CHANGE);


        parcel.writeString(this.DEFENSEGUIDE);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild Warn objects and arrays,
     * so it must keep that exact name.
     */
    public static final Parcelable.Creator<Warn> CREATOR = new Parcelable.Creator<Warn>() {
        @Override
        public Warn createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, so all reading lives in one place.
            return new Warn(parcel);
        }

        @Override
        public Warn[] newArray(int i) {
            // Returns an array of i nulls, which the platform then fills.
            return new Warn[i];
        }
    };

    /**
     * Reads values in the order writeToParcel wrote them. For example, after five readString
     * calls, the next two readDouble calls take STATIONLON and then STATIONLAT, matching the two
     * writeDouble calls.
     */
    public Warn(Parcel parcel) {
        this.PROVINCE = parcel.readString();
        this.CITY = parcel.readString();
        this.COUNTY = parcel.readString();
        this.STATIONNAME = parcel.readString();

        this.STATIONID = parcel.readString();

        this.STATIONLON = parcel.readDouble();
        this.STATIONLAT = parcel.readDouble();

        this.ID = parcel.readInt();
        this.SIGNALVALIDHOUR = parcel.readInt();

        this.ALERTID = parcel.readString();
        this.ALERTPID = parcel.readString();
        this.SIGNALTYPE = parcel.readString();
        this.SIGNALLEVEL = parcel.readString();
        this.SIGNAL = parcel.readString();

        this.ISSUETIME = parcel.readString();

        this.ISSUETIME2 = parcel.readString();
        this.ISSUECONTENT = parcel.readString();
        this.UNDERWRITER = parcel.readString();
        // CHANGE sits between UNDERWRITER and DEFENSEGUIDE on both sides and must stay there.
        this.CHANGE = parcel.readInt();
        this.DEFENSEGUIDE = parcel.readString();
    }
}
