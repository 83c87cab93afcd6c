/*
 * ButterKnife binding that fills the text field and image grid field of AnswerEditPage from
 * source, and nulls both on unbind.
 */
package com.vallenix.android.moment.question.answer;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class AnswerEditPage_ViewBinding implements Unbinder {
    public AnswerEditPage target;

    @UiThread
    public AnswerEditPage_ViewBinding(AnswerEditPage target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type.
        target.answerTextView = Utils.findRequiredViewAsType(source, R.id.answer_text_view, "field 'answerTextView'", EditText.class);
        target.answerImagesView = Utils.findRequiredViewAsType(source, R.id.answer_images_view, "field 'answerImagesView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AnswerEditPage target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.answerTextView = null;
        target.answerImagesView = null;
    }
}
