/*
 * Shows user jams as selectable text rows in a RecyclerView, marking the row whose jam id equals
 * the selected id and passing taps to a click listener. The adapter hands the same listener to
 * every holder it creates, and each bind sets the title, selection state and click handler on the
 * row's TextView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.prepare.data.UserJam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class JamHistoryAdapter extends RecyclerView.Adapter<JamHistoryAdapter.JamViewHolder> {

    public final List<UserJam> jams;
    public final OnJamClickListener listener;
    /**
     * Id of the jam shown as selected; it is fixed for the adapter's lifetime.
     */
    public final long selectedId;

    public JamHistoryAdapter(List<UserJam> jams, long selectedId, OnJamClickListener listener) {
        this.jams = jams;
        this.selectedId = selectedId;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return jams == null ? 0 : jams.size();
    }

    @Override
    public void onBindViewHolder(@NonNull JamViewHolder holder, int position) {
        holder.bind(jams.get(position), selectedId);
    }

    @NonNull
    @Override
    public JamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JamViewHolder(parent, listener);
    }

    public static class JamViewHolder extends RecyclerView.ViewHolder {

        public final OnJamClickListener listener;

        public JamViewHolder(@NonNull ViewGroup parent, OnJamClickListener listener) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.interview_jams_interview_history_item, parent, false));
            this.listener = listener;
        }

        public void bind(UserJam jam, long selectedId) {
            // Skips rows with no jam data; a reused holder then keeps its previous title,
            // selection and click handler.
            if (jam == null || jam.getInterviewJam() == null) {
                return;
            }
            // The inflated layout root must be a TextView, or this cast fails.
            TextView textView = (TextView) itemView;
            textView.setText(jam.getInterviewJam().getTitle());
            textView.setSelected(jam.getInterviewJam().getId() == selectedId);
            // A tap reports the bound jam and then records the click for analytics; a null
            // listener only skips the report.
            textView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onJamClick(jam);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public interface OnJamClickListener {

        void onJamClick(UserJam jam);
    }
}
