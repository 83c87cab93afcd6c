/*
 * Inflates a header view from a lecture's exercise summary: the count of unfinished exercises, a
 * clickable area that routes to the lecture's full exercise list, and a RecyclerView with one row
 * per summary exercise. Each row's subtitle and click go through ExerciseUtils, and the list
 * itself is hidden when the summary has no exercises.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.databinding.KeLectureExerciseSummaryHeaderBinding;
import com.vallenix.android.ke.databinding.KeLectureExerciseSummaryItemBinding;
import com.vallenix.android.ke.lecture.exercise.ExerciseUtils;
import com.vallenix.android.ke.lecture.exercise.LectureExercise;
import com.vallenix.android.ke.lecture.exercise.summary.ExerciseSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The exercise block at the top of a paid lecture's episode list: how many exercises are still to
 * do, the latest ones, and a link to all exercises of the lecture.
 */
public class ExerciseSummaryViews {

    public static ViewGroup create(Activity activity, ExerciseSummary summary, String kePrefix, long lectureId) {
        KeLectureExerciseSummaryHeaderBinding binding = KeLectureExerciseSummaryHeaderBinding.inflate(LayoutInflater.from(activity));
        // A fixed locale keeps the count's formatting the same whatever the device locale is.
        binding.exerciseTodo.setText(String.format(Locale.CHINA, "待完成 %d", summary.getUnfinishedCount()));
        // The path is built from kePrefix and lectureId: prefix "xx" and lecture 12 give
        // "/xx/lecture/exercise/12".
        binding.allExerciseArea.setOnClickListener(v -> Router.getInstance().open(activity,
                String.format(Locale.CHINA, "/%s/lecture/exercise/%d", kePrefix, lectureId)));
        // A null list becomes an empty one, so getItemCount and the visibility check below never
        // dereference null.
        List<LectureExercise> exercises = summary.getUserLectureExercises() != null
                ? summary.getUserLectureExercises() : new ArrayList<>();
        binding.exerciseList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter captures this list once; a changed summary needs a new header from create.
        binding.exerciseList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the
                // item binding is not kept but got again with bind in onBindViewHolder.
                return new RecyclerView.ViewHolder(KeLectureExerciseSummaryItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LectureExercise exercise = exercises.get(position);
                KeLectureExerciseSummaryItemBinding item = KeLectureExerciseSummaryItemBinding.bind(holder.itemView);
                item.exerciseTitle.setText(exercise.getTitle());
                item.exerciseSubtitle.setText(ExerciseUtils.getExerciseDescription(exercise));
                // Status 2 shows "view report", 1 shows "continue", and any other value, 0
                // included, shows "start".
                item.statusString.setText(exercise.getStatus() == 2 ? "查看报告" : exercise.getStatus() == 1 ? "继续练习" : "开始练习");
                // The click starts that row's exercise with the same kePrefix used for the header
                // link.
                holder.itemView.setOnClickListener(v -> ExerciseUtils.startExercise(v.getContext(), kePrefix, exercise));
            }

            @Override
            public int getItemCount() {
                return exercises.size();
            }
        });
        binding.exerciseList.setVisibility(exercises.isEmpty() ? View.GONE : View.VISIBLE);
        return binding.getRoot();
    }
}
