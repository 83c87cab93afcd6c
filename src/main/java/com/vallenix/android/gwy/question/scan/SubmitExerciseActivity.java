/*
 * Screen reached by a route carrying a course and an exercise id. It loads the exercise, its
 * questions and per-question option data, then lists one ScanAnswerItem row per item so the user
 * can enter answers. Rows write into their AnswerItemData and flag the card as modified through
 * one shared delegate; that flag makes back navigation ask for confirmation. Submitting uploads
 * the user answers, then marks the exercise submitted and opens the report route before the screen
 * closes. An exercise that is already submitted goes straight to the report.
 */
package com.vallenix.android.gwy.question.scan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

import unnamed.AnswerItemData;
import retrofit2.Response;
import unnamed.QuestionBankApiUrls;
import java.util.ArrayList;
import unnamed.RequestBodyUtils;
import unnamed.BaseListAdapter;
import unnamed.CollectionUtils;
import unnamed.LogFacade;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.QuestionApi;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.ScanAnswerHelper;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;

@Route("/{tiCourse}/exercise/{exerciseId}/answercard")
public class SubmitExerciseActivity extends BaseActivity {
    @PathVariable
    public long exerciseId;

    @PathVariable
    public String tiCourse;

    @BindView(R.id.list_view)
    public ListView listView;

    @BindView(R.id.btn_commit)
    public View submitBtn;

    public Exercise exercise;

    public Map<Long, Question> questionMap = new HashMap();

    public Map<Long, Integer> questionIndexMap = new HashMap();

    /**
     * submitWarningShown turns on the first time submit is tapped with questions unanswered and is
     * never turned off; rows read it through the delegate to highlight unanswered items.
     */
    public boolean submitWarningShown;
    /**
     * Set by any row edit and read only by onBackPressed.
     */
    public boolean modified;

    /**
     * One delegate is shared by all rows, so every row reads and writes the same two flags.
     */
    public ScanAnswerItem.ScanAnswerItemDelegate itemDelegate = new ScanAnswerItem.ScanAnswerItemDelegate() {
        @Override
        public void onAnswerChanged() {
            modified = true;
        }

        @Override
        public boolean shouldHighlightWrong() {
            return submitWarningShown;
        }
    };

    public class AnswerCardAdapter extends BaseListAdapter<AnswerItemData> {

        public AnswerCardAdapter(Context context) {
            super(context);
        }

        /** Rows are ScanAnswerItem views made in createView, not inflated. */
        @Override
        public int getItemLayoutId() {
            return 0;
        }

        /**
         * Each call returns a new row and convertView is ignored; bind clears and rebuilds the row
         * content on every call anyway.
         */
        @Override
        public View createView(LayoutInflater layoutInflater, View convertView, ViewGroup parent) {
            ScanAnswerItem scanAnswerItem = new ScanAnswerItem(SubmitExerciseActivity.this);
            scanAnswerItem.setDelegate(itemDelegate);
            return scanAnswerItem;
        }

        @Override
        public void bindView(int position, View view) {
            ((ScanAnswerItem) view).bind(getItem(position));
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }
    }

