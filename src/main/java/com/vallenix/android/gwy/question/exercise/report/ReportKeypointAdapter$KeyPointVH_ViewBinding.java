package com.vallenix.android.gwy.question.exercise.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;

import unnamed.ViewFinder;

/**
 * Looks up each bound field by id and fails at once if a view is missing or of the wrong type.
 */
public class ReportKeypointAdapter$KeyPointVH_ViewBinding implements Unbinder {
    @UiThread
    public ReportKeypointAdapter$KeyPointVH_ViewBinding(ReportKeypointAdapter.KeyPointVH target, View source) {
        target.titleView = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.titleDesc = ViewFinder.findRequiredViewAsType(source, R.id.text_desc, "field 'titleDesc'", TextView.class);
        target.icon = ViewFinder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    /**
     * Nothing is released here; the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
