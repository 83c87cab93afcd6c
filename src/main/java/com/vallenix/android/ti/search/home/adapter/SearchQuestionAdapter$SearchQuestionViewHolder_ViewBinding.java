/*
 * Wires the material title, question title and source views of a question search row into the
 * holder's fields, looking each one up by id in the row view.
 */
package com.vallenix.android.ti.search.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import com.vallenix.android.ubb.UbbView;

import butterknife.internal.Utils;

public class SearchQuestionAdapter$SearchQuestionViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SearchQuestionAdapter$SearchQuestionViewHolder_ViewBinding(SearchQuestionAdapter.SearchQuestionViewHolder target, View view) {
        // Each lookup throws if the id is missing or the view there has a different type, and the
        // message names the field, so a layout change is caught as soon as a holder is created.
        target.materialTitleView = Utils.findRequiredViewAsType(view, R.id.material_title_view, "field 'materialTitleView'", UbbView.class);
        target.questionTitleView = Utils.findRequiredViewAsType(view, R.id.question_title_view, "field 'questionTitleView'", UbbView.class);
        target.sourceView = Utils.findRequiredViewAsType(view, R.id.source_view, "field 'sourceView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
