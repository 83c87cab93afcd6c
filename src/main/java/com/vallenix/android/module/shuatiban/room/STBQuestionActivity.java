package com.vallenix.android.module.shuatiban.room;

import androidx.lifecycle.ViewModel;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.gwy.question.exercise.ketang.KeTangQuestionActivity;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.module.shuatiban.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.BroadcastRegistry;
import io.reactivex.Observable;
import unnamed.RequestParams;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ServiceLocator;
import unnamed.ToastUtils;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewModelProviders;

/**
 * Covers both an existing numeric exerciseId and the create path. The exercise is always fetched
 * by sheetId, not by exerciseId.
 */
@Route({"/shuatiban/{tiCourse}/exercise/{exerciseId:\\d+}", "/shuatiban/{tiCourse}/exercise/create"})
public class STBQuestionActivity extends QuestionActivity {

    @RequestParam
    public long sheetId;

    @Override
    public ExerciseViewModel createExerciseViewModel(String tiCourse, long exerciseId, RequestParams requestParams) {
        // The factory ignores exerciseId and requestParams, so the view model is always keyed by
        // tiCourse and sheetId.
        return ViewModelProviders.of(this, new ExerciseViewModelFactory(tiCourse, sheetId))
                .get(ExerciseViewModel.class);
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry registry = super.createBroadcastRegistry();
        // The action is checked again inside the handler, so only the forceSubmit broadcast
        // triggers a submit.
        registry.register("com.vallenix.android.module.shuatiban.room.forceSubmit", intent -> {
            if (TextUtils.equals(intent.getAction(), "com.vallenix.android.module.shuatiban.room.forceSubmit")) {
                // This looks up the view model without the factory, so it relies on the instance
                // already made in createExerciseViewModel.
                ViewModelProviders.of(this)
                        .get(ExerciseViewModel.class)
                        .forceSubmit();
                ToastUtils.showToast("老师开始收卷");
            }
        });
        return registry;
    }

    @Override
    public void navigateToReport(String tiCourse, Exercise exercise) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(String.format("/%s/report", tiCourse));
        builder.put("exerciseId", exercise.getId());
        // The report is opened with solutions hidden.
        builder.put("hideSolution", Boolean.TRUE);

        Router.getInstance().route(getSelf(), builder.build());
    }

    public static class ExerciseViewModelFactory implements ViewModelProvider.Factory {
        public final String tiCourse;
        public final long sheetId;

        public ExerciseViewModelFactory(String tiCourse, long sheetId) {
            this.tiCourse = tiCourse;
            this.sheetId = sheetId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The cast is unchecked: whatever class is asked for, a SheetExerciseViewModel is
            // returned.
            return (T) new SheetExerciseViewModel(tiCourse, sheetId);
        }
    }

    public static class SheetExerciseViewModel extends ExerciseViewModel {
        public final long sheetId;

        public SheetExerciseViewModel(String tiCourse, long sheetId) {
            super(tiCourse);
            this.sheetId = sheetId;
        }

        @Override
        public Observable<Exercise> fetchExercise(RequestParams requestParams) {
            // Fetches the exercise by answer sheet with the fixed arguments 116 and "ubb", and
            // unwraps the data from the response.
            return ServiceLocator
                    .getService()
                    .getSheetExercise(
                            tiCourse,
                            sheetId,
                            116,
                            "ubb"
                    )
                    .flatMap(rsp -> Observable.just(rsp.getData()));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.question_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExerciseBar exerciseBar = findViewById(R.id.question_bar);
        // Adds the KeTang video button to the exercise bar; question_bar must exist in
        // question_activity.
        exerciseBar.setExtraViewCreator(KeTangQuestionActivity::addVideoButton);
    }
}