    public final void submitExercise() {
        getDialogManager().showDialog(this, "");
        // The two requests run in sequence: the user answers go first, and the submit call runs
        // only if that reply has code 200. Any other code becomes an HttpException sent to
        // handleError, which dismisses the progress dialog.
        exercise.setStatus(1);
        exercise.setUpdatedTime(System.currentTimeMillis());
        QuestionApi questionApi = QuestionBankApiUrls.getApi(tiCourse);
        questionApi.submitExerciseIncr(exerciseId, RequestBodyUtils.fromList(new ArrayList<>(exercise.userAnswers.values())))
                .flatMap(apiResponse -> {
                    if (apiResponse.code() != 200) {
                        throw new HttpException(apiResponse);
                    }
                    return questionApi.submitExercise(exerciseId, 1);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<Response<Void>>() {

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(Response<Void> response) {
                        if (response.code() != 200) {
                            throw new HttpException(response);
                        }
                        getDialogManager().dismissDialog();
                        openReport();
                    }
                });

    }

    public final void loadExercise() {
        getDialogManager().showDialog( this, "");
        QuestionApi questionApi = QuestionBankApiUrls.getApi(tiCourse);
        questionApi.getExercise(exerciseId)
                .flatMap(exercise -> {
                    this.exercise = exercise;
                    return Observable.zip(
                                    questionApi.getMixQuestionsByIds(
                                            CollectionUtils.join(exercise.sheet.questionIds, ",")),
                                    questionApi.getExerciseOptions(exerciseId),
                                    (questionWrapper, options) -> {
                                        for (MixQuestionWrapper.MixQuestion question : questionWrapper.questions) {
                                            ((Map) questionMap).put(question.id, question);
                                        }
                                        // Option entries are paired with question ids by position
                                        // and cut to the shorter list; for example, 10 ids and 8
                                        // option entries map only the first 8 ids.
                                        int questionSize = Math.min(options.size(), exercise.sheet.questionIds.length);
                                        for (int i = 0; i < questionSize; i++) {
                                            questionIndexMap.put((long) exercise.sheet.questionIds[i], options.get(i));
                                        }
                                        return exercise;
                                    });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<Exercise>() {
                    @Override
                    public void handleError(Throwable e) {
                        // A 403 shows a toast and closes without the generic error handling; any
                        // other error goes through the base handler and then also closes the
                        // screen.
                        if (e instanceof HttpException && ((HttpException)e).code() == 403) {
                            ToastUtils.show("请使用下载试卷的账号扫码");
                            finish();
                            return;
                        }
                        super.handleError(e);
                        finish();
                    }

                    @Override
                    public void onData(Exercise exercise) {
                        getDialogManager().dismissDialog();
                        if (exercise.isSubmitted()) {
                            openReport();
                            finish();
                        } else {
                            showAnswerCard();
                        }
                    }
                });
    }

    public final void showAnswerCard() {
        if (exercise == null) {
            return;
        }
        // Needs exercise and both maps filled by loadExercise; the early return covers calls made
        // before the load has finished.
        List<AnswerItemData> data = ScanAnswerHelper.createItems(exercise, questionMap, questionIndexMap);
        AnswerCardAdapter adapter = new AnswerCardAdapter(getSelf());
        adapter.setItems(data);
        listView.setAdapter(adapter);
    }

    public final void openReport() {
        Router.getInstance().open(this, String.format("/%s/exercise/%s/report", tiCourse, exerciseId));
        // The finish is posted 300 ms later through submitBtn, so the report is opened before this
        // screen finishes.
        submitBtn.postDelayed(() -> {
            finish();
        }, 300);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_submit_exercise;
    }

    @Override
    public void onBackPressed() {
        LogFacade.log(this, "on back pressed");
        // After edits, leaving needs confirmation. The positive button calls the superclass back
        // handling directly, which bypasses this override and so does not ask again.
        if (modified) {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getSelf());
            builder.setManager(getDialogManager());
            builder.setMessage(getString(R.string.tip_scan_answer_exit_warning));
            builder.setPositiveText("不保存");
            builder.setNegativeText("取消");
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onPositiveClick() {
                    StatisticsLogger.getInstance().onEvent(getSelf(), "fb_sheet_cancel_submit");
                    SubmitExerciseActivity.super.onBackPressed();
                }
            });
            AlertDialog dialog = builder.build();
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        submitBtn.setOnClickListener(v -> {
            // When any question is unanswered, the warning flag is set and the user can still
            // submit from the dialog.
            if (ScanAnswerHelper.isAllAnswered(exercise.getSheet(), exercise.getUserAnswers(), questionMap)) {
                StatisticsLogger.getInstance().onEvent(getSelf(), "fb_sheet_submit");
                submitExercise();
            } else {
                StatisticsLogger.getInstance().onEvent(getSelf(), "fb_sheet_submit_pageshow_alert");
                boolean lastShowWarning = submitWarningShown;
                submitWarningShown = true;
                AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getSelf());
                builder.setManager(getDialogManager());
                builder.setMessage(getString(R.string.alert_submit_exercise_message_answercard));
                builder.setPositiveText("交卷");
                builder.setNegativeText("取消");
                builder.setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        StatisticsLogger.getInstance().onEvent(getSelf(), "fb_sheet_submit_alert_submit");
                        submitExercise();
                    }

                });
                AlertDialog dialog = builder.build();
                dialog.show();
                AnswerCardAdapter answerCardAdapter = (AnswerCardAdapter)listView.getAdapter();
                // The list is redrawn only when the flag has just switched on, so it happens once
                // and later taps do not rebind every row.
                if (answerCardAdapter != null && submitWarningShown != lastShowWarning) {
                    answerCardAdapter.notifyDataSetChanged();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Loading starts after the click listener is set; exercise stays null until the load
        // succeeds.
        loadExercise();

    }
}
