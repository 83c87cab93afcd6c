/*
 * Shows an exercise's description before answering. onCreate disables the start button and fetches
 * the exercise detail by exerciseId from the service for kePrefix. When the answer succeeds and
 * has a quiz, it sets the title and description and enables the button. Pressing the button opens
 * the answer route for the same kePrefix and exerciseId and closes this screen.
 */
package com.vallenix.android.module.interview_qa.student.exercise_description;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.interview_qa.databinding.InterviewQaStudentExerciseDescActivityBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.InterviewQaApis;
import unnamed.InterviewQaService;
import unnamed.RetrofitServiceCache;
import unnamed.Router;

/**
 * What a mock interview (mnms) exercise asks before it starts: its title and description, and the
 * button that starts answering.
 */
@Route({"/{kePrefix}/mnms/student/exercise/{exerciseId}/desc"})
public class ExerciseDescActivity extends BaseActivity {

    @PathVariable
    public String kePrefix;
    @PathVariable
    public long exerciseId;

    public InterviewQaStudentExerciseDescActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InterviewQaStudentExerciseDescActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Starting stays off until the exercise has loaded.
        binding.exerciseStart.setEnabled(false);
        binding.exerciseStart.setOnClickListener(v -> {
            // Example: kePrefix "abc" and exerciseId 7 open "/abc/mnms/student/exercise/7/answer".
            Router.getInstance().open(this, String.format("/%s/mnms/student/exercise/%s/answer", kePrefix, exerciseId));
            // Because this screen is finished here, going back from the answer screen skips the
            // description.
            finish();
        });
        // The service is taken from RetrofitServiceCache by the base URL that InterviewQaApis
        // gives for kePrefix, so the request goes to the address chosen for that prefix.
        RetrofitServiceCache.getDefault().getService(InterviewQaApis.getBaseUrl(kePrefix), InterviewQaService.class)
                .getExerciseDetail(exerciseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseRsp<ExerciseDetail>>(this) {
                    @Override
                    public void onData(BaseRsp<ExerciseDetail> rsp) {
                        ExerciseDetail detail = rsp.getData();
                        // A failed answer, no data or no quiz leaves the button disabled and the
                        // title and description as the layout set them.
                        if (!rsp.isSuccess() || detail == null || detail.getInterviewQuiz() == null) {
                            return;
                        }
                        binding.titleBar.setTitle(detail.getInterviewQuiz().getTitle());
                        binding.exerciseDesc.setText(detail.getInterviewQuiz().getDesc());
                        binding.exerciseStart.setEnabled(true);
                    }
                });
    }
}
