/*
 * Runs a timed math exercise: it loads the report for the path's exerciseId and shows its
 * questions one per page in a ViewPager with paging turned off. It keeps two countdowns, one for
 * the current question and one for the whole exercise. Question fragments reach it as
 * MathExerciseHost: they read the shared report LiveData and call submitAnswer, and a successful
 * answer moves to the next page. After the last page the exercise is submitted, the report is
 * opened and the activity finishes. finish goes through QuitGuard, so closing an unsubmitted
 * exercise can be intercepted. Both timers read reportHolder, so they start only after it holds
 * the report.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.AutoSubmitCallback;
import unnamed.ExerciseStore;
import unnamed.JsonUtils2;
import unnamed.MathExerciseHost;
import unnamed.PageIndicatorListener;
import unnamed.QuitGuard;
import unnamed.Router;
import unnamed.ServiceProvider;
import unnamed.StatLogger;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;
import androidx.lifecycle.MutableLiveData;

@Route("/exercise/math/{exerciseId:\\d+}")
public class ExerciseActivity extends BaseActivity implements MathExerciseHost {

    @PathVariable
    public long exerciseId;
    @BindView(R.id.title_bar_back)
    public View backView;
    @BindView(R.id.question_index)
    public TextView indexView;
    @BindView(R.id.question_bar_time_text)
    public TextView timeView;
    @BindView(R.id.title_bar_title)
    public TextView titleView;
    @BindView(R.id.view_pager)
    public FbViewPager viewPager;
    public QuestionPagerAdapter pagerAdapter;
    public PageIndicatorListener pageChangeListener;
    public MutableLiveData<Report> reportHolder;
    /**
     * A new questionTimer is created for each page, and any previous one is stopped before it is
     * replaced.
     */
    public ExerciseStore questionTimer;
    public ExerciseStore totalTimer;
    @RequestParam
    public boolean forbiddenQuit;
    @RequestParam
    public int exerciseElapsedSeconds;

    /**
     * Set to true when the server says the exercise was already submitted, or after submitExercise
     * succeeds. finish passes it to QuitGuard.
     */
    public boolean submitted;

    public final QuitGuard quitGuard = new QuitGuard();

    @Override
    public int getLayoutResId() {
        return R.layout.exercise_math_activity;
    }

    @Override
    public void finish() {
        // If the guard intercepts, finish stops here. The guard receives submitExercise as its
        // action, and that method's success path calls finish again with submitted set.
        if (quitGuard.interceptFinish(this, submitted, () -> {
            submitExercise();
        })) {
            return;
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reportHolder = new MutableLiveData<>();

        backView.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        // Pages change only through setCurrentItem calls in this class, so moving between pages
        // follows the answer and timer flow.
        viewPager.setPagingEnabled(false);
        // This listener is kept in a field so showReport can call onPageSelected(0) on it
        // directly.
        pageChangeListener = new PageIndicatorListener(viewPager, -1);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(pagerAdapter);

        // The forbiddenQuit request parameter decides whether the guard is active.
        quitGuard.setEnabled(forbiddenQuit);

        // The loading dialog is dismissed in the observer's onFinish.
        getDialogManager().showDialog(this, "");
        ServiceProvider.provide().getReport(exerciseId).subscribe(new ApiObserverNew<BaseRsp<Report>>() {
            @Override
            public void handleError(Throwable t) {
                super.handleError(t);
                t.printStackTrace();
                ToastUtils.toastRes(R.string.load_data_fail);
                // Without data there is nothing to show, so the screen closes.
                finish();
            }

            @Override
            public void onFinish() {
                getDialogManager().dismissDialog();
            }

            @Override
            public void onData(BaseRsp<Report> rsp) {
                Report report = rsp.getData();
                // An already submitted exercise is not shown again; the user is only offered its
                // report.
                if (report.isExerciseSubmit()) {
                    submitted = true;
                    showSubmitDialog();
                } else {
                    // Each expression is parsed before the report is published, because fragments
                    // render question.expression as soon as they observe the LiveData.
                    for (Report.QuestionsBean question : report.questions) {
                        question.parseExpression();
                    }
                    // setValue must come before showReport, because showReport and both timers
                    // read reportHolder.getValue().
                    reportHolder.setValue(report);
                    showReport(report);
                }
            }
        });
    }

    public final void submitExercise() {
        ExerciseSubmitInfo submitInfo = new ExerciseSubmitInfo(exerciseId, 0L);
        ServiceProvider.provide().submitExercise(submitInfo).subscribe(new ApiObserverNew<BaseRsp>() {
            @Override
            public void handleError(Throwable t) {
                super.handleError(t);
                // On failure a toast asks the user to check the network and come back in to
                // submit, and the activity closes.
                ToastUtils.toast("提交失败，请确认网络后，重新进入提交");
                finish();
            }

            @Override
            public void onData(BaseRsp rsp) {
                // submitted is set before finish, so the guard receives true when the activity
                // closes.
                submitted = true;
                openReport();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    public final void showReport(final Report report) {
        titleView.setText(report.title);
        pagerAdapter.setReport(report);
        pagerAdapter.notifyDataSetChanged();
        // This listener is added on each showReport call and keeps the "n/total" label in step
        // with page changes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndexView(report);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // Resumes at the first question without a non-empty user answer. For example, answers
        // [set, set, empty] give index 2. If every question is answered, the loop never breaks and
        // the index stays 0.
        int currentQuestionIndex = 0;
        for (int i = 0; i < report.getQuestionCount(); i++) {
            UserAnswer userAnswer = report.questions.get(i).userAnswer;
            if (userAnswer == null || userAnswer.isEmpty()) {
                currentQuestionIndex = i;
                break;
            }
        }

        viewPager.setCurrentItem(currentQuestionIndex);
        // The question timer reads the limit of viewPager.getCurrentItem(), so it must start after
        // setCurrentItem.
        startQuestionTimer();
        // 首次选中会触发changed on change listener，首次页面 需要自己调用
        if (currentQuestionIndex == 0) {
            updateIndexView(report);
            pageChangeListener.onPageSelected(0);
        }
        startTotalCountdown();
    }


    @Override
    public void submitAnswer(final UserAnswer userAnswer) {
        StatLogger.getInstance().log("exercise_math",
                null,
                "submit answer: " + JsonUtils2.toJson(userAnswer));

        // The elapsed seconds come from the current question timer before the answer is sent, so
        // the answer records the time spent on this question only.
        userAnswer.elapsedTime = questionTimer.getElapsedSeconds();
        ServiceProvider.provide().submitAnswer(userAnswer).subscribe(new ApiObserverNew<BaseRsp>() {
            @Override
            public void handleError(Throwable t) {
                super.handleError(t);
                ToastUtils.toast("提交答案失败，请确认网络");
            }

            @Override
            public void onData(BaseRsp rsp) {
                // The page advances only after the server accepts the answer; on an error the user
                // stays on the question.
                goNextQuestion();
                questionTimer.stop();
            }
        });
    }

    /**
     * On the last page (index count - 1, for example 4 of 5) the whole exercise is submitted.
     * Otherwise the next page is shown after 2000 ms, and the next question timer starts only
     * then, so it reads the new current item.
     */
    public final void goNextQuestion() {
        final int currentItem = viewPager.getCurrentItem();
        if (currentItem == reportHolder.getValue().getQuestionCount() - 1) {
            submitExercise();
        } else {
            viewPager.postDelayed(() -> {
                viewPager.setCurrentItem(currentItem + 1);
                startQuestionTimer();
            }, 2000);
        }
    }

    public final void updateIndexView(Report report) {
        // The 0-based pager index is shown 1-based: item 2 of 5 questions gives "3/5".
        indexView.setText(String.format("%s/%s", viewPager.getCurrentItem() + 1, report.getQuestionCount()));
    }

    public final void startTotalCountdown() {
        if (totalTimer != null) {
            totalTimer.stop();
        }
        totalTimer = new ExerciseStore();
        // When the total countdown reaches zero, the question timer is stopped and a dialog that
        // cannot be cancelled passes control to AutoSubmitCallback.
        totalTimer.getRemainSeconds().observe(this, integer -> {
            if (integer <= 0) {
                questionTimer.stop();
                new AlertDialog
                        .AlertBuilder(getSelf())
                        .setManager(getSelf().getDialogManager())
                        .setMessage("已到限定时间，系统为您自动交卷")
                        .setNegativeText("")
                        .setCancelable(false)
                        .setCallback(new AutoSubmitCallback(this))
                        .build()
                        .show();
            }
        });
        Report report = reportHolder.getValue();
        // total limit plus two extra seconds per question
        int exerciseLimitSeconds = report.getTotalSecondsLimit() + report.getQuestionCount() * 2;

        // The start value subtracts the time already used. For example, a 600 s limit with 10
        // questions gives 620, and with exerciseElapsedSeconds = 100 the countdown starts at 520.
        totalTimer.start(exerciseLimitSeconds - exerciseElapsedSeconds);
    }

    public final void startQuestionTimer() {
        if (questionTimer != null) {
            questionTimer.stop();
        }
        questionTimer = new ExerciseStore();
        // Each update redraws the time label. At zero, the current page is refreshed into its
        // solution view and the flow advances in the same way as after an accepted answer.
        questionTimer.getRemainSeconds().observe(this, integer -> {
            timeView.setText(TimeUtils2.formatMinuteSecond(integer));
            if (integer <= 0) {
                questionTimer.stop();
                // Only BaseQuestionFragment pages can be refreshed; any other page, or no page, is
                // skipped.
                Fragment currentFragment = pagerAdapter.getCurrentFragment(viewPager);
                if (currentFragment != null && currentFragment instanceof BaseQuestionFragment) {
                    ((BaseQuestionFragment) currentFragment).refresh();
                }
                goNextQuestion();
            }
        });
        int index = viewPager.getCurrentItem();
        // The limit comes from the current page's question, so this line must run after the page
        // has changed.
        int exerciseLimitSeconds = reportHolder.getValue().questions.get(index).timeLimit;
        questionTimer.start(exerciseLimitSeconds);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before the report has loaded and before any timer exists.
        // Only the question timer is paused here; the total countdown is not.
        if (questionTimer != null) {
            questionTimer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (questionTimer != null) {
            questionTimer.resume();
        }
    }

    @Override
    public MutableLiveData<Report> getReportData() {
        return reportHolder;
    }

    @Override
    public int getQuestionCount() {
        return pagerAdapter.getCount();
    }

    @Override
    public List<Report.QuestionsBean> getQuestions() {
        return pagerAdapter.getQuestions();
    }

    public void openReport() {
        Router.getInstance().open(getSelf(), String.format("/exercise/math/report/%s", exerciseId));
    }

    /**
     * Dismissing the dialog finishes the activity with RESULT_OK. The positive button also opens
     * the report.
     */
    public final void showSubmitDialog() {
        new AlertDialog
                .AlertBuilder(this)
                .setManager(getDialogManager())
                .setMessage("试卷已提交，查看报告")
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        openReport();
                    }

                    @Override
                    public void onDismiss() {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void toNextQuestion() {

    }

}
