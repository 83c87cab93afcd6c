/*
 * Builds the exercise summary header for a lecture page. createHeader inflates the header, shows
 * how many exercises are unfinished, wires the view-all area to openAllExercises and fills a
 * vertical list through LectureExerciseAdapter. The header route and each list item both use
 * keyPrefix, so the same helper serves whatever prefix the caller passes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.lecture.exercise.ExerciseUtils;
import com.vallenix.android.ke.lecture.exercise.LectureExercise;
import com.vallenix.android.ke.lecture.exercise.summary.ExerciseSummary;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class LectureSummaryHelper {
    public static ViewGroup createHeader(Context context, ExerciseSummary summary, String keyPrefix, long lectureId) {
        // The header is inflated without a parent, so the caller must attach the returned view,
        // and the root's XML layout params are not applied.
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.ke_lecture_exercise_summary_header, null);

        ViewHelper2 helper = new ViewHelper2(headerView);
        // With no unfinished items the label is plain text. Otherwise, for a count of 3, it reads
        // "待完成 3 项" with gray words and a red number.
        CharSequence spanned = summary.getUnfinishedCount() == 0 ? "查看全部" : new SpanUtils()
                .append("待完成 ")
                .setForegroundColor(context.getResources().getColor(R.color.text_gray_light))
                .append(String.valueOf(summary.getUnfinishedCount()))
                .setForegroundColor(context.getResources().getColor(R.color.fb_red))
                .append(" 项")
                .setForegroundColor(context.getResources().getColor(R.color.text_gray_light))
                .create();
        helper.setText(R.id.exercise_todo, spanned);

        // 查看全部
        helper.setOnClickListener(R.id.all_exercise_area, v -> {
            // Navigation runs first, then the click is reported to the analytics helper.
            openAllExercises(context, keyPrefix, lectureId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RecyclerView rvList = headerView.findViewById(R.id.exercise_list);
        rvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvList.setAdapter(new LectureExerciseAdapter(keyPrefix, summary.getUserLectureExercises()));
        return headerView;
    }

    public static void openAllExercises(Context context, String keyPrefix, long lectureId) {
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder requestBuilder = new RouteRequest.RouteRequestBuilder();
        // For keyPrefix "abc" and lectureId 42 the path is "/abc/lecture/exercise/42"; request
        // code 10001 is attached to the request.
        RouteRequest request = requestBuilder.path(String.format("/%s/lecture/exercise/%s", keyPrefix, lectureId)).requestCode(10001).build();
        router.navigate(context, request);
    }

    public static class LectureExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public String keyPrefix;
        public List<LectureExercise> exercises;

        public LectureExerciseAdapter(String keyPrefix, List<LectureExercise> exercises) {
            this.keyPrefix = keyPrefix;
            this.exercises = exercises;
        }

        @Override
        public int getItemCount() {
            // A null list is shown as empty instead of failing.
            return exercises == null ? 0 : exercises.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A new ViewHelper2 and a new click listener are made on every bind. The listener
            // captures this position's exercise, so a rebound holder opens the exercise it now
            // shows.
            LectureExercise exercise = exercises.get(position);
            ViewHelper2 helper = new ViewHelper2(holder.itemView);
            helper.setText(R.id.exercise_title, exercise.getTitle());
            helper.setText(R.id.exercise_subtitle, ExerciseUtils.getExerciseDescription(exercise));
            holder.itemView.setOnClickListener(v -> {
                ExerciseUtils.startExercise(v.getContext(), keyPrefix, exercise);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the item
            // view; there is a single view type.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.ke_lecture_exercise_summary_item, parent, false)) {
            };
        }
    }
}
