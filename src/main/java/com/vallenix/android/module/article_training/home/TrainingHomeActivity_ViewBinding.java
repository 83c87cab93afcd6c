/*
 * Binds the root container of TrainingHomeActivity and releases it. The constructor looks the view
 * up by id as a required view, which fails if it is missing. unbind clears the activity reference
 * and its root field, and a second unbind returns early because the reference is already null.
 */
package com.vallenix.android.module.article_training.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.article_training.R;

import butterknife.internal.Utils;

public class TrainingHomeActivity_ViewBinding implements Unbinder {
    public TrainingHomeActivity activity;

    @UiThread
    public TrainingHomeActivity_ViewBinding(TrainingHomeActivity activity, View source) {
        this.activity = activity;
        activity.root = Utils.findRequiredView(source, R.id.root_container, "field 'root'");
    }

    @Override
    public void unbind() {
        TrainingHomeActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        this.activity = null;
        activity.root = null;
    }
}
