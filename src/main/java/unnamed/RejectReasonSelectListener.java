/*
 * Selection callback for the reject reason group. It gates clicks by the item's enabled flag, then
 * passes the chosen reason and the whole list to the reject activity.
 */
package unnamed;

import com.vallenix.android.moment.question.reject.RejectActivity;
import com.vallenix.android.moment.question.reject.RejectReason;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

/**
 * Forwards the chosen reject reason to the reject page.
 */
public final class RejectReasonSelectListener implements SelectableGroup.SelectionCallback<RejectReason> {
    public final RejectActivity activity;

    public RejectReasonSelectListener(RejectActivity activity) {
        this.activity = activity;
    }

    /**
     * The item holder ignores a click when this answers true, so only disabled items answer true.
     */
    @Override
    public boolean canSelect(RejectReason item) {
        return !item.isEnable();
    }

    @Override
    public void onSelected(RejectReason selected, List<RejectReason> data) {
        // Hands both the selection and the full list over unchanged.
        activity.selectReason(selected, data);
    }
}
