/*
 * RecyclerView adapter over the course sets of one subject. Each row inflates a plain holder and
 * shows the set's name, and its name view gets a transition name. A tap passes that name view and
 * the course set to the listener, then records the click with the Sensors Data auto-track helper.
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

import java.util.List;

/**
 * The course sets of one subject, one row each; a tap hands the row's name view and course set to
 * the listener.
 */
public class CourseSetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Subject> courseSets;
    public final SubjectSelectListener listener;

    public CourseSetAdapter(List<Subject> courseSets, SubjectSelectListener listener) {
        this.courseSets = courseSets;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return courseSets == null ? 0 : courseSets.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The name view
        // is looked up on every bind rather than cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.course_select_courseset_item, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Subject courseSet = courseSets.get(position);
        TextView name = holder.itemView.findViewById(R.id.courseset_name);
        name.setText(courseSet.getName());
        // The transition name is the course set's hashCode as text, so another screen can match it
        // only by deriving the name the same way.
        ViewCompat.setTransitionName(name, String.valueOf(courseSet.hashCode()));
        // The click listener is set again on every bind, so it always captures the course set now
        // at this position.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCourseSetSelected(name, courseSet);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
