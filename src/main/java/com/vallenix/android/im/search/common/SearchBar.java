/*
 * Search input widget. It inflates its own layout, binds an edit text and a delete icon, and
 * reports keystrokes as text changes. It reports a search on the search or enter key, and an empty
 * search when the delete icon is tapped. It holds at most one listener, and it checks for null
 * before every callback.
 */
package com.vallenix.android.im.search.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.im.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StringUtils;

public class SearchBar extends FrameLayout {

    /**
     * Both callbacks are no-op defaults, so an implementer overrides only the ones it needs.
     */
    public interface SearchListener {
        default void onTextChange(@NonNull String keyword) {
        }

        default void onSearch(@NonNull String keyword) {
        }
    }

    public SearchListener listener;
    @BindView(R.id.search_bar_edit_text)
    public EditText editText;
    @BindView(R.id.search_bar_delete_icon)
    public View deleteIcon;

    public SearchBar(@NonNull Context context) {
        this(context, null);
    }

    public SearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.im_search_bar, this);
        // Binding must follow the inflation so the bound ids exist inside this view.
        ButterKnife.bind(this);
        editText.setOnKeyListener((view, keyCode, event) -> {
            // Only the key-up of search or enter is consumed and reported; key-down and other keys
            // return false and pass through. Focus and the keyboard are dropped before the
            // listener runs.
            if (KeyEvent.ACTION_UP == event.getAction() && (KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_ENTER == keyCode)) {
                editText.clearFocus();
                KeyboardUtils.hideSoftInput(editText);
                if (listener != null) {
                    listener.onSearch(((EditText) view).getText().toString());
                }
                return true;
            }
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is visible only while the field holds text.
                deleteIcon.setVisibility(StringUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if (listener != null) {
                    listener.onTextChange(s.toString());
                }
            }
        });

        // The field starts empty, so the icon starts hidden.
        deleteIcon.setVisibility(View.GONE);
        deleteIcon.setOnClickListener(v -> {
            // Clearing the text fires afterTextChanged, so the listener receives onTextChange("")
            // before onSearch("").
            editText.setText("");
            editText.requestFocus();
            KeyboardUtils.showSoftInput(editText);
            if (listener != null) {
                listener.onSearch("");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void setSearchListener(SearchListener listener) {
        this.listener = listener;
    }
}
