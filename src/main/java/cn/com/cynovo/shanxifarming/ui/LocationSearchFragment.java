/*
 * Offers type-ahead search for place names limited to Shaanxi province and returns the picked
 * place to the hosting activity. Each text change cancels earlier searches and posts a new
 * SearchTask to a Handler. The task runs an AMap input-tips query whose callback keeps only tips
 * with coordinates, storing them in tips and their labels in suggestions. Picking a suggestion
 * reads tips at the same index, sets the activity result and finishes. Closing the search view
 * also finishes the activity.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.common_base.widget.MaterialSearchView;
import cn.com.cynovo.shanxifarming.R;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 地点搜索
 */
public class LocationSearchFragment extends BaseFragment {

    @BindView(R.id.msv_location_choose)
    public MaterialSearchView msv;

    /**
     * Result code passed to setResult along with the chosen place, so the caller has to check for
     * this value rather than RESULT_OK.
     */
    public static final int RESULT_CODE = 100;
    public static final String EXTRA_SELECTED_LOC = "selectedLoc";


    /**
     * Holds only tips that have a point, in the same order as suggestions, so a suggestion's
     * position selects its tip.
     */
    public List<Tip> tips = new ArrayList<>();
    public String[] suggestions;
    /**
     * Passed as the city of every input-tips query, and setCityLimit keeps the results inside it.
     */
    public final String province = "陕西省";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location_choose;
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initSearchView();
        msv.showSearch(false);
    }

    /**
     * 初始化SearchView
     */
    private void initSearchView() {
        Drawable backArrow = getResources().getDrawable(R.drawable.ic_action_navigation_arrow_back);
        msv.setBackIcon(backArrow);
        msv.setHintTextColor(getResources().getColor(R.color.gray_656565));
        msv.setTextColor(getResources().getColor(R.color.gray_656565));
        msv.setVoiceSearch(false);
        msv.setEllipsize(true);
        msv.setSubmitOnClick(true);
        msv.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {
                // Closing the search view finishes the whole activity without setting a result.
                activity.finish();

            }
        });

        msv.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            // The Handler is created when this listener is built, so tasks run on the thread that
            // called initSearchView.
            Handler handler = new Handler();
            List<SearchTask> searchTasks;

            @Override
            public boolean onSuggestionSubmit(String text, int i) {
                // The index i refers to the clicked suggestion, and the returned text is the tip's
                // district followed directly by its name.
                Tip tip = tips.get(i);
                String selectedLoc = tip.getDistrict() + tip.getName();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECTED_LOC, selectedLoc);
                activity.setResult(RESULT_CODE, intent);
                activity.finish();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An empty query starts no search and leaves the current suggestions as they are.
                if (s.isEmpty()) {
                    return false;
                }
                if (null == searchTasks) {
                    searchTasks = new ArrayList<>();
                }

                // 取消尚未执行的旧搜索
                for (SearchTask removeSearchTask : searchTasks) {
                    handler.removeCallbacks(removeSearchTask);
                    removeSearchTask.cancel(true);
                }
                SearchTask searchTask = new SearchTask(s);
                searchTasks.add(searchTask);
                handler.post(searchTask);
                return false;
            }
        });
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // toggleSoftInput flips the keyboard state, so calling this while the keyboard is open
        // hides it; nothing happens if the service is unavailable.
        InputMethodManager systemService = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService != null) {
            systemService.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * A Runnable that carries one keyword and queries tips for it only if cancel(true) has not
     * been called first.
     */
    public class SearchTask implements Runnable {
        public String keyword;
        public boolean cancelled = false;

        public SearchTask(String keyword) {
            this.keyword = keyword;
        }

        public void cancel(boolean cancelled) {
            this.cancelled = cancelled;

        }

        @Override
        public void run() {
            if (!cancelled) {
                queryTips(keyword);
            }
        }
    }

    /**
     * 联想搜索
     *
     * @param text
     */
    private void queryTips(String text) {
        // Queries the keyword within the province string, and the city limit keeps tips from other
        // areas out.
        InputtipsQuery query = new InputtipsQuery(text, province);
        query.setCityLimit(true);// 限定在陕西省内
        Inputtips inputTips = new Inputtips(context, query);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int result) {
                // Results are applied only on success; with any other code the previous tips and
                // suggestions stay in place.
                if (result == AMapException.CODE_AMAP_SUCCESS) {
                    tips.clear();
                    // Tips without a point are skipped, so there can be fewer suggestions than
                    // returned tips. For example, 5 tips with 2 lacking a point give 3
                    // suggestions.
                    for (int i = 0; i < list.size(); i++) {
                        Tip tip = list.get(i);
                        if (tip.getPoint() != null) {
                            tips.add(tip);
                        }
                    }
                    suggestions = new String[tips.size()];
                    for (int i = 0; i < tips.size(); i++) {
                        Tip tip = tips.get(i);
                        // Each label is the tip's name, a space, then its district.
                        suggestions[i] = tip.getName() + " " + tip.getDistrict();
                    }
                    msv.setSuggestions(suggestions);
                }
            }
        });
        // The request runs asynchronously and its result reaches the listener set above.
        inputTips.requestInputtipsAsyn();
    }
}
