/*
 * Binds the player activity's layout views into its public fields, with one lookup per id in the
 * source view. Each lookup is required, so a layout missing any of these ids fails during binding
 * with a message that names the field.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class Mp4Activity_ViewBinding implements Unbinder {
    public Mp4Activity activity;

    @UiThread
    public Mp4Activity_ViewBinding(Mp4Activity activity, View source) {
        this.activity = activity;

        // findRequiredViewAsType also casts the view it finds to the given class.
        activity.rootContainer = Utils.findRequiredViewAsType(source,
                R.id.root_container, "field 'rootContainer'", ConstraintLayout.class);
        activity.videoArea = Utils.findRequiredViewAsType(source,
                R.id.video_area, "field 'videoArea'", ConstraintLayout.class);
        activity.teacherArea = Utils.findRequiredViewAsType(source,
                R.id.teacher_area, "field 'teacherArea'", ViewGroup.class);
        activity.videoTopBarContainer = Utils.findRequiredViewAsType(source,
                R.id.video_top_bar_container, "field 'videoTopBarContainer'", ViewGroup.class);
        activity.bottomBarContainer = Utils.findRequiredViewAsType(source,
                R.id.video_bottom_bar_container, "field 'bottomBarContainer'", ViewGroup.class);
        activity.moreMenuContainer = Utils.findRequiredViewAsType(source,
                R.id.video_more_menu_container, "field 'moreMenuContainer'", ViewGroup.class);
        activity.qualitySwitchContainer = Utils.findRequiredViewAsType(source,
                R.id.video_quality_switch_container, "field 'qualitySwitchContainer'", ViewGroup.class);

        // The field is typed as a plain View, so this lookup needs no cast, unlike the others.
        activity.loadingDialogBackground = Utils.findRequiredView(source,
                R.id.loading_dialog_background, "field 'loadingDialogBackground'");
        activity.loadingDialogGroup = Utils.findRequiredViewAsType(source,
                R.id.loading_dialog_group, "field 'loadingDialogGroup'", Group.class);
    }

    /**
     * The body releases nothing, so the activity's fields keep their views after this call.
     */
    @Override
    public void unbind() {
    }
}
