/*
 * Assigns the fragment's fifteen bound view fields by looking up each id in the inflated root.
 * Each lookup is required, so a layout that lacks one of these ids or holds a view of another type
 * fails here instead of later.
 */
package com.vallenix.android.module.jingpinban.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class JpbCommentFragment_ViewBinding implements Unbinder {
    /**
     * Writes straight into the target's fields, which is why those fields are public. The
     * fragment's methods dereference them, so this must have run before any of them is used.
     */
    @UiThread
    public JpbCommentFragment_ViewBinding(JpbCommentFragment target, View source) {
        target.closeIcon = Utils.findRequiredViewAsType(source, R.id.close_icon, "field 'closeIcon'", ImageView.class);
        target.commentTitle = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'commentTitle'", TextView.class);
        target.commentSubtitle = Utils.findRequiredViewAsType(source, R.id.comment_subtitle, "field 'commentSubtitle'", TextView.class);
        target.teacherArea = Utils.findRequiredView(source, R.id.teacher_area, "field 'teacherArea'");
        target.teacherAvatar = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'teacherAvatar'", ImageView.class);
        target.teacherInCharge = Utils.findRequiredView(source, R.id.teacher_in_charge, "field 'teacherInCharge'");
        target.starCommentContent = Utils.findRequiredViewAsType(source, R.id.star_comment_content, "field 'starCommentContent'", FrameLayout.class);
        target.textComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'textComment'", EditText.class);
        target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", TextView.class);
        target.imageAward = Utils.findRequiredViewAsType(source, R.id.image_award, "field 'imageAward'", TextView.class);
        target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
        target.pageDotList = Utils.findRequiredViewAsType(source, R.id.page_dot_list, "field 'pageDotList'", RecyclerView.class);
        target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", TextView.class);
        target.syncMomentCheckbox = Utils.findRequiredViewAsType(source, R.id.share_moment_checkbox, "field 'syncMomentCheckbox'", ImageView.class);
        target.syncMomentText = Utils.findRequiredViewAsType(source, R.id.share_moment_text, "field 'syncMomentText'", TextView.class);
    }

    /**
     * Clears nothing: the fields keep their views after unbind is called.
     */
    @Override
    public void unbind() {

    }
}
