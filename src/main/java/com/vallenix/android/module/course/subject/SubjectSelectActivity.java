/*
 * Hosts a three-step picker for the user's target exams: subjects, then course sets, then quizzes
 * for course sets that have several. Each step is a fragment in one container, pushed onto the
 * back stack with a shared-element transition. Every pick goes into the shared SubjectViewModel,
 * and related quizzes are then fetched and offered in a dialog. Backing out of the first page
 * checks the view model for unsaved changes and can save first, then return a result or go home.
 */
package com.vallenix.android.module.course.subject;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.CourseSet;
import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.module.course.R;
import com.vallenix.android.module.course.subject.courseset.CourseSetSelectFragment;
import com.vallenix.android.module.course.subject.quiz.QuizSelectFragment;
import com.vallenix.android.module.course.subject.subject.SubjectSelectFragment;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.LinkedList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.CollectionUtils2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.SubjectSelectListener;
import unnamed.StatusBarUtils;
import unnamed.TikuApiProvider;
import unnamed.TransitionNames;
import androidx.lifecycle.ViewModelProviders;

@Route(value = {"/subject/select"}, priority = 1)
public class SubjectSelectActivity extends BaseActivity implements SubjectSelectListener {

    // Filled from the route's request parameters; when true, a successful save goes home instead
    // of returning RESULT_OK.
    @RequestParam
    public boolean gotoHome;

