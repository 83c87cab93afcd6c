/*
 * Finds KpDetailSubCommentView's two rate lines, the comment text, the expand control and the
 * expand group by id; unbind is empty.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.kpdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkjxk.R;

import butterknife.internal.Utils;

public class KpDetailSubCommentView_ViewBinding
        implements Unbinder {

    @UiThread
    public KpDetailSubCommentView_ViewBinding(KpDetailSubCommentView target, View source) {
        // Throws with the given description if the id is missing or the view is not a TextView.
        target.targetRightRate = Utils.findRequiredViewAsType(source, R.id.target_right_rate,
                "field 'targetRightRate'", TextView.class);
        target.userRightRate = Utils.findRequiredViewAsType(source, R.id.user_right_rate,
                "field 'userRightRate'", TextView.class);
        target.teacherCommentContent = Utils.findRequiredViewAsType(source, R.id.teacher_comment_content,
                "field 'teacherCommentContent'", TextView.class);
        target.expand = Utils.findRequiredViewAsType(source, R.id.expand,
                "field 'expand'", TextView.class);
        // expandGroup is a ConstraintLayout Group, so changing its visibility shows or hides all
        // the views it references together.
        target.expandGroup = Utils.findRequiredViewAsType(source, R.id.expand_group,
                "field 'expandGroup'", Group.class);
    }


    @Override
    @CallSuper
    public void unbind() {
    }
}
