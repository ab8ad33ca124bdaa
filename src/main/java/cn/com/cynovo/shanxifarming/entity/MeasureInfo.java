/*
 * Holds one page of measure records: a page header with count, pageIndex and pageSize, and a list
 * of RowsBean entries, each carrying crop, timing, region and text fields. Every field is public
 * and also reachable through a getter and setter pair, so direct access and accessor calls read
 * and write the same storage. No method checks or derives anything: a value set is the value read
 * back, and fields never set keep the Java defaults of 0, 0L or null.
 */
package cn.com.cynovo.shanxifarming.entity;

import java.util.List;

public class MeasureInfo {

    /**
     * Stored apart from Rows, so nothing keeps it equal to Rows.size(); a page of 10 rows can sit
     * beside a count of 250 or of 0.
     */
    public int count;
    /**
     * Neither this nor pageSize is range-checked, so 0 or negative values are stored as given.
     */
    public int pageIndex;
    public int pageSize;
    /**
     * Capitalized, unlike the other fields; the accessors are getRows and setRows, so code naming
     * the field directly must write Rows. Null until setRows is called.
     */
    public List<RowsBean> Rows;

    public int getCount() {
        return count;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the stored list itself, so adding or removing through the result changes this
     * object's rows.
     */
    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * One record in Rows; cropsId, regionId and pid are plain ints with no link to other objects,
     * and no method checks cropsBeginTime against cropsEndTime.
     */
    public static class RowsBean {

        /**
         * Spelled with corps while its neighbours use crops; the getter and setter keep this
         * spelling, so a search for crops misses it.
         */
        public String corpsClimateDesc;
        /**
         * createTime and updateTime are long while cropsBeginTime and cropsEndTime are int, so
         * moving a value from one kind to the other needs a cast and can lose high bits.
         */
        public long createTime;
        public int cropsBeginTime;
        public int cropsEndTime;
        public String cropsFocus;
        public int cropsId;
        public int cropsMonth;
        public String cropsPests;
        public int cropsTenDay;
        public int id;
        public String measure;
        public String name;
        public int pid;
        public int regionId;
        public long updateTime;
        public String writer;

        public String getCorpsClimateDesc() {
            return corpsClimateDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCropsBeginTime() {
            return cropsBeginTime;
        }

        public int getCropsEndTime() {
            return cropsEndTime;
        }

        public String getCropsFocus() {
            return cropsFocus;
        }

        public int getCropsId() {
            return cropsId;
        }

        public int getCropsMonth() {
            return cropsMonth;
        }

        public String getCropsPests() {
            return cropsPests;
        }

        public int getCropsTenDay() {
            return cropsTenDay;
        }

        public int getId() {
            return id;
        }

        public String getMeasure() {
            return measure;
        }

        public String getName() {
            return name;
        }

        public int getPid() {
            return pid;
        }

        public int getRegionId() {
            return regionId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getWriter() {
            return writer;
        }

        public void setCorpsClimateDesc(String corpsClimateDesc) {
            this.corpsClimateDesc = corpsClimateDesc;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCropsBeginTime(int cropsBeginTime) {
            this.cropsBeginTime = cropsBeginTime;
        }

        public void setCropsEndTime(int cropsEndTime) {
            this.cropsEndTime = cropsEndTime;
        }

        public void setCropsFocus(String cropsFocus) {
            this.cropsFocus = cropsFocus;
        }

        public void setCropsId(int cropsId) {
            this.cropsId = cropsId;
        }

        public void setCropsMonth(int cropsMonth) {
            this.cropsMonth = cropsMonth;
        }

        public void setCropsPests(String cropsPests) {
            this.cropsPests = cropsPests;
        }

        public void setCropsTenDay(int cropsTenDay) {
            this.cropsTenDay = cropsTenDay;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMeasure(String measure) {
            this.measure = measure;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setWriter(String writer) {
            this.writer = writer;
        }
    }
}
