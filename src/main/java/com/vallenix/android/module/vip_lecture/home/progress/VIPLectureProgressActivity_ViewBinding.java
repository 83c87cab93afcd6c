/*
 * Wires the activity's three @BindView fields to views found by id in the source view, and clears
 * them again on unbind.
 */
package com.vallenix.android.module.vip_lecture.home.progress;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.vip_lecture.R;

import butterknife.internal.Utils;

/**
 * Keeps the target only until unbind, which is the single place that drops it.
 */
public class VIPLectureProgressActivity_ViewBinding implements Unbinder {
    public VIPLectureProgressActivity target;

    @UiThread
    public VIPLectureProgressActivity_ViewBinding(VIPLectureProgressActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when a view is missing or
        // of another class.
        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
        target.progressRecyclerView = Utils.findRequiredViewAsType(source, R.id.progress_recycler_view, "field 'progressRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPLectureProgressActivity target = this.target;
        // A second unbind throws, since the first nulls target before clearing the view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootContainer = null;
        target.contentContainer = null;
        target.progressRecyclerView = null;
    }
}
