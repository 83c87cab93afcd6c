/*
 * Extends the base binding so a TeacherChooseTimeActivity also gets its six teacher-header views
 * assigned from the same root view.
 */
package com.vallenix.android.one_to_one.reservation.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.vallenix.android.one_to_one.R;
import com.vallenix.android.ui.RatingBar;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class TeacherChooseTimeActivity_ViewBinding extends SubjectChooseTimeActivity_ViewBinding {
    /**
     * Keeps its own reference to the activity, separate from the base target field.
     */
    public TeacherChooseTimeActivity target3;

    @UiThread
    public TeacherChooseTimeActivity_ViewBinding(TeacherChooseTimeActivity target3, View source) {
        // The base constructor binds the nine shared views first; each lookup here likewise fails
        // on a missing id or a wrong view type.
        super(target3, source);
        this.target3 = target3;

        target3.teacherInfoContainer = Utils.findRequiredViewAsType(source, R.id.teacher_info_container, "field 'teacherInfoContainer'", ViewGroup.class);
        target3.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", SelectableRoundedImageView.class);
        target3.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target3.subjectView = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subjectView'", TextView.class);
        target3.scoreBar = Utils.findRequiredViewAsType(source, R.id.score_bar, "field 'scoreBar'", RatingBar.class);
        target3.scoreView = Utils.findRequiredViewAsType(source, R.id.score_value, "field 'scoreView'", TextView.class);
    }

    /**
     * Only delegates to the base unbind, which clears the base target and the nine shared fields
     * and throws if called twice.
     */
    @Override
    public void unbind() {
        super.unbind();
    }
}
