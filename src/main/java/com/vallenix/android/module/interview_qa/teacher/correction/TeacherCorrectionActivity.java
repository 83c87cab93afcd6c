/*
 * Teacher screen for grading an exercise question by question. It builds the correction-detail
 * request through createExerciseRequest and records every question id from the loaded detail. It
 * keeps the title-bar submit action disabled until each recorded question has reported a true
 * status through onStatusChanged. Submitting publishes the correction for exerciseId, and a true
 * result returns RESULT_OK and closes the screen.
 */
package com.vallenix.android.module.interview_qa.teacher.correction;

import android.app.Activity;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.base.CorrectionBaseActivity;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.interview_qa.data.UserQuestion;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CorrectionApi;
import unnamed.CorrectionApiProvider;
import io.reactivex.schedulers.Schedulers;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.RetrofitServiceCache;
import unnamed.ToastUtils;

@Route("/interview/qa/teacher/correction")
public class TeacherCorrectionActivity extends CorrectionBaseActivity
        implements TeacherCorrectionFragment.CorrectionStatusListener {

    /**
     * Per-question completion keyed by question id; an id with no entry counts as not finished.
     */
    public HashMap<Integer, Boolean> qStatus = new HashMap<>();
    /**
     * Filled from the loaded detail; these are the ids that must all be true in qStatus before
     * submitting is allowed.
     */
    public List<Integer> questionIds = new ArrayList<>();

    @Override
    public String getTitleText() {
        // Empty here because the title is set from the exercise status in setTitleByStatus.
        return "";
    }

    @Override
    public void setupQuestionPager(ExerciseDetail exerciseDetail) {
        super.setupQuestionPager(exerciseDetail);
        setTitleByStatus(exerciseDetail.getStatus());
    }

    @Override
    public TeacherCorrectionFragment createQuestionFragment(ExerciseDetail exerciseDetail, int questionPosition) {
        // Only the last question may submit: with 3 questions, size - 1 is 2, so positions 0 and 1
        // get false and position 2 gets true.
        boolean canSumit = (questionPosition >= exerciseDetail.getUserInterviewQuestions().size() - 1);
        UserQuestion question = exerciseDetail.getUserInterviewQuestions().get(questionPosition);
        return TeacherCorrectionFragment.newInstance(
                exerciseDetail.getStatus(), exerciseId, exerciseDetail.getInnerScore(), canSumit, exerciseDetail.getQATeacher(), question
        );
    }

    public final void submitCorrection(){
        presenter.showDialog(LoadingDataDialog.class);
        // The request runs on the IO scheduler and its callbacks run on the main thread, so the
        // toast and finishing happen there.
        RetrofitServiceCache.getDefault().getService(CorrectionApiProvider.getBaseUrl(), CorrectionApi.class)
                .publishCorrection(exerciseId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onData(BaseRsp<Boolean> baseRsp) {
                        // The toast reflects the boolean result; only true sets RESULT_OK and
                        // finishes, while false keeps the teacher on the screen.
                        ToastUtils.toast(getResources().getString(baseRsp.getData() ? R.string.save_succ : R.string.save_fail));
                        if(baseRsp.getData()){
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        ToastUtils.toast(getResources().getString(R.string.save_fail));
                    }

                    @Override
                    public void onFinish() {
                        // Dismisses the loading dialog opened at the start of submitCorrection.
                        super.onFinish();
                        presenter.dismissDialog(LoadingDataDialog.class);
                    }
                });
    }

    public final void setTitleByStatus(int status) {
        // 状态 4 时为查看批改，其余为待批改
        if (status == 4) {
            titleBar.setTitleResId(R.string.interview_qa_view_correction);
        } else {
            titleBar.setTitleResId(R.string.interview_qa_homework_to_be_correct);
        }
    }

    public final void updateSubmitButton(boolean enable) {
        titleBar.setRightEnabled(enable);
        titleBar.setRightTextColor(enable ? R.color.fb_blue : R.color.fb_gray);
        // The click listener is attached only when enabling; disabling relies on
        // setRightEnabled(false) and leaves any earlier listener in place.
        if (enable) {
            titleBar.setListener(new TitleBar.TitleBarListener() {
                @Override
                public void onRightClick() {
                    submitCorrection();
                }
            });
        }
    }

    public final void setSubmitTitleByStatus(int status) {
        // 仅状态 3 显示提交按钮文字
        switch (status) {
            case 3:
                titleBar.setRightText("提交批改");
                break;
        }
    }

    @Override
    public void onStatusChanged(int questionId, boolean status) {
        qStatus.put(questionId, status);
        for (Integer question : questionIds) {
            Boolean flag = qStatus.get(question);
            if (flag == null || !flag ) {
                updateSubmitButton(false);
                return;
            }
        }
        updateSubmitButton(true);
    }

    @Override
    public Observable<BaseRsp<ExerciseDetail>> createExerciseRequest() {
        return RetrofitServiceCache.getDefault().getService(CorrectionApiProvider.getBaseUrl(), CorrectionApi.class)
                .getCorrectionDetail(exerciseId);
    }

    @Override
    public void updateExerciseDetail(ExerciseDetail exerciseDetail) {
        super.updateExerciseDetail(exerciseDetail);
        for (UserQuestion q : exerciseDetail.getUserInterviewQuestions()) {
            questionIds.add(q.getQuestionId());
        }
        setSubmitTitleByStatus(exerciseDetail.getStatus());
        // Submit starts disabled; only onStatusChanged can enable it.
        updateSubmitButton(false);
    }
}
