/*
 * Alert dialog button callback holding the fragment and the relation group the dialog was opened
 * for.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.im.relation.group.GroupListFragment;
import com.vallenix.android.im.relation.group.RelationGroup;

/**
 * Confirming the delete dialog deletes the relation group.
 */
public final class GroupLeaveDialogListener implements AlertDialog.AlertButtonCallback {
    public final GroupListFragment fragment;
    public final RelationGroup group;

    public GroupLeaveDialogListener(GroupListFragment fragment, RelationGroup group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public void onPositiveClick() {
        // Only the positive button is handled here; the fragment does the deletion.
        fragment.deleteGroup(group);
    }
}
