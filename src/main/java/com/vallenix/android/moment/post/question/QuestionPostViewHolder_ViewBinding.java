/*
 * ButterKnife binding that assigns the title and content views of a QuestionPostViewHolder from
 * source. Each lookup throws if the id is missing or the view has another type.
 */
package com.vallenix.android.moment.post.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;

import butterknife.internal.Utils;

public class QuestionPostViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public QuestionPostViewHolder_ViewBinding(QuestionPostViewHolder target, View source) {
        target.questionTitleView = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitleView'", TextView.class);
        // bind calls setMaxLines and setOnExpandedListener on this view, so it must be a
        // HorizontalExpandableTextView.
        target.questionContentView = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'questionContentView'", HorizontalExpandableTextView.class);
    }

    @Override
    public void unbind() {
    }
}
