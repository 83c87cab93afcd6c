/*
 * Binds the drill room fragment's extra views after the base room binding has bound the shared
 * ones. The four lookups fail at bind time if an id is missing or a view has the wrong type.
 */
package com.vallenix.android.module.zixi.gridroom.drill;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.base.RoomBaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class DrillRoomFragment_ViewBinding extends RoomBaseFragment_ViewBinding {
    @UiThread
    public DrillRoomFragment_ViewBinding(DrillRoomFragment drillRoomFragment, View view) {
        // The base binding must run first so the shared room fields are set before the
        // drill-specific ones.
        super(drillRoomFragment, view);
        drillRoomFragment.startEarly = Utils.findRequiredViewAsType(view, R.id.start_early, "field 'startEarly'", TextView.class);
        drillRoomFragment.subTitle = Utils.findRequiredViewAsType(view, R.id.subtitle, "field 'subTitle'", TextView.class);
        drillRoomFragment.bottomWrapper = Utils.findRequiredViewAsType(view, R.id.video_bar_wrapper, "field 'bottomWrapper'", ViewGroup.class);
        drillRoomFragment.inputWrapper = Utils.findRequiredView(view, R.id.input_wrapper, "field 'inputWrapper'");
    }

    @Override
    public void unbind() {
        // Only the base unbind runs, so the four fields set here are not cleared by this method.
        super.unbind();
    }
}
