/*
 * Binds the four KeyPointVH view fields to their views in an inflated item layout by resource id,
 * each cast to the field's declared type.
 */
package com.vallenix.android.ti.keypointtree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import butterknife.internal.Utils;

public class KeypointsAdapter$KeyPointVH_ViewBinding implements Unbinder {
    @UiThread
    public KeypointsAdapter$KeyPointVH_ViewBinding(KeypointsAdapter.KeyPointVH keyPointVH, View view) {
        // Each lookup throws if its id is absent or has another type, so every item layout must
        // contain all four views.
        keyPointVH.titleView = Utils.findRequiredViewAsType(view, R.id.home_keypoint_title, "field 'titleView'", TextView.class);
        keyPointVH.icon = Utils.findRequiredViewAsType(view, R.id.home_keypoint_icon, "field 'icon'", ImageView.class);
        keyPointVH.questionCount = Utils.findRequiredViewAsType(view, R.id.question_count, "field 'questionCount'", TextView.class);
        keyPointVH.selectStatusIcon = Utils.findRequiredViewAsType(view, R.id.select_status, "field 'selectStatusIcon'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
