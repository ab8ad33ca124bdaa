package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap input tips (AMap's servers can't be had here): answers a keyword from the
 * stand-in's list of Shaanxi places (PlaceData), off the main thread, and calls back on it.
 * A place matches when its name or its province, city and district contain the keyword.
 */
public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<Tip> tips = new ArrayList<>();
            for (PlaceData.Place place : PlaceData.all()) {
                Tip tip = new Tip(place);
                String where = tip.getDistrict();
                boolean inCity = !query.cityLimit || where.contains(query.city);
                if (inCity && (place.name.contains(query.keyword) || where.contains(query.keyword))) {
                    tips.add(tip);
                }
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            });
        }).start();
    }
}
