/*
 * Fills InputComponent's five annotated view fields from views found by id under source;
 * ButterKnife.bind locates this class by its name. Each required lookup throws if the id is absent
 * or the view's type differs, and the quoted field name goes into that message.
 */
package com.vallenix.android.module.video.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class InputComponent_ViewBinding implements Unbinder {
    @UiThread
    public InputComponent_ViewBinding(InputComponent target, View source) {
        target.inputBar = Utils.findRequiredViewAsType(source, R.id.input_bar, "field 'inputBar'", ViewGroup.class);
        target.maskView = Utils.findRequiredView(source, R.id.input_mask, "field 'maskView'");
        target.editText = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'editText'", EditText.class);
        target.limitCountView = Utils.findRequiredViewAsType(source, R.id.input_limit_count, "field 'limitCountView'", TextView.class);
        target.sendView = Utils.findRequiredViewAsType(source, R.id.input_send, "field 'sendView'", TextView.class);
    }

    /**
     * Nothing is released; the target's fields stay set.
     */
    @Override
    public void unbind() {
    }
}
