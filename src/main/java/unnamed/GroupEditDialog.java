/*
 * A dialog that lists relation groups, one checkable row per group, in a vertical height-limited
 * RecyclerView. The adapter holds the same list the dialog holds, so tapping a row flips that
 * RelationGroup's in-group flag in place. Confirm gathers the ids of flagged groups and passes
 * them to onConfirm only if there is at least one, then dismisses. Cancel only dismisses, so
 * toggles made before cancelling remain on the caller's objects.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.im.R;
import com.vallenix.android.im.relation.group.RelationGroup;
import com.vallenix.android.ui.recyclerview.HeightLimitRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupEditDialog extends BaseDialog {

    /**
     * Shared by reference with the adapter: row taps write the in-group flags, and the confirm
     * handler reads them.
     */
    public final List<RelationGroup> groups;

    /**
     * Receives only a non-empty list of ids, because confirm skips the call when nothing is
     * checked.
     */
    public final Consumer<List<Long>> onConfirm;

    public GroupEditDialog(@NonNull Context context,
                           DialogManager dialogManager,
                           DialogListener dialogListener,
                           List<RelationGroup> groups,
                           Consumer<List<Long>> onConfirm) {
        super(context, dialogManager, dialogListener);
        this.groups = groups;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_edit_friend_group_dialog);

        HeightLimitRecyclerView groupList = findViewById(R.id.group_list);
        groupList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter gets the same list instance, not a copy, so the confirm handler sees every
        // toggle.
        groupList.setAdapter(new GroupAdapter(groups));

        // Cancel does not restore any flags that were toggled while the dialog was open.
        findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Example: A (in), B (out), C (in) gives [A.id, C.id]. If every group is unchecked, no
        // callback fires but the dialog still closes.
        findViewById(R.id.confirm).setOnClickListener(v -> {
            List<Long> inGroupIds = new ArrayList<>();
            for (RelationGroup group : groups) {
                if (group.isInGroup()) {
                    inGroupIds.add(group.getId());
                }
            }
            // 没有分组信息，不提交
            if (inGroupIds.size() != 0) {
                onConfirm.accept(inGroupIds);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public GroupViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.im_edit_user_group_dialog_item, parent, false));
        }

        /**
         * Both views are looked up on every bind. Setting the click listener again replaces the
         * old one, so a recycled row toggles the group it currently shows.
         */
        public void bind(RelationGroup group) {
            TextView groupName = itemView.findViewById(R.id.group_name);
            groupName.setText(group.getGroup());
            ImageView check = itemView.findViewById(R.id.check);
            check.setSelected(group.isInGroup());

            itemView.setOnClickListener(v -> {
                // The model flag is flipped first, and the check icon's selected state is then
                // read back from it, so the two stay equal.
                group.setInGroup(!group.isInGroup());
                check.setSelected(group.isInGroup());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    public static class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> {

        public final List<RelationGroup> groups;

        public GroupAdapter(List<RelationGroup> groups) {
            this.groups = groups;
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        @Override
        public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
            holder.bind(groups.get(position));
        }

        @NonNull
        @Override
        public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GroupViewHolder(parent);
        }
    }

}
