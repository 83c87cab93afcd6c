/*
 * Adapter with one YuyueGroupViewHolder per group, each built with the detail and its id. As an
 * activity result listener it handles request code 1997 with RESULT_OK: it parses the
 * "req_result_interval" JSON extra into an IntervalResult, finds the theme with the old
 * reservation theme id in the adapter's groups, looks up the theme with the new id across all of
 * the detail's groups, swaps it into that slot and rebinds just that group's row. Every path
 * returns false, so the result is reported as unconsumed even after a swap.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.jingpinban.xuanke.home.XuankeDetail;
import com.vallenix.android.module.jingpinban.xuanke.home.XuankeDetail.Theme;
import com.vallenix.android.module.jingpinban.xuanke.home.XuankeDetail.YuyueGroup;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.IntervalResult;

import java.util.List;

public class YuyueGroupAdapter extends RecyclerView.Adapter<YuyueGroupViewHolder>
        implements FbActivity.ActivityResultListener {

    public final List<YuyueGroup> groups;
    public final XuankeDetail detail;

    public YuyueGroupAdapter(@NonNull XuankeDetail detail,
                             @Nullable List<YuyueGroup> themeGroups) {
        this.detail = detail;
        this.groups = themeGroups;
    }

    public static void addSpacingDecoration(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row except the first gets a 25 dp top gap; a view with no adapter position
                // (-1) gets none.
                outRect.top = parent.getChildAdapterPosition(view) > 0 ? DensityUtils.dpToPx(25.0F) : 0;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null group list shows zero rows.
        return groups == null ? 0 : groups.size();
    }

    public final Theme findTheme(long reservationId) {
        // Searches the detail's groups, not this adapter's list, so the new theme may come from
        // any group; the first match wins and null means none.
        for (YuyueGroup group : detail.getYuyueGroups()) {
            for (Theme theme : group.getThemes()) {
                if (theme.getReservationThemeId() == reservationId) {
                    return theme;
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull YuyueGroupViewHolder holder, int position) {
        holder.bind(groups.get(position));
    }

    @NonNull
    @Override
    public YuyueGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YuyueGroupViewHolder(parent, detail.getId(), detail, 0L, false);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // -1 is Activity.RESULT_OK.
        if (1997 == requestCode && resultCode == -1) {
            if (intent == null || !intent.hasExtra("req_result_interval")) {
                return false;
            }
            IntervalResult result = JsonUtil2.fromJson2(intent.getStringExtra("req_result_interval"),
                    IntervalResult.class);
            for (int i = 0; i < groups.size(); i++) {
                YuyueGroup group = groups.get(i);
                for (int j = 0; j < group.getThemes().size(); j++) {
                    Theme theme = group.getThemes().get(j);
                    // When the new theme is missing, scanning continues; only the first successful
                    // swap is made before returning.
                    if (theme.getReservationThemeId() == result.getOldReservationThemeId()) {
                        Theme newTheme = findTheme(result.getNewReservationThemeId());
                        if (newTheme != null) {
                            // Replaces the element inside the list returned by getThemes, so the
                            // group object itself changes.
                            group.getThemes().set(j, newTheme);
                            notifyItemChanged(i);
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }
}
