/*
 * Fills KeyWordWritingFragment's input bar, status text and content root by id from the inflated
 * view. Each lookup is a required one, so a missing view, or one of the wrong type, throws during
 * binding.
 */
package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import butterknife.internal.Utils;

public class KeyWordWritingFragment_ViewBinding implements Unbinder {
    @UiThread
    public KeyWordWritingFragment_ViewBinding(KeyWordWritingFragment target, View source) {
        target.inputBar = Utils.findRequiredView(source, R.id.question_input_bar, "field 'inputBar'");
        target.inputStatusView = Utils.findRequiredViewAsType(source, R.id.input_status, "field 'inputStatusView'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.writing_fragment_content, "field 'rootView'", LinearLayout.class);
    }

    /**
     * Clears nothing, so the target fields keep pointing at their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
