/*
 * Assigns every view field of the booking fragment from the inflated layout. The constructor looks
 * up each id inside source and stores the result in the matching target field. It casts to
 * TextView, SelectableGroup, RoundCornerButton or RoundCornerShadowLayout where the field needs
 * that type, and it keeps plain View for the containers and empty placeholders. ButterKnife's
 * required lookups fail with an error naming the field when an id is absent, so the layout must
 * contain all fifteen ids before the fragment's bind methods use them.
 */
package com.vallenix.android.gwy.mkjxk.reservation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.ui.RoundCornerShadowLayout;
import com.vallenix.android.ui.selectable.SelectableGroup;

import butterknife.internal.Utils;

public class JamReservationFragment_ViewBinding implements Unbinder {
    @UiThread
    public JamReservationFragment_ViewBinding(JamReservationFragment target, View source) {
        target.courseTimeContainer = Utils.findRequiredView(source, R.id.course_time_container, "field 'courseTimeContainer'");
        target.courseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'courseTime'", TextView.class);
        target.cancelReservation = Utils.findRequiredViewAsType(source, R.id.cancel_reservation, "field 'cancelReservation'", TextView.class);
        target.courseDuringContainer = Utils.findRequiredView(source, R.id.course_during_container, "field 'courseDuringContainer'");
        target.courseDuring = Utils.findRequiredViewAsType(source, R.id.course_during, "field 'courseDuring'", TextView.class);
        target.courseDuringDes = Utils.findRequiredViewAsType(source, R.id.course_during_des, "field 'courseDuringDes'", TextView.class);
        // The three grids and their placeholders are found in pairs, and bindTimeGroups toggles
        // the visibility of each pair.
        target.forenoonTime = Utils.findRequiredViewAsType(source, R.id.forenoon_time, "field 'forenoonTime'", SelectableGroup.class);
        target.noForenoonTime = Utils.findRequiredView(source, R.id.no_forenoon_time, "field 'noForenoonTime'");
        target.afternoonTime = Utils.findRequiredViewAsType(source, R.id.afternoon_time, "field 'afternoonTime'", SelectableGroup.class);
        target.noAfternoonTime = Utils.findRequiredView(source, R.id.no_afternoon_time, "field 'noAfternoonTime'");
        target.eveningTime = Utils.findRequiredViewAsType(source, R.id.evening_time, "field 'eveningTime'", SelectableGroup.class);
        target.noEveningTime = Utils.findRequiredView(source, R.id.no_evening_time, "field 'noEveningTime'");
        target.leftReservation = Utils.findRequiredViewAsType(source, R.id.left_reservation, "field 'leftReservation'", RoundCornerButton.class);
        target.rightReservation = Utils.findRequiredViewAsType(source, R.id.right_reservation, "field 'rightReservation'", TextView.class);
        target.rightReservationShadow = Utils.findRequiredViewAsType(source, R.id.right_reservation_shadow, "field 'rightReservationShadow'", RoundCornerShadowLayout.class);
    }

    @Override
    public void unbind() {

    }
}
