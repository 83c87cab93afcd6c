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

import unnamed.ViewFinder;

/**
 * Binds BaseExploreActivity fields to views in the given source view.
 */
public class BaseExploreActivity_ViewBinding implements Unbinder {
    public BaseExploreActivity target;

    @UiThread
    public BaseExploreActivity_ViewBinding(BaseExploreActivity target, View source) {
        this.target = target;

        target.rootContainer = ViewFinder.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ConstraintLayout.class);
        target.videoArea = ViewFinder.findRequiredViewAsType(source, R.id.video_area, "field 'videoArea'", ConstraintLayout.class);
        target.topMessageContainer = ViewFinder.findRequiredViewAsType(source, R.id.port_top_message_container, "field 'topMessageContainer'", ScrollView.class);
        target.portTopMessageView = ViewFinder.findRequiredViewAsType(source, R.id.port_top_message, "field 'portTopMessageView'", TextView.class);
        target.portExploreMessageView = ViewFinder.findRequiredViewAsType(source, R.id.port_message_view, "field 'portExploreMessageView'", PortExploreMessageView.class);
        // Looked up without a type because the field is a plain View.
        target.loadingDialogBackground = ViewFinder.findRequiredView(source, R.id.loading_dialog_background, "field 'loadingDialogBackground'");
        target.loadingDialogGroup = ViewFinder.findRequiredViewAsType(source, R.id.loading_dialog_group, "field 'loadingDialogGroup'", Group.class);
    }

}
