package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewFinder;

public class KeypointFragment_ViewBinding implements Unbinder {
    @UiThread
    public KeypointFragment_ViewBinding(KeypointFragment target, View source) {
        // All eight views are required; a layout that lacks any of these ids fails here during
        // binding.
        target.maskBg = ViewFinder.findRequiredView(source, R.id.mask_bg, "field 'maskBg'");
        target.containerBg = ViewFinder.findRequiredView(source, R.id.container_bg, "field 'containerBg'");
        // Typed lookups also check the view's class, so changing a widget type in the layout
        // breaks binding.
        target.keypointView = ViewFinder.findRequiredViewAsType(source, R.id.text_keypoints, "field 'keypointView'", TextView.class);
        target.frequencyLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_frequency, "field 'frequencyLabel'", TextView.class);
        target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.frequency_progress, "field 'progressBar'", DiscreteProgressBar.class);
        target.containerDesc = ViewFinder.findRequiredView(source, R.id.container_desc, "field 'containerDesc'");
        target.descLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_desc, "field 'descLabel'", TextView.class);
        target.descUbb = ViewFinder.findRequiredViewAsType(source, R.id.ubb_desc, "field 'descUbb'", UbbView.class);
    }

    @Override
    public void unbind() {
    }
}
