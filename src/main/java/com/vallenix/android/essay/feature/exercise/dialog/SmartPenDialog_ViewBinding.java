/*
 * ButterKnife binder for SmartPenDialog: ButterKnife.bind(this, this) in the dialog locates this
 * class, and its constructor copies each bound view from the source view tree into the dialog's
 * public fields.
 */
package com.vallenix.android.essay.feature.exercise.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;

import butterknife.internal.Utils;

public class SmartPenDialog_ViewBinding
        implements Unbinder {

    public SmartPenDialog target;

    /**
     * Every lookup is required: Utils throws if an id is absent from the layout, and the quoted
     * field description goes into that error. The AsType variants also cast to the field's
     * declared type.
     */
    @UiThread
    public SmartPenDialog_ViewBinding(SmartPenDialog target, View source) {
        this.target = target;

        target.scenceRoot = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'scenceRoot'", ViewGroup.class);
        target.senceView = Utils.findRequiredView(source, R.id.content, "field 'senceView'");
        target.smartpenEditContainer = Utils.findRequiredViewAsType(source, R.id.smartpen_edit_container, "field 'smartpenEditContainer'", ViewGroup.class);
        target.smartpenStateContainer = Utils.findRequiredViewAsType(source, R.id.smartpen_state_container, "field 'smartpenStateContainer'", ViewGroup.class);
        target.smartpenTimer = Utils.findRequiredViewAsType(source, R.id.smartpen_timer, "field 'smartpenTimer'", TextView.class);
        target.modeSwitcher = Utils.findRequiredView(source, R.id.edit_mode_switcher, "field 'modeSwitcher'");
        target.closeView = Utils.findRequiredViewAsType(source, R.id.input_close, "field 'closeView'", ImageView.class);
        target.confirmView = Utils.findRequiredView(source, R.id.input_confirm, "field 'confirmView'");
    }

    /**
     * Only drops the reference to the dialog; the view fields already set on it keep their values.
     */
    @Override
    public void unbind() {
        target = null;
    }
}
