/*
 * One instance is attached to each SelectableGroup of the reservation screen. canSelect blocks
 * disabled slots, and onSelected forwards the chosen slot, the group's full slot list and the
 * group itself to JamReservationFragment.onTimeSelected, so the fragment can tell which list the
 * choice came from.
 */
package unnamed;

import com.vallenix.android.gwy.mkjxk.data.ReservationTime;
import com.vallenix.android.gwy.mkjxk.reservation.JamReservationFragment;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

/**
 * Passes a slot chosen in one half-day group of the reservation screen to the fragment, together
 * with the group it came from. Disabled slots are not taken.
 */
public class TimeSelectionListener implements SelectableGroup.SelectionCallback<ReservationTime.LeisureTime> {
    public final JamReservationFragment fragment;
    /**
     * The group this listener belongs to; it is passed back unchanged with every selection.
     */
    public final SelectableGroup selectableGroup;

    public TimeSelectionListener(JamReservationFragment fragment, SelectableGroup selectableGroup) {
        this.fragment = fragment;
        this.selectableGroup = selectableGroup;
    }

    @Override
    public boolean canSelect(ReservationTime.LeisureTime item) {
        // true blocks the click (see ViewHolder.bindSelection)
        return !item.isEnable();
    }

    @Override
    public void onSelected(ReservationTime.LeisureTime selected, List<ReservationTime.LeisureTime> data) {
        fragment.onTimeSelected(selectableGroup, selected, data);
    }
}
