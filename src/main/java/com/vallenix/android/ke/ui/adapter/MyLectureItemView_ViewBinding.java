/*
 * Copies each child view of a MyLectureItemView row into its public fields by id, and clears those
 * fields again on unbind. The constructor looks up seventeen views under the given source view,
 * casting each to its field's type and failing if an id is missing; unbind drops the same
 * references and may be called only once.
 */
package com.vallenix.android.ke.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.vallenix.android.ke.R;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

public class MyLectureItemView_ViewBinding implements Unbinder {
    /**
     * Holds the bound row until unbind; null afterwards, which is how unbind detects a repeated
     * call.
     */
    public MyLectureItemView target;

    @UiThread
    public MyLectureItemView_ViewBinding(MyLectureItemView target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.lectureTitle, "field 'titleView'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.lectureCountDownTime, "field 'subTitle'", TextView.class);
        target.teacher1 = Utils.findRequiredViewAsType(source, R.id.teacher1, "field 'teacher1'", ViewGroup.class);
        target.teacherAvatar1 = Utils.findRequiredViewAsType(source, R.id.teacher_avatar1, "field 'teacherAvatar1'", ImageView.class);
        target.teacherName1 = Utils.findRequiredViewAsType(source, R.id.teacher_name1, "field 'teacherName1'", TextView.class);
        target.teacher2 = Utils.findRequiredViewAsType(source, R.id.teacher2, "field 'teacher2'", ViewGroup.class);
        target.teacherAvatar2 = Utils.findRequiredViewAsType(source, R.id.teacher_avatar2, "field 'teacherAvatar2'", ImageView.class);
        target.teacherName2 = Utils.findRequiredViewAsType(source, R.id.teacher_name2, "field 'teacherName2'", TextView.class);
        target.teacher3 = Utils.findRequiredViewAsType(source, R.id.teacher3, "field 'teacher3'", ViewGroup.class);
        target.teacherAvatar3 = Utils.findRequiredViewAsType(source, R.id.teacher_avatar3, "field 'teacherAvatar3'", ImageView.class);
        target.teacherName3 = Utils.findRequiredViewAsType(source, R.id.teacher_name3, "field 'teacherName3'", TextView.class);
        target.swipeActionMenu = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeActionMenu'", SwipeLayout.class);
        target.stickToTopLabelView = Utils.findRequiredViewAsType(source, R.id.stick_to_top_icon, "field 'stickToTopLabelView'", ImageView.class);
        target.hideLectureLabelView = Utils.findRequiredViewAsType(source, R.id.hide_lecture_icon, "field 'hideLectureLabelView'", ImageView.class);
        target.pinnedSignView = Utils.findRequiredViewAsType(source, R.id.pinned_sign, "field 'pinnedSignView'", ImageView.class);
        // Uses findRequiredView without a cast because the liveStatus field is a plain View.
        target.liveStatus = Utils.findRequiredView(source, R.id.live_statue, "field 'liveStatus'");
        target.liveStatusIcon = Utils.findRequiredViewAsType(source, R.id.live_status_icon, "field 'liveStatusIcon'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing target here makes any second unbind call fail the null check above instead of
        // touching the row again.
        MyLectureItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is reset to null here, so a field newly bound
        // there needs a matching line here.
        target.titleView = null;
        target.subTitle = null;
        target.teacher1 = null;
        target.teacherAvatar1 = null;
        target.teacherName1 = null;
        target.teacher2 = null;
        target.teacherAvatar2 = null;
        target.teacherName2 = null;
        target.teacher3 = null;
        target.teacherAvatar3 = null;
        target.teacherName3 = null;
        target.swipeActionMenu = null;
        target.stickToTopLabelView = null;
        target.hideLectureLabelView = null;
        target.pinnedSignView = null;
        target.liveStatus = null;
        target.liveStatusIcon = null;
    }

}
