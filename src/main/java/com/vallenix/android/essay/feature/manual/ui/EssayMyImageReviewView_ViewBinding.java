/*
 * Binds the review view's eight child views by id from the source view into its public fields: the
 * no-review text, the review text, the teacher header with avatar, name, brief and update time,
 * and the review image grid. unbind nulls the same eight fields.
 */
package com.vallenix.android.essay.feature.manual.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class EssayMyImageReviewView_ViewBinding implements Unbinder {
    public EssayMyImageReviewView target;

    @UiThread
    public EssayMyImageReviewView_ViewBinding(EssayMyImageReviewView target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type throws and names the
        // field, so the layout must define all eight views.
        target.noReviewView = Utils.findRequiredViewAsType(source, R.id.no_review, "field 'noReviewView'", TextView.class);
        target.reviewView = Utils.findRequiredViewAsType(source, R.id.review, "field 'reviewView'", TextView.class);
        target.teacherContainer = Utils.findRequiredViewAsType(source, R.id.teacher_container, "field 'teacherContainer'", ViewGroup.class);
        // The avatar is cast to SelectableRoundedImageView, the type declared on the view's field.
        target.teacherAvatarView = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'teacherAvatarView'", SelectableRoundedImageView.class);
        target.teacherNameView = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherNameView'", TextView.class);
        target.teacherBriefView = Utils.findRequiredViewAsType(source, R.id.teacher_brief, "field 'teacherBriefView'", TextView.class);
        target.updateTimeView = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTimeView'", TextView.class);
        target.myImagesReviewView = Utils.findRequiredViewAsType(source, R.id.my_images_review, "field 'myImagesReviewView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        EssayMyImageReviewView target = this.target;
        // Because the target is nulled before the fields, a second unbind throws here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noReviewView = null;
        target.reviewView = null;
        target.teacherContainer = null;
        target.teacherAvatarView = null;
        target.teacherNameView = null;
        target.teacherBriefView = null;
        target.updateTimeView = null;
        target.myImagesReviewView = null;
    }
}
