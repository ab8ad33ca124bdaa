/*
 * A crop's id and name, plus two transient fields used only by the screens. Gson skips transient
 * fields by default, so after parsing res stays 0 and chose stays false until a caller sets them.
 */
package cn.com.cynovo.shanxifarming.entity;

/**
 * 作物
 */
public class Crop {

    public int id;
    public String name;
    /**
     * 图标资源id，仅界面使用
     */
    public transient int res;
    /**
     * 是否选中，仅界面使用
     */
    public transient boolean chose;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public boolean isChose() {
        return chose;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
