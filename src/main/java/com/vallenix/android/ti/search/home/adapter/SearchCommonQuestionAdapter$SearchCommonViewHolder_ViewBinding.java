/*
 * Wires the three views of a common-question search row into the public fields of its view holder,
 * looking each one up by id in the row view and casting it to the type the field expects.
 */
package com.vallenix.android.ti.search.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import com.vallenix.android.ubb.UbbView;

import butterknife.internal.Utils;

public class SearchCommonQuestionAdapter$SearchCommonViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SearchCommonQuestionAdapter$SearchCommonViewHolder_ViewBinding(SearchCommonQuestionAdapter.SearchCommonViewHolder target, View view) {
        // Each lookup throws at once if the id is missing or the view has another type, and the
        // message names the field, so a layout that drops one of these views fails when the holder
        // is built.
        target.questionTitleView = Utils.findRequiredViewAsType(view, R.id.question_title_view, "field 'questionTitleView'", UbbView.class);
        target.ivPic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.sourceView = Utils.findRequiredViewAsType(view, R.id.source_view, "field 'sourceView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
