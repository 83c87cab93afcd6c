/*
 * Assigns the tips view's container, icon and text fields from a source view by id and type. The
 * target is kept so unbind can null those fields later. A lookup fails when an id is missing or
 * its view has the wrong type.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class ExploreMessageTipsView_ViewBinding implements Unbinder {
    public ExploreMessageTipsView target;

    @UiThread
    public ExploreMessageTipsView_ViewBinding(ExploreMessageTipsView target, View source) {
        this.target = target;

        target.tipsContainer = Utils.findRequiredViewAsType(source, R.id.msg_tips_container, "field 'tipsContainer'", ViewGroup.class);
        target.tipsIconView = Utils.findRequiredViewAsType(source, R.id.msg_tips_icon, "field 'tipsIconView'", ImageView.class);
        target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.msg_tips_text, "field 'tipsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ExploreMessageTipsView target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipsContainer = null;
        target.tipsIconView = null;
        target.tipsTextView = null;
    }
}
