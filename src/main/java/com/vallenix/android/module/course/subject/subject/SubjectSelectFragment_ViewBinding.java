/*
 * Assigns the five views of the subject selection screen to the fragment's fields, doing one
 * lookup by resource id for each field.
 */
package com.vallenix.android.module.course.subject.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.course.R;

import butterknife.internal.Utils;

public class SubjectSelectFragment_ViewBinding implements Unbinder {
    /**
     * The four typed lookups cast to their field types, while the title uses a plain View lookup
     * because the fragment only changes its visibility. Each lookup fails with an error naming the
     * field if the id is missing from the layout.
     */
    @UiThread
    public SubjectSelectFragment_ViewBinding(SubjectSelectFragment target, View source) {
        target.subscribeList = Utils.findRequiredViewAsType(source, R.id.subscribe_list, "field \'subscribeList\'", RecyclerView.class);
        target.allSubjectList = Utils.findRequiredViewAsType(source, R.id.all_subject_list, "field \'allSubjectList\'", RecyclerView.class);
        target.backIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field \'backIcon\'", ImageView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field \'saveBtn\'", TextView.class);
        target.allSubjectTitle = Utils.findRequiredView(source, R.id.title_all, "field \'allSubjectTitle\'");
    }

    public void unbind() {
    }
}
