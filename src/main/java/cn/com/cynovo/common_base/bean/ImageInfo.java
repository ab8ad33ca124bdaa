/*
 * Describes one image by an original path, a thumbnail path, an album name, a capture time and an
 * orientation, all final and set once in a constructor. It can be written to a Parcel and rebuilt
 * from one, and it can be serialized, cloned and compared. getImagePath picks the effective path,
 * falling back to the thumbnail, and isValid and compareTo both build on that choice.
 */
package cn.com.cynovo.common_base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * 图片的封装类
 */
public class ImageInfo implements Serializable, Parcelable, Cloneable, Comparable<ImageInfo> {

    /**
     * 原图路径
     */
    public final String imagePath;

    /**
     * 缩略图路径
     */
    public final String thumbnailPath;

    /**
     * 相册名称
     */
    public final String albumName;

    /**
     * 记录拍摄的照片创建时间
     */
    public final long time;

    /**
     * Orientation has no units or range checks here; the two-argument constructor sets it to 0.
     */
    public final int orientation;

    /**
     * For callers that only have paths: albumName is null, while time and orientation are 0.
     */
    public ImageInfo(String imagePath, String thumbnailPath) {
        this.imagePath = imagePath;
        this.thumbnailPath = thumbnailPath;
        this.albumName = null;
        this.time = 0;
        this.orientation = 0;
    }

    public ImageInfo(String imagePath, String thumbnailPath, String albumName, long time, int orientation) {
        this.imagePath = imagePath;
        this.thumbnailPath = thumbnailPath;
        this.albumName = albumName;
        this.time = time;
        this.orientation = orientation;
    }

    /**
     * Fields are read in the same order writeToParcel writes them (three strings, then a long,
     * then an int); changing either side alone shifts every later value.
     */
    public ImageInfo(Parcel in) {
        imagePath = in.readString();
        thumbnailPath = in.readString();
        albumName = in.readString();
        time = in.readLong();
        orientation = in.readInt();
    }

    /**
     * 检查图片数据的有效性
     */
    public boolean isValid() {
        // Valid when at least one path is non-empty; a record with only a thumbnail still passes.
        return !TextUtils.isEmpty(imagePath) || !TextUtils.isEmpty(thumbnailPath);
    }

    /**
     * 获取优先返回的图片地址,原图路径为空时返回缩略图路径
     */
    public String getImagePath() {
        // Example: with imagePath "" and thumbnailPath "t.jpg" this returns "t.jpg"; if both are
        // empty it returns the thumbnail value, which may be null.
        return TextUtils.isEmpty(imagePath) ? thumbnailPath : imagePath;
    }

    @Override
    public String toString() {
        return "ImageInfo{" + "imagePath='" + imagePath + '\'' + ", thumbnailPath='" + thumbnailPath + '\'' + ", albumName='" + albumName + '\''
                + ", time=" + time + ", orientation=" + orientation + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeString(thumbnailPath);
        dest.writeString(albumName);
        dest.writeLong(time);
        dest.writeInt(orientation);
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel through the Parcel constructor.
     */
    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    @Override
    public ImageInfo clone() throws CloneNotSupportedException {

        // super.clone copies each field value, so the clone shares the same String objects, which
        // are immutable.
        return (ImageInfo) super.clone();
    }

    @Override
    public int compareTo(@NonNull ImageInfo o) {
        // Returns 0 only when the other image's effective path equals this one's, and -1 in every
        // other case, including a null or empty other path. It never returns a positive value.
        if (o == null) return -1;
        if (TextUtils.isEmpty(o.getImagePath())) return -1;
        return TextUtils.equals(o.getImagePath(), getImagePath()) ? 0 : -1;
    }
}
