/*
 * Shows a list of teacher-comment factors as tappable text chips, with exactly one selected at a
 * time. setFactors replaces the data and resets the selection to the first chip. Each tap moves
 * selectedPosition, rebinds the old and the new chip so only those two redraw, and hands the
 * tapped factor to the listener. The default first selection never reaches the listener.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.interview_jams.report.data.TeacherComment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The chips of a teacher comment's factors; the picked chip is selected and reported to the listener.
 */
public class FactorAdapter extends RecyclerView.Adapter<FactorAdapter.FactorViewHolder> {

    public interface Listener {
        void onFactorSelected(TeacherComment.Factor factor);
    }

    public final Listener listener;
    public final List<TeacherComment.Factor> factors = new ArrayList<>();
    /**
     * Index into factors; it is 0 after every setFactors call, even when the list is empty.
     */
    public int selectedPosition;

    public FactorAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given items into the held list, so later changes to the caller's list are not
     * seen; null just clears it.
     */
    public void setFactors(List<TeacherComment.Factor> factors) {
        this.factors.clear();
        if (factors != null) {
            this.factors.addAll(factors);
        }
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FactorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Chips are built in code: 10dp padding horizontally and 5dp vertically, centred text,
        // sized to their content.
        TextView textView = new TextView(parent.getContext());
        int padding = DensityUtils.dp(10);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FactorViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull FactorViewHolder holder, int position) {
        TeacherComment.Factor factor = factors.get(position);
        holder.textView.setText(factor.getName());
        // Selected state and text colour both follow selectedPosition, so the chip's state and its
        // colour always agree.
        holder.textView.setSelected(position == selectedPosition);
        holder.textView.setTextColor(position == selectedPosition ? 0xFF3C7CFC : 0xFF3C464F);
        holder.textView.setOnClickListener(v -> {
            int old = selectedPosition;
            // Read at tap time, because the position captured at bind time can be stale after
            // items move.
            selectedPosition = holder.getAdapterPosition();
            // Both rows are rebound, so the old chip loses the highlight and the new one gains it.
            notifyItemChanged(old);
            notifyItemChanged(selectedPosition);
            if (listener != null) {
                // Passes the factor that was bound to this row at its last bind.
                listener.onFactorSelected(factor);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return factors.size();
    }

    public static class FactorViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public FactorViewHolder(@NonNull TextView itemView) {
            super(itemView);
            this.textView = itemView;
        }
    }
}