    @BindView(R.id.container)
    public FrameLayout container;
    public SubjectViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.course_select_subject_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so that fragments restored from saved state get this
        // activity as their listener as soon as they attach. Fragments created later set it
        // directly as well. With false, only this manager's direct fragments are reported.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                if (f instanceof SubjectSelectFragment) {
                    ((SubjectSelectFragment) f).setListener(SubjectSelectActivity.this);
                } else if (f instanceof CourseSetSelectFragment) {
                    ((CourseSetSelectFragment) f).setListener(SubjectSelectActivity.this);
                } else if (f instanceof QuizSelectFragment) {
                    ((QuizSelectFragment) f).setListener(SubjectSelectActivity.this);
                }
            }
        }, false);
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so it survives configuration changes and every lookup with this
        // activity as owner gets the same instance.
        viewModel = ViewModelProviders.of(this).get(SubjectViewModel.class);

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // pages, and adding here again would stack a second subject page.
        if (savedInstanceState == null) {
            SubjectSelectFragment subjectSelectFragment = new SubjectSelectFragment();
            subjectSelectFragment.setListener(this);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, subjectSelectFragment);
            // The root page is itself a back-stack entry, so a count of one in onBackPressed means
            // the subject page is showing.
            ft.addToBackStack(SubjectSelectFragment.class.getSimpleName());
            ft.commit();
        }
    }

    @Override
    public String getPageId() {
        return "course.edit";
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setLightMode(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
    }

    @Override
    public void onBackPressed() {
        // On the root page the default back would pop the subject fragment and leave an empty
        // container, so the activity finishes itself instead, after checking for unsaved changes.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            if (viewModel.hasUnsavedChanges()) {
                showUnsavedChangesDialog();
            } else {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCourseSetSelected(View view, Subject subject) {
        // A course set with several quizzes opens the quiz page. Any other course set is added
        // directly with a null quiz, meaning the whole set is the target.
        if (subject.getAppItemVO().getCourseSet().isMultiQuiz()) {
            String transitionName = TransitionNames.get(view);
            QuizSelectFragment quizSelectFragment = QuizSelectFragment.newInstance(subject, transitionName);
            quizSelectFragment.setListener(this);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The transition name comes from the tapped view and is also handed to the new
            // fragment, so both ends of the shared-element transition use the same name.
            ft.addSharedElement(view, transitionName);
            ft.replace(R.id.container, quizSelectFragment);
            ft.addToBackStack(QuizSelectFragment.class.getSimpleName());
            ft.commit();
        } else {
            onQuizSelected(subject, null);
        }
    }

    @Override
    public void onSubjectSelected(View view, Subject subject) {
        StatusBarUtils.setLightStatusIcons(getWindow());
        String transitionName = TransitionNames.get(view);
        CourseSetSelectFragment courseSetSelectFragment = CourseSetSelectFragment.newInstance(subject, transitionName);

        courseSetSelectFragment.setListener(this);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.addSharedElement(view, transitionName);
        ft.replace(R.id.container, courseSetSelectFragment);
        ft.addToBackStack(CourseSetSelectFragment.class.getSimpleName());
        ft.commit();
    }

    @Override
    public void onQuizSelected(Subject subject, Quiz quiz) {
        // The entry is built from the subject's course set, live course set and icon. The toast
        // flag is true, so the user sees whether the entry was added or already present.
        FavoriteQuiz favoriteQuiz = new FavoriteQuiz(subject.getAppItemVO().getCourseSet(),
                quiz, subject.getAppItemVO().getKeCourseSet(), subject.getAppItemVO().getIcon());
        viewModel.addFavoriteQuiz(favoriteQuiz, true);

        // The related-quiz request completes asynchronously, so any dialog it shows appears after
        // the pops below have already happened.
        loadRelatedQuizzes(favoriteQuiz);

        // Pop the quiz page too when a quiz was picked
        getSupportFragmentManager().popBackStackImmediate();
        if (quiz != null) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    // Asks for quizzes related to the one just added, using that entry's course-set prefix and
    // quiz id. A null or empty reply shows nothing.
    public final void loadRelatedQuizzes(FavoriteQuiz favoriteQuiz) {
        TikuApiProvider.getTikuApi().getRelatedQuizzes(favoriteQuiz.getCourseSet().getPrefix(),
                favoriteQuiz.getQuizId()).subscribe(new ApiObserver<List<RelatedQuiz>>(this) {
            @Override
            public void onData(List<RelatedQuiz> data) {
                if (CollectionUtils2.isEmpty(data)) {
                    return;
                }
                showRelatedQuizzesDialog(data, favoriteQuiz);
            }
        });
    }

    // Turns each related entry into a candidate favorite whose course set has only an id and name,
    // with no live course set or icon, and keeps only those the view model does not already hold.
    // Example: related entries for course sets A (quiz 1) and B, with B already a favorite, leave
    // only A; the message then lists "A" and the bracketed label of A with quiz 1's name.
    public final void showRelatedQuizzesDialog(List<RelatedQuiz> data, FavoriteQuiz favoriteQuiz) {
        List<FavoriteQuiz> newQuizzes = new LinkedList<>();
        for (RelatedQuiz quiz : data) {
            CourseSet courseSet = new CourseSet();
            courseSet.setId(quiz.courseSetId);
            courseSet.setName(quiz.courseSetName);
            FavoriteQuiz fq = new FavoriteQuiz(courseSet, new Quiz(quiz.quizId, quiz.quizName), null, null);
            if (!viewModel.containsFavoriteQuiz(fq)) {
                newQuizzes.add(fq);
            }
        }

        // With nothing new there is no dialog; returning here also keeps the deleteCharAt calls
        // below from running on empty builders.
        if (CollectionUtils2.isEmpty(newQuizzes)) {
            return;
        }

        // Names only the course set when the whole set was added; otherwise course set and quiz
        // joined by a hyphen.
        String addedQuizLabel = favoriteQuiz.getQuiz() == null ?
                favoriteQuiz.getCourseSet().getName() :
                favoriteQuiz.getCourseSet().getName() + "-" + favoriteQuiz.getQuiz().getName();

        StringBuilder courseSetNames = new StringBuilder();
        StringBuilder quizLabels = new StringBuilder();
        // courseSetNames lists course set names; quizLabels lists each entry in corner brackets with
        // its quiz name when there is one, both separated by full-width commas.
        for (FavoriteQuiz fq : newQuizzes) {
            courseSetNames.append(fq.getCourseSet().getName()).append("\uFF0C");
            quizLabels.append("\u300C").append(fq.getCourseSet().getName());
            if (fq.getQuiz() != null && !TextUtils.isEmpty(fq.getQuiz().getName())) {
                quizLabels.append("-").append(fq.getQuiz().getName());
            }
            quizLabels.append("\u300D").append("\uFF0C");
        }
        // Drop the trailing separator
        courseSetNames.deleteCharAt(courseSetNames.length() - 1);
        quizLabels.deleteCharAt(quizLabels.length() - 1);
        // The message takes, in order, the added label, the plain course-set names and the
        // bracketed labels. The dialog is tracked by the activity's dialog manager.
        new AlertDialog.AlertBuilder(getSelf())
                .setManager(this.dialogManager)
                .setMessage(String.format("%s考试同时考察%s，是否需要帮您添加%s科目呢？",
                        addedQuizLabel, courseSetNames, quizLabels))
                .setNegativeText(R.string.no)
                .setPositiveText(R.string.yes)
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onNegativeClick() {

                    }

                    @Override
                    public void onPositiveClick() {
                        // Adds without toasts, so accepting several entries does not show one
                        // toast each; entries already present are skipped by addFavoriteQuiz.
                        for (FavoriteQuiz fq : newQuizzes) {
                            viewModel.addFavoriteQuiz(fq, false);
                        }
                    }
                })
                .build()
                .show();
    }

    // Shown only from the root page with pending changes. Leaving finishes the activity and
    // discards the edits. Saving shows a progress dialog and leaves the outcome to onSaveFinished.
    public final void showUnsavedChangesDialog() {
        new AlertDialog.AlertBuilder(this)
                .setManager(this.dialogManager)
                .setCancelable(true)
                .setMessage("您的设置还没有保存，建议点击保存后离开")
                .setNegativeText("离开")
                .setPositiveText("保存")
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onNegativeClick() {
                        finish();
                    }

                    @Override
                    public void onPositiveClick() {
                        // The progress dialog stays up until onSaveFinished dismisses it, whatever
                        // the result.
                        dialogManager.showDialog(getSelf(), "");
                        viewModel.saveFavoriteQuizzes((success) -> SubjectSelectActivity.this.onSaveFinished(success));
                    }
                })
                .build()
                .show();
    }

    // On failure only the progress dialog is dismissed, and the user stays on the page to retry or
    // leave.
    @Override
    public void onSaveFinished(boolean success) {
        dialogManager.dismissDialog();
        if (success) {
            if (gotoHome) {
                AppContextHolder.getInstance().toHome(this);
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onBack() {
        onBackPressed();
    }
}
