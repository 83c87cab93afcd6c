/*
 * Connects BaseExploreActivity's seven annotated view fields to the views of an inflated layout
 * and later releases them. The constructor looks each view up by id in source, checking the type
 * where the field is not a plain View; ButterKnife's Utils throws if a required view is absent,
 * naming the field in its message. unbind nulls every field and the stored target, so a second
 * call fails.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.common;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.PortExploreMessageView;

import butterknife.internal.Utils;

public class BaseExploreActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    public BaseExploreActivity target;

    @UiThread
    public BaseExploreActivity_ViewBinding(BaseExploreActivity target, View source) {
        this.target = target;

        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ConstraintLayout.class);
        target.videoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'videoArea'", ConstraintLayout.class);
        target.topMessageContainer = Utils.findRequiredViewAsType(source, R.id.port_top_message_container, "field 'topMessageContainer'", ScrollView.class);
        target.portTopMessageView = Utils.findRequiredViewAsType(source, R.id.port_top_message, "field 'portTopMessageView'", TextView.class);
        target.portExploreMessageView = Utils.findRequiredViewAsType(source, R.id.port_message_view, "field 'portExploreMessageView'", PortExploreMessageView.class);
        // The field is a plain View, so only its presence is checked, not its class.
        target.loadingDialogBackground = Utils.findRequiredView(source, R.id.loading_dialog_background, "field 'loadingDialogBackground'");
        target.loadingDialogGroup = Utils.findRequiredViewAsType(source, R.id.loading_dialog_group, "field 'loadingDialogGroup'", Group.class);
    }

    @Override
    public void unbind() {
        BaseExploreActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootContainer = null;
        target.videoArea = null;
        target.topMessageContainer = null;
        target.portTopMessageView = null;
        target.portExploreMessageView = null;
        target.loadingDialogBackground = null;
        target.loadingDialogGroup = null;
    }
}
