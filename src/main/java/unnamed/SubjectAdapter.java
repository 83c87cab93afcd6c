/*
 * Lists subjects by name, each with a badge, and sends clicks to the listener. The badge shows
 * while a shared-preference flag is still true (it is true when never written) and the subject has
 * a child whose course set id is 2. The first click on such a subject writes false to that single
 * flag and hides this view's badge. After that, shouldShowEssayBall is false for every subject,
 * and other views lose their badge when they are next bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.course.R;
import com.vallenix.android.module.course.subject.Subject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public SubjectClickListener listener;
    /**
     * Owned by the adapter: setSubjects clears it and copies the caller's items into it, so the
     * argument must be non-null.
     */
    public List<Subject> subjects = new ArrayList<>();

    public SubjectAdapter(SubjectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public void setSubjects(List<Subject> subjects) {
        this.subjects.clear();
        this.subjects.addAll(subjects);
        notifyDataSetChanged();;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Subject subject = subjects.get(position);
        TextView name = holder.itemView.findViewById(R.id.subject_name);
        name.setText(subject.getName());
        // The transition name comes from the subject's hashCode, so another screen matches it only
        // by building the same string from an equal-hashing object.
        ViewCompat.setTransitionName(name, String.valueOf(subject.hashCode()));

        holder.itemView.findViewById(R.id.essay_new_ball).setVisibility(shouldShowEssayBall(subject) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Passes the name view that received the transition name above.
                listener.onSubjectClick(v.findViewById(R.id.subject_name), subject);
            }
            // The check runs after the listener and reads the preference again.
            if (shouldShowEssayBall(subject)) {
                // This flag is global, not per subject, so one click clears the badge for all
                // subjects.
                SharedPrefs.put("module.course.pref", "KEY_ESSAY_NEW_BALL", Boolean.FALSE);
                holder.itemView.findViewById(R.id.essay_new_ball).setVisibility(View.GONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.course_candidate_subject_item, parent, false)) {};
    }

    public static boolean shouldShowEssayBall(Subject subject) {
        // With no stored value the default TRUE applies, so badges show until the first qualifying
        // click.
        if (!SharedPrefs.get("module.course.pref", "KEY_ESSAY_NEW_BALL", Boolean.TRUE).booleanValue()) {
            return false;
        }
        if (subject.getChildren() == null || subject.getChildren().isEmpty()) {
            return false;
        }
        for (Subject child : subject.getChildren()) {
            if (child.getAppItemVO() != null
                    && child.getAppItemVO().getCourseSet() != null
                    && child.getAppItemVO().getCourseSet().getId() == 2) {
                return true;
            }
        }
        return false;
    }
}
