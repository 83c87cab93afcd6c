/*
 * Looks up each of the six annotated views of a CenterBar in the inflated source view and assigns
 * them to the target's public fields. This has to finish before CenterBar sets its click listeners
 * on those fields.
 */
package com.vallenix.android.module.video.mark;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import butterknife.internal.Utils;

public class CenterBar_ViewBinding implements Unbinder {
    @UiThread
    public CenterBar_ViewBinding(CenterBar target, View source) {
        // Each lookup is given a description of the field it fills, used in the error raised when
        // the id is missing from the layout; the AsType lookups also return the view as the given
        // class.
        target.screenshotView = Utils.findRequiredViewAsType(source, R.id.screenshot, "field 'screenshotView'", ImageView.class);
        target.markView = Utils.findRequiredViewAsType(source, R.id.mark, "field 'markView'", ImageView.class);
        target.addMarkGroup = Utils.findRequiredViewAsType(source, R.id.add_mark_group, "field 'addMarkGroup'", Group.class);
        target.questionView = Utils.findRequiredView(source, R.id.question, "field 'questionView'");
        target.keyView = Utils.findRequiredView(source, R.id.key, "field 'keyView'");
        target.customView = Utils.findRequiredView(source, R.id.custom, "field 'customView'");
    }

    @Override
    public void unbind() {

    }
}
