/*
 * A search overlay that stays hidden until showSearch. closeSearch clears the input, hides the
 * keyboard, drops the suggestion list and hides the view again, and both methods notify the
 * SearchViewListener. Each text change shows or hides the clear button. If no query listener
 * handles the change, the current SuggestionAdapter filters itself by the new text. A tap on a
 * suggestion that is not handled closes the keyboard and empties the list.
 */
package cn.com.cynovo.common_base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import app.ui.widget.SuggestionAdapter;

import cn.com.cynovo.common_base.R;

/**
 * 搜索框：返回键、输入框、清除键，下方是联想列表（SuggestionAdapter）。
 * 输入变化交给 OnQueryTextListener；点选联想项时按其位置提交。
 */
public class MaterialSearchView extends FrameLayout {

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    public interface OnQueryTextListener {
        /** 点选了第 position 条联想；返回 true 表示已处理，否则收起键盘和联想列表 */
        boolean onSuggestionSubmit(String text, int position);

        /** 输入变化；返回 true 表示已处理，否则按新输入过滤现有联想 */
        boolean onQueryTextChange(String newText);
    }

    private final ImageView backButton;
    private final EditText searchText;
    private final View clearButton;
    private final ListView suggestionList;
    private SuggestionAdapter adapter;
    private SearchViewListener searchViewListener;
    private OnQueryTextListener queryTextListener;
    /**
     * This is read only when setSuggestions builds a new adapter, so it must be set before
     * suggestions are supplied.
     */
    private boolean ellipsize;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.search_view, this, true);
        backButton = findViewById(R.id.action_up_btn);
        searchText = findViewById(R.id.searchTextView);
        clearButton = findViewById(R.id.action_empty_btn);
        suggestionList = findViewById(R.id.suggestion_list);
        setVisibility(GONE);

        backButton.setOnClickListener(v -> closeSearch());
        // Clearing goes through the text watcher, so the clear button hides and the query listener
        // sees an empty query.
        clearButton.setOnClickListener(v -> searchText.setText(""));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                // A missing listener counts as not handled. Before setSuggestions there is no
                // adapter, so nothing is filtered.
                boolean handled = queryTextListener != null && queryTextListener.onQueryTextChange(s.toString());
                if (!handled && adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        suggestionList.setOnItemClickListener((parent, view, position, id) -> {
            // The text is taken from the adapter at the tapped position, and that same position
            // goes to the listener.
            String text = (String) adapter.getItem(position);
            if (queryTextListener == null || !queryTextListener.onSuggestionSubmit(text, position)) {
                hideKeyboard();
                // Removing the adapter empties the list. Suggestions show again only after another
                // setSuggestions call.
                suggestionList.setAdapter(null);
            }
        });
    }

    public void showSearch(boolean animate) {
        setVisibility(VISIBLE);
        // onSearchViewShown fires after the view is visible and the input has focus.
        searchText.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    public void closeSearch() {
        hideKeyboard();
        // The empty text fires the watcher, so the query listener sees "" before the view hides.
        searchText.setText("");
        // The adapter field is kept, so later typing still filters it, but the list shows nothing
        // until setSuggestions is called.
        suggestionList.setAdapter(null);
        setVisibility(GONE);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    /** 换上新的联想词，并按当前输入过滤显示 */
    public void setSuggestions(String[] suggestions) {
        // Each call replaces the adapter and takes the current ellipsize value. Filtering at once
        // by the existing text keeps a typed query applied to the new words.
        adapter = new SuggestionAdapter(getContext(), suggestions, null, ellipsize);
        suggestionList.setAdapter(adapter);
        adapter.getFilter().filter(searchText.getText());
    }

    public void setBackIcon(Drawable drawable) {
        backButton.setImageDrawable(drawable);
    }

    public void setHintTextColor(int color) {
        searchText.setHintTextColor(color);
    }

    public void setTextColor(int color) {
        searchText.setTextColor(color);
    }

    /** false 时让键盘不显示语音输入键 */
    public void setVoiceSearch(boolean voiceSearch) {
        searchText.setPrivateImeOptions(voiceSearch ? null : "nm");
    }

    /** 联想项单行显示，过长以省略号结尾 */
    public void setEllipsize(boolean ellipsize) {
        this.ellipsize = ellipsize;
    }

    /** 点选联想项即提交（只有这一种方式） */
    public void setSubmitOnClick(boolean submitOnClick) {
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    private void hideKeyboard() {
        // Hides whichever keyboard is attached to the input's window. A null service is skipped.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
    }
}
