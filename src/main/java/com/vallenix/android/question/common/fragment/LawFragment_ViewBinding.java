/*
 * Fills LawFragment's mask view, both law containers and the second-section label by id from the
 * inflated dialog layout. Each lookup is required, so a missing view, or one of the wrong type,
 * throws during binding. unbind clears nothing.
 */
package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import butterknife.internal.Utils;

public class LawFragment_ViewBinding implements Unbinder {
    @UiThread
    public LawFragment_ViewBinding(LawFragment target, View source) {
        target.maskBg = Utils.findRequiredView(source, R.id.mask_bg, "field 'maskBg'");
        target.firstLayout = Utils.findRequiredViewAsType(source, R.id.container_first, "field 'firstLayout'", LinearLayout.class);
        target.secondLabelView = Utils.findRequiredViewAsType(source, R.id.label_second, "field 'secondLabelView'", TextView.class);
        target.secondLayout = Utils.findRequiredViewAsType(source, R.id.container_second, "field 'secondLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
