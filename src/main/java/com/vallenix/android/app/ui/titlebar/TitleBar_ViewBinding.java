/*
 * Assigns each bound view field of a TitleBar from the views found by id under source, and clears
 * them again in unbind.
 */
package com.vallenix.android.app.ui.titlebar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.R;

import butterknife.internal.Utils;

public class TitleBar_ViewBinding implements Unbinder {
    public TitleBar target;

    @UiThread
    public TitleBar_ViewBinding(TitleBar target, View source) {
        this.target = target;

        // The required-view lookups throw when an id is missing, and the typed ones also throw
        // when the view has another class, so a layout without any of these ids fails at bind
        // time.
        target.backBtn = Utils.findRequiredView(source, R.id.title_bar_back_btn, "field 'backBtn'");
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_img, "field 'backImageView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
        target.subTitleView = Utils.findRequiredViewAsType(source, R.id.title_bar_sub_title, "field 'subTitleView'", TextView.class);
        target.rightTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_right_text, "field 'rightTextView'", TextView.class);
        target.leftTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_left_text, "field 'leftTextView'", TextView.class);
        target.rightImgageView = Utils.findRequiredViewAsType(source, R.id.title_bar_right_img, "field 'rightImgageView'", ImageView.class);
        target.dividerView = Utils.findRequiredView(source, R.id.title_bar_divider, "field 'dividerView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleBar target = this.target;
        // target serves as the bound flag: clearing it first makes a second unbind throw instead
        // of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the TitleBar's setters, which read these fields, must not be called.
        target.backBtn = null;
        target.backImageView = null;
        target.titleView = null;
        target.subTitleView = null;
        target.rightTextView = null;
        target.leftTextView = null;
        target.rightImgageView = null;
        target.dividerView = null;
    }
}
