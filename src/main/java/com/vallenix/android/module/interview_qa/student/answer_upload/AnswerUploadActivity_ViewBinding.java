/*
 * Fills the three view fields of an AnswerUploadActivity from its layout when constructed, and
 * clears them on unbind so the activity no longer holds its views.
 */
package com.vallenix.android.module.interview_qa.student.answer_upload;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_qa.R;

import butterknife.internal.Utils;

public class AnswerUploadActivity_ViewBinding implements Unbinder {
    public AnswerUploadActivity target;

    @UiThread
    public AnswerUploadActivity_ViewBinding(AnswerUploadActivity target, View source) {
        this.target = target;

        // Each lookup is required. The quoted field name is only used in the error reported when
        // the id is missing from source.
        target.tipView = Utils.findRequiredViewAsType(source, R.id.download_tip, "field 'tipView'", TextView.class);
        target.listWrapper = Utils.findRequiredView(source, R.id.list_wrapper, "field 'listWrapper'");
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        AnswerUploadActivity target = this.target;
        // Unbinding works once. The first call nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipView = null;
        target.listWrapper = null;
        target.listView = null;
    }
}
