/*
 * A location with coordinates and address parts that Android can pass between components as a
 * Parcel. writeToParcel writes two doubles, then five strings, then areaCode. The Parcel
 * constructor reads them back in that same order: first through the public constructor, then
 * areaCode alone, because the public constructor does not take it. Any field that is added or
 * moved must change on both sides together, or values land in the wrong fields.
 */
package cn.com.cynovo.shanxifarming.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 当前位置
 */
public class CurrLocation implements Parcelable {

    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String district;
    public String street;
    public String streetNum;
    public String areaCode;

    public CurrLocation(double latitude, double longitude, String province, String city, String district, String street, String streetNum) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNum = streetNum;
    }

    protected CurrLocation(Parcel in) {
        // Java evaluates arguments left to right, so the first readDouble becomes latitude and the
        // fifth readString becomes streetNum, matching the write order.
        this(in.readDouble(), in.readDouble(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        areaCode = in.readString();
    }

    /**
     * Parcelable types need this static CREATOR so Android can rebuild single instances and arrays
     * of them.
     */
    public static final Creator<CurrLocation> CREATOR = new Creator<CurrLocation>() {
        @Override
        public CurrLocation createFromParcel(Parcel in) {
            return new CurrLocation(in);
        }

        @Override
        public CurrLocation[] newArray(int size) {
            return new CurrLocation[size];
        }
    };

    @Override
    public int describeContents() {
        // 0, because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(streetNum);
        dest.writeString(areaCode);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
