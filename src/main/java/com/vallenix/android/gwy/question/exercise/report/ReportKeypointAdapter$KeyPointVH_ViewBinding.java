/*
 * Connects a KeyPointVH to its views by looking up the title, text_desc and icon ids in the given
 * source view and storing them in the holder's public fields. Utils.findRequiredViewAsType reports
 * an error when an id is absent or of another class.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;

import butterknife.internal.Utils;

public class ReportKeypointAdapter$KeyPointVH_ViewBinding implements Unbinder {
    @UiThread
    public ReportKeypointAdapter$KeyPointVH_ViewBinding(ReportKeypointAdapter.KeyPointVH target, View source) {
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.titleDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'titleDesc'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    /**
     * Does nothing, so the holder's view fields stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
