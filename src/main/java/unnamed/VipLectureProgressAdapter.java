/*
 * Shows a progress list with four row kinds: phase evaluations, phases, subjects and daily plans,
 * all bound into one shared item layout. Each bind shows the container for the row's type, hides
 * the other two, and fills the visible one from the item's data cast to the matching class.
 * Margins depend on the row's own type and on the type of the row after it. Every row reports the
 * same view type, so a recycled view may have shown any kind before, which is why each branch sets
 * all three containers' visibility. A click hands the item to the optional listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluation;
import com.vallenix.android.module.vip_lecture.home.progress.VIPLectureProgress;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class VipLectureProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept as given, and each bind reads it directly, including the next item, to
     * choose spacing.
     */
    public List<ProgressItem> items;
    public OnItemClickListener listener;


    public VipLectureProgressAdapter(List<ProgressItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A list that CollectionUtils reports as empty counts as zero rows; otherwise each item is
        // one row.
        return !CollectionUtils.isEmpty(items) ? items.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is captured as final for the click listener at the end. That listener is set
        // again on every bind, so a recycled view reports the item it now shows.
        final ProgressItem item = items.get(position);
        ViewGroup phaseContainer = holder.itemView.findViewById(R.id.phase_container);
        ViewGroup subjectContainer = holder.itemView.findViewById(R.id.subject_container);
        ViewGroup dailyPlanContainer = holder.itemView.findViewById(R.id.daily_plan_container);
        switch (item.getType()) {
            // Evaluation rows use the phase container and title like plain phases, but also show a
            // status. Status 1 shows the locked icon, 5 shows "finished/total" text such as 3/10,
            // and 10 shows the finish icon.
            case ProgressItem.PHASE_EVALUATION: {
                phaseContainer.setVisibility(View.VISIBLE);
                subjectContainer.setVisibility(View.GONE);
                dailyPlanContainer.setVisibility(View.GONE);

                VIPLectureEvaluation evaluation = (VIPLectureEvaluation)item.getData();
                TextView title = holder.itemView.findViewById(R.id.phase_title);
                title.setText(evaluation.getTitle());
                TextView progress = holder.itemView.findViewById(R.id.phase_progress);
                ImageView status = holder.itemView.findViewById(R.id.phase_status);
                // A status other than 1, 5 or 10 changes neither the progress text nor the icon,
                // so both stay as the previous bind left them.
                switch (evaluation.getStatus()) {
                    case 1:
                        status.setImageResource(R.drawable.vip_lecture_phase_status_locked);
                        progress.setVisibility(View.GONE);
                        status.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        progress.setText(String.format("%s/%s", evaluation.getFinishedCount(), evaluation.getTotalCount()));
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        break;
                    case 10:
                        status.setImageResource(R.drawable.vip_lecture_phase_status_finish);
                        progress.setVisibility(View.GONE);
                        status.setVisibility(View.VISIBLE);
                        break;
                }
                // The cast requires the container's params to be ConstraintLayout params. After
                // the margins are changed, the same params object is set on itemView.
                ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams)phaseContainer.getLayoutParams();
                constraintLayoutParams.leftMargin = 0;
                // A last row gets a 15dp bottom gap. Only rows that are not last read
                // items.get(position + 1), which keeps the lookup inside the list.
                if (position == items.size() - 1) {
                    constraintLayoutParams.bottomMargin = DensityUtils2.dpToPx(15);
                } else {
                    // The gap before the next row is 5dp before a phase, evaluation or daily plan,
                    // and 8dp before a subject. A next type outside the four constants leaves
                    // bottomMargin as it was.
                    switch (items.get(position + 1).getType()) {
                        case ProgressItem.PHASE:
                        case ProgressItem.PHASE_EVALUATION:
                            constraintLayoutParams.bottomMargin = DensityUtils2.dpToPx(5);
                            break;
                        case ProgressItem.SUBJECT:
                            constraintLayoutParams.bottomMargin = DensityUtils2.dpToPx(8);
                            break;
                        case ProgressItem.DAILY_PLAN:
                            constraintLayoutParams.bottomMargin = DensityUtils2.dpToPx(5);
                            break;
                    }
                }
                holder.itemView.setLayoutParams(constraintLayoutParams);
            }
            break;
            // Plain phase rows show only the title; the progress text and status icon are hidden.
            case ProgressItem.PHASE: {
                phaseContainer.setVisibility(View.VISIBLE);
                subjectContainer.setVisibility(View.GONE);
                dailyPlanContainer.setVisibility(View.GONE);
                final VIPLectureProgress.Phase phase = (VIPLectureProgress.Phase)item.getData();

                TextView title = holder.itemView.findViewById(R.id.phase_title);
                title.setText(phase.getTitle());
                TextView progress = holder.itemView.findViewById(R.id.phase_progress);
                ImageView status = holder.itemView.findViewById(R.id.phase_status);
                progress.setVisibility(View.GONE);
                status.setVisibility(View.GONE);
                // These rows use the same spacing rules as evaluation rows, with no left indent.
                ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) phaseContainer.getLayoutParams();
                constraintLayoutParams.leftMargin = 0;
                if (position == items.size() - 1) {
                    constraintLayoutParams.bottomMargin = DensityUtils2.dpToPx(15);
                } else {
                    switch (items.get(position + 1).getType()) {
                        case ProgressItem.PHASE:
                        case ProgressItem.PHASE_EVALUATION:
                            constraintLayoutParams.bottomMargin = DensityUtils2.dpToPx(5);
                            break;
                        case ProgressItem.SUBJECT:
                            constraintLayoutParams.bottomMargin = DensityUtils2.dpToPx(8);
                            break;
                        case ProgressItem.DAILY_PLAN:
                            constraintLayoutParams.bottomMargin = DensityUtils2.dpToPx(5);
                            break;
                    }
                }
                holder.itemView.setLayoutParams(constraintLayoutParams);
            }
            break;
            case ProgressItem.SUBJECT: {
                phaseContainer.setVisibility(View.GONE);
                subjectContainer.setVisibility(View.VISIBLE);
                dailyPlanContainer.setVisibility(View.GONE);

                VIPLectureProgress.PhaseSubject subject = (VIPLectureProgress.PhaseSubject)item.getData();
                TextView title = holder.itemView.findViewById(R.id.subject_title);
                title.setText(subject.getSubject().getTitle());
                // Subjects are indented 13.25dp. Their bottom gap ignores the next row's type:
                // 30dp when the row is last, 10dp otherwise.
                ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) subjectContainer.getLayoutParams();
                constraintLayoutParams.leftMargin = DensityUtils2.dpToPx(13.25f);
                if (position == items.size() - 1) {
                    constraintLayoutParams.bottomMargin = DensityUtils2.dpToPx(30);
                } else {
                    constraintLayoutParams.bottomMargin = DensityUtils2.dpToPx(10);
                }
                holder.itemView.setLayoutParams(constraintLayoutParams);
            }
            break;
            case ProgressItem.DAILY_PLAN: {
                phaseContainer.setVisibility(View.GONE);
                subjectContainer.setVisibility(View.GONE);
                dailyPlanContainer.setVisibility(View.VISIBLE);
                VIPLectureProgress.DailyPlan dailyPlan = (VIPLectureProgress.DailyPlan)item.getData();
                TextView date = holder.itemView.findViewById(R.id.daily_plan_date);
                // The start time is shown as a two-digit month, a slash and a two-digit day. A new
                // SimpleDateFormat is created on each bind, using the default locale and time
                // zone.
                date.setText(new SimpleDateFormat("MM/dd").format(dailyPlan.getStartTime()));
                TextView title = holder.itemView.findViewById(R.id.daily_plan_title);
                title.setText(dailyPlan.getTitle());
                TextView progress = holder.itemView.findViewById(R.id.daily_plan_progress);
                ImageView status = holder.itemView.findViewById(R.id.daily_plan_status);
                // Statuses map as for evaluation rows: 1 shows locked, 5 shows the counts, and 10
                // shows finished. Any other value leaves both views unchanged.
                switch (dailyPlan.getStatus()) {
                    case 1:
                        status.setImageResource(R.drawable.vip_lecture_phase_status_locked);
                        progress.setVisibility(View.GONE);
                        status.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        progress.setText(String.format("%s/%s", dailyPlan.getFinishedCount(), dailyPlan.getTotalCount()));
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        break;
                    case 10:
                        status.setImageResource(R.drawable.vip_lecture_phase_status_finish);
                        progress.setVisibility(View.GONE);
                        status.setVisibility(View.VISIBLE);
                        break;
                }
                ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) dailyPlanContainer.getLayoutParams();
                // Daily plans are indented furthest, at 24.25dp, and leave the widest gaps. That
                // is 30dp when last, 20dp before a phase or evaluation, 10dp before a subject and
                // 7dp before another daily plan. A last daily plan followed by nothing therefore
                // gets 30dp.
                constraintLayoutParams.leftMargin = DensityUtils2.dpToPx(24.25f);
                if (position == items.size() - 1) {
                    constraintLayoutParams.bottomMargin = DensityUtils2.dpToPx(30);
                } else {
                    switch (items.get(position + 1).getType()) {
                        case ProgressItem.PHASE:
                        case ProgressItem.PHASE_EVALUATION:
                            constraintLayoutParams.bottomMargin = DensityUtils2.dpToPx(20);
                            break;
                        case ProgressItem.SUBJECT:
                            constraintLayoutParams.bottomMargin = DensityUtils2.dpToPx(10);
                            break;
                        case ProgressItem.DAILY_PLAN:
                            constraintLayoutParams.bottomMargin = DensityUtils2.dpToPx(7);
                            break;
                    }
                }
                holder.itemView.setLayoutParams(constraintLayoutParams);
            }
            break;
        }
        // Click tracking runs whether or not a listener was given.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every row kind. An anonymous subclass is needed because
        // RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_lecture_progress_item_view, parent, false)) {};
    }

    public interface OnItemClickListener {
        void onItemClick(ProgressItem item);
    }

    /**
     * Represents one list row. type is one of the four constants below and decides which class
     * data is cast to in onBindViewHolder, so type and data class must agree or binding throws
     * ClassCastException.
     */
    public static class ProgressItem {
        public static final int PHASE_EVALUATION = 1;
        public static final int PHASE = 2;
        public static final int SUBJECT = 3;
        public static final int DAILY_PLAN = 4;
        public int type;
        public BaseData data;

        public ProgressItem(int type, BaseData data) {
            this.type = type;
            this.data = data;
        }

        public BaseData getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }
}
