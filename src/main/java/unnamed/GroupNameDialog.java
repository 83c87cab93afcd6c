/*
 * Dialog for typing a relation group name that either creates a new group, when no group was
 * passed in, or renames the given one through the IM API. onCreate inflates the layout, pre-fills
 * the current name in edit mode, and wires the confirm and cancel buttons. The API result goes to
 * a subscriber built from this dialog, and static accessors expose the name field and callback to
 * other classes.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.relation.group.EditGroupDialog$1;
import com.vallenix.android.im.relation.group.RelationGroup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class GroupNameDialog extends BaseDialog {
    /**
     * Null means create mode; a non-null group means the dialog renames this group.
     */
    public final RelationGroup group;
    public EditText nameEdit;
    public final Consumer<String> callback;

    public GroupNameDialog(@NonNull FbActivity activity, DialogManager dialogManager, BaseDialog.DialogListener listener, RelationGroup group, Consumer<String> callback) {
        super(activity, dialogManager, listener);
        this.group = group;
        this.callback = callback;
    }

    public static EditText getNameEdit(GroupNameDialog dialog) {
        return dialog.nameEdit;
    }

    public static Consumer getCallback(GroupNameDialog dialog) {
        return dialog.callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_add_group_dialog);
        nameEdit = findViewById(R.id.group_name);
        if (group != null) {
            nameEdit.setText(group.getGroup());
            // Puts the caret after the prefilled text, so a 5-character name leaves it at index 5.
            nameEdit.setSelection(group.getGroup().length());
        }
        findViewById(R.id.confirm).setOnClickListener(v -> {
            // Empty input shows a toast and returns before any request, still tracking the click;
            // otherwise a null group picks createRelationGroup and a non-null one picks
            // updateRelationGroup with the group's id.
            if (StringUtils2.isEmpty(nameEdit.getText().toString())) {
                ToastUtils.show("分组名不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            (group == null
                    ? ImApiFactory.getApi().createRelationGroup(nameEdit.getText().toString())
                    : ImApiFactory.getApi().updateRelationGroup(group.getId(), nameEdit.getText().toString()))
                    .subscribe(new EditGroupDialog$1(this));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Cancel only dismisses, with no API call.
        findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
