package com.amap.api.services.help;

/**
 * Stand-in for AMap input tips (AMap's servers can't be had here): a keyword and the city (or
 * province) to search in.
 */
public class InputtipsQuery {
    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    /** true keeps the tips inside the city. */
    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
