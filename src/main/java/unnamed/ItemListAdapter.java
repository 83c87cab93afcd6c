/*
 * Lists the entries of PermissionNoticeRegistry.NOTICES in a RecyclerView. Each row is bound with
 * its notice and whether the app currently holds that permission. Tapping a row opens the
 * permission settings for the hosting activity and reports the click to the analytics helper.
 * setupList gives the list a vertical layout and its spacing.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ItemListAdapter extends RecyclerView.Adapter<PermissionManageViewHolder> {

    public static void setupList(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // 间距处理
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Horizontal margins are 15dp on every row. The top margin is 20dp for the first
                // row and 10dp otherwise, and only the last row gets a 20dp bottom margin.
                int position = parent.getChildAdapterPosition(view);
                outRect.left = outRect.right = DensityUtils.dp2px(15f);
                outRect.top = DensityUtils.dp2px(position == 0 ? 20f : 10f);
                outRect.bottom = DensityUtils.dp2px(position == state.getItemCount() - 1 ? 20f : 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The item count comes straight from the shared registry, so the list needs no data of its
        // own.
        return PermissionNoticeRegistry.NOTICES.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionManageViewHolder holder, int position) {
        PermissionNotice permission = PermissionNoticeRegistry.NOTICES.get(position);
        // The granted state is read on every bind, so a rebind reflects the current permission.
        holder.bindPermission(permission, ResourceUtils.hasPermission(holder.itemView.getContext(), permission.permission));
        holder.itemView.setOnClickListener(v -> {
            // Settings are opened only when an activity can be found from the view; the click is
            // tracked either way.
            Activity activity = ActivityUtils.getActivityFromView(v);
            if (activity != null) {
                PermissionSettings.open(activity);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public PermissionManageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PermissionManageViewHolder(parent);
    }
}
