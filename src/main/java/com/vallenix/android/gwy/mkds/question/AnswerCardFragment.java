/*
 * Answer card for a mock exam session, whose submit button follows the shared exercise controller.
 * Once the activity exists, onActivityCreated finds the ExerciseArgs host, builds an
 * activity-scoped AnswerCardViewModel, takes the host's controller and loads collected question
 * ids. Whether that load succeeds or fails, it then calls setupSubmitWhenReady. That method wires
 * the button at once if the exercise is already loaded, or waits for a successful load event. From
 * then on the button is enabled only while the controller's status is 20.
 */
package com.vallenix.android.gwy.mkds.question;

import android.os.Bundle;

import com.vallenix.android.question.common.answercard.QuestionAnswerCardFragment;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;
import java.util.Set;

import unnamed.CoursePagerViewModel;
import unnamed.AnswerCardViewModel;
import unnamed.ExerciseArgs;
import unnamed.ExerciseController;
import unnamed.FragmentUtils;
import unnamed.LoginHelper;
import unnamed.MainThreadScheduler;
import unnamed.UserManager;

public class AnswerCardFragment extends QuestionAnswerCardFragment {

    /**
     * Returns the same controller as getErrorViewModel, so the success and error paths in
     * onActivityCreated bind the same object.
     */
    public static ExerciseController getViewModel(AnswerCardFragment host) {
        return host.exerciseController;
    }

    /**
     * Static entry point called from the anonymous observer in onActivityCreated.
     */
    public static void bindViewModel(AnswerCardFragment host, ExerciseController xv) {
        host.setupSubmitWhenReady(xv);
    }


    public static  ExerciseController getErrorViewModel(AnswerCardFragment host) {
        return host.exerciseController;
    }

    public static AnswerCardFragment newInstance( boolean isMKDS) {
        AnswerCardFragment fragment = new AnswerCardFragment();
        fragment.setArguments(createEmbeddedArguments(isMKDS));
        return fragment;
    }

    /**
     * Precondition: exerciseController must be an ExerciseViewModel, or the cast below throws
     * ClassCastException.
     */
    public final void setupSubmitButton() {
        submitView.setOnClickListener(v -> {
            // While UserManager reports isDataLoaded, a tap opens login and returns. Otherwise the
            // tap asks for submit confirmation. The click is tracked in both branches.
            if (UserManager.getInstance().isDataLoaded()) {
                LoginHelper.startLogin(getFbActivity(), false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            confirmSubmit(getFbActivity(), exerciseController);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        initAnswerCard();
        ExerciseViewModel view = (ExerciseViewModel) exerciseController;
        // Applies the current status first, so the button has the right state before the next
        // change arrives.
        onJamStatusChanged(view.statusData.getValue());
        view.statusData.observe(this, this::onJamStatusChanged);
    }

    public final void setupSubmitWhenReady(ExerciseController xv) {
        // A non-null exercise means loading already finished, and waiting on load events could
        // miss that result.
        if (xv.getExercise() != null) {
            setupSubmitButton();
        } else {
            xv.getStateEvents().observe(this, result -> {
                if (result.isSuccess()) {
                    setupSubmitButton();
                }
            });
        }
    }

    public final void onJamStatusChanged(int status) {
        // Any status other than 20, including the 990 posted for a missing jam, disables submit.
        boolean isRunning = 20 == status;
        submitView.setEnabled(isRunning);
    }

    /** The exam pages its questions without the chapter pages, so a card position goes to its question's index. */
    @Override
    public int toPageIndex(int position) {
        return exerciseController.getChapterIndex().getQuestionIndex(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without an ExerciseArgs host, no controller is taken and the submit button is never set
        // up.
        ExerciseArgs args = FragmentUtils.findFragmentOfType(this, ExerciseArgs.class);
        if (args == null) {
            return;
        }

        String prefix = args.getTiCourse();
        List<Long> questionIds = args.getQuestionIds();
        // The model is scoped to the activity, so other fragments of the same activity get this
        // same AnswerCardViewModel instance.
        answerCardModel = new ViewModelProvider(
                getActivity(), new CoursePagerViewModel.ViewModelFactory(prefix, questionIds))
                .get(AnswerCardViewModel.class);
        exerciseController = args.getExerciseController();
        // The collected id set is not used here. The load only decides when the submit button is
        // set up, and an API error leads to the same setup. Results are observed on the main
        // thread, where LiveData observe must be called.
        answerCardModel.loadCollectedIds(questionIds).observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<Set<Long>>(this) {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        bindViewModel(AnswerCardFragment.this, getErrorViewModel(AnswerCardFragment.this));
                    }

                    @Override
                    public void onData(Set<Long> answerMap) {
                        bindViewModel(AnswerCardFragment.this, getViewModel(AnswerCardFragment.this));
                    }
                });


    }

}
