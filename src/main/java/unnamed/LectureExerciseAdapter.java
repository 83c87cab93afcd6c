/*
 * Paged list of lecture exercises that mixes two row kinds. getItemViewType maps each item to
 * 10001, a status heading when the item has a finish-status title, or to 10002, an exercise row
 * otherwise. The last adapter position keeps LoadMoreAdapter's own type. createItemView inflates a
 * layout for each type, and bindItemView fills it, so both must agree on the same type numbers.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.lecture.exercise.ExerciseUtils;
import com.vallenix.android.ke.lecture.exercise.LectureExercise;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LectureExerciseAdapter extends LoadMoreAdapter<LectureExercise, RecyclerView.ViewHolder> {

    public String source;

    public LectureExerciseAdapter(String source, LoadMoreAdapter.LoadMoreListener loadMoreListener) {
        super(loadMoreListener);
        this.source = source;
    }

    @Override
    public int getItemViewType(int position) {
        // With getItemCount() of 6, position 5 goes to the superclass and positions 0 to 4 are
        // read as exercises.
        if (position >= getItemCount() - 1) {
            return super.getItemViewType(position);
        }

        LectureExercise exercise = getItem(position);
        CharSequence finishStatusTitle = exercise.getFinishStatusTitle();
        return finishStatusTitle != null ? 10001 : 10002;
    }

    @Override
    public void bindItemView(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ViewHelper2 vh = new ViewHelper2(holder.itemView);

        final LectureExercise exercise = getItem(position);

        switch (getItemViewType(position)) {
            case 10001: {
                vh.setText(R.id.finish_status, exercise.getFinishStatusTitle());
                break;
            }

            case 10002: {
                // Status 2 counts as finished, and any other value is shown as still to do.
                final boolean finished = exercise.getStatus() == 2;

                vh.setText(R.id.exercise_title, exercise.getTitle());
                vh.setText(R.id.exercise_subtitle, ExerciseUtils.getExerciseDescription(exercise));

                // Finished rows read "Completed" in grey plain text, and other rows read "Go
                // complete" in bold blue.
                vh.setText(R.id.exercise_status, finished ? "已完成" : "去完成");
                vh.setTextColor(R.id.exercise_status, finished ? 0xFFCFD6E1 : 0xFF3C7CFC);
                vh.setTypeface(R.id.exercise_status, finished ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);

                // The listener is set again on every bind, so a recycled holder opens the exercise
                // it was bound to last. Finished exercises stay clickable as well.
                holder.itemView.setOnClickListener(v -> {
                    ExerciseUtils.startExercise(v.getContext(), source, exercise);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int type) {
        switch (type) {
            case 10001: {
                return new RecyclerView.ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_lecture_exercise_title_item, parent, false)) {
                };
            }

            case 10002: {
                return new RecyclerView.ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_lecture_exercise_item, parent, false)) {
                };
            }

            // Unknown types get an empty View, and bindItemView leaves them untouched through its
            // default branch.
            default: {
                return new RecyclerView.ViewHolder(
                        new View(parent.getContext())) {
                };
            }
        }
    }
}
