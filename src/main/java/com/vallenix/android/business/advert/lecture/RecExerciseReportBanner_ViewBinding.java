/*
 * Fills the four view fields of a RecExerciseReportBanner by id from a source view, and nulls them
 * on unbind. findRequiredViewAsType throws if an id is absent from source or the view found has a
 * different class.
 */
package com.vallenix.android.business.advert.lecture;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.advert.R;

import butterknife.internal.Utils;

public class RecExerciseReportBanner_ViewBinding implements Unbinder {
    public RecExerciseReportBanner target;

    @UiThread
    public RecExerciseReportBanner_ViewBinding(RecExerciseReportBanner target, View source) {
        this.target = target;

        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.descView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'descView'", TextView.class);
        target.cornerView = Utils.findRequiredViewAsType(source, R.id.corner_view, "field 'cornerView'", TextView.class);
    }

    @Override
    public void unbind() {
        RecExerciseReportBanner target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw IllegalStateException rather than
        // run again.
        this.target = null;

        target.rootContainer = null;
        target.titleView = null;
        target.descView = null;
        target.cornerView = null;
    }
}
