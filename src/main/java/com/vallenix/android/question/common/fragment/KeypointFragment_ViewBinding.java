/*
 * Fills KeypointFragment's eight view fields by id from the inflated dialog layout. Each lookup is
 * required, so a view that is missing or has the wrong type throws during binding, before
 * onActivityCreated uses any of them.
 */
package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;

import butterknife.internal.Utils;

public class KeypointFragment_ViewBinding implements Unbinder {
    @UiThread
    public KeypointFragment_ViewBinding(KeypointFragment target, View source) {
        // The mask and both containers are bound as plain Views because the fragment only sets
        // listeners on them or shows and hides them.
        target.maskBg = Utils.findRequiredView(source, R.id.mask_bg, "field 'maskBg'");
        target.containerBg = Utils.findRequiredView(source, R.id.container_bg, "field 'containerBg'");
        target.keypointView = Utils.findRequiredViewAsType(source, R.id.text_keypoints, "field 'keypointView'", TextView.class);
        target.frequencyLabel = Utils.findRequiredViewAsType(source, R.id.label_frequency, "field 'frequencyLabel'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.frequency_progress, "field 'progressBar'", DiscreteProgressBar.class);
        target.containerDesc = Utils.findRequiredView(source, R.id.container_desc, "field 'containerDesc'");
        target.descLabel = Utils.findRequiredViewAsType(source, R.id.label_desc, "field 'descLabel'", TextView.class);
        target.descUbb = Utils.findRequiredViewAsType(source, R.id.ubb_desc, "field 'descUbb'", UbbView.class);
    }

    /**
     * Clears nothing, so the fragment's fields still point at the old views after unbind.
     */
    @Override
    public void unbind() {
    }
}
