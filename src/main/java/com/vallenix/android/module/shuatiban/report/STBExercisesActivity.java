/*
 * Shows the exercise sheets of one study task, loading them from the shuatiban API by the two ids
 * in the route path and rendering each as a row with title, question count and suggested duration.
 * onCreate adds a row divider and starts the load. A successful response goes to renderExercises,
 * which updates the placeholder and installs a fresh ExerciseAdapter, while an API error shows a
 * toast and closes the screen. Tapping a row opens either the exercise or its report, first
 * creating the question-bank exercise when the sheet has none yet.
 */
package com.vallenix.android.module.shuatiban.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.shuatiban.R;
import com.vallenix.android.module.shuatiban.common.Exercise;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.CollectionUtils2;
import unnamed.DateFormatUtils2;
import unnamed.ListDividerDecoration;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ServiceLocator5;
import unnamed.ShuatibanApi;
import unnamed.TaskRouter;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;

/**
 * 学习汇报历史试卷集合
 */
@Route("/shuatiban/{id:\\d+}/{taskId:\\d+}/exercises")
public class STBExercisesActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Both ids come from the route's path segments, whose pattern only matches digits.
     */
    @PathVariable
    public long id;
    @PathVariable
    public long taskId;

    public final void loadExercises(long shuatiId, long taskId) {
        ShuatibanApi.getInstance().getTaskExercises(shuatiId, taskId)
                .subscribe(new RspObserver<List<Exercise>>(this) {
                    @Override
                    public void onApiException(ApiException e) {
                        // The base observer handling runs first. The screen then closes, because
                        // without data it has nothing to show.
                        super.onApiException(e);
                        ToastUtils.showToast(R.string.network_error);
                        finish();
                    }

                    @Override
                    public void onRspData(@NonNull List<Exercise> exercises) {
                        renderExercises(exercises);

                    }
                });
    }

    public final void renderExercises(List<Exercise> exercises) {
        ViewHelper2 helper = new ViewHelper2(findViewById(R.id.placeholder));
        helper.setVisibility(R.id.loading, View.GONE);
        helper.setVisibility(R.id.empty, View.VISIBLE);
        // The placeholder stays visible only for a null or empty list, and since loading is hidden
        // it then shows the empty view. Otherwise it is gone and the list shows through.
        helper.setVisibility(R.id.placeholder, CollectionUtils2.isEmpty(exercises) ? View.VISIBLE : View.GONE);

        // Each load sets a new adapter instead of updating the old one, so the rows are exactly
        // the list this response returned.
        recyclerView.setAdapter(new ExerciseAdapter(exercises));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stb_exercises_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.addItemDecoration(new ListDividerDecoration(this));
        // recyclerView is used right after super.onCreate, so it must already be bound by then.
        loadExercises(id, taskId);
    }

    public static class ExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Exercise> exercises;

        private ExerciseAdapter(List<Exercise> exercises) {
            this.exercises = exercises;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so onBindViewHolder is never called against a null
            // list.
            return CollectionUtils2.isEmpty(exercises) ? 0 : exercises.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Exercise exercise = exercises.get(position);

            ViewHelper2 helper = new ViewHelper2(holder.itemView);
            helper.setText(R.id.exercise_history_item_title, exercise.getTitle());
            // Limit time is in minutes and is converted to milliseconds before formatting. For 20
            // questions and 30 minutes, the text is 共20道 followed by the formatted 1,800,000 ms.
            helper.setText(R.id.exercise_history_item_time, String.format(Locale.CHINESE,
                    "共%d道 建议时长：%s",
                    exercise.getQuestionCount(),
                    DateFormatUtils2.formatDuration(TimeUnit.MINUTES.toMillis(exercise.getLimitTime()))));
            helper.setOnClickListener(R.id.item, view -> {
                // A missing tiku exercise and an id of 0 both mean none exists yet. In that case
                // the created exercise's own submitted flag picks the target, whereas an existing
                // one counts as submitted only when the answer status equals 2.
                if (exercise.getTikuExercise() == null || exercise.getTikuExercise().getTikuExerciseId() == 0) {
                    // No exercise created in the question bank yet: create one from the sheet first
                    ServiceLocator5.getService().createExercise(exercise.getTikuPrefix(), exercise.getTikuSheetId(), 116, "ubb")
                            .subscribe(new RspObserver<com.vallenix.android.business.question.data.Exercise>() {
                                @Override
                                public void onRspData(@NonNull com.vallenix.android.business.question.data.Exercise tikuExercise) {
                                    routeExercise(view.getContext(), exercise.getTikuPrefix(), tikuExercise.getId(), tikuExercise.isSubmitted());
                                }
                            });
                } else {
                    routeExercise(view.getContext(), exercise.getTikuPrefix(), exercise.getTikuExercise().getTikuExerciseId(), exercise.getAnswerStatus() == 2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stb_exercise_item, parent, false)) {
            };
        }

        /**
         * Submitted exercises go to the prefix's report route with exerciseId as a parameter, so
         * prefix p gives the path /p/report. Unsubmitted ones are handed to
         * TaskRouter.openExercise with the same prefix and id.
         */
        public static void routeExercise(Context context, String prefix, long exerciseId, boolean isSubmitted) {
            if (isSubmitted) {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath(String.format("/%s/report", prefix));
                builder.addParam("exerciseId", exerciseId);
                RouteRequest request = builder.build();
                Router.getInstance().route(context, request);
            } else {
                TaskRouter.openExercise(context, prefix, exerciseId);
            }
        }
    }
}
