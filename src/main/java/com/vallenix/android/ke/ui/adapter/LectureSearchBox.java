/*
 * Search box header for the lecture list: it inflates its layout into itself, binds the single
 * search view and exposes it through getSearchView.
 */
package com.vallenix.android.ke.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;

/**
 * Search box view for lecture list
 */
public class LectureSearchBox extends FbLinearLayout {
    @BindView(R.id.searchView)
    public View searchView;

    public LectureSearchBox(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.adapter_lecture_search_box, this, true);
        // Binding after inflation is what fills searchView.
        ButterKnife.bind(this);
    }

    public View getSearchView() {
        return searchView;
    }
}
