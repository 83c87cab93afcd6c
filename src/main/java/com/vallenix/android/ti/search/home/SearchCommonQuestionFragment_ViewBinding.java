/*
 * Binds the picture-search views of SearchCommonQuestionFragment. It finds the required image
 * button and its container in the source view, stores them in the fragment's fields, and forwards
 * debounced clicks on the button to onViewClicked.
 */
package com.vallenix.android.ti.search.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchCommonQuestionFragment_ViewBinding implements Unbinder {
    @UiThread
    public SearchCommonQuestionFragment_ViewBinding(final SearchCommonQuestionFragment target, View source) {
        // findRequiredView throws with this description if the id is missing from the inflated
        // layout.
        View picSearchView = Utils.findRequiredView(source, R.id.iv_pic_search, "field 'ivPicSearch' and method 'onViewClicked'");
        target.ivPicSearch = Utils.castView(picSearchView, R.id.iv_pic_search, "field 'ivPicSearch'", ImageView.class);
        this.picSearchButton = picSearchView;
        picSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.flPicSearch = Utils.findRequiredView(source, R.id.fl_pic_search, "field 'flPicSearch'");
    }

    /**
     * Keeps the view that got the click listener, set once in the constructor.
     */
    public View picSearchButton;

    @Override
    public void unbind() {

    }
}
