/*
 * Shows ability scores as a row of vertical bars in a RecyclerView and keeps one bar selected. A
 * tap goes through the static onHolderClick into setSelectedPosition. That call rebinds the old
 * and new rows and reports the newly selected ability to the listener. The selected index lives in
 * a static field, so every adapter instance reads and writes the same selection, and it starts at
 * 0 before any tap. Each bar's height is the user's share of the total score, capped at one and
 * scaled to 180 dp.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.report.data.AbilityData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class AbilityHistogramAdapter extends RecyclerView.Adapter<AbilityHistogramAdapter.HistogramViewHolder> {

    public static class HistogramViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View columnView;

        /**
         * Inflates the item layout without attaching it, because RecyclerView adds the view
         * itself. The click handler keeps the adapter so that a tap can change the shared
         * selection.
         */
        public HistogramViewHolder(@NonNull final ViewGroup root, @NonNull final AbilityHistogramAdapter adapter) {
            super(LayoutInflater.from(root.getContext()).inflate(
                    R.layout.interview_jams_report_histogram_item, root, false));
            nameView = itemView.findViewById(R.id.name);
            columnView = itemView.findViewById(R.id.column);
            itemView.setOnClickListener(v -> {
                // getLayoutPosition is read at click time, so the index is the row's current place
                // and not the one it was bound at.
                AbilityHistogramAdapter.onHolderClick(adapter, getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(AbilityData.Ability ability, int position) {
            if (ability == null) {
                return;
            }
            // Styling depends only on the static selection, so a row has to be rebound after the
            // selection changes to switch between the two looks.
            if (AbilityHistogramAdapter.getSelectedPosition() != position) {
                Drawable drawable = itemView.getResources().getDrawable(R.drawable.interview_jams_histogram_unselect_icon);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without this the icon below the name would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                nameView.setCompoundDrawables(null, null, null, drawable);
                nameView.setTextColor(0xFF8A9095);
                nameView.getPaint().setFakeBoldText(false);
                columnView.setBackgroundResource(R.drawable.interview_jams_histogram_unselect_bg);
            } else {
                Drawable drawable = itemView.getResources().getDrawable(R.drawable.interview_jams_histogram_select_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                nameView.setCompoundDrawables(null, null, null, drawable);
                nameView.setTextColor(0xFF3C464F);
                nameView.getPaint().setFakeBoldText(true);
                columnView.setBackgroundResource(R.drawable.interview_jams_histogram_select_bg);
            }

            nameView.setText(ability.getName());

            // For example, a user score of 30 out of 40 gives 0.75 and a bar of 0.75 times 180 dp.
            // A total within 1e-5 of zero gives 0 and avoids dividing by it. A score of 50 out of
            // 40 gives 1.25, which the next line caps to 1.
            float x = (Math.abs(ability.getTotalScore()) > 1e-5)
                    ? ability.getUserScore() / ability.getTotalScore() : 0;
            //把x约束在[0，1]
            x = (x > 1) ? 1 : x;
            ViewGroup.LayoutParams layoutParams = columnView.getLayoutParams();
            // The int cast truncates the product to whole pixels.
            layoutParams.height = (int) (x * DimenUtils.dpToPx(180));
            columnView.setLayoutParams(layoutParams);
        }
    }

    public static int selectedPosition = 0;

    public static int getSelectedPosition() {
        return selectedPosition;
    }

    public static void onHolderClick(final AbilityHistogramAdapter adapter, int position) {
        adapter.setSelectedPosition(position);
    }

    public List<AbilityData.Ability> abilities;
    public AbilitySelectListener listener;

    public interface AbilitySelectListener {
        void onAbilitySelected(AbilityData.Ability ability);
    }

    public AbilityHistogramAdapter(AbilitySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setAbilities.
        return abilities == null ? 0 :abilities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HistogramViewHolder holder, int position) {
        holder.bind(abilities.get(position), position);
    }

    @NonNull
    @Override
    public HistogramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistogramViewHolder(parent, this);
    }

    /**
     * Replaces the list reference and redraws every row, while the static selection index stays as
     * it was.
     */
    public void setAbilities(List<AbilityData.Ability> abilities) {
        this.abilities = abilities;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when the position is already selected, so the listener fires only on a change.
     * Both rows are notified so that the new one takes the selected look and the old one reverts.
     * abilities must be set, since the listener receives abilities.get(position).
     */
    public final void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            int oldPos = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
            notifyItemChanged(oldPos);

            if (listener != null) {
                listener.onAbilitySelected(abilities.get(position));
            }
        }
    }
}
