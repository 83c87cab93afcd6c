/*
 * Looks up the fragment's picture-search icon and its container by id, and forwards clicks on the
 * icon to onViewClicked through a debouncing listener.
 */
package com.vallenix.android.ti.search.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchQuestionFragment_ViewBinding implements Unbinder {
    @UiThread
    public SearchQuestionFragment_ViewBinding(final SearchQuestionFragment target, View source) {
        View view;
        // Both views are required, so a layout without either id fails at binding time.
        view = Utils.findRequiredView(source, R.id.iv_pic_search, "field 'ivPicSearch' and method 'onViewClicked'");
        target.ivPicSearch = Utils.castView(view, R.id.iv_pic_search, "field 'ivPicSearch'", ImageView.class);
        picSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flPicSearch = Utils.findRequiredView(source, R.id.fl_pic_search, "field 'flPicSearch'");
    }

    @Override
    public void unbind() {
    }

    public View picSearchView;
}
