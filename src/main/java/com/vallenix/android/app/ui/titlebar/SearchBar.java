/*
 * Builds a search title bar with an edit field, a clear button and a cancel button, and routes
 * typing, search keys and clicks to an optional SearchListener. showSearchInput focuses the field,
 * shows the keyboard and reports focus; hideSearchInput undoes the first two without any callback.
 * A search key gets its query from getSearchText, which returns the typed text, or the hint when
 * that is enabled and the text is blank, and then calls onSearch. Listener callbacks are read at
 * event time, so setListener may come after construction.
 */
package com.vallenix.android.app.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.app.ui.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtils;
import unnamed.ShadowDrawable;
import unnamed.SearchHelper;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class SearchBar extends BackBar {
    @BindView(R.id.search_bar_edit_bg)
    public View editBgView;
    @BindView(R.id.search_bar_edit)
    public EditText editView;
    @BindView(R.id.search_bar_edit_delete)
    public View deleteView;
    @BindView(R.id.search_bar_cancel)
    public View cancelView;

    public String hint;
    public boolean enableSearchHint;
    public boolean cancelVisible;

    public SearchListener listener;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SearchBar, defStyle, 0);
        hint = a.getString(R.styleable.SearchBar_SearchBar_hint);
        // Hint fallback is off and the cancel button is visible unless the XML says otherwise.
        enableSearchHint = a.getBoolean(R.styleable.SearchBar_SearchBar_search_hint, false);
        cancelVisible = a.getBoolean(R.styleable.SearchBar_SearchBar_cancel_visible, true);
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.title_bar_search, this);
        ButterKnife.bind(this);

        cancelView.setVisibility(cancelVisible ? VISIBLE : GONE);

        editBgView.setBackground(new ShadowDrawable(getResources().getColor(R.color.search_bar_bg), 0, 0, DensityUtils.dp(15f)));
        editView.setHint(hint);
        // Runs for every touch event, not only the first, and returns false so the EditText still
        // handles the touch and places the cursor.
        editView.setOnTouchListener((v, event) -> {
            showSearchInput();
            return false;
        });
        editView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Moves the cursor to the end of the current text whenever the field gains focus.
                editView.setSelection(editView.getText().length());
            }
        });
        editView.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up of search or enter is handled and consumed; the matching key-down
            // returns false.
            if (event.getAction() == KeyEvent.ACTION_UP && (KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_ENTER == keyCode)) {
                String query = getSearchText();
                if (StringUtils.isEmpty(query)) {
                    // With no listener, or one that returns false, the user gets a toast and the
                    // keyboard stays up.
                    if (listener == null || !listener.handleEmptySearch()) {
                        ToastUtils.showToast("请输入要查询的关键词");
                    } else {
                        hideSearchInput();
                    }
                } else {
                    // Blank typed text with a non-empty query means the hint was used. For
                    // example, with hint "shoes" and typed text "  ", the field is set to "shoes"
                    // before onSearch("shoes").
                    if (StringUtils.isEmpty(editView.getText().toString().trim())) {
                        setSearchText(query);
                    }
                    hideSearchInput();
                    if (listener != null) {
                        listener.onSearch(query);
                    }
                }
                return true;
            }
            return false;
        });
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text becomes empty, whether by typing, by the clear button
                // or by setSearchText("").
                if (s.length() == 0 && listener != null) {
                    listener.onSearchTextCleared();
                }
            }
        });
        // Clearing triggers onSearchTextCleared through the watcher, then reopens input so
        // onSearchFocused follows.
        deleteView.setOnClickListener(v -> {
            editView.setText("");
            showSearchInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancelView.setOnClickListener(v -> {
            // The keyboard is hidden before the listener decides; only a true return from onCancel
            // stops performBack.
            hideSearchInput();
            if (listener == null || !listener.onCancel()) {
                performBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Returns the trimmed text. When that is empty and hint fallback is on with a hint set, it
     * returns the trimmed hint instead, which may itself be empty.
     */
    public String getSearchText() {
        String query = editView.getText().toString().trim();
        if (StringUtils.isEmpty(query) && enableSearchHint && editView.getHint() != null) {
            query = editView.getHint().toString().trim();
        }
        return query;
    }

    public void showSearchInput() {
        editView.requestFocus();
        editView.setCursorVisible(true);
        KeyboardUtils.showSoftInput(editView);
        if (listener != null) {
            listener.onSearchFocused();
        }
    }

    public void hideSearchInput() {
        editView.clearFocus();
        editView.setCursorVisible(false);
        KeyboardUtils.hideSoftInput(editView);
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the displayed hint; the hint field keeps its attribute value, while
     * getSearchText reads the displayed hint.
     */
    public void setSearchHint(String hint) {
        editView.setHint(hint);
    }

    public void setEnalbeSearchHint(boolean enableSearchHint) {
        this.enableSearchHint = enableSearchHint;
    }

    public void setSearchText(String text) {
        editView.setText(text);
        editView.setSelection(text.length());
    }

    public interface SearchListener {
        void onSearchFocused();

        void onSearch(String query);

        void onSearchTextCleared();

        /**
         * 处理空内容搜索，返回 true 时收起输入法且不弹出提示.
         */
        boolean handleEmptySearch();

        /**
         * 处理取消操作, 当返回 true 时消费点击动作.
         */
        boolean onCancel();
    }

    /**
     * Ignores focus and search, and returns false from onCancel so cancel still goes back; cleared
     * text and empty searches are passed to SearchHelper.
     */
    public static class DefaultSearchListener implements SearchListener {
        @Override
        public void onSearchFocused() {
        }

        @Override
        public void onSearch(String query) {
        }

        @Override
        public void onSearchTextCleared() {
            SearchHelper.onSearchTextCleared(this);
        }

        @Override
        public boolean handleEmptySearch() {
            return SearchHelper.handleEmptySearch(this);
        }

        @Override
        public boolean onCancel() {
            return false;
        }
    }
}
