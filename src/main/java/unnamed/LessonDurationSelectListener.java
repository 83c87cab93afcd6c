/*
 * Adapts selection callbacks from a selectable group to the lesson time screen. Whether an item
 * may be selected is decided by SelectableFilter, and a chosen item is handed to the activity as a
 * lesson duration together with the list that came with it.
 */
package unnamed;

import com.vallenix.android.one_to_one.reservation.activity.SubjectChooseTimeActivity;
import com.vallenix.android.one_to_one.reservation.data.O2OLessonDuration;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

public final class LessonDurationSelectListener implements SelectableGroup.SelectionCallback {
    public final SubjectChooseTimeActivity activity;

    public LessonDurationSelectListener(SubjectChooseTimeActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean canSelect(SelectableItem selectableItem) {
        return SelectableFilter.canSelect(this, selectableItem);
    }

    @Override
    public final void onSelected(SelectableItem duration, List predicate) {
        // The cast requires every selected item in this group to be an O2OLessonDuration; any
        // other item type throws ClassCastException here.
        this.activity.onDurationSelected((O2OLessonDuration) duration, predicate);
    }
}
