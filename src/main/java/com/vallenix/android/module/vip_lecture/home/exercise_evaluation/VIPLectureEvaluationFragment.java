/*
 * Shows a lecture's evaluation as a welcome text above a vertical stack of subject cards. It
 * watches the lecture data in a view model scoped to the host activity. Each non-null lecture
 * stores its id and starts a load, which fetches the evaluation on the IO scheduler and renders it
 * on the main scheduler. Rendering replaces all cards with one module view per subject evaluation.
 * Each card gets a click handler that ignores locked modules and routes other modules, together
 * with the lecture, evaluation and subject ids, to the evaluation exercise. A result for request
 * code 1 reloads the evaluation once a lecture id is known.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.module.vip_lecture.home.VIPLectureHomeViewModel;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;

import unnamed.DensityUtils2;
import unnamed.VipLectureEvaluationRouter;
import unnamed.MainThreadScheduler;
import unnamed.VIPLectureApi;
import androidx.lifecycle.ViewModelProviders;
import io.reactivex.schedulers.Schedulers;

public class VIPLectureEvaluationFragment extends FbFragment {

    @BindView(R.id.modules_container)
    public LinearLayout modulesContainer;

    @BindView(R.id.welcome)
    public TextView welcomeView;

    public VIPLectureHomeViewModel viewModel;

    /**
     * Stays 0 until the first lecture arrives. onActivityResult checks for a value above 0 so it
     * skips reloading before then.
     */
    public long lectureId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model comes from the host activity, so this fragment sees the same lecture data
        // as other users of that activity.
        viewModel = ViewModelProviders.of(getFbActivity()).get(VIPLectureHomeViewModel.class);
        // Every non-null emission starts a fresh load, so a lecture update re-renders the
        // evaluation.
        viewModel.getLectureData().observe(this, lecture -> {
            if (lecture != null) {
                lectureId = lecture.getId();
                loadEvaluation(lectureId);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1 trigger a reload. Other request codes are passed to the
        // superclass and nothing more.
        if (requestCode == 1) {
            if (lectureId > 0) {
                loadEvaluation(lectureId);
            }
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vip_lecture_evaluation_fragment, container, false);
    }

    public final void loadEvaluation(long lectureId) {
        VIPLectureApi.getApi().getEvaluation(lectureId)
                .subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new RspObserver<VIPLectureEvaluation>(this) {
                    @Override
                    public void onRspData(@NonNull VIPLectureEvaluation evaluation) {
                        renderEvaluation(evaluation);
                    }

                    // Both failure overrides only call the superclass, so on failure the
                    // previously rendered content stays on screen.
                    @Override
                    public void onFailure(BaseRsp<VIPLectureEvaluation> rsp) {
                        super.onFailure(rsp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public final void renderEvaluation(VIPLectureEvaluation evaluation) {
        welcomeView.setText(evaluation.getWelcomeWords());
        // Clearing first makes a reload replace the old cards instead of adding to them.
        modulesContainer.removeAllViews();
        // A null list throws here, and an empty list leaves only the welcome text.
        for (int i = 0; i < evaluation.getSubjectEvaluations().size(); i++) {
            VIPLectureEvaluation.SubjectEvaluation subjectEvaluation = evaluation.getSubjectEvaluations().get(i);
            VIPLectureEvaluationModuleView moduleView = new VIPLectureEvaluationModuleView(getActivity());
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each card gets 10dp of top spacing and 12dp on each side, converted to pixels.
            layoutParams.topMargin = DensityUtils2.dpToPx(10);
            layoutParams.leftMargin = DensityUtils2.dpToPx(12);
            layoutParams.rightMargin = DensityUtils2.dpToPx(12);
            moduleView.setLayoutParams(layoutParams);
            // The 1-based index becomes the part label, so the first subject shows as "Path 1".
            moduleView.bindSubjectEvaluation(subjectEvaluation, i + 1, module -> {
                if (module.getStatus() == 1) {
                    // 锁定状态的，不响应点击事件
                    return;
                }
                // lectureId is read when the click happens, while the evaluation and subject ids
                // come from the data captured during this render.
                VipLectureEvaluationRouter.openEvaluationExercise(getContext(), lectureId, evaluation.getEvaluationId(), subjectEvaluation.getSubjectEvaluationId(), module);
            });
            modulesContainer.addView(moduleView);
        }
    }
}
