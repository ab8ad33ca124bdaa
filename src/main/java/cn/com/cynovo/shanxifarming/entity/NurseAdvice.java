/*
 * Groups a name and an id with a list of Detail entries, where each Detail holds five Strings:
 * activity plus morning, afternoon, tomo and afterTomo. NurseAdvice declares only a two-argument
 * constructor, so each instance gets its name and details up front, while id stays 0 until setId
 * is called. Detail offers both a no-argument constructor and a five-argument one.
 */
package cn.com.cynovo.shanxifarming.entity;

import java.util.List;

public class NurseAdvice {
    public String name;
    public List<Detail> details;
    /**
     * Not set by the constructor; reads 0 until setId assigns it.
     */
    public int id;

    /**
     * No no-argument constructor exists, so new NurseAdvice() does not compile; the list is kept
     * by reference, so a null list or later changes to the caller's list are seen through
     * getDetails.
     */
    public NurseAdvice(String name, List<Detail> details) {
        this.name = name;
        this.details = details;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class Detail {
        public String activity;
        public String morning;
        public String afternoon;
        public String tomo;
        public String afterTomo;

        /**
         * Leaves all five fields null, for callers that fill them through the setters.
         */
        public Detail() {
        }

        public String getActivity() {
            return activity;
        }

        public String getAfterTomo() {
            return afterTomo;
        }

        public String getAfternoon() {
            return afternoon;
        }

        public String getMorning() {
            return morning;
        }

        public String getTomo() {
            return tomo;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public void setAfterTomo(String afterTomo) {
            this.afterTomo = afterTomo;
        }

        public void setAfternoon(String afternoon) {
            this.afternoon = afternoon;
        }

        public void setMorning(String morning) {
            this.morning = morning;
        }

        public void setTomo(String tomo) {
            this.tomo = tomo;
        }

        /**
         * All five parameters are Strings, in the order activity, morning, afternoon, tomo,
         * afterTomo. Swapping two arguments still compiles and stores the values in the wrong
         * fields.
         */
        public Detail(String activity, String morning, String afternoon, String tomo, String afterTomo) {
            this.activity = activity;
            this.morning = morning;
            this.afternoon = afternoon;
            this.tomo = tomo;
            this.afterTomo = afterTomo;
        }
    }
}
