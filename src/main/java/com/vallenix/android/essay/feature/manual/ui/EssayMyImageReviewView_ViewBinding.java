package com.vallenix.android.essay.feature.manual.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewFinder;

public class EssayMyImageReviewView_ViewBinding implements Unbinder {
    public EssayMyImageReviewView target;

    @UiThread
    public EssayMyImageReviewView_ViewBinding(EssayMyImageReviewView target, View source) {
        this.target = target;

        target.noReviewView = ViewFinder.findRequiredView(source, R.id.no_review, "field 'noReviewView'", TextView.class);
        target.reviewView = ViewFinder.findRequiredView(source, R.id.review, "field 'reviewView'", TextView.class);
        target.teacherContainer = ViewFinder.findRequiredView(source, R.id.teacher_container, "field 'teacherContainer'", ViewGroup.class);
        target.teacherAvatarView = ViewFinder.findRequiredView(source, R.id.teacher_avatar, "field 'teacherAvatarView'", SelectableRoundedImageView.class);
        target.teacherNameView = ViewFinder.findRequiredView(source, R.id.teacher_name, "field 'teacherNameView'", TextView.class);
        target.teacherBriefView = ViewFinder.findRequiredView(source, R.id.teacher_brief, "field 'teacherBriefView'", TextView.class);
        target.updateTimeView = ViewFinder.findRequiredView(source, R.id.update_time, "field 'updateTimeView'", TextView.class);
        target.myImagesReviewView = ViewFinder.findRequiredView(source, R.id.my_images_review, "field 'myImagesReviewView'", RecyclerView.class);

    }
}
