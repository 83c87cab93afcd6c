/*
 * Connects each view field of EnrollItemView to its view in the inflated card and later clears
 * those fields; ButterKnife.bind in EnrollItemView creates this binding and unbind undoes it. Each
 * lookup is by id and type, and ButterKnife's required-view helpers throw when an id is missing or
 * the view has another type. So a layout change that drops or retypes one of these ids fails when
 * the view is bound, not later on a null field.
 */
package com.vallenix.android.gwy.mkds.enroll;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkds.R;

import butterknife.internal.Utils;

public class EnrollItemView_ViewBinding implements Unbinder {
    public EnrollItemView target;

    @UiThread
    public EnrollItemView_ViewBinding(EnrollItemView target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.mkds_title, "field 'titleView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.mkds_time, "field 'timeView'", TextView.class);
        target.enrollCountView = Utils.findRequiredViewAsType(source, R.id.mkds_count, "field 'enrollCountView'", TextView.class);
        target.actionBtn = Utils.findRequiredViewAsType(source, R.id.mkds_submit, "field 'actionBtn'", TextView.class);
        // infoContainer is only used as a plain View, so it is looked up without a type cast.
        target.infoContainer = Utils.findRequiredView(source, R.id.mkds_info_container, "field 'infoContainer'");
        target.alarmGroup = Utils.findRequiredViewAsType(source, R.id.mkds_alarm_group, "field 'alarmGroup'", Group.class);
        target.alarmAddView = Utils.findRequiredViewAsType(source, R.id.mkds_alarm_text, "field 'alarmAddView'", TextView.class);
        target.positionGroup = Utils.findRequiredViewAsType(source, R.id.mkds_position_group, "field 'positionGroup'", Group.class);
        target.positionView = Utils.findRequiredViewAsType(source, R.id.mkds_position, "field 'positionView'", TextView.class);
        target.advertDivider = Utils.findRequiredViewAsType(source, R.id.divider_dash, "field 'advertDivider'", ViewGroup.class);
        target.advertView = Utils.findRequiredViewAsType(source, R.id.mkds_advert, "field 'advertView'", ImageView.class);
    }

    /**
     * Clears the target reference first so that a second call is detected and throws, then nulls
     * every field. After that, any update method on the view would fail on a null field.
     */
    @Override
    @CallSuper
    public void unbind() {
        EnrollItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.timeView = null;
        target.enrollCountView = null;
        target.actionBtn = null;
        target.infoContainer = null;
        target.alarmGroup = null;
        target.alarmAddView = null;
        target.positionGroup = null;
        target.positionView = null;
        target.advertDivider = null;
        target.advertView = null;
    }
}
